package com.valtario.xhs.find.presenter.impl;

/**
 * Selection index and type arrive as ints; order field and price arrive as strings.
 */
public interface OnScrennPopDismissListener {
    void onScrennPopDismiss(int selectedIndex, int selectedType, String orderField, String price);
}
