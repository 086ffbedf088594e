/*
 * Contract for the try-use request screen: applying for a sku, loading sku details and asking a
 * friend for help. inviteFriendHelp has no IView callback, unlike the other two requests.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.FindTryListResultBean;

public interface IRequestTryUsePresenter extends IBasePresenter {
    void requestTryUse(String skuId);

    void getGoodsSkuDetail(String skuId);

    void inviteFriendHelp(String checkHelpId,String token);

    interface IView extends IBasePresenter.IView {
        void requestTryUseSucc(String orderId);

        void getGoodsSkuDetailSucc(FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem);
    }
}
