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
import com.valtario.xhs.my.fragment.BuyOrderFragment;
import com.valtario.xhs.my.presenter.BuyOrderPresenter;
import com.valtario.xhs.my.presenter.impl.IBuyOrderPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.utils.TipsViewHelper;
import com.valtario.xhs.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 购买订单
 */
public class BuyOrderActivity extends BaseActivity<BuyOrderPresenter> implements
        IBuyOrderPresenter.IView, ViewPager.OnPageChangeListener {

    @BindView(R.id.xtl_buy_order)
    XTabLayout mXtl_buy_order;
    @BindView(R.id.vp_buy_order)
    ViewPager mVp_buy_order;
    @BindView(R.id.rl_buy_order_state)
    RelativeLayout mRl_buy_order_state;
    @BindView(R.id.ll_buy_order)
    LinearLayout mLl_buy_order;
    private View mNetErrorView;
    private View mLoadingView;
    private int mBuyOrderType;
    private ArrayList<BaseFragment> mBuyOrderFragments;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_order;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BuyOrderPresenter createPresenter() {
        return new BuyOrderPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusColor(R.color.white);
        initTitleBarName("购买订单列表");
        //初始显示的页面 0待付款 1待发货 2待收货 3全部
        mBuyOrderType = getIntent().getIntExtra("buyOrderType", 0);

        mLoadingView = View.inflate(getContext(), R.layout.loading_view, null);
        mNetErrorView = TipsViewHelper.getDefault(getContext())
                .setTipsPic(R.drawable.icon_net_error)
                .setTipsText("网络出问题啦~请检查网络情况")
                .showLoad("重新加载")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PreventFastClickUtil.isFastClick()) {
                            return;
                        }
                        getBuyOrderTypeCount();
                    }
                }).initTipsView();
        getBuyOrderTypeCount();
    }

    private void getBuyOrderTypeCount() {
        mRl_buy_order_state.removeAllViews();
        if (!OtherUtil.isNetConnected(getContext())) {
            ToastUtil.showToast(getContext(), "请检查网络连接");
            mRl_buy_order_state.addView(mNetErrorView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            mRl_buy_order_state.addView(mLoadingView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mPresenter.getBuyOrderTypeCount();
        }
    }

    @OnClick({R.id.iv_title_bar_back})
    public void click(View view) {
        if (PreventFastClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_title_bar_back) {
            finish();
        }
    }

    @Override
    public void onGetMessage(BaseEventBean baseEventBean) {
        super.onGetMessage(baseEventBean);
        switch (baseEventBean.getTag()) {
            //订单列表刷新了，或这些事件改变了订单状态（BuyOrderFragment 因此重载列表），重新获取各类型数量
            case 14:
            case FlagConfig.BUY_ORDER_COUNT_DOWN_FINISH:
            case FlagConfig.SET_BUY_ORDER_STATUS_SUCC:
            case FlagConfig.BUY_ORDER_LIST_REFRESH:
            case FlagConfig.REQUEST_REFUND_SUCC:
            case FlagConfig.CANCEL_REQUEST_REFUND_SUCC:
            case FlagConfig.SUBMIT_LOGISTICS_NUM_SUCC:
            case FlagConfig.SERVICE_DOWN_FINISH:
                mPresenter.getBuyOrderTypeCount();
                break;
            default:
                break;
        }
    }

    @Override
    public void getBuyOrderTypeCountSucc(ArrayList<UserInfoResultBean.OrderCountBean> countBeans) {
        mRl_buy_order_state.setVisibility(View.GONE);
        mLl_buy_order.setVisibility(View.VISIBLE);
        if (null == countBeans || countBeans.size() <= 0) {
            return;
        }
        int len = countBeans.size();
        if (mBuyOrderFragments == null) {
            //创建购买订单的Fragment
            mBuyOrderFragments = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                UserInfoResultBean.OrderCountBean orderCountBean = countBeans.get(i);
                BuyOrderFragment buyOrderFragment = new BuyOrderFragment();
                buyOrderFragment.setFragmentTitle(orderCountBean.getName() + "(" + orderCountBean.getValue() + ")");
                buyOrderFragment.setOrderTypeStatus(orderCountBean.getStatus());
                mBuyOrderFragments.add(buyOrderFragment);
            }
            mVp_buy_order.setAdapter(new PublicVpAdapter(getSupportFragmentManager(), mBuyOrderFragments));
            mXtl_buy_order.setupWithViewPager(mVp_buy_order);
            mVp_buy_order.setCurrentItem(mBuyOrderType, false);
            mVp_buy_order.addOnPageChangeListener(this);
        } else {
            //更新各类型数量
            for (int i = 0; i < len; i++) {
                UserInfoResultBean.OrderCountBean orderCountBean = countBeans.get(i);
                mXtl_buy_order.getTabAt(i).setText(orderCountBean.getName() + "(" + orderCountBean.getValue() + ")");
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPresenter.getBuyOrderTypeCount();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
