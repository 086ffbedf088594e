package com.valtario.xhs.my.presenter.impl;

public interface OnSliderVerifyCompleteListener {

    /**
     * Both callbacks carry the target id, so each event stays tied to one verification.
     */
    void onSliderVerifyComplete(float xPercent, String targetId);

    void onSliderVerifyRefreshClick(String targetId);
}
