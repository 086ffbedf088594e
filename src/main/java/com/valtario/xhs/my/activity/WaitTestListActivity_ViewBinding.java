/*
 * Butter Knife binding for WaitTestListActivity. It fills mBrv_wait_test_list and routes the
 * title-bar back button to click(View). The constructor runs the base binding first, and unbind
 * clears this class's bindings before calling the base unbind.
 */
package com.valtario.xhs.my.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

import me.jingbin.library.ByRecyclerView;

public class WaitTestListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WaitTestListActivity target;

  private View viewBack;

  @UiThread
  public WaitTestListActivity_ViewBinding(WaitTestListActivity target) {
    // With no explicit source view, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitTestListActivity_ViewBinding(final WaitTestListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mBrv_wait_test_list = Utils.findRequiredViewAsType(source, R.id.brv_wait_test_list, "field 'mBrv_wait_test_list'", ByRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before forwarding to
    // target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitTestListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrv_wait_test_list = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
