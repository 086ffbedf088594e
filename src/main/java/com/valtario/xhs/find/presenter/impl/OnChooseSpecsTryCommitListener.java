package com.valtario.xhs.find.presenter.impl;

/**
 * Try commit passes the goods id and image URL, unlike the buy commit.
 */
public interface OnChooseSpecsTryCommitListener {
    void onChooseSpecsTryCommit(String skuId, String goodsId, String goodsImgUrl);
}
