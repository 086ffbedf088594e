package com.valtario.xhs.find.presenter.impl;

/**
 * Try commit passes the exchange score and image URL, unlike the buy commit.
 */
public interface OnChooseSpecsTryCommitListener {
    void onChooseSpecsTryCommit(String skuId, String exchangeScore, String spelImage);
}
