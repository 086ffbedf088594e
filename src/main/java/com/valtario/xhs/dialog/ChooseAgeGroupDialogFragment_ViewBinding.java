/*
 * Binds ChooseAgeGroupDialogFragment to its view. The RecyclerView field is looked up by id. The
 * cancel view, which has no field, gets a debouncing listener that calls the fragment's click
 * method. unbind clears both and may run only once.
 */
package com.valtario.xhs.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

public class ChooseAgeGroupDialogFragment_ViewBinding implements Unbinder {
    private ChooseAgeGroupDialogFragment target;

    /**
     * The cancel view is held only here, so unbind can detach its listener.
     */
    private View viewCancel;

    @UiThread
    public ChooseAgeGroupDialogFragment_ViewBinding(final ChooseAgeGroupDialogFragment target, View source) {
        this.target = target;

        target.mRv_choose_age_group = Utils.findRequiredViewAsType(source, R.id.rv_choose_age_group, "field 'mRv_choose_age_group'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose_age_group_cancel, "method 'click'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAgeGroupDialogFragment target = this.target;
        // Clearing target first makes any second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;
        this.target = null;

        target.mRv_choose_age_group = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
