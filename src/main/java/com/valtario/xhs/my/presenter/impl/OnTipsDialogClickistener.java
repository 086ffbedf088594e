package com.valtario.xhs.my.presenter.impl;

public interface OnTipsDialogClickistener {

    /**
     * Only the positive click carries the dialog's extra data; the negative click passes nothing.
     */
    void onTipsDialogPositiveClick(String extraData);
    void onTipsDialogNevativeClick();
}
