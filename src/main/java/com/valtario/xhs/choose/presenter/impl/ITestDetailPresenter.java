/*
 * The contract TestDetailPresenter fulfils: three ways to fetch the same TestDetailResultBean, and
 * a collection or like toggle whose success hands op and type back to the view. getTestDetailFail
 * carries no reason.
 */
package com.valtario.xhs.choose.presenter.impl;

import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.TestDetailResultBean;

public interface ITestDetailPresenter extends IBasePresenter {
    void getTestDetailByRecordId(String recordId);

    void getTestDetailByOrderId(String orderId);


    //尝试报告提交页
    void getTestDetailByGoodsSkuId(String orderId, String goodsSkuId);

    //收藏点赞
    void changeCollectionLikeState(String objId, String op, String type);


    interface IView extends IBasePresenter.IView {
        void getTestDetailSucc(TestDetailResultBean bean);

        void getTestDetailFail();
        void changeCollectionLikeStateSucc(String op, String type);
    }
}
