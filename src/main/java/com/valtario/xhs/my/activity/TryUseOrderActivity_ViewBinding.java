/*
 * Connects TryUseOrderActivity to its layout. The constructor finds the four annotated views by id
 * and assigns them to the activity's fields. It also routes taps on the title-bar back button to
 * the activity's click method. unbind drops those references and the listener, and can run only
 * once per binding.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class TryUseOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TryUseOrderActivity target;

  /**
   * Keeps the back-button view so unbind can detach its listener later.
   */
  private View view7f08013c;

  @UiThread
  public TryUseOrderActivity_ViewBinding(TryUseOrderActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryUseOrderActivity_ViewBinding(TryUseOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all four views.
    target.mXtl_try_use_order = Utils.findRequiredViewAsType(source, R.id.xtl_try_use_order, "field 'mXtl_try_use_order'", XTabLayout.class);
    target.mVp_try_use_order = Utils.findRequiredViewAsType(source, R.id.vp_try_use_order, "field 'mVp_try_use_order'", ViewPager.class);
    target.mRl_try_use_order_state = Utils.findRequiredViewAsType(source, R.id.rl_try_use_order_state, "field 'mRl_try_use_order_state'", RelativeLayout.class);
    target.mLl_try_use_order = Utils.findRequiredViewAsType(source, R.id.ll_try_use_order, "field 'mLl_try_use_order'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    view7f08013c = view;
    // The debouncing listener drops rapid repeat clicks before they reach click, which adds to the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TryUseOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXtl_try_use_order = null;
    target.mVp_try_use_order = null;
    target.mRl_try_use_order_state = null;
    target.mLl_try_use_order = null;

    view7f08013c.setOnClickListener(null);
    view7f08013c = null;

    // The parent's bindings are released last, after this class's own fields are cleared.
    super.unbind();
  }
}
