/*
 * Assigns BrandHomeActivity's annotated fields from views found under the given root and attaches
 * its back-button click handler; unbind reverses both. The one-argument constructor uses the
 * window's decor view as that root. The base binding is set up first and torn down last.
 */
package com.valtario.xhs.choose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class BrandHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BrandHomeActivity target;

  private View view7f0800dc;

  @UiThread
  public BrandHomeActivity_ViewBinding(BrandHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandHomeActivity_ViewBinding(final BrandHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.mIv_brand_home_brand_bg = Utils.findRequiredViewAsType(source, R.id.iv_brand_home_brand_bg, "field 'mIv_brand_home_brand_bg'", ImageView.class);
    target.mTv_brand_home_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_home_brand_name, "field 'mTv_brand_home_brand_name'", TextView.class);
    target.mVp_brand_home = Utils.findRequiredViewAsType(source, R.id.vp_brand_home, "field 'mVp_brand_home'", ViewPager.class);
    target.mXtl_brand_home = Utils.findRequiredViewAsType(source, R.id.xtl_brand_home, "field 'mXtl_brand_home'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_home_back, "field 'mIv_brand_home_back' and method 'click'");
    target.mIv_brand_home_back = Utils.castView(view, R.id.iv_brand_home_back, "field 'mIv_brand_home_back'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener.
    view7f0800dc = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession before forwarding to
    // click, in addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAbl_brand_home = Utils.findRequiredViewAsType(source, R.id.abl_brand_home, "field 'mAbl_brand_home'", AppBarLayout.class);
    target.mV_brand_home_status_bar = Utils.findRequiredView(source, R.id.v_brand_home_status_bar, "field 'mV_brand_home_status_bar'");
  }

  @Override
  public void unbind() {
    BrandHomeActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv_brand_home_brand_bg = null;
    target.mTv_brand_home_brand_name = null;
    target.mVp_brand_home = null;
    target.mXtl_brand_home = null;
    target.mIv_brand_home_back = null;
    target.mAbl_brand_home = null;
    target.mV_brand_home_status_bar = null;

    // Removing the listener releases the activity that the anonymous listener references.
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;

    super.unbind();
  }
}
