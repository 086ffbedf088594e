/*
 * Buy commit callback. It passes the chosen sku id and an int amount.
 */
package com.valtario.xhs.find.presenter.impl;

public interface OnChooseSpecsBuyCommitListener {
    void onChooseSpecsBuyCommit(String skuId, int amount);
}
