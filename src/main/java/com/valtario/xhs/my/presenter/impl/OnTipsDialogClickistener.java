package com.valtario.xhs.my.presenter.impl;

public interface OnTipsDialogClickistener {

    /**
     * Only the positive click carries the dialog content; the negative click passes nothing.
     */
    void onTipsDialogPositiveClick(String content);
    void onTipsDialogNevativeClick();
}
