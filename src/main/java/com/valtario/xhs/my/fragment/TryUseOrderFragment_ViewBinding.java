/*
 * Binds the fragment's list view from the inflated layout, and unbind clears the field again.
 */
package com.valtario.xhs.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class TryUseOrderFragment_ViewBinding implements Unbinder {
    private TryUseOrderFragment target;

    @UiThread
    public TryUseOrderFragment_ViewBinding(TryUseOrderFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the layout has no mrrv_public view or it is not a
        // MyRefreshRecyclerView.
        target.mMrrv_public = Utils.findRequiredViewAsType(source, R.id.mrrv_public, "field 'mMrrv_public'", MyRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TryUseOrderFragment target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMrrv_public = null;
    }
}
