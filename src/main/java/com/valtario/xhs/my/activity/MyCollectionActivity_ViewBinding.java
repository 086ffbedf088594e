/*
 * Binds MyCollectionActivity's tab strip and pager fields and sends back-button taps through a
 * debouncing listener to its click method. unbind reverses this once and throws if it is repeated.
 */
package com.valtario.xhs.my.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class MyCollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectionActivity target;

  private View backView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both lookups fail at bind time if either id is missing from the window or holds another view
    // type.
    target.mXtl_my_collection = Utils.findRequiredViewAsType(source, R.id.xtl_my_collection, "field 'mXtl_my_collection'", XTabLayout.class);
    target.mVp_my_collection = Utils.findRequiredViewAsType(source, R.id.vp_my_collection, "field 'mVp_my_collection'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXtl_my_collection = null;
    target.mVp_my_collection = null;

    // The back view has no activity field, so this reference is what lets unbind remove its
    // listener.
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
