package com.valtario.xhs.find.presenter.impl;

/**
 * Screen type and chosen index arrive as ints; the chosen item's name and value arrive as strings.
 */
public interface OnScrennPopDismissListener {
    void onScrennPopDismiss(int screenType, int checkIndex, String name, String value);
}
