/*
 * Binds GoodsClassifyActivity's six view fields from a source view, sends clicks on the back view
 * to its click method, and clears it all again in unbind. The one-argument constructor searches
 * the activity window's decor view. Every lookup is required, so a missing id or a view of the
 * wrong class makes construction throw, and a second unbind throws because the target is already
 * null.
 */
package com.valtario.xhs.choose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class GoodsClassifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind sets it to null, which marks the bindings as cleared.
     */
    private GoodsClassifyActivity target;

    /**
     * The back view, kept only so unbind can remove its click listener.
     */
    private View view7f080107;

    @UiThread
    public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsClassifyActivity_ViewBinding(final GoodsClassifyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mMrrv_goods_classify = Utils.findRequiredViewAsType(source, R.id.mrrv_goods_classify, "field 'mMrrv_goods_classify'", MyRefreshRecyclerView.class);
        View view;
        // Found once as a plain View, cast for the field, and then given a debouncing listener
        // that calls click with the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_goods_classify_back, "field 'mIv_goods_classify_back' and method 'click'");
        target.mIv_goods_classify_back = Utils.castView(view, R.id.iv_goods_classify_back, "field 'mIv_goods_classify_back'", ImageView.class);
        view7f080107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTv_goods_classify_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_classify_name, "field 'mTv_goods_classify_name'", TextView.class);
        // The status bar placeholder is used only as a plain View, so no class check or cast is
        // needed.
        target.mV_goods_classify_status_bar = Utils.findRequiredView(source, R.id.v_goods_classify_status_bar, "field 'mV_goods_classify_status_bar'");
        target.mAbl_goods_classify = Utils.findRequiredViewAsType(source, R.id.abl_goods_classify, "field 'mAbl_goods_classify'", AppBarLayout.class);
        target.mIv_goods_classify_bg = Utils.findRequiredViewAsType(source, R.id.iv_goods_classify_bg, "field 'mIv_goods_classify_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodsClassifyActivity target = this.target;
        // Unbinding twice throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMrrv_goods_classify = null;
        target.mIv_goods_classify_back = null;
        target.mTv_goods_classify_name = null;
        target.mV_goods_classify_status_bar = null;
        target.mAbl_goods_classify = null;
        target.mIv_goods_classify_bg = null;

        // The listener is detached so the view no longer calls into the activity, and then the
        // base binding is unbound last.
        view7f080107.setOnClickListener(null);
        view7f080107 = null;

        super.unbind();
    }
}
