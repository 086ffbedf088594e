/*
 * Shows a user's trial-use orders as tabs over a ViewPager, one page per order type returned by
 * the presenter. initView checks the network and puts either an error view or a loading view into
 * the state container, then asks the presenter for per-type counts. getTryUseOrderTypeCountSucc
 * hides that container and shows the content. On its first call it builds one fragment per type;
 * on later calls it only relabels the tabs with fresh counts. Selecting a page, or receiving one
 * of several order-changing events, requests the counts again.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.base.fragment.BaseFragment;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.adapter.PublicVpAdapter;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.my.fragment.TryUseOrderFragment;
import com.valtario.xhs.my.presenter.TryUseOrderPresenter;
import com.valtario.xhs.my.presenter.impl.ITryUseOrderPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 试用订单
 *
 */
public class TryUseOrderActivity extends BaseActivity<TryUseOrderPresenter> implements
        ITryUseOrderPresenter.IView, ViewPager.OnPageChangeListener {

    @BindView(R.id.xtl_try_use_order)
    XTabLayout mXtl_try_use_order;
    @BindView(R.id.vp_try_use_order)
    ViewPager mVp_try_use_order;
    @BindView(R.id.rl_try_use_order_state)
    RelativeLayout mRl_try_use_order_state;
    @BindView(R.id.ll_try_use_order)
    LinearLayout mLl_try_use_order;
    private View mNetErrorView;
    private View mLoadingView;
    /**
     * Page index to open first, read from the launching intent; 0 when the extra is absent.
     */
    private int mTryUseOrderType;
    /**
     * Stays null until the first non-empty count result, so it also marks whether the pages have
     * been built yet.
     */
    private ArrayList<BaseFragment> mTryUseOrderFragments;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_try_use_order;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected TryUseOrderPresenter createPresenter() {
        return new TryUseOrderPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("试用订单列表");
        mTryUseOrderType = getIntent().getIntExtra("try_use_order_type", 0);

        // Must run before the branch below, because both branches insert views that this call
        // creates.
        initPageStateView();

        if (!OtherUtil.isNetConnected(getContext())){
            ToastUtil.showToast(getContext(), "请检查网络连接");
            // Clearing the container first keeps only one state view in it at a time.
            mRl_try_use_order_state.removeAllViews();
            mRl_try_use_order_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        }else {
            mRl_try_use_order_state.removeAllViews();
            mRl_try_use_order_state.addView(mLoadingView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The result comes back through getTryUseOrderTypeCountSucc, which replaces the
            // loading view with the content.
            mPresenter.getTryUseOrderTypeCount();
        }
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View view) {
        // Rapid repeat taps are ignored, so a double tap cannot finish the activity twice.
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        int tag = baseEventBean.getTag();
        // Any of these four tags triggers a fresh count request, which updates the tab labels
        // through the presenter callback.
        if (tag == FlagConfig.TEST_REPORT_SUBMIT_SUCC || tag == FlagConfig.SET_TRY_USE_ORDER_STATUS_SUCC || tag == FlagConfig.TRY_USE_ORDER_COUNT_DOWN_FINISH || tag == FlagConfig.TRY_USE_ORDER_LIST_REFRESH) {
            //这些事件会改变试用订单的状态，需重新获取各类型数量
            mPresenter.getTryUseOrderTypeCount();
        }
    }

    /**
     * Builds the loading view and the network-error view once, so the retry handler and initView
     * can reuse them.
     */
    private void initPageStateView() {
        mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
        mNetErrorView = TipsViewHelper.getDefault(getContext()).
                setTipsPic(R.drawable.icon_net_error).
                setTipsText("网络出问题啦~请检查网络情况").showLoad("重新加载").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        // Retrying while still offline only shows a toast and leaves the error
                        // view in place.
                        if (!OtherUtil.isNetConnected(getContext())) {
                            ToastUtil.showToast(getContext(), "请检查网络连接");
                        } else {
                            mRl_try_use_order_state.removeAllViews();
                            mRl_try_use_order_state.addView(mLoadingView, new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            mPresenter.getTryUseOrderTypeCount();
                        }
                    }
                }).initTipsView();
    }

    @Override
    public void getTryUseOrderTypeCountSucc(ArrayList<UserInfoResultBean.OrderCountBean> orderCounts) {
        // The state container is hidden before the list is checked, so a null or empty result
        // shows the content area with no pages.
        mRl_try_use_order_state.setVisibility(View.GONE);
        mLl_try_use_order.setVisibility(View.VISIBLE);
        if (null == orderCounts || orderCounts.size() <= 0) {
            return;
        }
        if (mTryUseOrderFragments == null) {
            //创建试用订单的Fragment
            int len = orderCounts.size();
            mTryUseOrderFragments = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                UserInfoResultBean.OrderCountBean orderCountBean = orderCounts.get(i);
                String name = orderCountBean.getName();
                String value = orderCountBean.getValue();
                String status = orderCountBean.getStatus();
                TryUseOrderFragment tryUseOrderFragment = new TryUseOrderFragment();
                // Tab title is name plus count in brackets, e.g. name "A" with value "3" gives
                // "A(3)".
                tryUseOrderFragment.setFragmentTitle(name + "(" + value + ")");
                // The status tells each fragment which order type it lists.
                tryUseOrderFragment.setOrderTypeStatus(status);
                mTryUseOrderFragments.add(tryUseOrderFragment);
            }

            //适配器
            PublicVpAdapter pagerAdapter = new PublicVpAdapter(getSupportFragmentManager(), mTryUseOrderFragments);
            //绑定适配器
            mVp_try_use_order.setAdapter(pagerAdapter);
            mXtl_try_use_order.setupWithViewPager(mVp_try_use_order);
            // Opens the requested type without animation. The listener is added only after this
            // jump, so the initial selection does not fire onPageSelected and request the counts a
            // second time.
            mVp_try_use_order.setCurrentItem(mTryUseOrderType, false);
            mVp_try_use_order.addOnPageChangeListener(this);
        } else {
            //更新数据
            int len = orderCounts.size();
            // Tabs are matched to the new counts by position i, so the result must keep the same
            // order and length as on the first load; status is not reapplied here.
            for (int i = 0; i < len; i++) {
                UserInfoResultBean.OrderCountBean orderCountBean = orderCounts.get(i);
                String name = orderCountBean.getName();
                String value = orderCountBean.getValue();
                mXtl_try_use_order.getTabAt(i).setText(name + "(" + value + ")");
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page switch refetches the counts, which relabels all tabs through the else branch
        // of getTryUseOrderTypeCountSucc.
        mPresenter.getTryUseOrderTypeCount();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
