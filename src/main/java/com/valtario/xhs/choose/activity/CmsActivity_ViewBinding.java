/*
 * Binds CmsActivity's views from a source view into its fields, routes clicks on five views to its
 * click method, and undoes all of it in unbind. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be set on the window. Every lookup is required,
 * so a missing id or a view of the wrong class makes the constructor throw. Bindings are cleared
 * once: unbind nulls the target reference, and a second unbind finds it null and throws.
 */
package com.valtario.xhs.choose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;
import com.valtario.xhs.widget.MyRefreshRecyclerView;

public class CmsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields. It is null after unbind, which is how a
     * repeated unbind is detected.
     */
    private CmsActivity target;

    /**
     * Views that got click listeners in the constructor, kept only so unbind can detach those
     * listeners.
     */
    private View view7f0800f4;
    private View view7f0800f5;
    private View view7f0800f6;
    private View view7f08013c;
    private View view7f0800ed;

    @UiThread
    public CmsActivity_ViewBinding(CmsActivity target) {
        // Uses the whole window as the search root, so the ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CmsActivity_ViewBinding(final CmsActivity target, View source) {
        // The base binding binds its own fields first; unbind reverses this by calling
        // super.unbind last.
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is absent or the view is not of the given class. The
        // quoted text names the field in that error.
        target.mLl_cms_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_cms_title_bar, "field 'mLl_cms_title_bar'", LinearLayout.class);
        target.mTv_cms_title = Utils.findRequiredViewAsType(source, R.id.tv_cms_title, "field 'mTv_cms_title'", TextView.class);
        target.mIv_cms_share = Utils.findRequiredViewAsType(source, R.id.iv_cms_share, "field 'mIv_cms_share'", ImageView.class);
        target.mMmrv_cms = Utils.findRequiredViewAsType(source, R.id.mrrv_cms, "field 'mMmrv_cms'", MyRefreshRecyclerView.class);
        target.mIv_cms_bg = Utils.findRequiredViewAsType(source, R.id.iv_cms_bg, "field 'mIv_cms_bg'", ImageView.class);
        View view;
        // For a view that is both a field and a click target, it is found once as a plain View,
        // cast for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_cms_to_home, "field 'mIv_cms_to_home' and method 'click'");
        target.mIv_cms_to_home = Utils.castView(view, R.id.iv_cms_to_home, "field 'mIv_cms_to_home'", ImageView.class);
        view7f0800f4 = view;
        // The debouncing listener drops a click that follows another too closely. Each of the five
        // listeners forwards the clicked view to the same click method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cms_to_service, "field 'mIv_cms_to_service' and method 'click'");
        target.mIv_cms_to_service = Utils.castView(view, R.id.iv_cms_to_service, "field 'mIv_cms_to_service'", ImageView.class);
        view7f0800f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cms_to_top, "field 'mIv_cms_to_top' and method 'click'");
        target.mIv_cms_to_top = Utils.castView(view, R.id.iv_cms_to_top, "field 'mIv_cms_to_top'", ImageView.class);
        view7f0800f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mLl_to_cms_top_service_home = Utils.findRequiredViewAsType(source, R.id.ll_to_cms_top_service_home, "field 'mLl_to_cms_top_service_home'", LinearLayout.class);
        // The title bar back view and iv_cms_back have no field in CmsActivity. They are looked up
        // only to attach a listener.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
        view7f08013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cms_back, "method 'click'");
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CmsActivity target = this.target;
        // A second unbind throws instead of clearing fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.mLl_cms_title_bar = null;
        target.mTv_cms_title = null;
        target.mIv_cms_share = null;
        target.mMmrv_cms = null;
        target.mIv_cms_bg = null;
        target.mIv_cms_to_home = null;
        target.mIv_cms_to_service = null;
        target.mIv_cms_to_top = null;
        target.mLl_to_cms_top_service_home = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // back into the activity.
        view7f0800f4.setOnClickListener(null);
        view7f0800f4 = null;
        view7f0800f5.setOnClickListener(null);
        view7f0800f5 = null;
        view7f0800f6.setOnClickListener(null);
        view7f0800f6= null;

        view7f08013c.setOnClickListener(null);
        view7f08013c = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        super.unbind();

    }
}
