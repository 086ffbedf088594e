/*
 * Shows the detail page of a single product review record, with its author, text, score, tags,
 * image banner, detail list and a card for the reviewed goods. initView reads the ids from the
 * launching intent, covers the content with a loading or network-error overlay, and asks the
 * presenter for the record. The record is fetched by record id, or else by order id together with
 * goods SKU id, or else by order id alone. getTestDetailSucc fills every view and stores the
 * record id, the spu and sku ids and the collect and like states that later clicks depend on. A
 * collect or like tap goes to the presenter, whose success callback posts an EventBus event; when
 * that event comes back through onGetMessage, the icons and counters are updated.
 */
package com.valtario.xhs.choose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.choose.adapter.TestDetailIndexAdapter;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.choose.presenter.TestDetailPresenter;
import com.valtario.xhs.choose.presenter.impl.ITestDetailPresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.adapter.TestTagAdapter;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 测评详情页
 */
public class TestDetailActivity extends BaseActivity<TestDetailPresenter> implements ITestDetailPresenter.IView,ViewPager.OnPageChangeListener{
    /**
     * Lists the record's detail items; its adapter shares the mDetailListItems instance, so
     * filling that list and notifying is enough to refresh it.
     */
    @BindView(R.id.rv_test_detail_index)
    RecyclerView mRv_test_detail_index;
    /**
     * Container for the "go see the goods" link; initView forces it visible.
     */
    @BindView(R.id.ll_collection_goods_to_see)
    LinearLayout mLl_collection_goods_to_see;
    @BindView(R.id.iv_test_detail_good_test_tag)
    ImageView mIv_test_detail_good_test_tag;
    @BindView(R.id.iv_test_detail_user_head)
    ImageView mIv_test_detail_user_head;
    @BindView(R.id.tv_test_detail_user_name)
    TextView mTv_test_detail_user_name;
    @BindView(R.id.tv_test_detail_publish_time)
    TextView mTv_test_detail_publish_time;
    @BindView(R.id.tv_test_detail_content)
    TextView mTv_test_detail_content;
    @BindView(R.id.iv_test_detail_like_state)
    ImageView mIv_test_detail_like_state;
    @BindView(R.id.iv_test_detail_collection_state)
    ImageView mIv_test_detail_collection_state;
    @BindView(R.id.tv_test_detail_like_num)
    TextView mTv_test_detail_like_num;
    @BindView(R.id.tv_test_detail_collection_num)
    TextView mTv_test_detail_collection_num;
    @BindView(R.id.tv_test_detail_score)
    TextView mTv_test_detail_score;
    @BindView(R.id.iv_collection_goods_pic)
    ImageView mIv_collection_goods_pic;
    /**
     * Despite the view id, this view receives the joined spec text that getTestDetailSucc builds
     * from the goods parameters.
     */
    @BindView(R.id.tv_collection_test_num)
    TextView mTv_test_detail_goods_specs;
    @BindView(R.id.iv_collection_brand_logo)
    ImageView mIv_collection_brand_logo;
    @BindView(R.id.tv_collection_brand_name)
    TextView mTv_collection_brand_name;
    @BindView(R.id.tv_collection_goods_name)
    TextView mTv_collection_goods_name;
    @BindView(R.id.tv_collection_goods_market_price)
    TextView mTv_collection_goods_market_price;
    @BindView(R.id.tfl_test_detail_test_tag)
    TagFlowLayout mTfl_test_detail_test_tag;
    /**
     * This activity registers itself as the banner's page listener, so onPageSelected can keep the
     * image counter in sync.
     */
    @BindView(R.id.banner_test_detail)
    Banner mBanner_test_detail;
    @BindView(R.id.iv_title_bar_user_head)
    ImageView mIv_title_bar_user_head;
    @BindView(R.id.tv_title_bar_user_name)
    TextView mTv_title_bar_user_name;
    /**
     * Overlay host that holds either mLoadingView or mNetErrorView; getTestDetailSucc hides it
     * once data arrives.
     */
    @BindView(R.id.rl_test_detail_state)
    RelativeLayout mRl_test_detail_state;
    /**
     * Shows "current/total" for the banner, with mBannerImageSize as the total.
     */
    @BindView(R.id.tv_test_detail_banner_num)
    TextView mTv_test_detail_banner_num;
    /**
     * Hidden until getTestDetailSucc makes it visible.
     */
    @BindView(R.id.nsv_test_detail)
    NestedScrollView mNsv_test_detail;
    @BindView(R.id.ll_test_detail_bottom)
    LinearLayout mLl_test_detail_bottom;

    /**
     * Built in initView around mDetailListItems.
     */
    private TestDetailIndexAdapter mTestDetailIndexAdapter;
    /**
     * Shared with mTestDetailIndexAdapter; getTestDetailSucc appends to it without clearing it
     * first.
     */
    private ArrayList<TestDetailResultBean.DetailListItem> mDetailListItems = new ArrayList<>();
    /**
     * mCollectionState and mLikeState stay "-1" until details load, and the toggle clicks are
     * refused while they do. After a load they hold server values, and only "1" and "0" lead to a
     * request. mGoodsId is the caller's goods id, which is compared with mSpuId when the goods
     * link is tapped.
     */
    private String mOrderId,mSpuId,mSkuId,mTestId,mCollectionState = "-1",mLikeState = "-1",mGoodsSkuId,mGoodsId;
    /**
     * Created once by initPageStateView and reused each time the overlay is swapped.
     */
    private View mLoadingView, mNetErrorView;
    /**
     * Total image count shown after the slash in the banner counter.
     */
    private int mBannerImageSize = 0;

    @Override
    protected TestDetailPresenter createPresenter() {
        return new TestDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_detail;
    }

    @Override
    public Context getContext() {
        return TestDetailActivity.this;
    }

    @Override
    protected void initView() {
        super.initView();
        // Places a dedicated status bar view and uses dark status bar text.
        mImmersionBar.statusBarView(R.id.v_test_detail_status_bar).statusBarDarkFont(true, 0.2f).init();
        mTestDetailIndexAdapter = new TestDetailIndexAdapter(getContext(), true, mDetailListItems);
        mRv_test_detail_index.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv_test_detail_index.setAdapter(mTestDetailIndexAdapter);
        mBanner_test_detail.setOnPageChangeListener(this);
        mLl_collection_goods_to_see.setVisibility(View.VISIBLE);

        // Any of these extras may be absent, in which case the string is null.
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra("goodsId");
        mTestId = intent.getStringExtra("id");
        mOrderId = intent.getStringExtra("orderId");
        mGoodsSkuId = intent.getStringExtra("goodsSkuId");
        // Must run before the branches below, because they add mNetErrorView or mLoadingView to
        // the overlay.
        initPageStateView();

        // When offline, only the error overlay is shown and no request is sent; its retry button
        // tries again later.
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            mRl_test_detail_state.removeAllViews();
            mRl_test_detail_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mRl_test_detail_state.removeAllViews();
            mRl_test_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The record id takes priority, then the order id with the SKU id, then the order id
            // alone. For example, id absent, orderId "A" and goodsSkuId "B" leads to
            // getTestDetailByGoodsSkuId("A","B"). If none of these ids is non-empty, the loading
            // view stays up and nothing is requested.
            if (!OtherUtil.checkStr(mTestId).equals("")){
                mPresenter.getTestDetailByRecordId(mTestId);
            }else if (!OtherUtil.checkStr(mOrderId).equals("")){
                if (!OtherUtil.checkStr(mGoodsSkuId).equals("")){
                    mPresenter.getTestDetailByGoodsSkuId(mOrderId,mGoodsSkuId);
                }else{
                    mPresenter.getTestDetailByOrderId(mOrderId);
                }
            }
        }
    }

    /**
     * The event object is expected to be "recordId&type&state", the format that
     * changeCollectionLikeStateSucc posts, and events for other records are ignored.
     */
    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        if (baseEventBean.getTag() == FlagConfig.CHANGE_TEST_CLOOECTION_LIKE_STATE) {
            String refreshValue = (String) baseEventBean.getObject();
            String[] split = refreshValue.split("&");
            // Because getTestDetailSucc overwrites mTestId with the loaded record's id, events for
            // this record match even when the page was opened by order id.
            if (split[0].equals(mTestId)){
                String type = split[1];
                String state = split[2];
                if (type.equals("3")){
                    // The new count comes from the number currently displayed, so the text view
                    // itself is the running counter. For example, "12" with state "1" becomes
                    // "13", and with state "2" becomes "11".
                    int collectionNum = Integer.parseInt(mTv_test_detail_collection_num.getText().toString());
                    if (state.equals("1")) {
                        // Flipping the stored state to "1" here, or to "0" below, makes the next
                        // tap send the opposite request.
                        mCollectionState = "1";
                        mTv_test_detail_collection_num.setText(String.valueOf(collectionNum + 1));
                        mIv_test_detail_collection_state.setImageResource(R.drawable.icon_collection_selected);
                        mTv_test_detail_collection_num.setTextColor(getResources().getColor(R.color.main_color));
                        ToastUtil.showToast(getContext(), "收藏成功");
                    } else if (state.equals("2")) {
                        mCollectionState = "0";
                        mTv_test_detail_collection_num.setText(String.valueOf(collectionNum - 1));
                        mIv_test_detail_collection_state.setImageResource(R.drawable.icon_collection_unselected);
                        mTv_test_detail_collection_num.setTextColor(getResources().getColor(R.color.gray_ae));
                        ToastUtil.showToast(getContext(), "取消收藏");
                    }
                }else if (type.equals("4")){
                    // Same handling as for collections, applied to the like counter, icon and
                    // stored like state.
                    int likeNum = Integer.parseInt(mTv_test_detail_like_num.getText().toString());
                    if (state.equals("1")) {
                        mLikeState = "1";
                        mTv_test_detail_like_num.setText(String.valueOf(likeNum + 1));
                        mIv_test_detail_like_state.setImageResource(R.drawable.icon_like_selected);
                        mTv_test_detail_like_num.setTextColor(getResources().getColor(R.color.main_color));
                        ToastUtil.showToast(getContext(), "点赞成功");
                    } else if (state.equals("2")) {
                        mLikeState = "0";
                        mTv_test_detail_like_num.setText(String.valueOf(likeNum - 1));
                        mIv_test_detail_like_state.setImageResource(R.drawable.icon_like_unselected);
                        mTv_test_detail_like_num.setTextColor(getResources().getColor(R.color.gray_ae));
                        ToastUtil.showToast(getContext(), "取消点赞");
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_test_detail_back,R.id.tv_test_detail_goods,R.id.ll_test_detail_collection,R.id.ll_test_detail_like,R.id.tv_collection_goods_to_see})
    public void click(View view){
        // Taps that PreventFastClickUtil reports as too fast are dropped, which avoids duplicate
        // requests or screens.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // Only the goods branch fills this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            //返回
            case R.id.iv_test_detail_back:
                finish();
                break;
            //收藏
            case R.id.ll_test_detail_collection:
                // With no token the user is sent to login and nothing is toggled.
                if (getToken() == null){
                    startActivity(LoginActivity.class);
                    return;
                }
                // "-1" means the details have not loaded yet, so the current state is unknown.
                if (mCollectionState.equals("-1")){
                    ToastUtil.showToast(getContext(),"获取收藏状态错误");
                    return;
                }
                if (OtherUtil.checkStr(mTestId).equals("")){
                    ToastUtil.showToast(getContext(),"测评Id读取错误");
                    return;
                }
                // Sends the opposite of the current state: "1" becomes the cancel request "2", and
                // "0" becomes the add request "1". The last argument "3" marks a collection, and
                // any other state value sends nothing.
                if (mCollectionState.equals("1")) {
                    mPresenter.changeCollectionLikeState(mTestId,"2","3");
                } else if (mCollectionState.equals("0")) {
                    mPresenter.changeCollectionLikeState(mTestId,"1","3");
                }
                break;
            //点赞
            case R.id.ll_test_detail_like:
                if (getToken() == null){
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mLikeState.equals("-1")){
                    ToastUtil.showToast(getContext(),"获取点赞状态错误");
                    return;
                }
                if (OtherUtil.checkStr(mTestId).equals("")){
                    ToastUtil.showToast(getContext(),"测评Id读取错误");
                    return;
                }
                if (mLikeState.equals("1")) {
                    // Same toggle as for collections, with "4" marking a like.
                    mPresenter.changeCollectionLikeState(mTestId,"2","4");
                } else if (mLikeState.equals("0")) {
                    mPresenter.changeCollectionLikeState(mTestId,"1","4");
                }
                break;
            //进入商品详情
            case R.id.tv_test_detail_goods:
            case R.id.tv_collection_goods_to_see:
                // Both ids are set only by getTestDetailSucc from the goods parameters, so this
                // guard also covers taps made before loading finishes.
                if (mSpuId == null || mSkuId == null){
                    ToastUtil.showToast(getContext(),"商品信息读取错误");
                    return;
                }
                // When the caller passed the same goods id as this record's spu id, the activity
                // finishes instead of opening another goods detail for that goods. For example,
                // goodsId "G1" and mSpuId "G1" leads to finish().
                if (OtherUtil.checkStr(mGoodsId).equals(mSpuId)){
                    finish();
                }else{
                    bundle.putString("goodsId",mSpuId);
                    bundle.putString("id",mSkuId);
                    // The receiving activity reads this flag.
                    bundle.putString("tryUseOrBuy","2");
                    startActivity(GoodsDetailActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Builds both overlay views; the retry button on the error view repeats initView's request
     * choice.
     */
    private void initPageStateView() {
        mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
        mNetErrorView = TipsViewHelper.getDefault(getContext())
                .setTipsPic(R.drawable.icon_net_error)
                .setTipsText("网络出问题啦~请检查网络情况")
                .showLoad("重新加载").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        // 点击重新加载时触发
                        if (!OtherUtil.isNetConnected(getContext())) {
                            ToastUtil.showToast(getContext(), "请检查网络连接");
                        } else {
                            mRl_test_detail_state.removeAllViews();
                            mRl_test_detail_state.addView(mLoadingView, new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // Uses the same priority as initView: record id first, then order id
                            // with SKU id, then order id alone.
                            if (!OtherUtil.checkStr(mTestId).equals("")){
                                mPresenter.getTestDetailByRecordId(mTestId);
                            }else if (!OtherUtil.checkStr(mOrderId).equals("")){
                                if (!OtherUtil.checkStr(mGoodsSkuId).equals("")){
                                    mPresenter.getTestDetailByGoodsSkuId(mOrderId,mGoodsSkuId);
                                }else{
                                    mPresenter.getTestDetailByOrderId(mOrderId);
                                }
                            }
                        }
                    }
                }).initTipsView();
    }

    /**
     * 测评详情请求失败
     */
    @Override
    public void getTestDetailFail() {
        // Unlike initView, this adds the error view without explicit match-parent layout params.
        mRl_test_detail_state.removeAllViews();
        mRl_test_detail_state.addView(mNetErrorView);
    }

    /**
     * 点赞或收藏 成功
     * @param result 1：添加，2：取消
     * @param type 3：收藏，4：点赞
     */
    @Override
    public void changeCollectionLikeStateSucc(String result, String type) {
        // The type and result are sent back as they were requested, for example mTestId "T9", type
        // "4" and result "1" give "T9&4&1". onGetMessage then applies the change, and any other
        // screen listening for the same flag can apply it too.
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.CHANGE_TEST_CLOOECTION_LIKE_STATE, mTestId + "&" + type + "&" + result));
    }

    /**
     * 获取测评详情成功
     */
    @Override
    public void getTestDetailSucc(TestDetailResultBean testDetailResultBean) {
        // Switches from the overlay to the scroll content and the bottom action bar.
        mRl_test_detail_state.setVisibility(View.GONE);
        mNsv_test_detail.setVisibility(View.VISIBLE);
        mLl_test_detail_bottom.setVisibility(View.VISIBLE);

        //testDetailResultBean
        String userName = testDetailResultBean.getUserName();
        String headImage = testDetailResultBean.getHeadImage();
        String brandIcon = testDetailResultBean.getBrandIcon();
        String cnName = testDetailResultBean.getCnName();
        String collectionNum = testDetailResultBean.getCollectionNum();
        String praiseNum = testDetailResultBean.getPraiseNum();
        //evaluationRecord
        TestDetailResultBean.EvaluationRecord evaluationRecord = testDetailResultBean.getEvaluationRecord();
        ArrayList<TestDetailResultBean.DetailListItem> detailList = evaluationRecord.getDetailList();
        String images = evaluationRecord.getImages();
        // From here on, the toggles and event matching use the loaded record's own id.
        mTestId = evaluationRecord.getId();
        //主动更新点赞和收藏的状态
        mCollectionState = OtherUtil.checkStr(testDetailResultBean.getIsCollect());
        mLikeState = OtherUtil.checkStr(testDetailResultBean.getIsPraise());
        String isGood = evaluationRecord.getIsGood();
        String seletedAdvantageTags = evaluationRecord.getSeletedAdvantageTags();
        String seletedDisadvantageTags = evaluationRecord.getSeletedDisadvantageTags();
        String specialComment = evaluationRecord.getSpecialComment();
        String score = evaluationRecord.getScore();
        String createTime = evaluationRecord.getCreateTime();
        //goodsParametersInfo
        TestDetailResultBean.GoodsParametersInfo goodsParametersInfo = testDetailResultBean.getGoodsParametersInfo();
        String goodsName = goodsParametersInfo.getGoodsName();
        String spelImage = goodsParametersInfo.getSpelImage();
        // The spu id and sku id feed the guard and bundle of the goods link in click.
        mSpuId = goodsParametersInfo.getGoodsId();
        mSkuId = goodsParametersInfo.getId();
        String price = goodsParametersInfo.getPrice();
        String parametersValue = goodsParametersInfo.getParametersValue();
        // Price is shown with a currency sign prefix.
        mTv_collection_goods_market_price.setText("¥" + OtherUtil.checkStr(price));
        // The "good review" badge is hidden only when isGood is "0".
        mIv_test_detail_good_test_tag.setVisibility(isGood.equals("0") ? View.GONE : View.VISIBLE);

        GlideUtil.displayCenterCropCircleImage(getContext(), headImage, mIv_test_detail_user_head);
        GlideUtil.displayCenterCropCircleImage(getContext(), headImage, mIv_title_bar_user_head);
        mTv_test_detail_user_name.setText(OtherUtil.checkStr(userName));
        mTv_title_bar_user_name.setText(OtherUtil.checkStr(userName));
        mTv_test_detail_publish_time.setText("发表于 " + OtherUtil.checkStr(createTime));
        mTv_test_detail_content.setText(OtherUtil.checkStr(specialComment));
        mTv_test_detail_score.setText(OtherUtil.checkStr(score));
        mTv_test_detail_like_num.setText(OtherUtil.checkStr(praiseNum));
        mTv_test_detail_collection_num.setText(OtherUtil.checkStr(collectionNum));
        mIv_test_detail_collection_state.setImageResource(mCollectionState.equals("1") ? R.drawable.icon_collection_selected : R.drawable.icon_collection_unselected);
        mIv_test_detail_like_state.setImageResource(mLikeState.equals("1") ? R.drawable.icon_like_selected : R.drawable.icon_like_unselected);
        mTv_test_detail_like_num.setTextColor(mLikeState.equals("1") ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.gray_ae));
        mTv_test_detail_collection_num.setTextColor(mCollectionState.equals("1") ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.gray_ae));
        GlideUtil.displayCenterCropRoundImage(getContext(), brandIcon, 4, mIv_collection_brand_logo);
        mTv_collection_brand_name.setText(OtherUtil.checkStr(cnName));
        GlideUtil.displayCenterCropRoundImage(getContext(), spelImage, 4, mIv_collection_goods_pic);
        mTv_collection_goods_name.setText(OtherUtil.checkStr(goodsName));
        // parametersValue is parsed as a JSON object of string pairs and joined as "key:value"
        // items separated by spaces, in the map's iteration order. For example
        // {"color":"red","size":"M"} gives "color:red size:M".
        if (!OtherUtil.checkStr(parametersValue).equals("")){
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(parametersValue, new TypeToken<Map<String, String>>(){}.getType());
            StringBuffer stringBuffer = new StringBuffer();
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                Object val = entry.getValue();
                stringBuffer.append(key + ":" + val + " ");
            }
            // 去掉末尾多余的空格
            String specs = stringBuffer.length() > 0
                    ? stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) : "";
            mTv_test_detail_goods_specs.setText(specs);
        }

        // Advantage tags go in before disadvantage tags, so they appear first in the flow layout.
        ArrayList<String> tagList = new ArrayList<>();
        if (!OtherUtil.checkStr(seletedAdvantageTags).equals("")){
            ArrayList<String> advantageTags = new Gson().fromJson(seletedAdvantageTags,new TypeToken<ArrayList<String>>(){}.getType());
            tagList.addAll(advantageTags);
        }
        if (!OtherUtil.checkStr(seletedDisadvantageTags).equals("")){
            ArrayList<String> disadvantageTags = new Gson().fromJson(seletedDisadvantageTags,new TypeToken<ArrayList<String>>(){}.getType());
            tagList.addAll(disadvantageTags);
        }
        TestTagAdapter testTagAdapter = new TestTagAdapter(getContext(), tagList);
        mTfl_test_detail_test_tag.setAdapter(testTagAdapter);
        // images is a JSON array of image strings; Gson returns null for null or empty input, and
        // that case is turned into an empty list, giving the counter "1/0".
        ArrayList<String> bannerList = new Gson().fromJson(images, new TypeToken<ArrayList<String>>() {}.getType());
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        mBannerImageSize = bannerList.size();
        mTv_test_detail_banner_num.setText("1/" + mBannerImageSize);
        // GlideUtil serves as the banner's image loader.
        mBanner_test_detail.setImageLoader(new GlideUtil());
        mBanner_test_detail.setImages(bannerList);
        mBanner_test_detail.setBannerAnimation(Transformer.Default);
        mBanner_test_detail.start();
        // Items are appended to the list the index adapter already holds, and the adapter is then
        // notified.
        mDetailListItems.addAll(detailList);
        mTestDetailIndexAdapter.notifyDataSetChanged();

    }

    /**
     * 当被选择时
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the third of five images shows "3/5".
        if (mBanner_test_detail != null) {
            mTv_test_detail_banner_num.setText((position + 1) + "/" + mBannerImageSize);
        }
    }
    /**
     * 当被滑动
     *
     * @param i
     * @param v
     * @param i1
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }
    /**
     * 滚动状态改变时
     *
     * @param i
     */
    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
