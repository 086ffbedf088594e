/*
 * Connects CheckNewVersionDialog to a view inflated from its layout. The constructor finds each
 * required view by id and stores it in the dialog's fields. It also routes cancel and update taps
 * to the dialog's click method through debouncing listeners. unbind reverses this once, clearing
 * the fields and detaching both listeners.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class CheckNewVersionDialog_ViewBinding implements Unbinder {
    private CheckNewVersionDialog target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View viewCancle;
    private View viewUpdate;

    @UiThread
    public CheckNewVersionDialog_ViewBinding(final CheckNewVersionDialog target, View source) {
        this.target = target;

        // Each required lookup fails with an error quoting its description when the layout lacks
        // the id.
        target.mIv_check_new_version_pic = Utils.findRequiredViewAsType(source, R.id.iv_check_new_version_pic, "field 'mIv_check_new_version_pic'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.v_check_new_version_cancle, "field 'mV_check_new_version_cancle' and method 'click'");
        target.mV_check_new_version_cancle = view;
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same click method, which tells cancel from update by
                // view id.
                target.click(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.v_check_new_version_update, "field 'mV_check_new_version_update' and method 'click'");
        target.mV_check_new_version_update = view2;
        viewUpdate = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mLl_check_new_version_menu = Utils.findRequiredViewAsType(source, R.id.ll_check_new_version_menu, "field 'mLl_check_new_version_menu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckNewVersionDialog target = this.target;
        // target is cleared before anything else, so a second unbind call throws rather than
        // detaching the listeners twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;
        this.target = null;

        target.mIv_check_new_version_pic = null;
        target.mV_check_new_version_cancle = null;
        target.mV_check_new_version_update = null;
        target.mLl_check_new_version_menu = null;

        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate= null;
    }
}
