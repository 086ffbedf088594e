/*
 * Click callback for a spec item. It passes no data about the item.
 */
package com.valtario.xhs.find.presenter.impl;

public interface OnChooseSpecItemClickListener {
    void onChooseSpecItemClick();
}
