/*
 * Binds the two views of a TestLevelAdapter.ViewHolder from its item view, and clears them again
 * in unbind. Each binding object can be unbound only once: target is nulled on the first call, and
 * the next call throws.
 */
package com.valtario.xhs.choose.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class TestLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestLevelAdapter.ViewHolder target;

  @UiThread
  public TestLevelAdapter$ViewHolder_ViewBinding(TestLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails if source has no view with this id or the view is
    // not a TextView. The quoted field name is used in that error message.
    target.tv_test_level = Utils.findRequiredViewAsType(source, R.id.tv_test_level, "field 'tv_test_level'", TextView.class);
    target.ll_test_level = Utils.findRequiredViewAsType(source, R.id.ll_test_level, "field 'll_test_level'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestLevelAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target is what marks this binding as spent for the check above.
    this.target = null;

    target.tv_test_level = null;
    target.ll_test_level = null;
  }
}
