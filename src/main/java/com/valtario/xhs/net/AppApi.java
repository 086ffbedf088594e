/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. Each method
 * maps one relative path to a POST request and returns an RxJava 1 Observable. Callers pass every
 * argument as a String, mostly as URL query parameters, and a few as a prebuilt RequestBody or a
 * multipart part. The response is converted into a BaseResultBean envelope carrying a typed
 * payload bean, or into a raw ResponseBody for the address list. Results go to whatever Subscriber
 * is attached, for example NetDialogSubscriber, which shows and hides a loading dialog around the
 * call.
 */
package com.valtario.xhs.net;

import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.choose.bean.BrandDetailResultBean;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;
import com.valtario.xhs.choose.bean.ClassifyDetailResultBean;
import com.valtario.xhs.choose.bean.CmsResultBean;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.find.bean.BuyOrderDetailResultBean;
import com.valtario.xhs.find.bean.CheckGetGoodsAddressResultBean;
import com.valtario.xhs.find.bean.CheckNewVersionResultBean;
import com.valtario.xhs.find.bean.FindAdListResultBean;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.find.bean.GroupTestDetailResultBean;
import com.valtario.xhs.find.bean.PayParamsResultBean;
import com.valtario.xhs.find.bean.SearchResultBean;
import com.valtario.xhs.find.bean.SingleAllTestResultBean;
import com.valtario.xhs.find.bean.SingleTestDetailResultBean;
import com.valtario.xhs.find.bean.TryOrderDetailResultBean;
import com.valtario.xhs.my.bean.AddressListResultBean;
import com.valtario.xhs.my.bean.AreaItemBean;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.my.bean.BuyOrderListResultBean;
import com.valtario.xhs.my.bean.CollectionGoodsResultBean;
import com.valtario.xhs.my.bean.CollectionTestResultBean;
import com.valtario.xhs.my.bean.ReceiveScoreListResultBean;
import com.valtario.xhs.my.bean.ServiceDetailResultBean;
import com.valtario.xhs.my.bean.ServiceGoodsDetailResultBean;
import com.valtario.xhs.my.bean.SliderVerifyResult;
import com.valtario.xhs.my.bean.SmallSzDetailResultBean;
import com.valtario.xhs.my.bean.TestTemplateResultBean;
import com.valtario.xhs.my.bean.ThirdLoginAppResultBean;
import com.valtario.xhs.my.bean.TryUseOrderDetailResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.bean.WaitTestListItemBean;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AppApi {
    /**
     * 客户-发送验证码
     */
    @POST("client/sendSms")
    Observable<BaseResultBean> getCheckCode(@Query("mobile") String phoneNum);

    /**
     * Sends the mobile number and the verification code as query parameters to client/loginSms.
     * The code is the one that client/sendSms, via getCheckCode, sends to the same number, so
     * getCheckCode has to run first. A null inviterId drops the par parameter from the URL rather
     * than sending an empty value. The String payload of the envelope reaches the caller
     * unchanged.
     */
    @POST("client/loginSms")
    Observable<BaseResultBean<String>> login(@Query("mobile") String phoneNum,
                                             @Query("code") String checkCode,
                                             @Query("par") String inviterId,
                                             @Query("type") String loginType);

    /**
     * 客户-app授权登录
     */
    @POST("client/loginApp")
    Observable<BaseResultBean<ThirdLoginAppResultBean>> loginApp(@Query("accessToken") String access_token,
                                                                 @Query("openid") String openid,
                                                                 @Query("par") String inviterId,
                                                                 @Query("type") String type);

    /**
     * 客户-解除绑定
     */
    @POST("client/unbind")
    Observable<BaseResultBean> unBindThird(@Query("type") String type);

    /**
     * 客户-登出
     */
    @POST("client/logout")
    Observable<BaseResultBean> loginOut();

    /**
     * 客户-获取个人信息
     */
    @POST("client/getUserInfo")
    Observable<BaseResultBean<UserInfoResultBean>> getUserInfo();

    /**
     * 客户-个人信息更新
     */
    @POST("account/update")
    Observable<BaseResultBean> updateUserInfo(@QueryMap Map<String, String> params);

    /**
     * 小未专属-浏览商品获取积分任务
     */
    @POST("account/task/view/timeCollection")
    Observable<BaseResultBean> browseStart(@Query("taskType") String taskType, @Query("url") String url);

    /**
     * 小未专属-浏览商品获取积分详情
     */
    @POST("account/task/view/finish")
    Observable<BaseResultBean<BrowseFinishResultBean>> browseFinish(@Query("taskType") String taskType, @Query("url") String url);

    /**
     * 专属服务-试用商品按钮列表、支付价格基数
     */
    @POST("mall/index")
    Observable<BaseResultBean<ChooseResultBean>> choose();

    /**
     * 专属服务-试用商品列表数据
     */
    @POST("goods/list")
    Observable<BaseResultBean<ChooseGoodsResultBean>> chooseGoodsList(@Query("attributes") String attributes,
                                                                      @Query("current") String current,
                                                                      @Query("size") String size);

    /**
     * 专属服务-立即试用商品列表数据
     */
    @POST("goods/tryNowList")
    Observable<BaseResultBean<ChooseTryUseResultBean>> chooseTryUse(@Query("attributes") String attributes,
                                                                    @Query("current") String current,
                                                                    @Query("size") String size);

    /**
     * 专属服务-分类
     */
    @POST("category/getCategoryById")
    Observable<BaseResultBean<ClassifyDetailResultBean>> getClassifyDetail(@Query("categoryId") String categoryId);

    /**
     * 专属服务-品牌
     */
    @POST("brand/getBrandById")
    Observable<BaseResultBean<BrandDetailResultBean>> getBrandDetail(@Query("brandId") String brandId);

    /**
     * 专属服务-内容
     */
    @POST("cms/getPage")
    Observable<BaseResultBean<CmsResultBean>> getCmsPageDetail(@Query("id") String id);

    /**
     * 发现页面-发现数据
     */
    @POST("busAd/list")
    Observable<BaseResultBean<FindAdListResultBean>> getFindAdList(@Query("adPosition") String adPosition,
                                                                   @Query("current") String current,
                                                                   @Query("size") String size);

    /**
     * 发现页面-发现列表
     */
    @POST("goods/tryList")
    Observable<BaseResultBean<FindTryListResultBean>> getFindTryList(@Query("recommend") String recommend,
                                                                     @Query("categoryId") String categoryId,
                                                                     @Query("tryTime") String tryTime,
                                                                     @Query("current") String current,
                                                                     @Query("size") String size);

    /**
     * 专属服务-按测评品牌筛选商品列表数据
     */
    @POST("brand/list")
    Observable<BaseResultBean<ChooseGoodsResultBean>> getBrandGoodsList(@Query("brandId") String brandId,
                                                                        @Query("categoryId") String categoryId,
                                                                        @Query("current") String current,
                                                                        @Query("size") String size);

    /**
     * 专属服务-按测评性质筛选商品列表数据
     */
    @POST("category/list")
    Observable<BaseResultBean<SearchResultBean>> getGoodsByClassify(@Query("categoryId") String categoryId,
                                                                    @Query("current") String current,
                                                                    @Query("size") String size);

    /**
     * 专属服务-根据商品id获取商品详情
     */
    @POST("goods/getByGoodsId")
    Observable<BaseResultBean<GoodsDetailResultBean>> getGoodsDetail(@Query("goodsId") String goodsId);

    /**
     * 专属服务-获取商品sku详情
     */
    @POST("goods/getByGoodsSkuId")
    Observable<BaseResultBean<FindTryListResultBean.TryUseGoodsItem>> getGoodsSkuDetail(@Query("goodsSkuId") String goodsSkuId);

    /**
     * 专属服务-单品测试详情
     */
    @POST("evaluation/getEvaluationByGoodsSkuId")
    Observable<BaseResultBean<TestDetailResultBean>> getTestDetailByGoodsSkuId(@Query("orderId") String orderId,
                                                                               @Query("goodsSkuId") String goodsSkuId);

    /**
     * 专属服务-单品测试详情
     */
    @POST("evaluation/getEvaluationByRecordId")
    Observable<BaseResultBean<TestDetailResultBean>> getTestDetailByRecordId(@Query("recordId") String recordId);

    /**
     * 专属服务-单品测试详情
     */
    @POST("evaluation/getEvaluationRecordByOrderId")
    Observable<BaseResultBean<TestDetailResultBean>> getTestDetailByOrderId(@Query("orderId") String orderId);

    /**
     * 专属服务-单品测试全部结果
     */
    @POST("evaluation/getGoodList")
    Observable<BaseResultBean<SingleAllTestResultBean>> getSingleAllTest(@Query("goodsId") String goodsId,
                                                                         @Query("current") String current,
                                                                         @Query("size") String size,
                                                                         @Query("type") String type);

    /**
     * 专属服务-单品测试详情
     */
    @POST("evaluation/getCompositeBySkuId")
    Observable<BaseResultBean<SingleTestDetailResultBean>> getSingleTestDetail(@Query("goodsId") String goodsId);

    /**
     * 专属服务-单品测试用到的
     */
    @POST("evaluation/getSuitCompositeByGoodsId")
    Observable<BaseResultBean<GroupTestDetailResultBean>> getGroupTestDetail(@Query("goodsId") String goodsId);

    /**
     * 专属服务-单品测试用到的
     */
    @POST("evaluation/getDetailList")
    Observable<BaseResultBean<ArrayList<TestDetailResultBean.DetailListItem>>> getTestIndexBySkuId(@Query("goodsSkuId") String goodsSkuId);

    /**
     * 专属服务-选购商品
     */
    @POST("serviceOrder/getApplyServiceGoodsDetail")
    Observable<BaseResultBean<ServiceGoodsDetailResultBean>> getServiceGoodsInfo(@Query("orderId") String orderId,
                                                                                 @Query("skuId") String skuId);

    /**
     * 专属服务-根据商品名称搜索商品
     */
    @POST("goods/getListByName")
    Observable<BaseResultBean<SearchResultBean>> toSearch(@Query("current") String current,
                                                          @Query("name") String name,
                                                          @Query("size") String size);

    /**
     * 我的-小值详情
     */
    @POST("account/getScoreDetailList")
    Observable<BaseResultBean<SmallSzDetailResultBean>> getScoreDetailList(@Query("current") String current,
                                                                           @Query("size") String size);

    /**
     * 我的-小未接收小值详情
     */
    @POST("account/getAllAccountsReceiveScoreList")
    Observable<BaseResultBean<ReceiveScoreListResultBean>> getAllAccountsReceiveScoreList(@Query("current") String current,
                                                                                          @Query("size") String size);

    /**
     * 我的-新版本检查
     */
    @POST("common/getAppForceUpgradeInfo")
    Observable<BaseResultBean<CheckNewVersionResultBean>> checkNewVersion();

    /**
     * 我的-订单-订单参数
     */
    @POST("mallOrder/listCount")
    Observable<BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>>> getBuyOrderTypeCount(@Query("type") String type);

    /**
     * 我的-订单-获取更多购买订单
     */
    @POST("mallOrder/list")
    Observable<BaseResultBean<BuyOrderListResultBean>> getBuyGoodsList(@Query("current") String current,
                                                                       @Query("size") String size,
                                                                       @Query("status") String status,
                                                                       @Query("type") String type);

    /**
     * 我的-订单-设置收货地址
     */
    @POST("mallOrder/saveReceiverAddress")
    Observable<BaseResultBean> saveBuyAddress(@Query("accountAddressId") String addressId,
                                              @Query("id") String orderId);

    /**
     * 我的-订单-设置购买订单状态
     */
    @POST("mallOrder/updateOrderStatus")
    Observable<BaseResultBean> setBuyOrderStatus(@Query("id") String orderId,
                                                 @Query("status") String status,
                                                 @Query("remark") String remark);

    /**
     * 我的-订单-拼团商品订单获取
     */
    @POST("mallOrder/getById")
    Observable<BaseResultBean<com.valtario.xhs.my.bean.BuyOrderDetailResultBean>> getBuyGoodsInfo(@Query("id") String orderId);

    /**
     * 我的-订单-购买订单详情获取
     */
    @POST("mallOrder/getById")
    Observable<BaseResultBean<BuyOrderDetailResultBean>> getBuyDetail(@Query("id") String orderId);

    /**
     * 我的-订单-获取试用复选
     */
    @POST("goodsScoreUsage/listCount")
    Observable<BaseResultBean<ArrayList<UserInfoResultBean.OrderCountBean>>> getTryUseOrderTypeCount();

    /**
     * 我的-订单-获取试用订单list
     */
    @POST("goodsScoreUsage/list")
    Observable<BaseResultBean<TryUserOrderListResultBean>> getTryUserOrderList(@Query("current") String current,
                                                                               @Query("size") String size,
                                                                               @Query("status") String status);

    /**
     * 我的-订单-试用订单详情获取
     */
    @POST("goodsScoreUsage/getById")
    Observable<BaseResultBean<TryUseOrderDetailResultBean>> getTryUseOrderDetail(@Query("id") String orderId);

    /**
     * 我的-订单-提交试用订单
     */
    @POST("goodsScoreUsage/submit")
    Observable<BaseResultBean> submitTryOrder(@Query("id") String orderId);

    /**
     * 我的-订单-立即试用获取试用参数
     */
    @POST("goodsScoreUsage/getById")
    Observable<BaseResultBean<TryOrderDetailResultBean>> getTryUseDetail(@Query("id") String orderId);

    /**
     * 我的-订单-立即试用
     */
    @POST("goodsScoreUsage/add")
    Observable<BaseResultBean<String>> requestTryUse(@Query("goodsSkuId") String goodsSkuId);

    /**
     * 我的-订单-设置试用订单状态
     */
    @POST("goodsUsage/updateOrderStatus")
    Observable<BaseResultBean> setTryUseOrderStatus(@Query("id") String orderId,
                                                    @Query("status") String status);

    /**
     * 我的-订单-设置收货地址
     */
    @POST("goodsScoreUsage/saveReceiverAddress")
    Observable<BaseResultBean> saveTryAddress(@Query("accountAddressId") String addressId,
                                              @Query("id") String orderId);

    /**
     * Sends a caller-built RequestBody as the body of serviceOrder/add. Because the parameter type
     * is RequestBody, Retrofit writes it as is, without a converter, so the caller decides both
     * the media type and the serialized content. Unlike most methods here it adds no query
     * parameters, so everything the server needs must be inside that body. The String result
     * arrives as the payload of BaseResultBean<String>.
     */
    @POST("serviceOrder/add")
    Observable<BaseResultBean<String>> requestRefund(@Body RequestBody body);

    /**
     * Both values go into the URL of the POST: orderId as the id query parameter and logisticsNum
     * as expressNum. A null argument omits its parameter entirely. The raw BaseResultBean return
     * type declares no payload type, so callers can only inspect the envelope to learn whether the
     * server accepted the number.
     */
    @POST("serviceOrder/saveExpressNum")
    Observable<BaseResultBean> submitLogisticsNum(@Query("id") String orderId,
                                                  @Query("expressNum") String logisticsNum);

    /**
     * 我的-试用订单-详情获取
     */
    @POST("serviceOrder/detail")
    Observable<BaseResultBean<ServiceDetailResultBean>> getServiceDetail(@Query("id") String orderId);

    /**
     * 我的-试用订单-取消申请
     */
    @POST("serviceOrder/cancle")
    Observable<BaseResultBean> cancelRequest(@Query("id") String orderId);

    /**
     * 我的-地址-新增地址
     */
    @POST("accountAddress/add")
    Observable<BaseResultBean> addAddress(@Body RequestBody body);

    /**
     * 我的-地址数据list
     */
    @POST("accountAddress/list")
    Observable<ResponseBody> getAddressList(@Query("current") String current,
                                            @Query("size") String size);

    /**
     * 我的-地址-修改地址
     */
    @POST("accountAddress/update")
    Observable<BaseResultBean> updateAddress(@Body RequestBody body);

    /**
     * 我的-地址-删除选中地址
     */
    @POST("accountAddress/delete")
    Observable<BaseResultBean> deleteAddress(@Query("id") String addressId);

    /**
     * 我的-我的收藏-收藏测评获取
     */
    @POST("hits/list")
    Observable<BaseResultBean<CollectionTestResultBean>> getCollectionTest(@Query("current") String current,
                                                                           @Query("size") String size,
                                                                           @Query("type") String type);

    /**
     * 我的-我的收藏-收藏商品获取
     */
    @POST("hits/list")
    Observable<BaseResultBean<CollectionGoodsResultBean>> getCollectionGoods(@Query("current") String current,
                                                                             @Query("size") String size,
                                                                             @Query("type") String type);

    /**
     * 我的-我的收藏-收藏或取消收藏
     */
    @POST("hits/set")
    Observable<BaseResultBean> changeCollectionLikeState(@Query("targetId") String targetId,
                                                         @Query("op") String op,
                                                         @Query("type") String type);

    /**
     * 我的-地址-获取下级区域列表
     */
    @POST("region/listShippingRegion")
    Observable<BaseResultBean<ArrayList<AreaItemBean>>> getAreaData(@Query("parentRegionId") String parentRegionId);

    /**
     * 我的-地址-获取默认地址
     */
    @POST("accountAddress/defaultAddress")
    Observable<BaseResultBean<AddressListResultBean.AddressListItem>> getDefaultAddress();

    /**
     * 我的-地址-查询运费
     */
    @POST("expressFee/getShippingFee")
    Observable<BaseResultBean<CheckGetGoodsAddressResultBean>> checkGetGoodsAddress(@Body RequestBody body);

    /**
     * 我的-我的评测-模板获取
     */
    @POST("evaluation/getEvaluationTemplateByOrderId")
    Observable<BaseResultBean<TestTemplateResultBean>> getTestTemplate(@Query("goodsSkuId") String goodsSkuId, @Query("orderId") String orderId);

    /**
     * 我的-我的评测-待评测列表
     */
    @POST("evaluation/getGoodsListByOrderId")
    Observable<BaseResultBean<ArrayList<WaitTestListItemBean>>> getWaitTestList(@Query("orderId") String orderId);

    /**
     * 我的-我的评测-提交测试
     */
    @POST("evaluation/addEvaluationRecord")
    Observable<BaseResultBean> submitTest(@Body RequestBody body);

    /**
     * 我的-我的评测-上传图片
     */
    @Multipart
    @POST("oss/imageUpload")
    Observable<BaseResultBean> uploadPic(@Part MultipartBody.Part file);

    /**
     * 我的-滑块验证
     */
    @POST("common/generateCaptcha")
    Observable<BaseResultBean<SliderVerifyResult>> getSliderVerify(@Query("bizType") String bizType,
                                                                   @Query("targetId") String targetId);

    /**
     * 我的-滑块验证结果
     */
    @POST("common/verifyCaptcha")
    Observable<BaseResultBean> sliderVerify(@Query("bizType") String bizType,
                                            @Query("moveLength") String moveLength,
                                            @Query("targetId") String targetId);

    /**
     * 智能化-创建订单支付
     */
    @POST("mallOrder/add")
    Observable<BaseResultBean<String>> addOrder(@Query("goodsSkuId") String goodsSkuId,
                                                @Query("quantity") String count);

    /**
     * 智能化-创建订单支付
     */
    @POST("wxpay/payOrder")
    Observable<BaseResultBean<PayParamsResultBean>> getPayParams(@Query("id") String id,
                                                                 @Query("orderType") String orderType,
                                                                 @Query("payType") String payType);
}
