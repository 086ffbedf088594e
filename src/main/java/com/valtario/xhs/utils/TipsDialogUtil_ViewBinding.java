/*
 * Connects TipsDialogUtil to an inflated dialog layout. The constructor finds the four text views
 * by id, stores them in the target's fields and routes clicks on the two buttons to target.click,
 * while unbind reverses all of it. It must run on the UI thread, and an instance can be unbound
 * only once.
 */
package com.valtario.xhs.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class TipsDialogUtil_ViewBinding implements Unbinder {
  private TipsDialogUtil target;

  private View negativeView;
  private View positiveView;

  @UiThread
  public TipsDialogUtil_ViewBinding(TipsDialogUtil target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id, naming the field in the message.
    target.mTv_tips_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_tips_dialog_title, "field 'mTv_tips_dialog_title'", TextView.class);
    target.mTv_tips_dialog_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_dialog_content, "field 'mTv_tips_dialog_content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tips_dialog_negative, "field 'mTv_tips_dialog_negative' and method 'click'");
    target.mTv_tips_dialog_negative = Utils.castView(view, R.id.tv_tips_dialog_negative, "field 'mTv_tips_dialog_negative'", TextView.class);
    negativeView = view;
    // DebouncingOnClickListener adds ButterKnife's own short debounce ahead of the 500 ms check in
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_dialog_positive, "field 'mTv_tips_dialog_positive' and method 'click'");
    target.mTv_tips_dialog_positive = Utils.castView(view, R.id.tv_tips_dialog_positive, "field 'mTv_tips_dialog_positive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipsDialogUtil target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv_tips_dialog_title = null;
    target.mTv_tips_dialog_content = null;
    target.mTv_tips_dialog_negative = null;
    target.mTv_tips_dialog_positive = null;

    // Clearing the listeners drops their reference to the target.
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
