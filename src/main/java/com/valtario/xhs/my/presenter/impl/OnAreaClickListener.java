package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.bean.ChooseAreaBean;

public interface OnAreaClickListener {

    /**
     * dialogType and dialogLevel tell which dialog and which level was tapped.
     */
    void onAreaItemClick(int dialogType, int dialogLevel, AreaItemBean areaItemBean);
    void onChooseAreaCommit(ChooseAreaBean chooseAreaBean);
    void onAreaLevelClick(int dialogType, ChooseAreaBean chooseAreaBean);
}
