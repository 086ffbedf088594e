/*
 * Connects MainActivity's pager and tab-row fields to views under a root view, and sends clicks on
 * the three tab views to MainActivity.click through debouncing listeners. The clicked views are
 * kept in fields so that unbind can detach their listeners and clear every reference it set.
 */
package com.valtario.xhs.find.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View viewFind;

  private View viewChoose;

  private View viewMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail when the id is absent rather than leaving the field null.
    target.mVp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVp_main'", ViewPager.class);
    target.mLl_main_tab = Utils.findRequiredViewAsType(source, R.id.ll_main_tab, "field 'mLl_main_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_find, "method 'click'");
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_choose, "method 'click'");
    viewChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_my, "method 'click'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp_main = null;
    target.mLl_main_tab = null;

    // Removing the listeners means the views no longer hold a path back to the activity.
    viewFind.setOnClickListener(null);
    viewFind = null;
    viewChoose.setOnClickListener(null);
    viewChoose = null;
    viewMy.setOnClickListener(null);
    viewMy = null;

    super.unbind();
  }
}
