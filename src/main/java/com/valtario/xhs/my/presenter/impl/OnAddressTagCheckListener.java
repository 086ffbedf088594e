/*
 * Callback that reports which address tag was checked, by its list position.
 */
package com.valtario.xhs.my.presenter.impl;

public interface OnAddressTagCheckListener {

    void onAddressTagCheck(int position);
}
