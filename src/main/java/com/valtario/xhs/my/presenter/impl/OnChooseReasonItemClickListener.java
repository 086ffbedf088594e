package com.valtario.xhs.my.presenter.impl;

/**
 * 添加原因弹窗，选项点击监听
 */
public interface OnChooseReasonItemClickListener {

    /**
     * The order id, the chosen reason's text and its type come together.
     */
    void onChooseReasonItemClick(String orderId, String reason, String reasonType);
}
