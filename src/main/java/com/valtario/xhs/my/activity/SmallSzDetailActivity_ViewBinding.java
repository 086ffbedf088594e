/*
 * Binds SmallSzDetailActivity's views from a root view and releases them again. The constructor
 * stores the recycler view in the activity's field and puts a debouncing listener on the title-bar
 * back button that forwards taps to the activity's click method. unbind clears the target, that
 * field and the listener, then lets the superclass release its own bindings.
 */
package com.valtario.xhs.my.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class SmallSzDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmallSzDetailActivity target;

  private View ivTitleBarBackView;

  @UiThread
  public SmallSzDetailActivity_ViewBinding(SmallSzDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallSzDetailActivity_ViewBinding(final SmallSzDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMrrv_small_sz_detail = Utils.findRequiredViewAsType(source, R.id.mrrv_small_sz_detail, "field 'mMrrv_small_sz_detail'", MyRefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    ivTitleBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallSzDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMrrv_small_sz_detail = null;

    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;

    super.unbind();
  }
}
