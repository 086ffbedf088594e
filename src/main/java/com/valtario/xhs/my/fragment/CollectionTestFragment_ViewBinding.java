/*
 * Binds the fragment's refreshable list view from the inflated layout and releases it when
 * unbinding.
 */
package com.valtario.xhs.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class CollectionTestFragment_ViewBinding implements Unbinder {
  private CollectionTestFragment target;

  @UiThread
  public CollectionTestFragment_ViewBinding(CollectionTestFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of the wrong type, so the bound
    // field is never null.
    target.mMrrv_public = Utils.findRequiredViewAsType(source, R.id.mrrv_public, "field 'mMrrv_public'", MyRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionTestFragment target = this.target;
    // Unbinding twice is an error; target is cleared before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMrrv_public = null;
  }
}
