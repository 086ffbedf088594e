/*
 * Callback for a click on the update action. It passes the version check bean.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.find.bean.CheckNewVersionResultBean;

public interface OnCheckNewVersionUpdateClickListener {
    void onCheckNewVersionUpdateClick(CheckNewVersionResultBean checkNewVersionResultBean);
}
