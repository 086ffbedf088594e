/*
 * Looks up the list view with id mrrv_public in the given root view and stores it in
 * CollectionGoodsFragment's field. unbind sets that field back to null and throws if called a
 * second time on the same binding.
 */
package com.valtario.xhs.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class CollectionGoodsFragment_ViewBinding implements Unbinder {
    private CollectionGoodsFragment target;

    @UiThread
    public CollectionGoodsFragment_ViewBinding(CollectionGoodsFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a MyRefreshRecyclerView, naming the field in the
        // message.
        target.mMrrv_public = Utils.findRequiredViewAsType(source, R.id.mrrv_public, "field 'mMrrv_public'", MyRefreshRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionGoodsFragment target = this.target;
        // The first unbind sets target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMrrv_public = null;
    }
}
