/*
 * Contract for the goods detail screen, pairing each request method with a Succ callback on IView.
 * Several callbacks take back values from the request so the view can tell which action finished:
 * position for getTestIndexBySkuId, tryOrBuy for getUserInfo, and op and type for
 * changeCollectionLikeState. browseStart and browseFinish take the same taskType and url pair. The
 * start callback gets a raw BaseResultBean, while the finish callback gets a typed
 * BrowseFinishResultBean. Detail lookups take a goods id, while try-use, ordering and sharing take
 * a sku id.
 */
package com.valtario.xhs.find.presenter.impl;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.impl.IBasePresenter;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.find.bean.GroupTestDetailResultBean;
import com.valtario.xhs.find.bean.SingleTestDetailResultBean;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.my.bean.UserInfoResultBean;

import java.util.ArrayList;

public interface IGoodsDetailPresenter extends IBasePresenter {
    void getSingleTestDetail(String goodsId);

    void getGroupTestDetail(String goodsId);

    void getGoodsDetail(String goodsId);

    void changeCollectionLikeState(String targetId, String op, String type);

    void getTestIndexBySkuId(int position, String skuId);

    void requestTryUse(String skuId);

    void getUserInfo(int tryOrBuy);

    void browseStart(String taskType, String url);

    /**
     * The task type and the URL are passed as strings.
     */
    void browseFinish(String taskType, String url);

    void addOrder(String skuId, String quantity);

    void shareToWxFriend(GoodsDetailResultBean.ShareContent shareContent, String skuId,String type);

    interface IView extends IBasePresenter.IView {
        void getSingleTestDetailSucc(SingleTestDetailResultBean singleTestDetailResultBean);

        void getGroupTestDetailSucc(GroupTestDetailResultBean groupTestDetailResultBean);

        void getGoodsDetailSucc(GoodsDetailResultBean goodsDetailResultBean);

        /**
         * The callback gets back the op and the type that were sent.
         */
        void changeCollectionLikeStateSucc(String op, String type);

        void getTestIndexBySkuIdSucc(int position, ArrayList<TestDetailResultBean.DetailListItem> datas);

        void requestTryUseSucc(String orderId);

        void getUserInfoSucc(int tryOrBuy, UserInfoResultBean userInfoResultBean);

        void browseStartSucc(BaseResultBean baseResultBean);

        void browseFinishSucc(BrowseFinishResultBean browseFinishResultBean);

        /**
         * Only the orderId comes back, not the full order.
         */
        void addOrderSucc(String orderId);
    }
}
