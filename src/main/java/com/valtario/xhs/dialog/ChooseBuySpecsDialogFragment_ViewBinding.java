/*
 * Connects the purchase dialog to its inflated layout. The constructor looks up each required view
 * by id, casts it into the matching field of the target, and gives the close, cut, add and buy
 * views a DebouncingOnClickListener that forwards to target.click. References to those four
 * clickable views are kept so unbind can remove their listeners. Utils.findRequiredView is the
 * required lookup, so a layout missing one of these ids fails while binding.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class ChooseBuySpecsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which also marks the binding as used up.
   */
  private ChooseBuySpecsDialogFragment target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View view7f0800e5;

  private View view7f080326;

  private View view7f080328;

  private View view7f080325;

  @UiThread
  public ChooseBuySpecsDialogFragment_ViewBinding(final ChooseBuySpecsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRv_choose_specs=Utils.findRequiredViewAsType(source, R.id.rv_choose_specs, "field 'mRv_choose_specs'", RecyclerView.class);
    target.mIv_choose_specs_pic=Utils.findRequiredViewAsType(source, R.id.iv_choose_specs_pic, "field 'mIv_choose_specs_pic'", ImageView.class);
    target.mTv_choose_check_specs=Utils.findRequiredViewAsType(source, R.id.tv_choose_check_specs, "field 'mTv_choose_check_specs'", TextView.class);
    target.mLl_choose_specs_num=Utils.findRequiredViewAsType(source, R.id.ll_choose_specs_num, "field 'mLl_choose_specs_num'", LinearLayout.class);
    view=Utils.findRequiredView(source, R.id.tv_choose_specs_num_cut,"field 'mTv_choose_specs_num_cut' and method 'click'");
    target.mTv_choose_specs_num_cut=Utils.castView(view, R.id.tv_choose_specs_num_cut, "field 'mTv_choose_specs_num_cut'", TextView.class);
    view7f080326=view;
    // The debouncing listener filters repeated clicks before target.click, which then applies its
    // own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view=Utils.findRequiredView(source, R.id.tv_choose_specs_num_add,"field 'mTv_choose_specs_num_add' and method 'click'");
    target.mTv_choose_specs_num_add=Utils.castView(view, R.id.tv_choose_specs_num_add, "field 'mTv_choose_specs_num_add'", TextView.class);
    view7f080325=view;
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTv_choose_specs_num=Utils.findRequiredViewAsType(source, R.id.tv_choose_specs_num, "field 'mTv_choose_specs_num'", TextView.class);
    target.mTv_choose_specs_price=Utils.findRequiredViewAsType(source, R.id.tv_choose_specs_price, "field 'mTv_choose_specs_price'", TextView.class);
    view=Utils.findRequiredView(source, R.id.tv_choose_specs_to_try_buy,"field 'mTv_choose_specs_to_try_buy' and method 'click'");
    target.mTv_choose_specs_to_try_buy=Utils.castView(view, R.id.tv_choose_specs_to_try_buy, "field 'mTv_choose_specs_to_try_buy'", TextView.class);
    view7f080328=view;
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLl_choose_specs_view=Utils.findRequiredViewAsType(source, R.id.ll_choose_specs_view, "field 'mLl_choose_specs_view'", LinearLayout.class);
    // The close view gets a click handler but no field, because the fragment only reacts to it
    // inside click.
    view=Utils.findRequiredView(source, R.id.iv_choose_specs_close,"method 'click'");
    view7f0800e5=view;
    view.setOnClickListener(new DebouncingOnClickListener()  {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBuySpecsDialogFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the views after unbinding.
    target.mRv_choose_specs = null;
    target.mIv_choose_specs_pic = null;
    target.mTv_choose_check_specs = null;
    target.mLl_choose_specs_num = null;
    target.mTv_choose_specs_num_cut = null;
    target.mTv_choose_specs_num_add = null;
    target.mTv_choose_specs_num = null;
    target.mTv_choose_specs_price = null;
    target.mTv_choose_specs_to_try_buy = null;
    target.mLl_choose_specs_view = null;

    // Removing the listeners stops these views from forwarding clicks to the fragment.
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
    view7f080325.setOnClickListener(null);
    view7f080325 = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
