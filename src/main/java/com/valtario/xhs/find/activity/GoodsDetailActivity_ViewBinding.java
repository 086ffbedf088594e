/*
 * Connects the goods detail screen's layout to GoodsDetailActivity: each view is looked up by id,
 * checked against its expected type and stored in a field of the activity, and eleven of the views
 * get click handling that forwards to the activity's single click(View) method. The two-argument
 * constructor does all the binding. It first lets BaseActivity_ViewBinding bind its own views,
 * then binds the views and listeners of this screen in one pass. unbind undoes the work in
 * reverse: it clears the activity's view fields, removes every listener it installed, and finally
 * hands over to the base class. A binding is meant to be unbound exactly once, because a second
 * call finds target already null and throws.
 */
package com.valtario.xhs.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;
import com.zk.banner.Banner;

import me.jingbin.library.ByRecyclerView;

/**
 * Holds two kinds of state: the activity whose fields it fills, and the clickable views, so that
 * unbind can detach their listeners later.
 */
public class GoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind tells that the
   * bindings were already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these eleven fields keeps the view that received a listener. Three of them (allTest,
   * enterBrand, callService) have no matching activity field, so these references are the only way
   * unbind can reach those views to clear their listeners.
   */
  private View backClick;
  private View shareClick;
  private View collectionStateClick;
  private View toTryClick;
  private View toBuyClick;
  private View openTestClick;
  private View rankingClick;
  private View backToTopClick;
  private View allTestClick;
  private View enterBrandClick;
  private View callServiceClick;

  /**
   * Binds against the window's decor view, so the whole content hierarchy is searched; call it
   * only after the layout is set, or every required lookup fails.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Runs first so the base class binds its shared views before this subclass binds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable view. It holds the untyped view long enough to
    // register its listener before moving on to the next id.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in the
    // message, when the id is absent from source or the view is not the given class. Renaming or
    // removing an id in the layout therefore fails at bind time rather than with a later
    // NullPointerException.
    target.mRv_goods_detail_test_index = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_test_index, "field 'mRv_goods_detail_test_index'", RecyclerView.class);
    target.mAbl_goods_detail = Utils.findRequiredViewAsType(source, R.id.abl_goods_detail, "field 'mAbl_goods_detail'", AppBarLayout.class);
    // Clickable views use two steps: findRequiredView gets the raw view for the listener, and
    // castView then type-checks it for the field. The description mentions both the field and the
    // click method, so an error names everything that depends on the id.
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_back, "field 'mIv_goods_detail_back' and method 'click'");
    target.mIv_goods_detail_back = Utils.castView(view, R.id.iv_goods_detail_back, "field 'mIv_goods_detail_back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, which guards against double taps. It passes the clicked view on, so target.click
    // must tell the eleven sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern as the back button: the share icon is bound to a field and also routed to
    // click.
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_share, "field 'mIv_goods_detail_share' and method 'click'");
    target.mIv_goods_detail_share = Utils.castView(view, R.id.iv_goods_detail_share, "field 'mIv_goods_detail_share'", ImageView.class);
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTv_goods_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_title, "field 'mTv_goods_detail_title'", TextView.class);
    target.mRv_goods_detail_test = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_test, "field 'mRv_goods_detail_test'", RecyclerView.class);
    target.mTv_goods_detail_goods_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_goods_desc, "field 'mTv_goods_detail_goods_desc'", TextView.class);
    target.mTv_goods_detail_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_goods_title, "field 'mTv_goods_detail_goods_title'", TextView.class);
    target.mRv_goods_detail_brand_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_brand_list, "field 'mRv_goods_detail_brand_list'", RecyclerView.class);
    target.mLl_goods_detail_test = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_test, "field 'mLl_goods_detail_test'", LinearLayout.class);
    target.mLl_goods_detail_one_brand = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_one_brand, "field 'mLl_goods_detail_one_brand'", LinearLayout.class);
    target.mLl_goods_detail_more_brand = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_more_brand, "field 'mLl_goods_detail_more_brand'", LinearLayout.class);
    // The collection-state icon is both a click source and a field, so the activity can change its
    // image after handling the click.
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_collection_state, "field 'mIv_goods_detail_collection_state' and method 'click'");
    target.mIv_goods_detail_collection_state = Utils.castView(view, R.id.iv_goods_detail_collection_state, "field 'mIv_goods_detail_collection_state'", ImageView.class);
    collectionStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRv_goods_detail_brand_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_brand_goods, "field 'mRv_goods_detail_brand_goods'", RecyclerView.class);
    target.mTv_goods_detail_brand_desc = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_brand_desc, "field 'mTv_goods_detail_brand_desc'", TextView.class);
    target.mTv_goods_detail_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_brand_name, "field 'mTv_goods_detail_brand_name'", TextView.class);
    target.mTv_goods_detail_brand_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_brand_goods_num, "field 'mTv_goods_detail_brand_goods_num'", TextView.class);
    target.mIv_goods_detail_brand_head = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_brand_head, "field 'mIv_goods_detail_brand_head'", ImageView.class);
    target.mRv_goods_detail_brand_page = Utils.findRequiredViewAsType(source, R.id.rv_goods_detail_brand_page, "field 'mRv_goods_detail_brand_page'", RecyclerView.class);
    target.mTv_goods_detail_from_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_from_brand_name, "field 'mTv_goods_detail_from_brand_name'", TextView.class);
    // The field type is the Tencent SDK WebView rather than android.webkit.WebView, so the layout
    // must declare this same class or the cast check here throws.
    target.mWv_goods_detail = Utils.findRequiredViewAsType(source, R.id.wv_goods_detail, "field 'mWv_goods_detail'", WebView.class);
    // Banner comes from com.zk.banner; the two TextViews that follow are bound separately, and the
    // activity is left to keep them in step with the banner.
    target.mBanner_goods_detail = Utils.findRequiredViewAsType(source, R.id.banner_goods_detail, "field 'mBanner_goods_detail'", Banner.class);
    target.mTv_goods_detail_banner_all_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_banner_all_num, "field 'mTv_goods_detail_banner_all_num'", TextView.class);
    target.mTv_goods_detail_banner_curr = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_banner_curr, "field 'mTv_goods_detail_banner_curr'", TextView.class);
    // The "to try" and "to buy" text views both feed the shared click handler. Their ids are the
    // only thing distinguishing them there.
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_to_try, "field 'mTv_goods_detail_to_try' and method 'click'");
    target.mTv_goods_detail_to_try = Utils.castView(view, R.id.tv_goods_detail_to_try, "field 'mTv_goods_detail_to_try'", TextView.class);
    toTryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_to_buy, "field 'mTv_goods_detail_to_buy' and method 'click'");
    target.mTv_goods_detail_to_buy = Utils.castView(view, R.id.tv_goods_detail_to_buy, "field 'mTv_goods_detail_to_buy'", TextView.class);
    toBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The SKU list uses the library's ByRecyclerView subclass, so the layout element must be that
    // type and not a plain RecyclerView.
    target.mBrv_goods_detail_sku_list = Utils.findRequiredViewAsType(source, R.id.brv_goods_detail_sku_list, "field 'mBrv_goods_detail_sku_list'", ByRecyclerView.class);
    // The open-test LinearLayout is the click target, while its TextView and ImageView children
    // bound next are plain fields the activity can update.
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_open_test, "field 'mLl_goods_detail_open_test' and method 'click'");
    target.mLl_goods_detail_open_test = Utils.castView(view, R.id.ll_goods_detail_open_test, "field 'mLl_goods_detail_open_test'", LinearLayout.class);
    openTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTv_goods_detail_open_test = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_open_test, "field 'mTv_goods_detail_open_test'", TextView.class);
    target.mIv_goods_detail_open_test = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_open_test, "field 'mIv_goods_detail_open_test'", ImageView.class);
    target.mTv_goods_detail_top_classify = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_top_classify, "field 'mTv_goods_detail_top_classify'", TextView.class);
    target.mTv_goods_detail_top_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_top_num, "field 'mTv_goods_detail_top_num'", TextView.class);
    // The ranking row is clickable; the classify and number text views above it are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_ranking, "field 'mLl_goods_detail_ranking' and method 'click'");
    target.mLl_goods_detail_ranking = Utils.castView(view, R.id.ll_goods_detail_ranking, "field 'mLl_goods_detail_ranking'", LinearLayout.class);
    rankingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTv_goods_detail_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_price, "field 'mTv_goods_detail_price'", TextView.class);
    target.mIv_goods_detail_xsz = Utils.findRequiredViewAsType(source, R.id.iv_goods_detail_xsz, "field 'mIv_goods_detail_xsz'", ImageView.class);
    target.mTv_goods_detail_comprehensive_source = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_comprehensive_source, "field 'mTv_goods_detail_comprehensive_source'", TextView.class);
    target.mLl_goods_detail_comprehensive_source = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_comprehensive_source, "field 'mLl_goods_detail_comprehensive_source'", LinearLayout.class);
    target.mLl_goods_detail_test_detail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_test_detail, "field 'mLl_goods_detail_test_detail'", LinearLayout.class);
    // The NestedScrollView is bound as a field, so the activity can use it when the back-to-top
    // icon below is clicked.
    target.mNsv_goods_detail = Utils.findRequiredViewAsType(source, R.id.nsv_goods_detail, "field 'mNsv_goods_detail'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_back_to_top, "field 'mIv_goods_detail_back_to_top' and method 'click'");
    target.mIv_goods_detail_back_to_top = Utils.castView(view, R.id.iv_goods_detail_back_to_top, "field 'mIv_goods_detail_back_to_top'", ImageView.class);
    backToTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on, three views get only a listener and no activity field. That is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_all_test, "method 'click'");
    allTestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_detail_enter_brand, "method 'click'");
    enterBrandClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_detail_call_service, "method 'click'");
    callServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local, checking it and then nulling it makes any second call throw
    // IllegalStateException instead of clearing the fields twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is cleared, so the activity no longer holds view
    // references after unbinding. A new field added to the constructor needs a matching line here.
    target.mRv_goods_detail_test_index = null;
    target.mAbl_goods_detail = null;
    target.mIv_goods_detail_back = null;
    target.mIv_goods_detail_share = null;
    target.mTv_goods_detail_title = null;
    target.mRv_goods_detail_test = null;
    target.mTv_goods_detail_goods_desc = null;
    target.mTv_goods_detail_goods_title = null;
    target.mRv_goods_detail_brand_list = null;
    target.mLl_goods_detail_test = null;
    target.mLl_goods_detail_one_brand = null;
    target.mLl_goods_detail_more_brand = null;
    target.mIv_goods_detail_collection_state = null;
    target.mRv_goods_detail_brand_goods = null;
    target.mTv_goods_detail_brand_desc = null;
    target.mTv_goods_detail_brand_name = null;
    target.mTv_goods_detail_brand_goods_num = null;
    target.mIv_goods_detail_brand_head = null;
    target.mRv_goods_detail_brand_page = null;
    target.mTv_goods_detail_from_brand_name = null;
    target.mWv_goods_detail = null;
    target.mBanner_goods_detail = null;
    target.mTv_goods_detail_banner_all_num = null;
    target.mTv_goods_detail_banner_curr = null;
    target.mTv_goods_detail_to_try = null;
    target.mTv_goods_detail_to_buy = null;
    target.mBrv_goods_detail_sku_list = null;
    target.mLl_goods_detail_open_test = null;
    target.mTv_goods_detail_open_test = null;
    target.mIv_goods_detail_open_test = null;
    target.mTv_goods_detail_top_classify = null;
    target.mTv_goods_detail_top_num = null;
    target.mLl_goods_detail_ranking = null;
    target.mTv_goods_detail_price = null;
    target.mIv_goods_detail_xsz = null;
    target.mTv_goods_detail_comprehensive_source = null;
    target.mLl_goods_detail_comprehensive_source = null;
    target.mLl_goods_detail_test_detail = null;
    target.mNsv_goods_detail = null;
    target.mIv_goods_detail_back_to_top = null;

    // Listeners are removed before the references are dropped, so none of these views can call
    // target.click on an activity that has been unbound. Setting the field to null afterwards lets
    // this binding release the view.
    backClick.setOnClickListener(null);
    backClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    collectionStateClick.setOnClickListener(null);
    collectionStateClick = null;
    toTryClick.setOnClickListener(null);
    toTryClick = null;
    toBuyClick.setOnClickListener(null);
    toBuyClick = null;
    openTestClick.setOnClickListener(null);
    openTestClick = null;
    rankingClick.setOnClickListener(null);
    rankingClick = null;
    backToTopClick.setOnClickListener(null);
    backToTopClick = null;
    allTestClick.setOnClickListener(null);
    allTestClick = null;
    enterBrandClick.setOnClickListener(null);
    enterBrandClick = null;
    callServiceClick.setOnClickListener(null);
    callServiceClick = null;

    // Called last, so the base class clears its bindings after this subclass, the reverse of the
    // order the constructor used.
    super.unbind();
  }
}
