/*
 * Binds the fragment's recycler view: the constructor finds it in the inflated layout and stores
 * it on the fragment, and unbind clears it.
 */
package com.valtario.xhs.choose.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class BrandGoodsClassifyFragment_ViewBinding implements Unbinder {
    private BrandGoodsClassifyFragment target;

    @UiThread
    public BrandGoodsClassifyFragment_ViewBinding(BrandGoodsClassifyFragment target, View source) {
        this.target = target;

        // Fails if the layout has no view with that id or the view is not a MyRefreshRecyclerView.
        target.mMrrv_public = Utils.findRequiredViewAsType(source, R.id.mrrv_public, "field 'mMrrv_public'", MyRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandGoodsClassifyFragment target = this.target;
        // A second unbind call fails here because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMrrv_public = null;
    }
}
