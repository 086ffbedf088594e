package com.valtario.xhs.my.presenter.impl;

import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.bean.ChooseAreaBean;

public interface OnAreaClickListener {

    /**
     * position and areaLevel tell which item and which level was tapped.
     */
    void onAreaItemClick(int position, int areaLevel, AreaItemBean areaItemBean);
    void onChooseAreaCommit(ChooseAreaBean chooseAreaBean);
    void onAreaLevelClick(int areaLevel, ChooseAreaBean chooseAreaBean);
}
