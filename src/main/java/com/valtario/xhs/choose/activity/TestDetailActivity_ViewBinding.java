/*
 * Binds TestDetailActivity's views and click handlers from its layout, and releases them again.
 * The constructor looks up each required view by id, casts it, and stores it straight into the
 * activity's fields. It then wires five views so that every click goes through a debouncing
 * listener to the activity's single click(View) method. Those five views are kept in fields so
 * that unbind can detach their listeners. unbind may run only once per binding, and it releases
 * the parent binding last.
 */
package com.valtario.xhs.choose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zk.banner.Banner;

public class TestDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TestDetailActivity target;

  /**
   * Holds the back view so unbind can clear its click listener. The other four view fields below
   * do the same for their own views.
   */
  private View view7f080133;

  private View view7f0803ce;

  private View view7f0801b0;

  private View view7f0801ae;

  private View view7f080332;

  @UiThread
  public TestDetailActivity_ViewBinding(TestDetailActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity window. The
    // activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDetailActivity_ViewBinding(final TestDetailActivity target, View source) {
    // The base binding runs first, so the shared fields it owns are filled before the fields
    // specific to this screen.
    super(target, source);

    this.target = target;

    // A temporary reused for each clickable view before that view is saved to its own field.
    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type. A layout change therefore fails here at bind time rather than as a
    // later null.
    target.mIv_title_bar_user_head = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_user_head, "field 'mIv_title_bar_user_head'", ImageView.class);
    target.mTv_title_bar_user_name = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_user_name, "field 'mTv_title_bar_user_name'", TextView.class);
    target.mTv_test_detail_user_name = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_user_name, "field 'mTv_test_detail_user_name'", TextView.class);
    target.mIv_test_detail_user_head = Utils.findRequiredViewAsType(source, R.id.iv_test_detail_user_head, "field 'mIv_test_detail_user_head'", ImageView.class);
    target.mTv_test_detail_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_publish_time, "field 'mTv_test_detail_publish_time'", TextView.class);
    target.mTv_test_detail_score = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_score, "field 'mTv_test_detail_score'", TextView.class);
    target.mTv_test_detail_banner_num = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_banner_num, "field 'mTv_test_detail_banner_num'", TextView.class);
    target.mIv_test_detail_like_state = Utils.findRequiredViewAsType(source, R.id.iv_test_detail_like_state, "field 'mIv_test_detail_like_state'", ImageView.class);
    target.mTv_test_detail_like_num = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_like_num, "field 'mTv_test_detail_like_num'", TextView.class);
    target.mIv_test_detail_collection_state = Utils.findRequiredViewAsType(source, R.id.iv_test_detail_collection_state, "field 'mIv_test_detail_collection_state'", ImageView.class);
    target.mTv_test_detail_collection_num = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_collection_num, "field 'mTv_test_detail_collection_num'", TextView.class);
    target.mTv_test_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_test_detail_content, "field 'mTv_test_detail_content'", TextView.class);
    target.mNsv_test_detail = Utils.findRequiredViewAsType(source, R.id.nsv_test_detail, "field 'mNsv_test_detail'", NestedScrollView.class);
    target.mLl_test_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_test_detail_bottom, "field 'mLl_test_detail_bottom'", LinearLayout.class);
    target.mRl_test_detail_state = Utils.findRequiredViewAsType(source, R.id.rl_test_detail_state, "field 'mRl_test_detail_state'", RelativeLayout.class);
    target.mRv_test_detail_index = Utils.findRequiredViewAsType(source, R.id.rv_test_detail_index, "field 'mRv_test_detail_index'", RecyclerView.class);
    target.mIv_collection_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_collection_goods_pic, "field 'mIv_collection_goods_pic'", ImageView.class);
    target.mTv_collection_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_name, "field 'mTv_collection_goods_name'", TextView.class);
    target.mIv_collection_brand_logo = Utils.findRequiredViewAsType(source, R.id.iv_collection_brand_logo, "field 'mIv_collection_brand_logo'", ImageView.class);
    target.mTv_collection_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_collection_brand_name, "field 'mTv_collection_brand_name'", TextView.class);
    target.mBanner_test_detail = Utils.findRequiredViewAsType(source, R.id.banner_test_detail, "field 'mBanner_test_detail'", Banner.class);
    target.mIv_test_detail_good_test_tag = Utils.findRequiredViewAsType(source, R.id.iv_test_detail_good_test_tag, "field 'mIv_test_detail_good_test_tag'", ImageView.class);
    target.mTfl_test_detail_test_tag = Utils.findRequiredViewAsType(source, R.id.tfl_test_detail_test_tag, "field 'mTfl_test_detail_test_tag'", TagFlowLayout.class);
    target.mLl_collection_goods_to_see = Utils.findRequiredViewAsType(source, R.id.ll_collection_goods_to_see, "field 'mLl_collection_goods_to_see'", LinearLayout.class);
    target.mTv_collection_goods_market_price = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_market_price, "field 'mTv_collection_goods_market_price'", TextView.class);
    target.mTv_test_detail_goods_specs = Utils.findRequiredViewAsType(source, R.id.tv_collection_test_num, "field 'mTv_test_detail_goods_specs'", TextView.class);
    // Clickable views are looked up without a cast because only setOnClickListener is needed. The
    // description string names the handler method in any failure message.
    view = Utils.findRequiredView(source, R.id.iv_test_detail_back, "method 'click'");
    view7f080133 = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same click method and pass the clicked view. The activity
        // must tell them apart by the view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_detail_goods, "method 'click'");
    view7f0803ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_detail_like, "method 'click'");
    view7f0801b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_detail_collection, "method 'click'");
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_goods_to_see, "method 'click'");
    view7f080332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the guard above catches any repeated call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout's views.
    target.mIv_title_bar_user_head = null;
    target.mTv_title_bar_user_name = null;
    target.mTv_test_detail_user_name = null;
    target.mIv_test_detail_user_head = null;
    target.mTv_test_detail_publish_time = null;
    target.mTv_test_detail_score = null;
    target.mTv_test_detail_banner_num = null;
    target.mIv_test_detail_like_state = null;
    target.mTv_test_detail_like_num = null;
    target.mIv_test_detail_collection_state = null;
    target.mTv_test_detail_collection_num = null;
    target.mTv_test_detail_content = null;
    target.mNsv_test_detail = null;
    target.mLl_test_detail_bottom = null;
    target.mRl_test_detail_state = null;
    target.mRv_test_detail_index = null;
    target.mIv_collection_goods_pic = null;
    target.mTv_collection_goods_name = null;
    target.mIv_collection_brand_logo = null;
    target.mTv_collection_brand_name = null;
    target.mBanner_test_detail = null;
    target.mIv_test_detail_good_test_tag = null;
    target.mTfl_test_detail_test_tag = null;
    target.mLl_collection_goods_to_see = null;
    target.mTv_collection_goods_market_price = null;
    target.mTv_test_detail_goods_specs = null;

    // Each listener is removed before its field is cleared, because the anonymous listeners hold
    // the activity and would keep it reachable through the view.
    view7f080133.setOnClickListener(null);
    view7f080133 = null;
    view7f0803ce.setOnClickListener(null);
    view7f0803ce = null;
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
    view7f080332.setOnClickListener(null);
    view7f080332 = null;

    // The base binding is released last, after this class has cleared everything it bound.
    super.unbind();
  }
}
