package com.valtario.xhs.my.presenter.impl;

public interface OnSliderVerifyCompleteListener {

    /**
     * Both callbacks carry the token, so each event stays tied to one verification.
     */
    void onSliderVerifyComplete(float xPercent, String token);

    void onSliderVerifyRefreshClick(String token);
}
