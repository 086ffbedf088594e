/*
 * Shows the featured tab: a two-column staggered goods grid under a header that holds a banner, a
 * menu, try-use items, hot brands and reviews, with pull-to-refresh and paging. A first load or a
 * refresh calls presenter.choose. Its success fills the header lists and the banner, then requests
 * the try-use items, and that success requests a goods page. The goods result fills the grid and
 * attaches the header the first time. Load-more skips the header chain and asks only for the next
 * goods page. Messages arriving through onGetMessage update the login tip cards and the like or
 * collect counts of reviews, but only once init has run.
 */
package com.valtario.xhs.choose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.enjoytoday.shadow.ShadowLayout;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valtario.xhs.R;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.choose.adapter.ChooseGoodTestAdapter;
import com.valtario.xhs.choose.adapter.ChooseGoodsAdapter;
import com.valtario.xhs.choose.adapter.ChooseHotBrandAdapter;
import com.valtario.xhs.choose.adapter.ChooseMenuAdapter;
import com.valtario.xhs.choose.adapter.ChooseTryUseAdapter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.choose.bean.ChooseResultBean;
import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;
import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.choose.presenter.ChoosePresenter;
import com.valtario.xhs.choose.presenter.impl.IChoosePresenter;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.SearchActivity;
import com.valtario.xhs.my.activity.TryUseOrderActivity;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.GridSpaceItemDecoration;
import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * 精选
 */
public class ChooseFragment extends BaseFragment<ChoosePresenter> implements IChoosePresenter.IView, ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener, OnBannerListener, View.OnClickListener {

    @BindView(R.id.mrrv_choose)
    MyRefreshRecyclerView mMrrv_choose;
    /**
     * Spacer whose height init sets to the status bar height.
     */
    @BindView(R.id.v_choose_status_bar)
    View mV_choose_status_bar;
    private ChooseGoodsAdapter mChooseGoodsAdapter;
    private View mChooseHeaderView;
    /**
     * Set in onActivityCreated; init does nothing until it is true, because setup needs
     * getActivity() for ImmersionBar and getContext() for the adapters.
     */
    private boolean mActivityCreated;
    /**
     * Becomes true on the first full setup and is never reset. onGetMessage also checks it, since
     * the header views below are null until init has looked them up.
     */
    private boolean mInitData;
    /**
     * Goods page last requested. It starts at 1, goes back to 1 on refresh and rises before each
     * load-more request, and chooseGoodsList compares it with the server's page count to stop
     * paging.
     */
    private int mCurrentPage = 1;
    private RecyclerView mRv_choose_menu;
    private ChooseMenuAdapter mChooseMenuAdapter;
    private ChooseTryUseAdapter mChooseTryUseAdapter;
    private ChooseHotBrandAdapter mChooseHotBrandAdapter;
    private ChooseGoodTestAdapter mChooseGoodTestAdapter;
    Banner mBanner_choose;
    LinearLayout mLl_choose_hot_brand;
    LinearLayout mLl_choose_good_test;
    /**
     * Kept in the same order as the image list handed to the banner, so a click position indexes
     * straight into this list.
     */
    private ArrayList<ChooseResultBean.BannerItem> mBannerItems = new ArrayList<>();
    private ArrayList<ChooseResultBean.BrandItem> mBrandItems = new ArrayList<>();
    private ArrayList<ChooseResultBean.ChooseMenuItem> mChooseMenuItems = new ArrayList<>();
    private ArrayList<TestBean> mTestItems = new ArrayList<>();
    private ArrayList<ChooseTryUseResultBean.ChooseTryUseItem> mChooseTryUseItems = new ArrayList<>();
    /**
     * Appended to on every goods response and cleared only when a refresh response arrives.
     */
    private ArrayList<ChooseGoodsResultBean.GoodsItem> mGoodsItems = new ArrayList<>();
    LinearLayout mLl_useing_tips;
    LinearLayout mLl_helping_tips;
    TextView mTv_helping_tips;
    TextView mTv_useing_tips;
    LinearLayout mLl_choose_try_use;
    ShadowLayout mSl_banner_choose;
    LinearLayout mLl_choose_menu;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.choose_fragment_view, null);
    }

    @Override
    protected ChoosePresenter createPresenter() {
        return new ChoosePresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before init runs so that init's first guard can pass.
        mActivityCreated = true;
        init();
    }

    @Override
    protected void init() {
        super.init();
        // Setup waits for both the activity and visibility; a call that finds either one missing
        // returns having done nothing beyond super.init().
        if (!mActivityCreated || !mIsVisibleToUser) {
            return;
        }
        // Ensures a repeated call never rebuilds the adapters, decorations, listeners and header a
        // second time, which would stack duplicate item decorations.
        if (!mInitData) {
            mInitData = true;
        } else {
            return;
        }

        //设置沉浸式状态栏
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
        // Sizing the spacer to the status bar height keeps the page content below the status bar
        // that ImmersionBar draws over the page.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = mV_choose_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        mV_choose_status_bar.setLayoutParams(layoutParams);
        mChooseGoodsAdapter = new ChooseGoodsAdapter(getContext(), mGoodsItems);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mMrrv_choose.setLayoutManager(staggeredGridLayoutManager);
        mMrrv_choose.setAdapter(mChooseGoodsAdapter);

        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(OtherUtil.dip2px(12), true).setNoShowSpace(1, 0);
        mMrrv_choose.addItemDecoration(gridSpaceItemDecoration);

        //初始化头部控件
        mChooseHeaderView = View.inflate(getContext(), R.layout.choose_header_view, null);
        // The header is inflated here with no parent but is added to the list only in
        // chooseGoodsList, so it stays hidden until the first goods page arrives.
        mBanner_choose = mChooseHeaderView.findViewById(R.id.banner_choose);
        RecyclerView rv_choose_try_use = mChooseHeaderView.findViewById(R.id.rv_choose_try_use);
        mRv_choose_menu = mChooseHeaderView.findViewById(R.id.rv_choose_menu);
        RecyclerView rv_choose_hot_brand = mChooseHeaderView.findViewById(R.id.rv_choose_hot_brand);
        RecyclerView rv_choose_good_test = mChooseHeaderView.findViewById(R.id.rv_choose_good_test);
        mSl_banner_choose = mChooseHeaderView.findViewById(R.id.sl_banner_choose);
        mLl_choose_menu = mChooseHeaderView.findViewById(R.id.ll_choose_menu);
        mLl_choose_try_use = mChooseHeaderView.findViewById(R.id.ll_choose_try_use);
        mLl_choose_hot_brand = mChooseHeaderView.findViewById(R.id.ll_choose_hot_brand);
        mLl_choose_good_test = mChooseHeaderView.findViewById(R.id.ll_choose_good_test);
        mLl_helping_tips = mChooseHeaderView.findViewById(R.id.ll_helping_tips);
        mLl_useing_tips = mChooseHeaderView.findViewById(R.id.ll_useing_tips);
        mTv_helping_tips = mChooseHeaderView.findViewById(R.id.tv_helping_tips);
        mTv_useing_tips = mChooseHeaderView.findViewById(R.id.tv_useing_tips);
        //提示小卡片点击事件
        mLl_helping_tips.setOnClickListener(this);
        mLl_useing_tips.setOnClickListener(this);
        //Banner点击事件
        mBanner_choose.setOnBannerListener(this);
        //头部中的列表禁止嵌套滑动
        rv_choose_try_use.setNestedScrollingEnabled(false);
        rv_choose_hot_brand.setNestedScrollingEnabled(false);
        rv_choose_good_test.setNestedScrollingEnabled(false);
        //初始化精选菜单列表适配器
        mChooseMenuAdapter = new ChooseMenuAdapter(getContext(), mChooseMenuItems);
        // No layout manager is set for the menu here; chooseSucc sets one once the menu item count
        // is known.
        mRv_choose_menu.setAdapter(mChooseMenuAdapter);
        mRv_choose_menu.addItemDecoration(new GridSpaceItemDecoration(OtherUtil.dip2px(8), false).setNoShowSpace(0, 0));
        //初始化试用商品列表适配器
        mChooseTryUseAdapter = new ChooseTryUseAdapter(getContext(), mChooseTryUseItems);
        rv_choose_try_use.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_choose_try_use.setAdapter(mChooseTryUseAdapter);
        rv_choose_try_use.addItemDecoration(new GridSpaceItemDecoration(OtherUtil.dip2px(8), false).setNoShowSpace(0, 0));
        //初始化热门品牌列表适配器
        mChooseHotBrandAdapter = new ChooseHotBrandAdapter(getContext(), mBrandItems);
        rv_choose_hot_brand.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_choose_hot_brand.setAdapter(mChooseHotBrandAdapter);
        rv_choose_hot_brand.addItemDecoration(new GridSpaceItemDecoration(10, false).setNoShowSpace(0, 0));
        //初始化小编评测列表适配器
        mChooseGoodTestAdapter = new ChooseGoodTestAdapter(getContext(), mTestItems);
        LinearLayoutManager linearLayoutManagerTest = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_choose_good_test.setLayoutManager(linearLayoutManagerTest);
        rv_choose_good_test.setAdapter(mChooseGoodTestAdapter);
        rv_choose_good_test.addItemDecoration(new SpacesItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL).setParam(R.color.transparent, OtherUtil.dip2px(8), 16, 16));
        //下拉刷新事件监听
        mMrrv_choose.setOnRefreshListener(this);
        //上拉加载事件监听
        mMrrv_choose.setOnLoadMoreListener(this);

        // The first load shows the loading state view and starts the chain of choose, then
        // try-use, then goods.
        getData(FlagConfig.LOAD_NORMAL);
    }

    /**
     * 精选页面顶部的搜索点击
     *
     * @param view
     */
    @OnClick({R.id.ll_choose_search})
    public void click(View view) {
        // Ignores taps that PreventFastClickUtil reports as too quick.
        if (PreventFastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_choose_search:
                //搜索
                startActivity(SearchActivity.class);
                break;
        }
    }


    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        switch (baseEventBean.getTag()) {
            //退出登录隐藏提示
            case FlagConfig.LOGIN_OUT:
                // The tip views are looked up only in init, so a message that arrives earlier is
                // ignored rather than touching null views.
                if (mInitData) {
                    mLl_useing_tips.setVisibility(View.GONE);
                    mLl_helping_tips.setVisibility(View.GONE);
                }
                break;
            //登录
            case FlagConfig.GET_USER_INFO_SUCC:
                if (mInitData) {
                    setHelpUseingTips();
                }
                break;
            //用于点赞收藏功能的更新
            case FlagConfig.CHANGE_TEST_CLOOECTION_LIKE_STATE:
                if (mInitData) {
                    // The payload is "recordId&type&operation" and must have at least three parts,
                    // or indexing the split array throws. For example, "42&4&1" on an item with
                    // praiseNum "10" sets isPraise to "1" and praiseNum to "11". "42&3&2" with
                    // collectionNum "5" sets isCollect to "0" and collectionNum to "4".
                    String[] split = ((String) baseEventBean.getObject()).split("&");
                    String recordId = split[0];
                    //类型 3是收藏 4是点赞
                    String type = split[1];
                    //操作 1是执行 2是取消
                    String operationType = split[2];
                    // Only the first item with a matching record id is changed, and a type or
                    // operation value other than those listed leaves it untouched.
                    for (int i = 0; i < mTestItems.size(); i++) {
                        TestBean testItem = mTestItems.get(i);
                        String tempRecordId = testItem.getRecordId();
                        String likeNum = testItem.getPraiseNum();
                        String collectionNum = testItem.getCollectionNum();
                        //先判定是不是想要改变数据实体，是的话循环结束，数据进行改变
                        if (recordId.equals(tempRecordId)) {
                            //类型收藏
                            if (type.equals("3")) {
                                //1收藏；2取消
                                if (operationType.equals("1")) {
                                    testItem.setIsCollect("1");
                                    // The stored count must be a numeric string, since
                                    // Integer.parseInt throws otherwise.
                                    int collection = Integer.parseInt(collectionNum);
                                    testItem.setCollectionNum(String.valueOf(collection + 1));
                                } else if (operationType.equals("2")) {
                                    testItem.setIsCollect("0");
                                    int collection = Integer.parseInt(collectionNum);
                                    testItem.setCollectionNum(String.valueOf(collection - 1));
                                }
                                //点赞
                            } else if (type.equals("4")) {
                                //1点赞；2取消
                                if (operationType.equals("1")) {
                                    testItem.setIsPraise("1");
                                    int like = Integer.parseInt(likeNum);
                                    testItem.setPraiseNum(String.valueOf(like + 1));
                                } else if (operationType.equals("2")) {
                                    testItem.setIsPraise("0");
                                    int like = Integer.parseInt(likeNum);
                                    testItem.setPraiseNum(String.valueOf(like - 1));
                                }
                            }
                            break;
                        }
                    }
                    // Notifies the adapter even when no item matched.
                    mChooseGoodTestAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 根据用户正在助力中和已签收的试用数量显示提示卡片
     */
    private void setHelpUseingTips() {
        //读取缓存的用户信息
        String userInfoResultStr = SPUtil.getSPUtils(mContext).getString("user_info", null);
        // Expects a stored "user_info" JSON entry. Gson returns null for a null string, and the
        // getters below would then be called on null.
        UserInfoResultBean userInfoResultBean = new Gson().fromJson(userInfoResultStr, UserInfoResultBean.class);

        //正在助力中的申请数
        int goodsUsageHelp = userInfoResultBean.getGoodsUsageHelp();
        //已签收的试用商品数
        int goodsUsageReceived = userInfoResultBean.getGoodsUsageReceived();
        // Each card shows only when its count is nonzero. For example, goodsUsageHelp 2 with
        // goodsUsageReceived 0 shows the helping card with 2 in its text and hides the received
        // card.
        if (goodsUsageHelp == 0) {
            mLl_helping_tips.setVisibility(View.GONE);
        } else {
            mLl_helping_tips.setVisibility(View.VISIBLE);
            mTv_helping_tips.setText("当前有 " + goodsUsageHelp + " 个正在助力中的试用,快去看看吧");
        }
        if (goodsUsageReceived == 0) {
            mLl_useing_tips.setVisibility(View.GONE);
        } else {
            mLl_useing_tips.setVisibility(View.VISIBLE);
            mTv_useing_tips.setText("当前有 " + goodsUsageReceived + " 个已签收的试用商品，快去提交测试报告吧");
        }
    }

    private void getData(int type) {
        // Reads the context through getView(), so this must run while the fragment's view exists.
        boolean netConnected = OtherUtil.isNetConnected(getView().getContext());
        if (!netConnected) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            // The offline path reuses onNetError, so each load type ends its own spinner or shows
            // its own state.
            onNetError(type);
            return;
        }
        //type决定是首次加载界面还是下拉刷新，或是上拉加载
        if (type == FlagConfig.LOAD_NORMAL) {
            // Only the first load shows the full-page loading view; refresh and load-more rely on
            // the list's own indicators.
            mMrrv_choose.setStateView(R.layout.loading_view);
            mPresenter.choose(type);
        } else if (type == FlagConfig.LOAD_REFRESH) {
            //下拉刷新把当前页重置为1
            mCurrentPage = 1;
            // Paging restarts at 1, but the goods list is not cleared here. chooseGoodsList clears
            // it when the refresh response arrives, so the old items stay visible meanwhile.
            mPresenter.choose(type);
        } else if (type == FlagConfig.LOAD_MORE) {
            // The page number advances before the request. The header chain is skipped and only
            // that page of goods is fetched.
            mCurrentPage++;
            mPresenter.chooseGoodsList(type, mCurrentPage);
        }
    }

    @Override
    public void onRefresh() {
        getData(FlagConfig.LOAD_REFRESH);
    }

    @Override
    public void onLoadMore() {
        getData(FlagConfig.LOAD_MORE);
    }

    @Override
    public void onNetError(int state) {
        // Each load type has its own recovery: a full error state view for the first load, a
        // stopped pull spinner for refresh, and a failed marker for load-more.
        if (state == FlagConfig.LOAD_NORMAL) {
            View stateView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) return;
                            // The retry calls the presenter directly, without getData's
                            // connectivity check and without showing the loading view again.
                            mPresenter.choose(FlagConfig.LOAD_NORMAL);
                        }
                    }).initTipsView();
            mMrrv_choose.setStateView(stateView);
        } else if (state == FlagConfig.LOAD_REFRESH) {
            mMrrv_choose.setRefreshing(false);
        } else if (state == FlagConfig.LOAD_MORE) {
            mMrrv_choose.loadMoreFail();
        }
    }

    @Override
    public void chooseSucc(int type, ChooseResultBean chooseResultBean) {
        // Each list may be null; a null or empty list is treated as empty and hides its section.
        // The lists handed to the adapters in init are cleared and refilled in place, never
        // replaced, before notifyDataSetChanged.
        ArrayList<ChooseResultBean.BannerItem> adList = chooseResultBean.getAdList();
        ArrayList<ChooseResultBean.BrandItem> brandList = chooseResultBean.getBrandList();
        ArrayList<TestBean> evaluationTopModel = chooseResultBean.getEvaluationTopModel();
        ArrayList<ChooseResultBean.ChooseMenuItem> menuList = chooseResultBean.getMenuList();
        //每次获取到数据先清空集合，避免重复添加
        mBannerItems.clear();
        mBrandItems.clear();
        mTestItems.clear();
        mChooseMenuItems.clear();
        // Each section container is shown only when it has data, so an empty response leaves no
        // blank block in the header.
        if (adList != null && adList.size() > 0) {
            mBannerItems.addAll(adList);
            mSl_banner_choose.setVisibility(View.VISIBLE);
        } else {
            mSl_banner_choose.setVisibility(View.GONE);
        }
        if (brandList != null && brandList.size() > 0) {
            mBrandItems.addAll(brandList);
            mLl_choose_hot_brand.setVisibility(View.VISIBLE);
        } else {
            mLl_choose_hot_brand.setVisibility(View.GONE);
        }
        if (evaluationTopModel != null && evaluationTopModel.size() > 0) {
            mTestItems.addAll(evaluationTopModel);
            mLl_choose_good_test.setVisibility(View.VISIBLE);
        } else {
            mLl_choose_good_test.setVisibility(View.GONE);
        }
        if (menuList != null && menuList.size() > 0) {
            mChooseMenuItems.addAll(menuList);
            mLl_choose_menu.setVisibility(View.VISIBLE);
        } else {
            mLl_choose_menu.setVisibility(View.GONE);
        }

        //精选菜单不超过五个时排成一行，否则每行四个
        if (mChooseMenuItems.size() <= 5) {
            // The span never drops below 1, so an empty menu still gets a valid span. For example,
            // 3 items give 3 columns in one row, while 7 items take the 4-column branch and form
            // rows of 4 and 3.
            mRv_choose_menu.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, mChooseMenuItems.size())));
        } else {
            mRv_choose_menu.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }

        //刷新精选菜单、热门品牌、小编评测列表
        mChooseMenuAdapter.notifyDataSetChanged();
        mChooseHotBrandAdapter.notifyDataSetChanged();
        mChooseGoodTestAdapter.notifyDataSetChanged();

        // Image strings are taken in adList order, which is the same order as mBannerItems, so
        // banner click positions line up. The list is empty when there are no ads.
        ArrayList<String> bannerImages = new ArrayList<>();
        if (adList != null) {
            for (int i = 0; i < adList.size(); i++) {
                String images = adList.get(i).getImages();
                bannerImages.add(images);
            }
        }

        //Banner轮播设置
        mBanner_choose.setImageLoader(new GlideUtil());
        // The banner's image loader, images and animation are set here in turn before the single
        // start() call that follows them.
        mBanner_choose.setImages(bannerImages);
        //设置Banner动画效果
        mBanner_choose.setBannerAnimation(Transformer.Default);
        //banner设置方法全部调用完毕时最后调用
        mBanner_choose.start();
        //完毕后再发送正在试用网络请求
        mPresenter.chooseTryUse(type);
    }

    @Override
    public void chooseTryUseSucc(int type, ArrayList<ChooseTryUseResultBean.ChooseTryUseItem> chooseTryUseResultBean) {
        //先清空集合，避免重复添加
        mChooseTryUseItems.clear();
        // The type received here came from chooseSucc and is passed on to the goods request, so
        // the final callback knows whether to stop refreshing or finish load-more.
        if (chooseTryUseResultBean != null && chooseTryUseResultBean.size() > 0) {
            mChooseTryUseItems.addAll(chooseTryUseResultBean);
            mLl_choose_try_use.setVisibility(View.VISIBLE);
        } else {
            mLl_choose_try_use.setVisibility(View.GONE);
        }
        //刷新正在使用列表
        mChooseTryUseAdapter.notifyDataSetChanged();
        //请求商品列表
        mPresenter.chooseGoodsList(type, mCurrentPage);
    }

    @Override
    public void chooseGoodsList(int type, ChooseGoodsResultBean chooseGoodsResultBean) {
        // LOAD_NORMAL neither clears the list nor stops an indicator here, because the first load
        // starts with an empty list.
        if (type == FlagConfig.LOAD_MORE) {
            mMrrv_choose.loadMoreComplete();
        } else if (type == FlagConfig.LOAD_REFRESH) {
            mMrrv_choose.setRefreshing(false);
            mGoodsItems.clear();
        }
        int pages = chooseGoodsResultBean.getPages();
        //当前页码等于总页数时设置上滑显示到底了
        if (mCurrentPage >= pages) {
            // For example, with pages 3 the response for page 3 marks the end of paging; pages 0
            // or 1 ends paging after the first response.
            mMrrv_choose.loadMoreEnd();
        }
        ArrayList<ChooseGoodsResultBean.GoodsItem> goodsItemList = chooseGoodsResultBean.getRecords();
        // getRecords must not return null, since ArrayList.addAll throws on a null argument.
        mGoodsItems.addAll(goodsItemList);
        // Hides the loading or error state view now that goods data exists.
        mMrrv_choose.setStateViewEnabled(false);
        mChooseGoodsAdapter.notifyDataSetChanged();
        // The header is attached only once, on the first goods response, by which time chooseSucc
        // has already filled its lists.
        if (mMrrv_choose.getHeaderViewCount() == 0) {
            mMrrv_choose.addHeaderView(mChooseHeaderView);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (PreventFastClickUtil.isFastClick()) return;
        //Banner图支持点击
        String adHref = mBannerItems.get(position).getAdHref();
        // The position indexes mBannerItems, whose order matches the images given to the banner in
        // chooseSucc.
        OtherUtil.toPageByHref(getContext(), adHref);
    }


    // -----------点击事件-------------------------------------------------------
    @Override
    public void onClick(View v) {
        if (PreventFastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ll_helping_tips:
                Bundle bundleHelping = new Bundle();
                // Both tip cards open the same order screen and pass a different
                // try_use_order_type: 0 for the helping card and 2 for the received card.
                bundleHelping.putInt("try_use_order_type", 0);
                startActivity(TryUseOrderActivity.class, bundleHelping);
                break;
            case R.id.ll_useing_tips:
                Bundle bundleUseing = new Bundle();
                bundleUseing.putInt("try_use_order_type", 2);
                startActivity(TryUseOrderActivity.class, bundleUseing);
                break;
        }
    }
}
