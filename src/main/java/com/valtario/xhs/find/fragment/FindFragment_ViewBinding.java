/*
 * Binds a FindFragment's view fields to views found in a source layout and sends clicks from five
 * views to the fragment's single click(View) method. The constructor resolves each id, casts it
 * where a typed field is wanted, and keeps the clickable views so that unbind can detach their
 * listeners. The target field is the shared state: it is set by the constructor and nulled by
 * unbind, so unbind works once per binding.
 */
package com.valtario.xhs.find.fragment;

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
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings have already been
   * cleared.
   */
  private FindFragment target;

  /**
   * The five view fields exist only so unbind can remove their click listeners; three of these
   * views have no fragment field, so these references are the only way back to them.
   */
  private View view7f080103;

  private View view7f0800fe;

  private View view7f080174;

  private View view7f080191;

  private View view7f080170;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted description in the message, so
    // a layout lacking any id fails here rather than leaving a null field.
    target.mV_find_status_bar = Utils.findRequiredView(source, R.id.v_find_status_bar, "field 'mV_find_status_bar'");
    target.mMrrv_find = Utils.findRequiredViewAsType(source, R.id.mrrv_find, "field 'mMrrv_find'", MyRefreshRecyclerView.class);
    // One lookup serves two purposes: castView stores a typed field on the fragment, and the raw
    // view is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_find_screen, "field 'mIv_find_screen' and method 'click'");
    target.mIv_find_screen = Utils.castView(view, R.id.iv_find_screen, "field 'mIv_find_screen'", ImageView.class);
    view7f080103 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. Every bound view
    // calls the same target.click, so click must tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mLl_find_screen = Utils.findRequiredViewAsType(source, R.id.ll_find_screen, "field 'mLl_find_screen'", LinearLayout.class);
    target.mIv_find_logo = Utils.findRequiredViewAsType(source, R.id.iv_find_logo, "field 'mIv_find_logo'", ImageView.class);
    target.mIv_comprehensive_ranking_arrow = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_ranking_arrow, "field 'mIv_comprehensive_ranking_arrow'", ImageView.class);
    target.mIv_classify_arrow = Utils.findRequiredViewAsType(source, R.id.iv_classify_arrow, "field 'mIv_classify_arrow'", ImageView.class);
    target.mTv_online_time_arrow = Utils.findRequiredViewAsType(source, R.id.tv_online_time_arrow, "field 'mTv_online_time_arrow'", TextView.class);
    target.mIv_online_time_arrow = Utils.findRequiredViewAsType(source, R.id.iv_online_time_arrow, "field 'mIv_online_time_arrow'", ImageView.class);
    target.mTv_comprehensive_ranking_value = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_ranking_value, "field 'mTv_comprehensive_ranking_value'", TextView.class);
    target.mTv_classify_value = Utils.findRequiredViewAsType(source, R.id.tv_classify_value, "field 'mTv_classify_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_find_back_to_top, "field 'mIv_find_back_to_top' and method 'click'");
    target.mIv_find_back_to_top = Utils.castView(view, R.id.iv_find_back_to_top, "field 'mIv_find_back_to_top'", ImageView.class);
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // No field is assigned for this view or the next two; only the click route is bound.
    view = Utils.findRequiredView(source, R.id.ll_comprehensive_ranking, "method 'click'");
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_time, "method 'click'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_classify, "method 'click'");
    view7f080170 = view;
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
    FindFragment target = this.target;
    // A second unbind reaches this throw because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mV_find_status_bar = null;
    target.mMrrv_find = null;
    target.mIv_find_screen = null;
    target.mLl_find_screen = null;
    target.mIv_find_logo = null;
    target.mIv_comprehensive_ranking_arrow = null;
    target.mIv_classify_arrow = null;
    target.mTv_online_time_arrow = null;
    target.mIv_online_time_arrow = null;
    target.mTv_comprehensive_ranking_value = null;
    target.mTv_classify_value = null;
    target.mIv_find_back_to_top = null;

    // The listeners capture target, so clearing them stops these views from keeping the fragment
    // alive.
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
