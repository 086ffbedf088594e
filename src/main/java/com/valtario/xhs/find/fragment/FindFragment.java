/*
 * Shows a paged feed of trial goods mixed with ad rows, topped by a header with a banner and two
 * tip rows, plus a filter bar for recommend order, category and online-time order. Each load goes
 * through getFindTryList to the presenter. getFindTryListSucc buffers the goods page and requests
 * an ad page when one is due, and handleData then merges the buffered goods and ads into
 * mFindTryUseAdBeans, the list the adapter shows. The three filters share state: picking one
 * clears the other two and unchecks their pop-up items. Setup runs once in init, only after
 * onActivityCreated and while the fragment is visible, and the handlers use the views, pops and
 * dialog it creates.
 */
package com.valtario.xhs.find.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.valtario.xhs.R;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.dialog.TryUseConfirmDialog;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.OrderConfirmActivity;
import com.valtario.xhs.find.activity.RequestTryUseActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.find.adapter.FindAdapter;
import com.valtario.xhs.find.bean.FindAdListResultBean;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.bean.FindTryUseAdBean;
import com.valtario.xhs.find.presenter.FindPresenter;
import com.valtario.xhs.find.presenter.impl.IFindPresenter;
import com.valtario.xhs.find.presenter.impl.OnScrennPopDismissListener;
import com.valtario.xhs.find.presenter.impl.OnTryUseDialogConfirmClickListener;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.TryUseOrderActivity;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.SPUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;
import com.valtario.xhs.widget.ScreenPop;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * Acts as the presenter's view and as the listener for refresh, load more, row clicks, row-child
 * clicks, pop dismissal, the try-use dialog, header tip clicks and banner clicks, so every
 * callback works on this one instance's fields.
 */
public class FindFragment extends BaseFragment<FindPresenter> implements IFindPresenter.IView,
        OnScrennPopDismissListener, ByRecyclerView.OnRefreshListener, ByRecyclerView.OnLoadMoreListener,
        ByRecyclerView.OnItemClickListener, ByRecyclerView.OnItemChildClickListener,
        OnTryUseDialogConfirmClickListener, View.OnClickListener, OnBannerListener {

    @BindView(R.id.v_find_status_bar)
    View mV_find_status_bar;
    @BindView(R.id.iv_find_logo)
    ImageView mIv_find_logo;
    @BindView(R.id.iv_find_screen)
    ImageView mIv_find_screen;
    @BindView(R.id.ll_find_screen)
    LinearLayout mLl_find_screen;
    @BindView(R.id.iv_find_back_to_top)
    ImageView mIv_find_back_to_top;
    @BindView(R.id.mrrv_find)
    MyRefreshRecyclerView mMrrv_find;
    @BindView(R.id.tv_comprehensive_ranking_value)
    TextView mTv_comprehensive_ranking_value;
    @BindView(R.id.tv_classify_value)
    TextView mTv_classify_value;
    @BindView(R.id.tv_online_time_arrow)
    TextView mTv_online_time_arrow;
    @BindView(R.id.iv_comprehensive_ranking_arrow)
    ImageView mIv_comprehensive_ranking_arrow;
    @BindView(R.id.iv_classify_arrow)
    ImageView mIv_classify_arrow;
    @BindView(R.id.iv_online_time_arrow)
    ImageView mIv_online_time_arrow;
    /**
     * Header row holding the banner and tip rows; init inflates it once and adds it to the list,
     * and the header view fields below are looked up inside it.
     */
    private View mFindHeaderView;

    private Animation mAnimationLeftIn;
    private Animation mAnimationLeftOut;
    /**
     * Turns true when init's one-time setup has run; onGetMessage checks it so events arriving
     * earlier don't touch views, pops or the list before they exist.
     */
    private boolean mInitData;
    /**
     * True while no slide-in is running; the scroll listener checks it so a running slide-in is
     * not restarted on every scroll step.
     */
    private boolean mAnimationLeftInEnd = true;
    /**
     * True while no slide-out is running; it plays the same role for the slide-out that the
     * previous flag plays for the slide-in.
     */
    private boolean mAnimationLeftOutEnd = true;
    private boolean mActivityCreated;

    private ScreenPop mScreenRecommendPop;
    private ScreenPop mScreenClassifyPop;

    /**
     * The three filter values all go to the presenter on every try-list request, and the handlers
     * keep at most one of them non-null: each pick or toggle sets the other two to null.
     */
    private String mRecommend = "1";
    private String mOnLineTime;
    private String mClassifyId;
    /**
     * Index of the checked recommend item, 0 by default to match the item init checks; the
     * handlers use it to uncheck that item when another filter takes over.
     */
    private int mRecommendCheckIndex = 0;
    /**
     * Index of the checked classify item, -1 while none is checked; it is set only when a pick is
     * reported by the classify pop.
     */
    private int mClassifyCheckIndex = -1;

    /**
     * Current pages start at 1; refresh resets them to 1 and sets both totals to -1.
     */
    private int mTryUseCurrentPage = 1;
    private int mAdCurrentPage = 1;
    private int mTryUseTotalPage = 0;
    /**
     * -1 means the ad page count is not known yet, which makes getFindTryListSucc request ad page
     * mAdCurrentPage without moving to the next page.
     */
    private int mAdTotalPage = -1;

    private FindAdapter mFindAdapter;
    /**
     * Merged goods and ad rows; the adapter gets this list in init and again through setNewData,
     * and click positions index into it.
     */
    private ArrayList<FindTryUseAdBean> mFindTryUseAdBeans = new ArrayList<>();
    /**
     * Batch buffers for goods and ads: the success callbacks fill them and handleData empties them
     * after merging, so each merge sees only the newest pages.
     */
    private ArrayList<FindTryListResultBean.TryUseGoodsItem> mTryUseGoodsItems = new ArrayList<>();
    private ArrayList<FindAdListResultBean.FindAdItem> mFindAdItems = new ArrayList<>();
    private ArrayList<FindTryListResultBean.GoodsClassify> mScreenRecommendItems;
    /**
     * Kept apart from the feed rows so a banner click position can be mapped back to its item's
     * link.
     */
    private ArrayList<FindTryListResultBean.AdListItem> mFindBannerItems = new ArrayList<>();

    TextView mTv_useing_tips;
    TextView mTv_helping_tips;
    LinearLayout mLl_useing_tips;
    LinearLayout mLl_helping_tips;
    Banner mBanner_find;

    /**
     * Created once in init; its confirm button reports back through onTryUseDialogConfirmClick.
     */
    private TryUseConfirmDialog mTryUseConfirmDialog;

    @Override
    protected View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.find_fragment_view, null);
    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before calling init so that init's guard can pass when the fragment is already
        // visible.
        mActivityCreated = true;
        init();
    }


    @Override
    protected void init() {
        super.init();
        // The setup needs all three conditions; a call that arrives before the activity exists or
        // while the fragment is hidden does nothing and leaves setup to a later call.
        if (mActivityCreated && mIsVisibleToUser && !mInitData) {
            // mInitData was false here, so this sets it to true and later calls skip the whole
            // block.
            mInitData = !mInitData;
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
            //获取状态栏高度
            int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
            //动态设置顶部的布局高度
            ViewGroup.LayoutParams layoutParams = mV_find_status_bar.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Sizes the placeholder view to the status bar height, so the content below it starts
            // under the status bar.
            layoutParams.height = statusBarHeight;
            mV_find_status_bar.setLayoutParams(layoutParams);

            mFindAdapter = new FindAdapter(getContext(), mFindTryUseAdBeans);
            mMrrv_find.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mMrrv_find.setAdapter(mFindAdapter);
            mMrrv_find.setOnRefreshListener(this);
            mMrrv_find.setOnLoadMoreListener(this);
            mMrrv_find.setOnItemClickListener(this);
            mMrrv_find.setOnItemChildClickListener(this);

            // Puts a transparent 12dp gap between rows.
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(getContext(), RecyclerView.VERTICAL).setNoShowDivider(0, 0).setParam(R.color.transparent, OtherUtil.dip2px(12), 0, 0);
            mMrrv_find.addItemDecoration(spacesItemDecoration);

            mFindHeaderView = View.inflate(getContext(), R.layout.find_header_view, null);
            mBanner_find = mFindHeaderView.findViewById(R.id.banner_find);
            mLl_helping_tips = mFindHeaderView.findViewById(R.id.ll_helping_tips);
            mLl_useing_tips = mFindHeaderView.findViewById(R.id.ll_useing_tips);
            mTv_helping_tips = mFindHeaderView.findViewById(R.id.tv_helping_tips);
            mTv_useing_tips = mFindHeaderView.findViewById(R.id.tv_useing_tips);
            mLl_helping_tips.setOnClickListener(this);
            mLl_useing_tips.setOnClickListener(this);
            mBanner_find.setOnBannerListener(this);

            // The header's click and banner listeners are attached above, before the header joins
            // the list.
            mMrrv_find.addHeaderView(mFindHeaderView);

            //加载动画
            mAnimationLeftIn = AnimationUtils.loadAnimation(getContext(), R.anim.screen_left_in);
            mAnimationLeftOut = AnimationUtils.loadAnimation(getContext(), R.anim.screen_left_out);

            // Must run after both animations are loaded, because it attaches listeners to them and
            // a scroll listener to the list.
            setListener();

            mScreenRecommendItems = OtherUtil.getRecommendWay();
            // Marks the default recommend choice as checked before the pop is built from the same
            // list, so the pop opens with it selected.
            mScreenRecommendItems.get(mRecommendCheckIndex).setCheck(true);
            mScreenRecommendPop = new ScreenPop(getContext(), 1, mScreenRecommendItems, this);

            mTryUseConfirmDialog = new TryUseConfirmDialog(getContext(), this);

            // First load uses LOAD_NORMAL, which shows the loading state view instead of the
            // refresh spinner.
            getFindTryList(FlagConfig.LOAD_NORMAL);
        }
    }

    @OnClick({R.id.iv_find_screen, R.id.ll_classify, R.id.ll_comprehensive_ranking, R.id.ll_online_time,
            R.id.iv_find_back_to_top})
    public void click(View view) {
        // Taps that come too fast after the previous one are dropped.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_find_screen:
                // Slides the filter bar in only while it is hidden; the slide-in's start listener
                // hides the logo and the filter icon.
                if (mLl_find_screen.getVisibility() != View.VISIBLE) {
                    mLl_find_screen.clearAnimation();
                    mLl_find_screen.startAnimation(mAnimationLeftIn);
                }
                break;
            case R.id.ll_classify:
                mTv_classify_value.setTextColor(getResources().getColor(R.color.main_color));
                mIv_classify_arrow.setImageResource(R.drawable.icon_main_color_bottom_arrow);
                // The classify pop is built only on the first try-list success, so before that a
                // tap only colors the label and arrow.
                if (mScreenClassifyPop != null) {
                    mScreenClassifyPop.showAsDropDown(mLl_find_screen);
                }
                break;
            case R.id.ll_comprehensive_ranking:
                mTv_comprehensive_ranking_value.setTextColor(getResources().getColor(R.color.main_color));
                mIv_comprehensive_ranking_arrow.setImageResource(R.drawable.icon_main_color_bottom_arrow);
                mScreenRecommendPop.showAsDropDown(mLl_find_screen);
                break;
            case R.id.ll_online_time:
                //上架时间排序在 "1" 与 "2" 之间切换
                if (mOnLineTime == null) {
                    mOnLineTime = "1";
                    mTv_online_time_arrow.setTextColor(getResources().getColor(R.color.main_color));
                    mIv_online_time_arrow.setImageResource(R.drawable.icon_time_up);
                } else if (mOnLineTime.equals("1")) {
                    mOnLineTime = "2";
                    mTv_online_time_arrow.setTextColor(getResources().getColor(R.color.main_color));
                    mIv_online_time_arrow.setImageResource(R.drawable.icon_time_down);
                } else if (mOnLineTime.equals("2")) {
                    mOnLineTime = "1";
                    mTv_online_time_arrow.setTextColor(getResources().getColor(R.color.main_color));
                    mIv_online_time_arrow.setImageResource(R.drawable.icon_time_up);
                }
                // The time sort replaces the other two filters; the steps below reset their labels
                // and icons and uncheck their pop items.
                mRecommend = null;
                mClassifyId = null;
                mMrrv_find.setRefreshing(true);

                mTv_comprehensive_ranking_value.setTextColor(getResources().getColor(R.color.gray_67));
                mIv_comprehensive_ranking_arrow.setImageResource(R.drawable.icon_gray_arrow_bottom);
                mTv_comprehensive_ranking_value.setText("综合排序");
                // -1 means no recommend item is checked, so there is nothing to uncheck.
                if (mRecommendCheckIndex != -1) {
                    mScreenRecommendItems.get(mRecommendCheckIndex).setCheck(false);
                    mScreenRecommendPop.notifyDataSetChanged();
                }

                mTv_classify_value.setTextColor(getResources().getColor(R.color.gray_67));
                mIv_classify_arrow.setImageResource(R.drawable.icon_gray_arrow_bottom);
                mTv_classify_value.setText("全部分类");
                // A classify index other than -1 is set only from the classify pop, so that pop
                // exists whenever this branch runs.
                if (mClassifyCheckIndex != -1) {
                    mGoodsClassifies.get(mClassifyCheckIndex).setCheck(false);
                    mScreenClassifyPop.notifyDataSetChanged();
                }
                break;
            case R.id.iv_find_back_to_top:
                // Jumps straight to the first position.
                mMrrv_find.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        int tag = baseEventBean.getTag();
        switch (tag) {
            case FlagConfig.LOGIN_SUCC:
                // Each event is ignored until init has run, since the list and header views are
                // set up there.
                if (mInitData) {
                    getFindTryList(FlagConfig.LOAD_REFRESH);
                }
                break;
            case FlagConfig.LOGIN_OUT:
                if (mInitData) {
                    // After logout the tip rows are hidden at once, because no user counts are
                    // left to show.
                    mLl_useing_tips.setVisibility(View.GONE);
                    mLl_helping_tips.setVisibility(View.GONE);
                    getFindTryList(FlagConfig.LOAD_REFRESH);
                }
                break;
            case FlagConfig.GET_USER_INFO_SUCC:
                if (mInitData) {
                    setHelpUseingTips();
                }
                break;
        }
    }

    private void setHelpUseingTips() {
        // Reads the user info JSON stored under the SharedPreferences key "user_info" and parses
        // it with Gson; the two counts decide which tip rows are shown.
        String userInfoJson = SPUtil.getSPUtils(mContext).getString("user_info", null);
        UserInfoResultBean userInfoResultBean = new Gson().fromJson(userInfoJson, UserInfoResultBean.class);
        int goodsUsageHelp = userInfoResultBean.getGoodsUsageHelp();
        int goodsUsageReceived = userInfoResultBean.getGoodsUsageReceived();
        // A zero count hides its row; for example a help count of 3 shows the row with the text
        // "当前有 3 个正在助力中的试用,快去看看吧".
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

    private void setListener() {
        // The slide-in swaps the views when it starts, so the bar is already visible while it
        // slides in.
        mAnimationLeftIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimationLeftInEnd = false;
                mIv_find_logo.setVisibility(View.GONE);
                mIv_find_screen.setVisibility(View.GONE);
                mLl_find_screen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimationLeftInEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The slide-out hides the bar only when it ends, so the bar stays visible while it slides
        // away.
        mAnimationLeftOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAnimationLeftOutEnd = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimationLeftOutEnd = true;
                mIv_find_logo.setVisibility(View.VISIBLE);
                mIv_find_screen.setVisibility(View.VISIBLE);
                mLl_find_screen.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mMrrv_find.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 means the list moved toward later rows: the back-to-top button appears
                // and the filter bar slides in if it is hidden and no slide-in is running.
                if (dy > 0) {
                    mIv_find_back_to_top.setVisibility(View.VISIBLE);
                    if (mLl_find_screen.getVisibility() != View.VISIBLE && mAnimationLeftInEnd) {
                        mLl_find_screen.clearAnimation();
                        mLl_find_screen.startAnimation(mAnimationLeftIn);
                    }
                } else if (mLl_find_screen.getVisibility() != View.GONE &&
                        mAnimationLeftOutEnd &&
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    mIv_find_back_to_top.setVisibility(View.GONE);

                    mLl_find_screen.clearAnimation();
                    mLl_find_screen.startAnimation(mAnimationLeftOut);
                }
            }
        });
    }

    /**
     * 获取试用列表，requestType：3 首次加载，4 刷新，5 加载更多
     */
    private void getFindTryList(int requestType) {
        // With no connection the request is not sent; onNetError reports the failure in the way
        // that suits the request type.
        if (!OtherUtil.isNetConnected(getView().getContext())) {
            ToastUtil.showToast(getView().getContext(), "请检查网络连接");
            onNetError(requestType);
            return;
        }

        if (requestType == FlagConfig.LOAD_NORMAL) { // 初次进入该fragment
            mMrrv_find.setStateView(R.layout.loading_view);
            // Sends the initial value of mTryUseCurrentPage, page 1, as the refresh does.
            mPresenter.getFindTryList(requestType, mRecommend, mClassifyId, mOnLineTime, String.valueOf(mTryUseCurrentPage));
        } else if (requestType == FlagConfig.LOAD_REFRESH) {
            // A refresh restarts paging for both sources; the totals go to -1 so the success
            // callback fetches ad page 1 again instead of skipping ads.
            mMrrv_find.smoothScrollToPosition(0);
            mTryUseCurrentPage = 1;
            mAdCurrentPage = 1;
            mTryUseTotalPage = -1;
            mAdTotalPage = -1;
            mPresenter.getFindTryList(requestType, mRecommend, mClassifyId, mOnLineTime, String.valueOf(mTryUseCurrentPage));
        } else if (requestType == FlagConfig.LOAD_MORE) {
            // Load more pages through all goods pages first, then ads. For example, goods at page
            // 3 of 3 and ads at page 1 of 2 requests ad page 2 only; the next call finds both used
            // up and ends loading.
            if (mTryUseCurrentPage < mTryUseTotalPage) {
                mTryUseCurrentPage += 1;
                mPresenter.getFindTryList(requestType, mRecommend, mClassifyId, mOnLineTime, String.valueOf(mTryUseCurrentPage));
            } else {
                if (mAdCurrentPage < mAdTotalPage) {
                    mAdCurrentPage += 1;
                    mPresenter.getFindAdList(requestType, "1", String.valueOf(mAdCurrentPage));
                } else {
                    mMrrv_find.loadMoreEnd();
                }
            }
        }
    }

    private void onNetError(int requestType) {
        // First load shows an error view whose button runs the first load again; refresh only
        // stops the spinner; load more marks the footer as failed.
        if (requestType == FlagConfig.LOAD_NORMAL) {
            View tipsView = TipsViewHelper.getDefault(getContext())
                    .setTipsPic(R.drawable.icon_net_error)
                    .setTipsText("网络出问题啦~请检查网络情况")
                    .showLoad("重新加载")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PreventFastClickUtil.isFastClick()) {
                                return;
                            }
                            getFindTryList(FlagConfig.LOAD_NORMAL);
                        }
                    })
                    .initTipsView();
            mMrrv_find.setStateView(tipsView);
        } else if (requestType == FlagConfig.LOAD_REFRESH) {
            mMrrv_find.setRefreshing(false);
        } else if (requestType == FlagConfig.LOAD_MORE) {
            mMrrv_find.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        getFindTryList(FlagConfig.LOAD_REFRESH);
    }

    @Override
    public void onLoadMore() {
        getFindTryList(FlagConfig.LOAD_MORE);

    }

    @Override
    public void onScrennPopDismiss(int type, int checkIndex, String name, String id) {
        // Type 1 is the pop built from the recommend items and type 2 the one built from the
        // classify items.
        if (type == 1) {
            // -1 comes with a dismiss without a pick: the label keeps the highlight only if this
            // filter still holds a value.
            if (checkIndex == -1) {
                if (mRecommend == null) {
                    mTv_comprehensive_ranking_value.setTextColor(getResources().getColor(R.color.gray_67));
                    mIv_comprehensive_ranking_arrow.setImageResource(R.drawable.icon_gray_arrow_bottom);
                } else {
                    mTv_comprehensive_ranking_value.setTextColor(getResources().getColor(R.color.main_color));
                    mIv_comprehensive_ranking_arrow.setImageResource(R.drawable.icon_main_color_bottom_arrow);
                }
            } else {
                // A pick stores the index and id and clears the other two filters, so the next
                // request uses this filter only.
                mRecommendCheckIndex = checkIndex;
                mRecommend = id;
                mClassifyId = null;
                mOnLineTime = null;

                mTv_comprehensive_ranking_value.setText(name);
                mTv_comprehensive_ranking_value.setTextColor(getResources().getColor(R.color.main_color));
                mIv_comprehensive_ranking_arrow.setImageResource(R.drawable.icon_main_color_bottom_arrow);

                mTv_classify_value.setTextColor(getResources().getColor(R.color.gray_67));
                mIv_classify_arrow.setImageResource(R.drawable.icon_gray_arrow_bottom);
                mTv_classify_value.setText("全部分类");
                // Unchecks the previous classify item, if any, so the classify pop no longer shows
                // it as chosen.
                if (mClassifyCheckIndex != -1) {
                    mGoodsClassifies.get(mClassifyCheckIndex).setCheck(false);
                    mScreenClassifyPop.notifyDataSetChanged();
                }

                mTv_online_time_arrow.setTextColor(getResources().getColor(R.color.gray_67));
                mIv_online_time_arrow.setImageResource(R.drawable.icon_time_unscreen);

                mMrrv_find.setRefreshing(true);
            }
        } else if (type == 2) {
            if (checkIndex == -1) {
                if (mClassifyId == null) {
                    mTv_classify_value.setTextColor(getResources().getColor(R.color.gray_67));
                    mIv_classify_arrow.setImageResource(R.drawable.icon_gray_arrow_bottom);
                } else {
                    mTv_classify_value.setTextColor(getResources().getColor(R.color.main_color));
                    mIv_classify_arrow.setImageResource(R.drawable.icon_main_color_bottom_arrow);
                }
            } else {
                // A classify pick mirrors the recommend branch: it stores the index and id and
                // clears the recommend and time filters.
                mClassifyCheckIndex = checkIndex;
                mClassifyId = id;
                mRecommend = null;
                mOnLineTime = null;

                mTv_classify_value.setText(name);
                mTv_classify_value.setTextColor(getResources().getColor(R.color.main_color));
                mIv_classify_arrow.setImageResource(R.drawable.icon_main_color_bottom_arrow);

                mTv_comprehensive_ranking_value.setTextColor(getResources().getColor(R.color.gray_67));
                mIv_comprehensive_ranking_arrow.setImageResource(R.drawable.icon_gray_arrow_bottom);
                mTv_comprehensive_ranking_value.setText("综合排序");
                // Unchecks the previous recommend item, if any, so the recommend pop no longer
                // shows it as chosen.
                if (mRecommendCheckIndex != -1) {
                    mScreenRecommendItems.get(mRecommendCheckIndex).setCheck(false);
                    mScreenRecommendPop.notifyDataSetChanged();
                }

                mTv_online_time_arrow.setTextColor(getResources().getColor(R.color.gray_67));
                mIv_online_time_arrow.setImageResource(R.drawable.icon_time_unscreen);

                mMrrv_find.setRefreshing(true);
            }
        }
    }

    @Override
    public void getFindAdListSucc(int requestType, FindAdListResultBean findAdListResultBean) {
        // Stores the ad page count, buffers the ads and merges; handleData runs here whenever
        // getFindTryListSucc or load more has asked for an ad page.
        mAdTotalPage = findAdListResultBean.getPages();
        ArrayList<FindAdListResultBean.FindAdItem> adListItems = findAdListResultBean.getRecords();
        mFindAdItems.addAll(adListItems);
        handleData(requestType);
    }

    private ArrayList<FindTryListResultBean.GoodsClassify> mGoodsClassifies;

    @Override
    public void getFindTryListSucc(int requestType, FindTryListResultBean findTryListResultBean) {

        // The classify pop is built once, from the first response's menu, with a "全部分类" entry with
        // an empty id put in front, so menu item k becomes pop index k + 1.
        if (mScreenClassifyPop == null) {
            mGoodsClassifies = findTryListResultBean.getMenu();
            FindTryListResultBean findTryListResultBean0 = new FindTryListResultBean();
            FindTryListResultBean.GoodsClassify allClassify = findTryListResultBean0.new GoodsClassify("全部分类", "");
            mGoodsClassifies.add(0, allClassify);
            mScreenClassifyPop = new ScreenPop(getContext(), 2, mGoodsClassifies, this);
        }

        mTryUseTotalPage = findTryListResultBean.getPages();
        ArrayList<FindTryListResultBean.AdListItem> adListItems = findTryListResultBean.getAdList();
        ArrayList<FindTryListResultBean.TryUseGoodsItem> tryUseGoodsItems = findTryListResultBean.getRecords();

        mTryUseGoodsItems.addAll(tryUseGoodsItems);
        // With the ad page count unknown, ad page mAdCurrentPage is fetched as is; with more ad
        // pages left the next one is fetched; otherwise the goods alone are merged now. In both
        // fetch cases handleData runs later from getFindAdListSucc.
        if (mAdTotalPage == -1) {
            mPresenter.getFindAdList(requestType, "1", String.valueOf(mAdCurrentPage));
        } else {
            if (mAdCurrentPage < mAdTotalPage) {
                mPresenter.getFindAdList(requestType, "1", String.valueOf(mAdCurrentPage += 1));
            } else {
                handleData(requestType);
            }
        }

        // The banner is rebuilt from each response's ad list and hidden when that list is null or
        // empty.
        if (adListItems != null && adListItems.size() > 0) {
            mBanner_find.setVisibility(View.VISIBLE);
            mFindBannerItems.clear();
            mFindBannerItems.addAll(adListItems);
            // Image URLs are collected in the same order as mFindBannerItems, so banner position i
            // maps to item i in OnBannerClick.
            ArrayList<String> images = new ArrayList<>();
            for (int i = 0; i < adListItems.size(); i++) {
                String adImgUrl = adListItems.get(i).getImages();
                images.add(adImgUrl);
            }
            mBanner_find.setImageLoader(new GlideUtil());
            mBanner_find.setImages(images);
            mBanner_find.setBannerAnimation(Transformer.Default);
            mBanner_find.start();
        } else {
            mBanner_find.setVisibility(View.GONE);
        }
    }

    private void handleData(int requestType) {
        // First load and load more close the loading footer; a refresh stops the spinner and
        // clears the old rows, so the new batch replaces them.
        if (requestType == FlagConfig.LOAD_MORE || requestType == FlagConfig.LOAD_NORMAL) {
            mMrrv_find.loadMoreComplete();
        } else if (requestType == FlagConfig.LOAD_REFRESH) {
            mMrrv_find.scrollToPosition(0);
            mMrrv_find.setRefreshing(false);
            mFindTryUseAdBeans.clear();
        }

        // When both sources are on their last page, the list is told there is nothing more to
        // load.
        if (mTryUseCurrentPage == mTryUseTotalPage && mAdCurrentPage == mAdTotalPage) {
            mMrrv_find.loadMoreEnd();
        }

        // 试用商品中每隔两个插入一条广告，剩余广告追加到末尾
        int adIndex = 0;
        int tryUseSize = mTryUseGoodsItems.size();
        // Each odd index adds its goods row and then the next ad, if one is left. For example 5
        // goods and 3 ads give G0 G1 A0 G2 G3 A1 G4, and A2 is added by the loop below.
        for (int i = 0; i < tryUseSize; i++) {
            FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem = mTryUseGoodsItems.get(i);
            if (i > 0) {
                if (i % 2 != 0) {
                    FindTryUseAdBean findTryUseAdBean = new FindTryUseAdBean(FlagConfig.FIND_GOODS_VIEW_TYPE,
                            tryUseGoodsItem, null);
                    mFindTryUseAdBeans.add(findTryUseAdBean);

                    if (adIndex < mFindAdItems.size()) {
                        FindAdListResultBean.FindAdItem findAdItem = mFindAdItems.get(adIndex);
                        FindTryUseAdBean findAdBean = new FindTryUseAdBean(FlagConfig.FIND_AD_VIEW_TYPE,
                                null, findAdItem);
                        mFindTryUseAdBeans.add(findAdBean);
                        adIndex++;
                    }
                } else {
                    FindTryUseAdBean findTryUseAdBean = new FindTryUseAdBean(FlagConfig.FIND_GOODS_VIEW_TYPE,
                            tryUseGoodsItem, null);
                    mFindTryUseAdBeans.add(findTryUseAdBean);
                }
            } else {
                FindTryUseAdBean findTryUseAdBean = new FindTryUseAdBean(FlagConfig.FIND_GOODS_VIEW_TYPE,
                        tryUseGoodsItem, null);
                mFindTryUseAdBeans.add(findTryUseAdBean);
            }
        }
        int adSize = mFindAdItems.size();
        // Ads left over after the goods run out are appended in order.
        if (adIndex < mFindAdItems.size()) {
            for (int i = adIndex; i < adSize; i++) {
                FindAdListResultBean.FindAdItem findAdItem = mFindAdItems.get(i);
                FindTryUseAdBean findTryUseAdBean = new FindTryUseAdBean(FlagConfig.FIND_AD_VIEW_TYPE,
                        null, findAdItem);
                mFindTryUseAdBeans.add(findTryUseAdBean);
            }
        }

        // Both buffers are emptied, so on load more the next batch is merged alone and appended
        // after the existing rows.
        mFindAdItems.clear();
        mTryUseGoodsItems.clear();

        // An empty result leaves the current state view in place, clears the shown rows and shows
        // a toast.
        if (mFindTryUseAdBeans.size() > 0) {
            mMrrv_find.setStateViewEnabled(false);
            mFindAdapter.setNewData(mFindTryUseAdBeans);
        } else {
            mFindAdapter.notifyDataSetChanged();
            ToastUtil.showToast(getContext(), "暂无数据");
        }
    }

    @Override
    public void onClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        // Looks the row up in mFindTryUseAdBeans; goods rows open the goods detail with the goods
        // id and the row id, and ad rows open a web page with the ad's name and link after
        // OtherUtil.checkStr.
        FindTryUseAdBean findTryUseAdBean = mFindTryUseAdBeans.get(position);
        int type = findTryUseAdBean.getType();
        if (type == FlagConfig.FIND_GOODS_VIEW_TYPE) {
            FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem = findTryUseAdBean.getTryUseGoodsItem();
            String goodsId = tryUseGoodsItem.getGoodsId();
            String skuId = tryUseGoodsItem.getId();
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            bundle.putString("id", skuId);
            bundle.putString("tryUseOrBuy", "2");
            startActivity(GoodsDetailActivity.class, bundle);
        } else if (type == FlagConfig.FIND_AD_VIEW_TYPE) {
            FindAdListResultBean.FindAdItem findAdItem = findTryUseAdBean.getFindAdItem();
            String adLinkUrl = findAdItem.getAdHref();
            String title = findAdItem.getAdName();
            Bundle bundle = new Bundle();
            bundle.putString("title", OtherUtil.checkStr(title));
            bundle.putString("url", OtherUtil.checkStr(adLinkUrl));
            startActivity(WebActivity.class, bundle);
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.ll_request_try_use) {

            // Without a token the user is sent to login, and no row data is read.
            String token = getToken();
            if (token == null) {
                startActivity(LoginActivity.class);
                return;
            }

            FindTryUseAdBean findTryUseAdBean = mFindTryUseAdBeans.get(position);
            FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem = findTryUseAdBean.getTryUseGoodsItem();
            String score = tryUseGoodsItem.getExchangeScore();
            String spelImages = tryUseGoodsItem.getSpelImage();
            String tryUseId = tryUseGoodsItem.getId();
            UserInfoResultBean userInfoResultBean = getUserInfo();
            // Both scores must be decimal integer strings; Integer.parseInt throws
            // NumberFormatException otherwise.
            int userScore = Integer.parseInt(userInfoResultBean.getScore());
            int needScore = Integer.parseInt(score);
            // Enough score opens the confirm dialog; for example, a user with 100 for an item
            // needing 80 sees the dialog, while one needing 120 goes to RequestTryUseActivity with
            // the sku id.
            if (userScore >= needScore) {
                //提示
                mTryUseConfirmDialog.showTryUseConfirmDialog(tryUseId, spelImages, score);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("skuId", tryUseGoodsItem.getId());
                startActivity(RequestTryUseActivity.class, bundle);
            }
        }
    }

    @Override
    public void onTryUseDialogConfirmClick(String skuId) {
        // The confirmed id goes to the presenter; a successful request comes back through
        // requestTryUseSucc.
        mPresenter.requestTryUse(skuId);
    }

    @Override
    public void requestTryUseSucc(String orderId) {
        // Opens the order confirmation with the new order id.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderType", "2");
        startActivity(OrderConfirmActivity.class, bundle);
    }

    @Override
    public void onClick(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Each header tip row opens the try-use order list, passing its own try_use_order_type
            // value.
            case R.id.ll_helping_tips:
                Bundle bundle0 = new Bundle();
                bundle0.putInt("try_use_order_type", 0);
                startActivity(TryUseOrderActivity.class, bundle0);
                break;
            case R.id.ll_useing_tips:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("try_use_order_type", 2);
                startActivity(TryUseOrderActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the banner items saved in getFindTryListSucc, and their link is
        // handed to OtherUtil.toPageByHref.
        String adHref = mFindBannerItems.get(position).getAdHref();
        OtherUtil.toPageByHref(mContext, adHref);
    }
}
