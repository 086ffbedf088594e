package com.valtario.xhs.my.presenter.impl;

/**
 * 添加原因弹窗，选项点击监听
 */
public interface OnChooseReasonItemClickListener {

    /**
     * Id, display name and code of the chosen reason come together.
     */
    void onChooseReasonItemClick(String reasonId, String reasonName, String reasonCode);
}
