/*
 * Fills the nine view fields of the try-spec dialog from the inflated tree, and routes the close
 * icon and the confirm button to the fragment's click method through debouncing listeners. The
 * confirm button is looked up once and serves as both a field and a click source, so
 * findRequiredView is followed by castView. unbind nulls every field and detaches both listeners,
 * and it throws if it is called twice.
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

public class ChooseTrySpecsDialogFragment_ViewBinding implements Unbinder {
  private ChooseTrySpecsDialogFragment target;

  /**
   * Held only so that unbind can clear the listeners on the confirm button and the close icon.
   */
  private View view7f080328;

  private View view7f0800e5;

  @UiThread
  public ChooseTrySpecsDialogFragment_ViewBinding(final ChooseTrySpecsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRv_choose_specs = Utils.findRequiredViewAsType(source, R.id.rv_choose_specs, "field 'mRv_choose_specs'", RecyclerView.class);
    target.mIv_choose_specs_pic = Utils.findRequiredViewAsType(source, R.id.iv_choose_specs_pic, "field 'mIv_choose_specs_pic'", ImageView.class);
    target.mTv_choose_check_specs = Utils.findRequiredViewAsType(source, R.id.tv_choose_check_specs, "field 'mTv_choose_check_specs'", TextView.class);
    target.mIv_choose_specs_view_sz = Utils.findRequiredViewAsType(source, R.id.iv_choose_specs_view_sz, "field 'mIv_choose_specs_view_sz'", ImageView.class);
    target.mTv_choose_specs_price = Utils.findRequiredViewAsType(source, R.id.tv_choose_specs_price, "field 'mTv_choose_specs_price'", TextView.class);
    target.mLl_choose_specs_hot = Utils.findRequiredViewAsType(source, R.id.ll_choose_specs_hot, "field 'mLl_choose_specs_hot'", LinearLayout.class);
    target.mTv_choose_specs_hot_num = Utils.findRequiredViewAsType(source, R.id.tv_choose_specs_hot_num, "field 'mTv_choose_specs_hot_num'", TextView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_choose_specs_to_try_buy, "field 'mTv_choose_specs_to_try_buy' and method 'click'");
    target.mTv_choose_specs_to_try_buy = Utils.castView(view, R.id.tv_choose_specs_to_try_buy, "field 'mTv_choose_specs_to_try_buy'", TextView.class);
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is the panel whose bounds the fragment's onTouch tests to decide whether to dismiss.
    target.mLl_choose_specs_view = Utils.findRequiredViewAsType(source, R.id.ll_choose_specs_view, "field 'mLl_choose_specs_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_specs_close, "method 'click'");
    view7f0800e5 = view;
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
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    ChooseTrySpecsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv_choose_specs = null;
    target.mIv_choose_specs_pic = null;
    target.mTv_choose_check_specs = null;
    target.mIv_choose_specs_view_sz = null;
    target.mTv_choose_specs_price = null;
    target.mLl_choose_specs_hot = null;
    target.mTv_choose_specs_hot_num = null;
    target.mTv_choose_specs_to_try_buy = null;
    target.mLl_choose_specs_view = null;

    // Detaching the listeners removes the anonymous classes' reference to the fragment.
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f0800e5.setOnClickListener(null);
    view7f0800e5 = null;
  }
}
