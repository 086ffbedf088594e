/*
 * Connects AllTestActivity's annotated members to its layout: it finds the list view and the
 * title-bar back button, and routes back-button clicks to the activity's click method through a
 * debouncing listener. unbind clears these references once, then defers to the base class.
 */
package com.valtario.xhs.find.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class AllTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllTestActivity target;

  private View view7f08013c;

  @UiThread
  public AllTestActivity_ViewBinding(AllTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTestActivity_ViewBinding(final AllTestActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no such view, so a missing id fails at binding rather than later.
    target.mMrrv_all_test = Utils.findRequiredViewAsType(source, R.id.mrrv_all_test, "field 'mMrrv_all_test'", MyRefreshRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
    view7f08013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AllTestActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMrrv_all_test = null;

    // Removes the listener so the view no longer holds the activity after unbinding.
    view7f08013c.setOnClickListener(null);
    view7f08013c = null;

    super.unbind();
  }
}
