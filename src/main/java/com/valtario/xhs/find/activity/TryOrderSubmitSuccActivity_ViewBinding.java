/*
 * Wires the three clickable views of the trial-order success screen to its `click` method, and
 * detaches them again in `unbind`. No view fields are injected into the target, so binding and
 * unbinding only deal with the stored views and their debounced listeners. The parent binding runs
 * first in the constructor and last in `unbind`. A second `unbind` call throws.
 */
package com.valtario.xhs.find.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class TryOrderSubmitSuccActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TryOrderSubmitSuccActivity target;

  private View viewBack;

  private View viewSeeOrder;

  private View viewBackHome;

  @UiThread
  public TryOrderSubmitSuccActivity_ViewBinding(TryOrderSubmitSuccActivity target) {
    // The window's decor view serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryOrderSubmitSuccActivity_ViewBinding(final TryOrderSubmitSuccActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    viewBack = view;
    // Each of the three buttons forwards to the same `click` method, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_order_submit_succ_see_order, "method 'click'");
    viewSeeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_order_submit_succ_back_home, "method 'click'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice. Clearing `target` marks the binding as released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSeeOrder.setOnClickListener(null);
    viewSeeOrder = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;

    super.unbind();
  }
}
