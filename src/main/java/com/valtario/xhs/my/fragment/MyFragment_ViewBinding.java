/*
 * Connects a MyFragment to the views of its inflated layout and routes their taps back to it. The
 * constructor looks up each view by resource id under the given root and stores most of them in
 * the fragment's fields. It gives sixteen views a debounced click listener that calls the
 * fragment's click method with the tapped view. Those sixteen views are also kept here, because
 * unbind needs them to remove the listeners after it has cleared the fragment's fields. The
 * constructor must run on the UI thread before the fragment uses any bound field, and unbind may
 * be called only once.
 */
package com.valtario.xhs.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.xj.marqueeview.MarqueeView;

/**
 * Implements Unbinder so the fragment can hold this object and release every binding through a
 * single unbind call.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can detach the listener; the same holds for each View field below, one per
   * clickable view.
   */
  private View llHelpingTipsView;

  private View llUseingTipsView;

  private View llMySetView;

  private View tvMyGetMoreView;

  private View llTryUseWaitSendView;

  private View llTryUseWaitGetView;

  private View llTryUseWaitTestView;

  private View llTryUseAllView;

  private View llBuyWaitPayView;

  private View llBuyWaitSendView;

  private View llBuyWaitAllView;

  private View llMyCollectionView;

  private View llMyUserInfoView;

  private View llMyAboutUsView;

  private View llBuyWaitGetView;

  private View llMyContactServiceView;

  /**
   * Every lookup here is required. If source has no view with one of these ids, Utils throws an
   * IllegalStateException whose message includes the description string, so a layout missing any
   * id fails at binding time rather than later with a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that the one found instance can be cast into a field,
    // stored for unbind and given its listener.
    View view;
    // Looked up without a type check, so any view type under this id is accepted.
    target.mV_my_status_bar = Utils.findRequiredView(source, R.id.v_my_status_bar, "field 'mV_my_status_bar'");
    target.mIv_my_head = Utils.findRequiredViewAsType(source, R.id.iv_my_head, "field 'mIv_my_head'", ImageView.class);
    target.mTv_my_user_name = Utils.findRequiredViewAsType(source, R.id.tv_my_user_name, "field 'mTv_my_user_name'", TextView.class);
    target.mTv_my_login_tips = Utils.findRequiredViewAsType(source, R.id.tv_my_login_tips, "field 'mTv_my_login_tips'", TextView.class);
    target.mTv_my_user_grade = Utils.findRequiredViewAsType(source, R.id.tv_my_user_grade, "field 'mTv_my_user_grade'", TextView.class);
    // The description names both the field and the click method, so an error for a missing id
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_helping_tips, "field 'mLl_helping_tips' and method 'click'");
    // castView reports a wrong widget type as an IllegalStateException naming the field rather
    // than a bare ClassCastException; for example, a TextView under ll_helping_tips would fail
    // here.
    target.mLl_helping_tips = Utils.castView(view, R.id.ll_helping_tips, "field 'mLl_helping_tips'", LinearLayout.class);
    llHelpingTipsView = view;
    // DebouncingOnClickListener drops a click that arrives before its reset is posted back to the
    // main thread, so a fast double tap calls click once. The reset state is shared by all such
    // listeners, so taps on two different views within the same frame also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same click method, so the fragment has to tell the views apart
        // itself, for example by v.getId().
        target.click(v);
      }
    });
    target.mTv_helping_tips = Utils.findRequiredViewAsType(source, R.id.tv_helping_tips, "field 'mTv_helping_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_useing_tips, "field 'mLl_useing_tips' and method 'click'");
    target.mLl_useing_tips = Utils.castView(view, R.id.ll_useing_tips, "field 'mLl_useing_tips'", LinearLayout.class);
    llUseingTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTv_useing_tips = Utils.findRequiredViewAsType(source, R.id.tv_useing_tips, "field 'mTv_useing_tips'", TextView.class);
    target.mTv_my_small_sz_count = Utils.findRequiredViewAsType(source, R.id.tv_my_small_sz_count, "field 'mTv_my_small_sz_count'", TextView.class);
    target.mTv_my_small_sz_login_tips = Utils.findRequiredViewAsType(source, R.id.tv_my_small_sz_login_tips, "field 'mTv_my_small_sz_login_tips'", TextView.class);
    target.mTv_try_use_wait_send_count = Utils.findRequiredViewAsType(source, R.id.tv_try_use_wait_send_count, "field 'mTv_try_use_wait_send_count'", TextView.class);
    target.mTv_try_use_wait_get_count = Utils.findRequiredViewAsType(source, R.id.tv_try_use_wait_get_count, "field 'mTv_try_use_wait_get_count'", TextView.class);
    target.mTv_try_use_wait_test_count = Utils.findRequiredViewAsType(source, R.id.tv_try_use_wait_test_count, "field 'mTv_try_use_wait_test_count'", TextView.class);
    target.mTv_buy_wait_pay_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_wait_pay_count, "field 'mTv_buy_wait_pay_count'", TextView.class);
    target.mTv_buy_wait_send_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_wait_send_count, "field 'mTv_buy_wait_send_count'", TextView.class);
    target.mTv_buy_wait_get_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_wait_get_count, "field 'mTv_buy_wait_get_count'", TextView.class);
    // Typed as the marquee widget class, so a plain TextView under this id would fail the type
    // check.
    target.mMv_my_receive_score = Utils.findRequiredViewAsType(source, R.id.mv_my_receive_score, "field 'mMv_my_receive_score'", MarqueeView.class);
    // From here on, views get only a listener and no fragment field, so the fragment can reach
    // them only through the View passed to click.
    view = Utils.findRequiredView(source, R.id.ll_my_set, "method 'click'");
    llMySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // A text view is bound the same way as the layouts; no type is needed because only
    // setOnClickListener is called on it.
    view = Utils.findRequiredView(source, R.id.tv_my_get_more, "method 'click'");
    tvMyGetMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_try_use_wait_send, "method 'click'");
    llTryUseWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_try_use_wait_get, "method 'click'");
    llTryUseWaitGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_try_use_wait_test, "method 'click'");
    llTryUseWaitTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_try_use_all, "method 'click'");
    llTryUseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_wait_pay, "method 'click'");
    llBuyWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_wait_send, "method 'click'");
    llBuyWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_wait_all, "method 'click'");
    llBuyWaitAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "method 'click'");
    llMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_user_info, "method 'click'");
    llMyUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_about_us, "method 'click'");
    llMyAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_wait_get, "method 'click'");
    llBuyWaitGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Last listener. The order of these bindings has no effect on behaviour, apart from which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_my_contact_service, "method 'click'");
    llMyContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so the fragment's fields can still be cleared
    // through it.
    MyFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any fragment code that runs after
    // unbind must check them before use.
    target.mV_my_status_bar = null;
    target.mIv_my_head = null;
    target.mTv_my_user_name = null;
    target.mTv_my_login_tips = null;
    target.mTv_my_user_grade = null;
    target.mLl_helping_tips = null;
    target.mTv_helping_tips = null;
    target.mLl_useing_tips = null;
    target.mTv_useing_tips = null;
    target.mTv_my_small_sz_count = null;
    target.mTv_my_small_sz_login_tips = null;
    target.mTv_try_use_wait_send_count = null;
    target.mTv_try_use_wait_get_count = null;
    target.mTv_try_use_wait_test_count = null;
    target.mTv_buy_wait_pay_count = null;
    target.mTv_buy_wait_send_count = null;
    target.mTv_buy_wait_get_count = null;
    target.mMv_my_receive_score = null;

    // setOnClickListener(null) removes the debounced listener, which references the fragment,
    // before the view reference held here is dropped.
    llHelpingTipsView.setOnClickListener(null);
    llHelpingTipsView = null;
    llUseingTipsView.setOnClickListener(null);
    llUseingTipsView = null;
    llMySetView.setOnClickListener(null);
    llMySetView = null;
    tvMyGetMoreView.setOnClickListener(null);
    tvMyGetMoreView = null;
    llTryUseWaitSendView.setOnClickListener(null);
    llTryUseWaitSendView = null;
    llTryUseWaitGetView.setOnClickListener(null);
    llTryUseWaitGetView = null;
    llTryUseWaitTestView.setOnClickListener(null);
    llTryUseWaitTestView = null;
    llTryUseAllView.setOnClickListener(null);
    llTryUseAllView = null;
    llBuyWaitPayView.setOnClickListener(null);
    llBuyWaitPayView = null;
    llBuyWaitSendView.setOnClickListener(null);
    llBuyWaitSendView = null;
    llBuyWaitAllView.setOnClickListener(null);
    llBuyWaitAllView = null;
    llMyCollectionView.setOnClickListener(null);
    llMyCollectionView = null;
    llMyUserInfoView.setOnClickListener(null);
    llMyUserInfoView = null;
    llMyAboutUsView.setOnClickListener(null);
    llMyAboutUsView = null;
    llBuyWaitGetView.setOnClickListener(null);
    llBuyWaitGetView = null;
    llMyContactServiceView.setOnClickListener(null);
    llMyContactServiceView = null;
  }
}
