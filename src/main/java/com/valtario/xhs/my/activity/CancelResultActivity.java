/*
 * Shows the result page after an order is cancelled. The page has a two-column staggered grid of
 * recommended goods below a header offering "back home" and "see order". initView reads the order
 * id and origin flag from the launching intent, wires the list and header, and asks the presenter
 * for the first recommendation page. The presenter answers through
 * getBuyGoodsRecommendlistSuccess, which refills the list the adapter already holds and only then
 * attaches the header. The stored order id and flag later decide what the see-order button does.
 */
package com.valtario.xhs.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.choose.adapter.ChooseGoodsAdapter;
import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.my.presenter.CancelResultPresenter;
import com.valtario.xhs.my.presenter.impl.ICancelBuyOrderPresenter;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

import java.util.ArrayList;

import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class CancelResultActivity extends BaseActivity<CancelResultPresenter>
    implements ICancelBuyOrderPresenter.IView, ByRecyclerView.OnLoadMoreListener, View.OnClickListener {

  @BindView(R.id.mrrv_cancel_result)
  MyRefreshRecyclerView mMrrv_cancel_result;

  /**
   * The adapter and this activity share mRecommendGoodsItems, so the list is changed in place and
   * the adapter is notified rather than replaced.
   */
  private ChooseGoodsAdapter mChooseGoodsAdapter;
  private ArrayList<ChooseGoodsResultBean.GoodsItem> mRecommendGoodsItems = new ArrayList<>();
  private GridSpaceItemDecoration mGridSpaceItemDecoration;
  private View mCancelResultHeadView;
  private String mOrderId;
  /**
   * This is false when the launcher omitted the extra, which makes the see-order button only close
   * this page.
   */
  private boolean mFromOrderList;

  @Override protected int getContentViewId() {
    return R.layout.activity_cancel_result;
  }

  @Override protected CancelResultPresenter createPresenter() {
    return new CancelResultPresenter(this);
  }

  @Override protected void initView() {
    super.initView();
    setStatusColor(R.color.white);
    initTitleBarName("取消结果");

    Intent intent = getIntent();
    mOrderId = intent.getStringExtra("orderId");
    mFromOrderList = intent.getBooleanExtra("fromOrderList", false);

    mChooseGoodsAdapter = new ChooseGoodsAdapter(this, mRecommendGoodsItems);
    // 错位
    StaggeredGridLayoutManager manager =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    mMrrv_cancel_result.setLayoutManager(manager);
    mMrrv_cancel_result.setAdapter(mChooseGoodsAdapter);
    mMrrv_cancel_result.setOnLoadMoreListener(this);

    // The header is inflated with no parent and kept detached until recommendations arrive, so it
    // never shows above an empty grid.
    mCancelResultHeadView = View.inflate(getContext(), R.layout.cancel_result_head_view, null);
    TextView tvCancelResultBackHome =
        mCancelResultHeadView.findViewById(R.id.tv_cancel_result_back_home);
    TextView tvCancelResultSeeOrder =
        mCancelResultHeadView.findViewById(R.id.tv_cancel_result_see_order);
    tvCancelResultBackHome.setOnClickListener(this);
    tvCancelResultSeeOrder.setOnClickListener(this);

    // Only page "1" is ever requested, because onLoadMore does nothing and the success callback
    // ends load-more.
    mPresenter.getBuyGoodsRecommendlist("1");
  }

  @OnClick({ R.id.iv_title_bar_back }) public void click(View view) {
    // Returns early when PreventFastClickUtil flags the tap as a fast click.
    if (PreventFastClickUtil.isFastClick()) return;
    switch (view.getId()) {
      case R.id.iv_title_bar_back:// 返回
        finish();
        break;
    }
  }

  @Override public void onClick(View view) {
    if (PreventFastClickUtil.isFastClick()) return;
    Bundle bundle;
    switch (view.getId()) {
      case R.id.tv_cancel_result_back_home:// 回首页
        bundle = new Bundle();
        bundle.putInt("currentItem", 0);
        startActivity(MainActivity.class, bundle);
        break;
      case R.id.tv_cancel_result_see_order:// 查看订单
        // When opened from the order list, this opens that order's detail under key "id" and
        // closes this page; otherwise it only closes this page.
        if (mFromOrderList) {
          bundle = new Bundle();
          bundle.putString("id", mOrderId);
          startActivity(BuyOrderDetailActivity.class, bundle);
          finish();
        } else {
          finish();
        }
        break;
    }
  }

  @Override public void onLoadMore() {
  }

  // 商品推荐列表
  @Override public void getBuyGoodsRecommendlistSuccess(ChooseGoodsResultBean bean) {
    // The header is added here rather than in initView, so it appears together with the results.
    mMrrv_cancel_result.addHeaderView(mCancelResultHeadView);
    mMrrv_cancel_result.loadMoreEnd();
    // Clearing before addAll replaces the list instead of appending to it. getRecords() must not
    // return null, since ArrayList.addAll throws NullPointerException on null.
    mRecommendGoodsItems.clear();
    ArrayList<ChooseGoodsResultBean.GoodsItem> records = bean.getRecords();
    mRecommendGoodsItems.addAll(records);
    mChooseGoodsAdapter.notifyDataSetChanged();
    // The decoration is added after the data; its spacing is 12dp, converted to pixels by
    // OtherUtil.dip2px.
    setItemDecoration();
  }

  private void setItemDecoration() {
    mGridSpaceItemDecoration =
        new GridSpaceItemDecoration(OtherUtil.dip2px(12f), true).setNoShowSpace(1, 0);
    mMrrv_cancel_result.addItemDecoration(mGridSpaceItemDecoration);
  }

  @Override public Context getContext() {
    return this;
  }
}
