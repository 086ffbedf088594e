/*
 * Contract for the find screen: requests for the ad list, the try-use list and a try-use
 * application, each with its own view callback. Both list requests take a loadState and a
 * currentPage for paging. requestTryUseSucc gets only the new order id as a string.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.find.bean.FindAdListResultBean;
import com.valtario.xhs.find.bean.FindTryListResultBean;

public interface IFindPresenter extends IBasePresenter {
    void getFindAdList(int loadState, String adPosition, String currentPage);

    void getFindTryList(int loadState, String recommend, String categoryId, String tryTime, String currentPage);

    void requestTryUse(String skuId);

    interface IView extends IBasePresenter.IView {
        void getFindAdListSucc(int loadState, FindAdListResultBean findAdListResultBean);

        void getFindTryListSucc(int loadState, FindTryListResultBean findTryListResultBean);

        void requestTryUseSucc(String orderId);
    }
}
