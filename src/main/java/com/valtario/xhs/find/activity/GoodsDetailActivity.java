/*
 * Shows one product's detail screen and drives its purchase, free-claim, collection and optional
 * browse-task flows. initView reads the launch extras, wires the adapters to the shared lists and
 * asks the presenter for the goods detail. getGoodsDetailSucc then fills the header, banner, price
 * and brand area, and by goods type requests either the single-brand or the multi-brand test data;
 * those callbacks append to the same lists and notify the adapters. Buttons go through the
 * presenter, whose IView callbacks open dialogs or order screens, and EventBus events posted here
 * or elsewhere update collection, like and browse-task state.
 */
package com.valtario.xhs.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.bean.BaseResultBean;
import com.valtario.xhs.choose.activity.BrandHomeActivity;
import com.valtario.xhs.choose.adapter.TestDetailIndexAdapter;
import com.valtario.xhs.choose.bean.ChooseGoodsPicBean;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.ChooseBuySpecsDialogFragment;
import com.valtario.xhs.dialog.ChooseTrySpecsDialogFragment;
import com.valtario.xhs.dialog.TryUseConfirmDialog;
import com.valtario.xhs.find.adapter.GoodsDetailBrandGoodsAdapter;
import com.valtario.xhs.find.adapter.GoodsDetailBrandListAdapter;
import com.valtario.xhs.find.adapter.GoodsDetailBrandPageAdapter;
import com.valtario.xhs.find.adapter.GoodsDetailSkuListAdapter;
import com.valtario.xhs.find.adapter.GoodsDetailTestAdapter;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.find.bean.GoodsPriceBean;
import com.valtario.xhs.find.bean.GroupTestDetailResultBean;
import com.valtario.xhs.find.bean.SingleTestDetailResultBean;
import com.valtario.xhs.find.presenter.GoodsDetailPresenter;
import com.valtario.xhs.find.presenter.impl.IGoodsDetailPresenter;
import com.valtario.xhs.find.presenter.impl.OnChooseSpecsBuyCommitListener;
import com.valtario.xhs.find.presenter.impl.OnChooseSpecsTryCommitListener;
import com.valtario.xhs.find.presenter.impl.OnTryUseDialogConfirmClickListener;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.bean.BrowseFinishResultBean;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.ToastUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the presenter view contract, the activity serves as the banner's page listener, the sku
 * list's item-click listener, the listener for both spec dialogs' commit callbacks and the try-use
 * confirm dialog's listener, so those components call straight back into the methods below.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements IGoodsDetailPresenter.IView, ViewPager.OnPageChangeListener, OnChooseSpecsTryCommitListener, OnChooseSpecsBuyCommitListener, ByRecyclerView.OnItemClickListener, OnTryUseDialogConfirmClickListener {

    @BindView(R.id.abl_goods_detail)
    AppBarLayout mAbl_goods_detail;
    @BindView(R.id.banner_goods_detail)
    Banner mBanner_goods_detail;
    @BindView(R.id.brv_goods_detail_sku_list)
    ByRecyclerView mBrv_goods_detail_sku_list;
    @BindView(R.id.iv_goods_detail_back)
    ImageView mIv_goods_detail_back;
    @BindView(R.id.iv_goods_detail_back_to_top)
    ImageView mIv_goods_detail_back_to_top;
    @BindView(R.id.iv_goods_detail_brand_head)
    ImageView mIv_goods_detail_brand_head;
    @BindView(R.id.iv_goods_detail_collection_state)
    ImageView mIv_goods_detail_collection_state;
    @BindView(R.id.iv_goods_detail_open_test)
    ImageView mIv_goods_detail_open_test;
    @BindView(R.id.iv_goods_detail_share)
    ImageView mIv_goods_detail_share;
    @BindView(R.id.iv_goods_detail_xsz)
    ImageView mIv_goods_detail_xsz;
    @BindView(R.id.ll_goods_detail_comprehensive_source)
    LinearLayout mLl_goods_detail_comprehensive_source;
    @BindView(R.id.ll_goods_detail_more_brand)
    LinearLayout mLl_goods_detail_more_brand;
    @BindView(R.id.ll_goods_detail_one_brand)
    LinearLayout mLl_goods_detail_one_brand;
    @BindView(R.id.ll_goods_detail_open_test)
    LinearLayout mLl_goods_detail_open_test;
    @BindView(R.id.ll_goods_detail_ranking)
    LinearLayout mLl_goods_detail_ranking;
    @BindView(R.id.ll_goods_detail_test)
    LinearLayout mLl_goods_detail_test;
    @BindView(R.id.ll_goods_detail_test_detail)
    LinearLayout mLl_goods_detail_test_detail;
    @BindView(R.id.nsv_goods_detail)
    NestedScrollView mNsv_goods_detail;
    @BindView(R.id.rv_goods_detail_brand_goods)
    RecyclerView mRv_goods_detail_brand_goods;
    @BindView(R.id.rv_goods_detail_brand_list)
    RecyclerView mRv_goods_detail_brand_list;
    @BindView(R.id.rv_goods_detail_brand_page)
    RecyclerView mRv_goods_detail_brand_page;
    @BindView(R.id.rv_goods_detail_test)
    RecyclerView mRv_goods_detail_test;
    @BindView(R.id.rv_goods_detail_test_index)
    RecyclerView mRv_goods_detail_test_index;
    @BindView(R.id.tv_goods_detail_banner_all_num)
    TextView mTv_goods_detail_banner_all_num;
    @BindView(R.id.tv_goods_detail_banner_curr)
    TextView mTv_goods_detail_banner_curr;
    @BindView(R.id.tv_goods_detail_brand_desc)
    TextView mTv_goods_detail_brand_desc;
    @BindView(R.id.tv_goods_detail_brand_goods_num)
    TextView mTv_goods_detail_brand_goods_num;
    @BindView(R.id.tv_goods_detail_brand_name)
    TextView mTv_goods_detail_brand_name;
    @BindView(R.id.tv_goods_detail_comprehensive_source)
    TextView mTv_goods_detail_comprehensive_source;
    @BindView(R.id.tv_goods_detail_from_brand_name)
    TextView mTv_goods_detail_from_brand_name;
    @BindView(R.id.tv_goods_detail_goods_desc)
    TextView mTv_goods_detail_goods_desc;
    @BindView(R.id.tv_goods_detail_goods_title)
    TextView mTv_goods_detail_goods_title;
    @BindView(R.id.tv_goods_detail_open_test)
    TextView mTv_goods_detail_open_test;
    @BindView(R.id.tv_goods_detail_price)
    TextView mTv_goods_detail_price;
    @BindView(R.id.tv_goods_detail_title)
    TextView mTv_goods_detail_title;
    @BindView(R.id.tv_goods_detail_to_buy)
    TextView mTv_goods_detail_to_buy;
    @BindView(R.id.tv_goods_detail_to_try)
    TextView mTv_goods_detail_to_try;
    @BindView(R.id.tv_goods_detail_top_classify)
    TextView mTv_goods_detail_top_classify;
    @BindView(R.id.tv_goods_detail_top_num)
    TextView mTv_goods_detail_top_num;
    @BindView(R.id.wv_goods_detail)
    WebView mWv_goods_detail;


    /**
     * The index rows under the test section. The adapter built in initView gets this list object;
     * later updates change it in place with addAll or clear and then notify, and never assign a
     * new list to the field.
     */
    private ArrayList<TestDetailResultBean.DetailListItem> mDetailListItems = new ArrayList<>();//检测指标List
    /**
     * Shared by two adapters, the horizontal brand icon list and the multi-brand page list, so one
     * addAll in getGoodsDetailSucc feeds both.
     */
    private ArrayList<GoodsDetailResultBean.BrandItem> mBrandItems = new ArrayList<>();
    private ArrayList<GoodsDetailResultBean.TopListItem> mGoodsDetailBrandGoodsBeans = new ArrayList<>();//单个商家商品实体类
    private ArrayList<TestBean> mGoodsDetailTestBeans = new ArrayList<>();//检测实体类

    /**
     * The sku id from the launch intent. It sets the default spec in both spec dialogs, picks the
     * header price in OtherUtil.getGoodsPrice and is passed on when sharing.
     */
    private String mNormalSkuId;//起初传过来的skuId
    private String mGoodsId;//起初传过来的GoodsId
    /**
     * Passed unchanged to OtherUtil.getGoodsPrice together with mNormalSkuId to choose which price
     * the header shows.
     */
    private String mTryUseOrBuy;//原先状态
    /**
     * Stays "1" unless the computed price bean reports type 2. It is sent with the share request,
     * so the share call must come after getGoodsDetailSucc to carry the right value.
     */
    private String mNormalSkuType = "1";//根据传过来的skuId判断该sku的类型
    /**
     * Starts at "-1" so the collect button refuses to act until the server value arrives. After
     * that it changes only through the CHANGE_GOODS_COLLECTION_STATE event, where server op "2" is
     * stored as "0".
     */
    private String mCollectionState = "-1";//收藏状态(0未收藏 1已收藏 -1查询错误)
    /**
     * Set from the detail response. 1 selects the single-brand layout and single test request, 2
     * the multi-brand layout and group test request. Until the detail arrives the all-test-report
     * button only shows a toast.
     */
    private int mGoodsType = -1;//商品类型(-1未获取)

    private GoodsDetailBrandListAdapter mGoodsDetailBrandListAdapter;//检测品牌列表
    private GoodsDetailBrandGoodsAdapter mGoodsDetailBrandGoodsAdapter;//单个品牌商品列表
    private GoodsDetailTestAdapter mGoodsDetailTestAdapter;//检测列表
    private GoodsDetailBrandPageAdapter mGoodsDetailBrandPageAdapter;//多个品牌大页
    private TestDetailIndexAdapter mTestDetailIndexAdapter;//检测指标列表
    private GoodsDetailSkuListAdapter mGoodsDetailSkuListAdapter;//多个商家sku列表

    /**
     * Built in getGoodsDetailSucc only when the response has try skus, and shown from
     * getUserInfoSucc with type 1.
     */
    private ChooseTrySpecsDialogFragment mChooseTrySpecsDialogFragment;//本地免费领取
    /**
     * Built in getGoodsDetailSucc only when the response has buy skus, and shown from
     * getUserInfoSucc with type 2.
     */
    private ChooseBuySpecsDialogFragment mChooseBuySpecsDialogFragment;//本地商城下单
    /**
     * Set only for goods type 1, from the first brand in the list. The enter-brand button reads
     * its id and Chinese name.
     */
    private GoodsDetailResultBean.BrandItem mSingleBrandItem;//单个品牌

    /**
     * Created once in initView with this activity as listener. It is shown only when the user's
     * score covers the chosen try sku.
     */
    private TryUseConfirmDialog mTryUseConfirmDialog;//体验记录dialog

    /**
     * The sku chips of a multi-brand goods. At most one item has its check flag set: the first
     * after loading, then whichever sku's index data was fetched last.
     */
    private ArrayList<GroupTestDetailResultBean.GoodsSkuListItem> mGoodsSkuListItems = new ArrayList<>();//多个商家sku列表

    /**
     * Seconds as a string from the intent. browseStartSucc parses it and multiplies by 1000 to get
     * the countdown length in milliseconds.
     */
    private String mBrowseTime;//浏览时间
    private String mBrowseUrl;//浏览跳转链接
    private String mTaskType;//任务类型
    /**
     * Created only after the presenter reports the browse start succeeded, and cancelled in
     * onDestroy.
     */
    private CountDownUtil mCountDownUtil;//浏览任务倒计时

    /**
     * Taken from the detail response and handed to the presenter on share. It stays null if share
     * is pressed before the detail loads.
     */
    private GoodsDetailResultBean.ShareContent mShareContent;//分享配置

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Pads the given status-bar placeholder view and uses dark status-bar icons, since the
        // header sits under a translucent status bar.
        mImmersionBar.statusBarView(R.id.v_goods_detail_status_bar).statusBarDarkFont(true, 0.2f).init();

        //顶部状态改变
        mAbl_goods_detail.addOnOffsetChangedListener(onOffsetChangedListener);

        // The extras are read before any presenter call, because the browse check and
        // getGoodsDetail below both depend on them.
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra("goodsId");
        mNormalSkuId = intent.getStringExtra("id");
        mTryUseOrBuy = intent.getStringExtra("tryUseOrBuy");
        mTaskType = intent.getStringExtra("taskType");
        mBrowseTime = intent.getStringExtra("time");
        mBrowseUrl = intent.getStringExtra("url");

        // A browse task counts only when the launcher passed both a task type and a duration.
        // Without either, the screen opens as a plain product page and no countdown is ever
        // created.
        if (mTaskType != null && mBrowseTime != null) {
            mPresenter.browseStart(mTaskType, mBrowseUrl);
        }

        mTryUseConfirmDialog = new TryUseConfirmDialog(getContext(), this);

        //-----------------------------------------------------------------------------------------底部检测指标列表
        mTestDetailIndexAdapter = new TestDetailIndexAdapter(getContext(), false, mDetailListItems);
        // Every list here sits inside the NestedScrollView. Turning off their own nested scrolling
        // lets the outer view scroll the page as one piece instead of each list taking the
        // gesture.
        mRv_goods_detail_test_index.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv_goods_detail_test_index.setAdapter(mTestDetailIndexAdapter);
        mRv_goods_detail_test_index.setNestedScrollingEnabled(false);

        //-----------------------------------------------------------------------------------------检测列表
        mGoodsDetailTestAdapter = new GoodsDetailTestAdapter(getContext(), mGoodsId, mGoodsDetailTestBeans, 84);
        mRv_goods_detail_test.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv_goods_detail_test.setAdapter(mGoodsDetailTestAdapter);
        mRv_goods_detail_test.setNestedScrollingEnabled(false);//滑动流畅
        // Adds a transparent 10dp gap between test records. dip2px turns the dp value into pixels
        // for the current screen density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(getContext(), 1).setParam(R.color.transparent, OtherUtil.dip2px(10.0f), 0.0f, 0.0f);
        mRv_goods_detail_test.addItemDecoration(decoration);

        //-----------------------------------------------------------------------------------------品牌列表
        mGoodsDetailBrandListAdapter = new GoodsDetailBrandListAdapter(getContext(), mBrandItems);
        mRv_goods_detail_brand_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv_goods_detail_brand_list.setAdapter(mGoodsDetailBrandListAdapter);
        mRv_goods_detail_brand_list.setNestedScrollingEnabled(false);//滑动流畅

        //-----------------------------------------------------------------------------------------热门推荐检测商品类
        mGoodsDetailBrandGoodsAdapter = new GoodsDetailBrandGoodsAdapter(getContext(), mGoodsDetailBrandGoodsBeans);
        mRv_goods_detail_brand_goods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv_goods_detail_brand_goods.setAdapter(mGoodsDetailBrandGoodsAdapter);
        mRv_goods_detail_brand_goods.setNestedScrollingEnabled(false);

        //-----------------------------------------------------------------------------------------多个品牌大页
        mGoodsDetailBrandPageAdapter = new GoodsDetailBrandPageAdapter(getContext(), mBrandItems);
        mRv_goods_detail_brand_page.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRv_goods_detail_brand_page.setAdapter(mGoodsDetailBrandPageAdapter);
        mRv_goods_detail_brand_page.setNestedScrollingEnabled(false);

        //-----------------------------------------------------------------------------------------多个商家sku列表
        mGoodsDetailSkuListAdapter = new GoodsDetailSkuListAdapter(getContext(), mGoodsSkuListItems);
        mBrv_goods_detail_sku_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBrv_goods_detail_sku_list.setAdapter(mGoodsDetailSkuListAdapter);
        // Clicks on a sku chip come back to onClick(View, int) below, which may reload the index
        // list for that sku.
        mBrv_goods_detail_sku_list.setOnItemClickListener(this);
        mBrv_goods_detail_sku_list.setNestedScrollingEnabled(false);

        //-----------------------------------------------------------------------------------------banner轮播
        mBanner_goods_detail.setOnPageChangeListener(this);

        //-----------------------------------------------------------------------------------------mWv_goods_detail
        WebSettings settings = mWv_goods_detail.getSettings();
        // The product description page is remote HTML loaded later from the detail response, so
        // scripts are enabled and text without a declared charset is read as UTF-8.
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDefaultTextEncodingName("utf-8");
        // The custom client only overrides certificate-error handling.
        mWv_goods_detail.setWebViewClient(new GoodsDetailActivity.MyWebViewClient());

        //------------------------------------------------------------------------------------------------网页请求
        mWv_goods_detail.loadUrl("about:blank");//白屏
        // Begins the loading chain; the rest of the screen is filled only when getGoodsDetailSucc
        // is called back.
        mPresenter.getGoodsDetail(mGoodsId);
    }

    //AppBarLayout滑动偏移量监听
    AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            //滑动到顶部就不显示回到顶部按钮
            if (verticalOffset == 0) {
                mIv_goods_detail_back_to_top.setVisibility(View.GONE);
                mIv_goods_detail_back.setImageResource(R.drawable.icon_white_circle_back);
                mIv_goods_detail_share.setImageResource(R.drawable.icon_white_share);
                mTv_goods_detail_title.setVisibility(View.GONE);
            } else {
                mIv_goods_detail_back_to_top.setVisibility(View.VISIBLE);
                mIv_goods_detail_back.setImageResource(R.drawable.icon_black_circle_back);
                mIv_goods_detail_share.setImageResource(R.drawable.icon_black_share);
                mTv_goods_detail_title.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_goods_detail_back, R.id.iv_goods_detail_back_to_top, R.id.tv_goods_detail_to_try, R.id.tv_goods_detail_to_buy, R.id.ll_goods_detail_open_test, R.id.ll_goods_detail_all_test, R.id.iv_goods_detail_collection_state, R.id.ll_goods_detail_enter_brand, R.id.iv_goods_detail_share, R.id.iv_goods_detail_call_service, R.id.ll_goods_detail_ranking})
    public void click(View view) {
        // One shared debounce for every button, so a double tap does not start two requests or
        // open two screens.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_goods_detail_back://返回按钮
                finish();
                break;
            case R.id.iv_goods_detail_back_to_top://一键置顶
                // Scroll position is split between the app bar and the NestedScrollView, so both
                // must be reset to reach the true top.
                mAbl_goods_detail.setExpanded(true);
                mNsv_goods_detail.smoothScrollTo(0, 0);
                break;
            case R.id.tv_goods_detail_to_try://本地免费领取
                // Fetches fresh user info first. The 1 comes back in getUserInfoSucc and chooses
                // the free-claim dialog.
                mPresenter.getUserInfo(1);
                break;
            case R.id.tv_goods_detail_to_buy://本地商城下单
                // Same user-info round trip as above; the 2 makes getUserInfoSucc open the buy
                // dialog.
                mPresenter.getUserInfo(2);
                break;
            case R.id.ll_goods_detail_open_test://检测列表展开&关闭
                // Toggles the index adapter between short and full mode. When collapsing, the page
                // scrolls back to the top of the test-detail block, because the shorter list would
                // otherwise leave the view below it.
                if (mTestDetailIndexAdapter.isOpen()) {
                    mTv_goods_detail_open_test.setText("展开全部详情");
                    mTestDetailIndexAdapter.setIsOpen(false);
                    mIv_goods_detail_open_test.setImageResource(R.drawable.icon_gray_arrow_bottom);
                    mTestDetailIndexAdapter.notifyDataSetChanged();
                    mNsv_goods_detail.smoothScrollTo(0, mLl_goods_detail_test_detail.getTop());
                } else {
                    mTv_goods_detail_open_test.setText("收起全部详情");
                    mTestDetailIndexAdapter.setIsOpen(true);
                    mIv_goods_detail_open_test.setImageResource(R.drawable.icon_gray_arrow_top);
                    mTestDetailIndexAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_goods_detail_all_test://全部检测报告
                // -1 means the detail response has not set the goods type yet. The report screen
                // needs the type, so nothing opens.
                if (mGoodsType == -1) {
                    ToastUtil.showToast(getContext(), "获取商品类型失败");
                    return;
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString("goodsId", mGoodsId);
                bundle2.putString("goodsType", String.valueOf(mGoodsType));
                startActivity(AllTestActivity.class, bundle2);
                break;
            case R.id.iv_goods_detail_collection_state://收藏&取消收藏
                // Collecting needs a login token; without one the login screen opens and no
                // request is sent.
                if (getToken() == null) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // Refuses to toggle while the state is unknown, because "-1" fits neither request
                // direction.
                if (mCollectionState.equals("-1")) {
                    ToastUtil.showToast(getContext(), "获取收藏状态失败");
                    return;
                }

                // Sends op "2" to cancel or "1" to collect, with type "2" for goods. The icon does
                // not change here; it waits for the event posted from
                // changeCollectionLikeStateSucc.
                if (mCollectionState.equals("1")) {
                    //取消收藏
                    mPresenter.changeCollectionLikeState(mGoodsId, "2", "2");
                } else if (mCollectionState.equals("0")) {
                    //收藏
                    mPresenter.changeCollectionLikeState(mGoodsId, "1", "2");
                }
                break;
            case R.id.ll_goods_detail_enter_brand://进入品牌主页
                if (mSingleBrandItem == null) {
                    ToastUtil.showToast(getContext(), "商家信息读取错误");
                    return;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("bid", mSingleBrandItem.getId());
                bundle1.putString("bname", mSingleBrandItem.getCnName());
                startActivity(BrandHomeActivity.class, bundle1);
                break;
            case R.id.iv_goods_detail_share://分享
                // mShareContent and mNormalSkuType are both set in getGoodsDetailSucc. Before that
                // the presenter gets the initial null and "1".
                mPresenter.shareToWxFriend(mShareContent, mNormalSkuId, mNormalSkuType);
                break;
            case R.id.iv_goods_detail_call_service://联系客服
                // Opens the in-app web page for customer chat with a fixed address and title.
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "联系客服");
                bundle3.putString("url", "https://kf.shop-one.example/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=http://222&urlTitle=222&language=ZHCN&otherParams={\"agent\":\"8001\",\"peerId\":\"YOUR_PEER_ID\"}");
                startActivity(WebActivity.class, bundle3);
                break;
            case R.id.ll_goods_detail_ranking://排行榜
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "排行榜");
                // The release flag picks which of two hosts serves the ranking page.
                if (FlagConfig.EXTERNAL_RELEASE) {
                    bundle4.putString("url", "https://m.shop-one.example/#/goodsSort");
                } else {
                    bundle4.putString("url", "https://m.shop-two.example/#/goodsSort");
                }
                startActivity(WebActivity.class, bundle4);
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);

        switch (baseEventBean.getTag()) {
            // Posted when the browse countdown started in browseStartSucc finishes. It reports the
            // finished task with the same type and address used at start.
            case FlagConfig.TASK_DOWN_FINISH://浏览完成
                mPresenter.browseFinish(mTaskType, mBrowseUrl);
                break;
            case FlagConfig.CHANGE_GOODS_COLLECTION_STATE://商品收藏状态改变
                // The payload is "goodsId&state", for example "123&1". Events for other goods are
                // ignored. State "1" means collected; "2" means cancelled and is stored here as
                // "0", the value the collect button reads as not collected.
                String s = (String) baseEventBean.getObject();
                String[] parts = s.split("&");

                if (parts[0].equals(mGoodsId)) {
                    String state = parts[1];

                    if (state.equals("1")) {
                        ToastUtil.showToast(getContext(), "收藏成功");
                        mCollectionState = "1";
                        mIv_goods_detail_collection_state.setImageResource(R.drawable.icon_collection_selected);
                    } else if (state.equals("2")) {
                        ToastUtil.showToast(getContext(), "取消收藏");
                        mCollectionState = "0";
                        mIv_goods_detail_collection_state.setImageResource(R.drawable.icon_collection_unselected);
                    }
                }
                break;
            case FlagConfig.CHANGE_TEST_CLOOECTION_LIKE_STATE://检测记录收藏&点赞状态改变
                // The payload is "recordId&type&action": type "3" is collection and "4" is praise,
                // action "1" adds and "2" removes. For example "9&4&1" on a record whose praiseNum
                // is "12" sets isPraise "1" and praiseNum "13". Counts are kept as strings, so
                // they are parsed, changed by one and written back.
                String s2 = (String) baseEventBean.getObject();
                String[] split = s2.split("&");
                String id = split[0];
                String type = split[1];
                String actionType = split[2];

                for (int i = 0; i < mGoodsDetailTestBeans.size(); i++) {
                    TestBean testBean = mGoodsDetailTestBeans.get(i);
                    String id1 = testBean.getId();
                    String praiseNum = testBean.getPraiseNum();
                    String collectionNum = testBean.getCollectionNum();

                    if (id.equals(id1)) {
                        if (type.equals("3")) {
                            if (actionType.equals("1")) {
                                testBean.setIsCollect("1");
                                testBean.setCollectionNum(String.valueOf(Integer.parseInt(collectionNum) + 1));
                            } else if (actionType.equals("2")) {
                                testBean.setIsCollect("0");
                                testBean.setCollectionNum(String.valueOf(Integer.parseInt(collectionNum) - 1));
                            }
                        } else if (type.equals("4")) {
                            if (actionType.equals("1")) {
                                testBean.setIsPraise("1");
                                testBean.setPraiseNum(String.valueOf(Integer.parseInt(praiseNum) + 1));
                            } else if (actionType.equals("2")) {
                                testBean.setIsPraise("0");
                                testBean.setPraiseNum(String.valueOf(Integer.parseInt(praiseNum) - 1));
                            }
                        }
                        // Record ids are looked up one at a time and the loop stops at the first
                        // match, so only one record changes per event.
                        break;
                    }
                }
                // Called even when no record matched, redrawing the whole list either way.
                mGoodsDetailTestAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTryUseDialogConfirmClick(String id) {
        // The confirm dialog returns the chosen sku id. On success requestTryUseSucc opens the
        // order confirmation.
        mPresenter.requestTryUse(id);
    }

    @Override
    public Context getContext() {
        return GoodsDetailActivity.this;
    }

    @Override
    public void getSingleTestDetailSucc(SingleTestDetailResultBean singleTestDetailResultBean) {
        ArrayList<TestBean> goodsRecordList = singleTestDetailResultBean.getGoodsRecordList();
        ArrayList<TestDetailResultBean.DetailListItem> detailList = singleTestDetailResultBean.getDetailList();
        String isTopTen = singleTestDetailResultBean.getIsTopTen();//是否在十佳商品
        String compositeScore = singleTestDetailResultBean.getCompositeScore();//综合测评

        // checkStr lets a null score count as empty, so the score row stays hidden unless the
        // response has a value.
        if (!OtherUtil.checkStr(compositeScore).equals("")) {
            mLl_goods_detail_comprehensive_source.setVisibility(View.VISIBLE);
            mTv_goods_detail_comprehensive_source.setText(OtherUtil.checkStr(compositeScore));
        }

        // Only "1" marks a top-ten goods. The category label is drawn slanted with a negative skew
        // and faux bold, and the rank text joins the category name with the rank number.
        if (OtherUtil.checkStr(isTopTen).equals("1")) {//是十佳
            String categoryName = singleTestDetailResultBean.getCategoryName();
            String topNumber = singleTestDetailResultBean.getTopNumber();
            TextPaint paint = mTv_goods_detail_top_classify.getPaint();
            paint.setTextSkewX(-0.2f);//设置倾斜度
            paint.setFakeBoldText(true);//设置加粗

            mLl_goods_detail_ranking.setVisibility(View.VISIBLE);//排行榜
            mTv_goods_detail_top_classify.setText(categoryName + "类排行榜 ");//排行榜
            mTv_goods_detail_top_num.setText(categoryName + "嘻饭优测第" + topNumber + "名");//排行榜
        }

        // The whole test block shows only when there is at least one test record. The expand
        // toggle appears only with more than three index rows: five rows show it, three hide it.
        // Records are added only when the index list came back too.
        if (goodsRecordList != null && goodsRecordList.size() > 0) {
            mLl_goods_detail_test.setVisibility(View.VISIBLE);
            if (detailList != null) {
                mDetailListItems.addAll(detailList);//底部检测指标数据
            }
            mTestDetailIndexAdapter.notifyDataSetChanged();

            if (detailList != null) {
                mLl_goods_detail_open_test.setVisibility(mDetailListItems.size() > 3 ? View.VISIBLE : View.GONE);
                mGoodsDetailTestBeans.addAll(goodsRecordList);//检测数据
                mGoodsDetailTestAdapter.notifyDataSetChanged();
            } else {
                mLl_goods_detail_open_test.setVisibility(View.GONE);
            }
        } else {
            mLl_goods_detail_test.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGroupTestDetailSucc(GroupTestDetailResultBean groupTestDetailResultBean) {
        mBrv_goods_detail_sku_list.setVisibility(View.VISIBLE);
        ArrayList<TestDetailResultBean.DetailListItem> detailList = groupTestDetailResultBean.getDetailList();
        ArrayList<TestBean> goodsRecordList = groupTestDetailResultBean.getGoodsRecordList();
        ArrayList<GroupTestDetailResultBean.GoodsSkuListItem> goodsSkuListItems = groupTestDetailResultBean.getGoodsSkuList();
        String compositeScore = groupTestDetailResultBean.getCompositeScore();//综合测评
        mTv_goods_detail_comprehensive_source.setText(OtherUtil.checkStr(compositeScore));

        if (goodsRecordList != null && goodsRecordList.size() > 0) {
            mLl_goods_detail_test.setVisibility(View.VISIBLE);
            if (detailList != null) {
                mDetailListItems.addAll(detailList);//底部检测指标数据
            }
            if (goodsSkuListItems != null) {
                mGoodsSkuListItems.addAll(goodsSkuListItems);//多个商家sku列表数据
            }
            mGoodsDetailTestBeans.addAll(goodsRecordList);
            mLl_goods_detail_open_test.setVisibility(mDetailListItems.size() > 3 ? View.VISIBLE : View.GONE);

            // The first sku starts as selected, matching the index rows that came with this
            // response. onClick skips selected chips, so tapping it sends no request.
            if (mGoodsSkuListItems.size() > 0) {
                mGoodsSkuListItems.get(0).setCheck(true);
            }

            mTestDetailIndexAdapter.notifyDataSetChanged();
            mGoodsDetailSkuListAdapter.notifyDataSetChanged();
            mGoodsDetailTestAdapter.notifyDataSetChanged();//检测数据
        } else {
            mLl_goods_detail_test.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsDetailSucc(GoodsDetailResultBean goodsDetailResultBean) {
        //获取商品分类
        mGoodsType = goodsDetailResultBean.getType();

        String comments = goodsDetailResultBean.getComments();
        String name = goodsDetailResultBean.getName();
        String images = goodsDetailResultBean.getImages();
        goodsDetailResultBean.getTryStock();
        goodsDetailResultBean.getTryStatus();
        int stock = goodsDetailResultBean.getStock();
        mCollectionState = goodsDetailResultBean.getCollectStatus();
        String descriptionUrl = goodsDetailResultBean.getDescriptionUrl();
        String parametersConfig = goodsDetailResultBean.getParametersConfig();//购买规格
        String parametersConfigTry = goodsDetailResultBean.getParametersConfigTry();//领取规格
        String parametersImagesTry = goodsDetailResultBean.getParametersImagesTry();
        String parametersImages = goodsDetailResultBean.getParametersImages();
        String popularity = goodsDetailResultBean.getPopularity();//人气值
        ArrayList<GoodsDetailResultBean.BrandItem> brandList = goodsDetailResultBean.getBrandList();
        ArrayList<GoodsDetailResultBean.SkuItem> skuTryList = goodsDetailResultBean.getSkuTryList();
        ArrayList<GoodsDetailResultBean.SkuItem> skuList = goodsDetailResultBean.getSkuList();
        mShareContent = goodsDetailResultBean.getShareContent();

        //更新官网网页
        mWv_goods_detail.loadUrl(descriptionUrl);

        //本地商城
        if (skuList.size() > 0) {
            mTv_goods_detail_to_buy.setVisibility(View.VISIBLE);

            mChooseBuySpecsDialogFragment = new ChooseBuySpecsDialogFragment(this);
            mChooseBuySpecsDialogFragment.setBuyList(skuList);
            // The dialog gets the buy spec config and the launch sku id, so it can open with that
            // sku's spec already chosen.
            mChooseBuySpecsDialogFragment.setBuySpecsAndNormalSpecs(parametersConfig, mNormalSkuId);
            //修改按钮
            if (stock <= 0) {
                mTv_goods_detail_to_buy.setEnabled(false);
                mTv_goods_detail_to_buy.setText("已抢光");
                mTv_goods_detail_to_buy.setBackgroundResource(R.drawable.gray_ae_fillet);
            }
        }

        //免费获取
        if (skuTryList.size() > 0) {
            mTv_goods_detail_to_try.setVisibility(View.VISIBLE);

            mChooseTrySpecsDialogFragment = new ChooseTrySpecsDialogFragment(this);
            mChooseTrySpecsDialogFragment.setSkuTryList(skuTryList);
            mChooseTrySpecsDialogFragment.setTryUseSpecsAndNormalSpecsAndHeatNum(parametersConfigTry, mNormalSkuId, popularity);
        }

        //顶部总价格
        GoodsPriceBean goodsPriceBean = OtherUtil.getGoodsPrice(goodsDetailResultBean, mNormalSkuId, mTryUseOrBuy);

        if (goodsPriceBean.getType() == 2) {
            //设置普通sku的类型
            mNormalSkuType = "2";
            mTv_goods_detail_price.setText(goodsPriceBean.getPrice());
        } else {
            mTv_goods_detail_price.setText(goodsPriceBean.getPrice());
            mIv_goods_detail_xsz.setVisibility(View.GONE);
        }

        //根据收藏状态初始化收藏iv
        mIv_goods_detail_collection_state.setImageResource(mCollectionState.equals("1") ? R.drawable.icon_collection_selected : R.drawable.icon_collection_unselected);

        //商品介绍
        mTv_goods_detail_goods_desc.setText(OtherUtil.checkStr(comments));//商品介绍
        mTv_goods_detail_goods_title.setText(OtherUtil.checkStr(name));//商品名称

        //-----------------------------------------------------------------------------------------单个品牌区
        mBrandItems.addAll(brandList);

        // Single brand: the first brand fills the brand card. The count shown is listTotal plus
        // one, so a listTotal of 7 shows 8 items. Its top list, when not empty, fills the
        // hot-goods row.
        if (mGoodsType == 1) {//单个品牌
            mLl_goods_detail_one_brand.setVisibility(View.VISIBLE);
            mTv_goods_detail_from_brand_name.setVisibility(View.VISIBLE);

            GoodsDetailResultBean.BrandItem brandItem = brandList.get(0);
            mSingleBrandItem = brandItem;

            String cnName = brandItem.getCnName();
            int listTotal = brandItem.getListTotal();
            String brandIcon = brandItem.getBrandIcon();
            String comments1 = brandItem.getComments();

            GlideUtil.displayCenterCropCircleImage(getContext(), brandIcon, mIv_goods_detail_brand_head);//品牌图标
            mTv_goods_detail_brand_desc.setText(OtherUtil.checkStr(comments1));//品牌描述
            mTv_goods_detail_brand_goods_num.setText("共" + (listTotal + 1) + "款商品");//商品数量
            mTv_goods_detail_brand_name.setText(OtherUtil.checkStr(cnName));//品牌名称
            mTv_goods_detail_from_brand_name.setText(OtherUtil.checkStr(cnName));//品牌来自名称

            ArrayList<GoodsDetailResultBean.TopListItem> topListItems = brandList.get(0).getTopList();//是否显示热门商品

            if (topListItems != null && topListItems.size() > 0) {
                mGoodsDetailBrandGoodsBeans.addAll(topListItems);
                mGoodsDetailBrandGoodsAdapter.notifyDataSetChanged();
                //显示热门商品
                mRv_goods_detail_brand_goods.setVisibility(View.VISIBLE);
            }

            //单个商品检测数据
            mPresenter.getSingleTestDetail(mGoodsId);
        } else if (mGoodsType == 2) {//多个品牌
            //显示多个品牌区
            mLl_goods_detail_more_brand.setVisibility(View.VISIBLE);
            // Multi brand: the page list uses the same mBrandItems filled above, so only a notify
            // is needed before the group test request.
            mGoodsDetailBrandPageAdapter.notifyDataSetChanged();

            //多个商品检测数据
            mPresenter.getGroupTestDetail(mGoodsId);
        }

        // The icon strip redraws for every goods type, since it shares mBrandItems.
        mGoodsDetailBrandListAdapter.notifyDataSetChanged();//品牌icon列表

        //--------------------------------------------------------------------------------------------轮播图
        ArrayList<String> imagesList = new ArrayList<>();
        ArrayList<ChooseGoodsPicBean> chooseGoodsPicBeans = new Gson().fromJson(images, new TypeToken<ArrayList<ChooseGoodsPicBean>>() {
        }.getType());

        for (int i = 0; chooseGoodsPicBeans != null && i < chooseGoodsPicBeans.size(); i++) {
            imagesList.add(chooseGoodsPicBeans.get(i).getUrl());
        }

        if (!OtherUtil.checkStr(parametersImages).equals("")) {
            imagesList.addAll(new Gson().fromJson(parametersImages, new TypeToken<ArrayList<String>>() {
            }.getType()));
        }

        if (!OtherUtil.checkStr(parametersImagesTry).equals("")) {
            imagesList.addAll(new Gson().fromJson(parametersImagesTry, new TypeToken<ArrayList<String>>() {
            }.getType()));
        }

        // GlideUtil serves as the banner's image loader, turning each URL into a loaded image.
        mBanner_goods_detail.setImageLoader(new GlideUtil());
        mBanner_goods_detail.setImages(imagesList);
        mBanner_goods_detail.setBannerAnimation(Transformer.Default);
        mBanner_goods_detail.start();//开始轮播

        // Starts the counter at the first page. onPageSelected takes over after that.
        mTv_goods_detail_banner_curr.setText("1");
        mTv_goods_detail_banner_all_num.setText("/" + imagesList.size());
    }

    /**
     * 请求领取成功
     */
    @Override
    public void requestTryUseSucc(String orderId) {
        // orderType "2" marks a free-claim order; addOrderSucc sends "1" for a normal purchase to
        // the same confirmation screen.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "2");
        startActivity(OrderConfirmActivity.class, bundle);
    }

    @Override
    public void getTestIndexBySkuIdSucc(int position, ArrayList<TestDetailResultBean.DetailListItem> detailList) {
        for (int i = 0; i < mGoodsSkuListItems.size(); i++) {
            if (i == position) {
                mGoodsSkuListItems.get(i).setCheck(true);
            } else {
                mGoodsSkuListItems.get(i).setCheck(false);
            }
        }

        mGoodsDetailSkuListAdapter.notifyDataSetChanged();
        mDetailListItems.clear();
        mDetailListItems.addAll(detailList);//底部检测指标数据
        mTestDetailIndexAdapter.notifyDataSetChanged();
    }

    /**
     * 提交普通商品订单成功
     */
    @Override
    public void addOrderSucc(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "1");
        startActivity(OrderConfirmActivity.class, bundle);
    }

    @Override
    public void changeCollectionLikeStateSucc(String op, String type) {
        if (type.equals("2")) {
            // Posts "goodsId&op" under tag 23, but only when type is "2". onGetMessage
            // reads that event back, so this screen's own icon and mCollectionState change only
            // when the event arrives, not in this callback.
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.CHANGE_GOODS_COLLECTION_STATE, mGoodsId + "&" + op));
        }
    }

    /**
     * 获取用户信息成功回调
     */
    @Override
    public void getUserInfoSucc(int type, UserInfoResultBean userInfoResultBean) {
        String userInfo = new Gson().toJson(userInfoResultBean);

        //存入本地
        SPUtil.getSPUtils(getContext()).save("user_info", userInfo);

        //通知用户信息已更新
        EventBus.getDefault().post(new BaseEventBean(FlagConfig.GET_USER_INFO_SUCC, null));

        if (type == 1) {
            mChooseTrySpecsDialogFragment.show(getSupportFragmentManager(), null);
        } else if (type == 2) {
            mChooseBuySpecsDialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void browseStartSucc(BaseResultBean baseResultBean) {
        mCountDownUtil = new CountDownUtil(3, false, null, mTaskType, Integer.parseInt(mBrowseTime) * 1000, 1000L);
        mCountDownUtil.start();
    }

    @Override
    public void browseFinishSucc(BrowseFinishResultBean browseFinishResultBean) {
        // The reward amount from the server is put into the message shown to the user.
        String score = browseFinishResultBean.getScore();
        ToastUtil.showToast(getContext(), "任务完成" + score + "个小柿子已发放至您的账户内");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mTv_goods_detail_banner_curr != null) {
            mTv_goods_detail_banner_curr.setText(String.valueOf(position + 1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 本地球卡兑换
     */
    @Override
    public void onChooseSpecsTryCommit(String skuId, String score, String spelImage) {
        UserInfoResultBean userInfoResultBean = getUserInfo();

        if (userInfoResultBean != null && Integer.parseInt(userInfoResultBean.getScore()) >= Integer.parseInt(score)) {
            mTryUseConfirmDialog.showTryUseConfirmDialog(skuId, spelImage, score);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("skuId", skuId);
            startActivity(RequestTryUseActivity.class, bundle);
        }
    }

    /**
     * 本地商城兑换
     */
    @Override
    public void onChooseSpecsBuyCommit(String skuId, int buyNumber) {
        // The quantity is sent as a string. On success addOrderSucc opens the order confirmation.
        mPresenter.addOrder(skuId, String.valueOf(buyNumber));
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        GroupTestDetailResultBean.GoodsSkuListItem goodsSkuListItem = mGoodsSkuListItems.get(position);
        String goodsSkuId = goodsSkuListItem.getGoodsSkuId();
        boolean check = goodsSkuListItem.isCheck();

        if (!check) {
            mPresenter.getTestIndexBySkuId(position, goodsSkuId);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the browse countdown before the activity is torn down, so its finish cannot arrive
        // after the screen is gone; the field is cleared as well.
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
            mCountDownUtil = null;
        }
        super.onDestroy();
    }

    /**
     * Set on the description WebView in initView. Only certificate errors are handled; all other
     * loading uses the default behaviour.
     */
    class MyWebViewClient extends WebViewClient {

        //证书校验失败时停止加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }
}
