/*
 * Backs the goods detail screen. It loads goods, group and single evaluation details and reports
 * page-browse start and finish. It also sends user actions: try-use, ordering, like or collect
 * changes, and a request for evaluation dimensions by SKU. Each network call goes through
 * GoodsDetailModel and RxJavaHelper.io_main, is tracked in the composite subscription, and treats
 * only code 0 as success, toasting the server's msg otherwise. User-driven calls check
 * connectivity first and use NetDialogSubscriber, while the detail and browse calls use a plain
 * Observer. shareToWxFriend makes no server call; it builds a mini-program card and shares it
 * through the Umeng ShareAction.
 */
package com.valtario.xhs.find.presenter;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.base.presenter.BasePresenter;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.find.bean.GroupTestDetailResultBean;
import com.valtario.xhs.find.bean.SingleTestDetailResultBean;
import com.valtario.xhs.find.model.GoodsDetailModel;
import com.valtario.xhs.find.presenter.impl.IGoodsDetailPresenter;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.net.NetDialogSubscriber;
import com.valtario.xhs.net.RxJavaHelper;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;

import rx.Observer;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailPresenter.IView,GoodsDetailModel> implements IGoodsDetailPresenter {

    public GoodsDetailPresenter(IView view) {
        super(view);
    }

    @Override
    protected GoodsDetailModel createModel() {
        // Gives the presenter a GoodsDetailModel on the view's context; every request below
        // reaches the server through it as mModel.
        return new GoodsDetailModel(getView().getContext());
    }

    @Override
    public void getGoodsDetail(String goodsId) {
        // Loads the detail with no connectivity check and no dialog.
        getCompositeDisposable().add(mModel.getGoodsDetail(goodsId)
                .compose(RxJavaHelper.<BaseResultBean<GoodsDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<GoodsDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport error shows a fixed toast and the view gets no callback, so
                    // getGoodsDetailSucc is the only path that updates it.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"商品详情请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<GoodsDetailResultBean> bean) {
                        if (bean.getCode() == 0){
                            GoodsDetailResultBean result = bean.getResult();
                            getView().getGoodsDetailSucc(result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                })
        );
    }

    @Override
    public void requestTryUse(String skuId) {
        // Connectivity is checked before the request, so an offline tap gives a toast instead of a
        // failed call.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            return;
        }
        getCompositeDisposable().add(mModel.requestTryUse(skuId)
                .compose(RxJavaHelper.<BaseResultBean<String>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"搜索商品请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0){
                            // The String result is passed to requestTryUseSucc as it is; its
                            // content is not inspected here.
                            String result = bean.getResult();
                            getView().requestTryUseSucc(result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                }));
    }

    @Override
    public void getGroupTestDetail(String goodsId) {
        // Group evaluation detail loads without a dialog; onNext checks for code 0 before handing
        // the bean on.
        getCompositeDisposable().add(mModel.getGroupTestDetail(goodsId)
                .compose(RxJavaHelper.<BaseResultBean<GroupTestDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<GroupTestDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"");
                    }

                    @Override
                    public void onNext(BaseResultBean<GroupTestDetailResultBean> bean) {
                        if (bean.getCode() == 0){
                            GroupTestDetailResultBean result = bean.getResult();
                            getView().getGroupTestDetailSucc(result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                })
        );
    }

    @Override
    public void getTestIndexBySkuId(final int position, String skuId) {
        // An offline device gets a toast and no request, so getTestIndexBySkuIdSucc is not called
        // for this position.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络链接");
            return;
        }
        // position is not sent to the server; it is final so onNext can return it with the list,
        // tying the dimensions to the item that asked for them.
        getCompositeDisposable().add(mModel.getTestIndexBySkuId(skuId)
                .compose(RxJavaHelper.<BaseResultBean<ArrayList<TestDetailResultBean.DetailListItem>>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<ArrayList<TestDetailResultBean.DetailListItem>>>(getView().getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"获取测评维度请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<ArrayList<TestDetailResultBean.DetailListItem>> bean) {
                        super.onNext(bean);
                        // On code 0 the DetailListItem list is passed on unchanged, even when
                        // empty; other codes only toast msg.
                        if (bean.getCode() == 0){
                            ArrayList<TestDetailResultBean.DetailListItem> result = bean.getResult();
                            getView().getTestIndexBySkuIdSucc(position,result);
                        }else {

                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                }));
    }

    @Override
    public void addOrder(String skuId, String quantity) {
        // Order creation also stops early when offline, so no order request is made without a
        // network.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络链接");
            return;
        }
        // skuId and quantity go to the model as strings with no check made here; a rejected order
        // comes back as a non-zero code and is shown as msg.
        getCompositeDisposable().add(mModel.addOrder(skuId, quantity)
                .compose(RxJavaHelper.<BaseResultBean<String>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<String>>(getView().getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"购买添加订单请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<String> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0){
                            String result = bean.getResult();
                            getView().addOrderSucc(result);

                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                }));
    }

    @Override
    public void changeCollectionLikeState(String productId,final String op,final String type) {
        // Offline taps are rejected here, before the like or collect change reaches the model.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            return;
        }
        // op and type are final because onNext hands them back to the view; the raw BaseResultBean
        // is used because only code and msg are read.
        getCompositeDisposable().add(mModel.changeCollectionLikeState(productId, op,type)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean>(getView().getContext()){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"收藏点赞操作请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0){
                            // The view gets back the same op and type it sent, so it can update
                            // its like or collect state without the server echoing it.
                            getView().changeCollectionLikeStateSucc(op,type);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                }));

    }

    @Override
    public void shareToWxFriend(GoodsDetailResultBean.ShareContent shareContent, String skuId, String goodsSkuType) {
        // Three early returns come first: no network, no share content, no app installed. Each one
        // toasts and stops before any share object is built.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络连接");
            return;
        }
        if (shareContent ==null){
            ToastUtil.showToast(getView().getContext(),"获取分享参数失败");
            return;
        }
        // The API is created with a null app id and used here only for the isWXAppInstalled check.
        IWXAPI api = WXAPIFactory.createWXAPI(getView().getContext(),null);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(getView().getContext(),"当前设备未安装微信");
            return;
        }
        // The four fields are read as given, with no null or empty check, and they feed the card's
        // thumbnail, title, description and path.
        String goodsId = shareContent.getGoodsId();
        String goodsName = shareContent.getGoodsName();
        String shareImage = shareContent.getShareImage();
        String shareTitle = shareContent.getShareTitle();

        UMMin umMin = new UMMin("http://www.shop.example/");

        // The image is built from shareImage as given, on the view's context, and becomes the
        // card's thumbnail.
        UMImage umImage = new UMImage(getView().getContext(), shareImage);
        umMin.setThumb(umImage);
        umMin.setTitle(shareTitle);
        // Config.setMiniPreView is called only when FlagConfig.EXTERNAL_RELEASE is false, so
        // internal builds share the preview mini program.
        if (!FlagConfig.EXTERNAL_RELEASE) {
            Config.setMiniPreView();
        }
        // With goods id 12, skuId 34 and goodsSkuType 1, the path below becomes
        // pages/goods_details/index?id=12&skuid=34&goodsSkuType=1; skuId fills skuid.
        umMin.setDescription(goodsName);
        //页面路径
        umMin.setPath("pages/goods_details/index?id="+goodsId+"&skuid="+skuId+"&goodsSkuType="+goodsSkuType);
        //原始id
        umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");


        // ShareAction needs an Activity, so the view's context is cast to GoodsDetailActivity; a
        // view whose context is any other class would throw ClassCastException here.
        new ShareAction((GoodsDetailActivity) (this.getView().getContext()))
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();



    }

    @Override
    public void getUserInfo(final int tryOrBuy) {
        // When offline, the lookup stops with a toast and getUserInfoSucc is never called for this
        // tryOrBuy.
        if (!OtherUtil.isNetConnected(getView().getContext())){
            ToastUtil.showToast(getView().getContext(),"请检查网络链接");
            return;
        }
        // tryOrBuy is not sent; it is final so onNext can return it with the user info, letting
        // the view tell which of its calls the reply answers.
        getCompositeDisposable().add(mModel.getUserInfo()
                .compose(RxJavaHelper.<BaseResultBean<UserInfoResultBean>>io_main())
                .subscribe(new NetDialogSubscriber<BaseResultBean<UserInfoResultBean>>(getView().getContext()) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(getView().getContext(),"收藏点赞操作请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<UserInfoResultBean> bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0){
                            UserInfoResultBean result = bean.getResult();
                            getView().getUserInfoSucc(tryOrBuy,result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                }));
    }

    @Override
    public void browseStart(String taskType, String url) {
        // browseStart and browseFinish both send taskType and url without a connectivity check or
        // dialog, so they run quietly beside the page.
        getCompositeDisposable().add(mModel.browseStart(taskType, url)
                .compose(RxJavaHelper.<BaseResultBean>io_main())
                .subscribe(new Observer<BaseResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"浏览完成请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean bean) {
                        if(bean.getCode() == 0){
                            // The whole bean, not just its result, goes to browseStartSucc, so the
                            // view can read code, msg or result itself.
                            getView().browseStartSucc(bean);
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    /**
     * 浏览完成
     */
    @Override
    public void browseFinish(String taskType, String url) {
        // Unlike browseStart, this reply carries a typed BrowseFinishResultBean, and only that
        // result reaches the view.
        getCompositeDisposable().add(mModel.browseFinish(taskType, url)
                .compose(RxJavaHelper.<BaseResultBean<BrowseFinishResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<BrowseFinishResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"浏览完成请求失败");
                    }

                    @Override
                    public void onNext(BaseResultBean<BrowseFinishResultBean> bean) {
                        if(bean.getCode() == 0){
                            BrowseFinishResultBean result = bean.getResult();
                            getView().browseFinishSucc(result);
                        }else{
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }
                    }
                }));
    }

    @Override
    public void getSingleTestDetail(String goodsId) {
        // Single evaluation detail follows the same path as getGroupTestDetail: no dialog, code 0
        // forwards the result, and other codes toast msg.
        getCompositeDisposable().add(mModel.getSingleTestDetail(goodsId)
                .compose(RxJavaHelper.<BaseResultBean<SingleTestDetailResultBean>>io_main())
                .subscribe(new Observer<BaseResultBean<SingleTestDetailResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(getView().getContext(),"");
                    }

                    @Override
                    public void onNext(BaseResultBean<SingleTestDetailResultBean> bean) {
                        if (bean.getCode() == 0){
                            SingleTestDetailResultBean result = bean.getResult();
                            getView().getSingleTestDetailSucc(result);
                        }else {
                            String msg = bean.getMsg();
                            ToastUtil.showToast(getView().getContext(),msg);
                        }

                    }
                })
        );
    }
}
