/*
 * Confirm callback from the try-use dialog. It passes the sku id.
 */
package com.valtario.xhs.find.presenter.impl;

public interface OnTryUseDialogConfirmClickListener {
    void onTryUseDialogConfirmClick(String skuId);
}
