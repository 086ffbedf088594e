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

public class BuyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuyOrderActivity target;

  private View viewBack;

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderActivity_ViewBinding(final BuyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mXtl_buy_order = Utils.findRequiredViewAsType(source, R.id.xtl_buy_order, "field 'mXtl_buy_order'", XTabLayout.class);
    target.mVp_buy_order = Utils.findRequiredViewAsType(source, R.id.vp_buy_order, "field 'mVp_buy_order'", ViewPager.class);
    target.mRl_buy_order_state = Utils.findRequiredViewAsType(source, R.id.rl_buy_order_state, "field 'mRl_buy_order_state'", RelativeLayout.class);
    target.mLl_buy_order = Utils.findRequiredViewAsType(source, R.id.ll_buy_order, "field 'mLl_buy_order'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXtl_buy_order = null;
    target.mVp_buy_order = null;
    target.mRl_buy_order_state = null;
    target.mLl_buy_order = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
