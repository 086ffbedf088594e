/*
 * Callback that passes the clicked title string to its listener.
 */
package com.valtario.xhs.my.presenter.impl;

public interface OnSubmitTestInsertTitleClickListener {

    void onSubmitTestInsertTitleClick(String title);
}
