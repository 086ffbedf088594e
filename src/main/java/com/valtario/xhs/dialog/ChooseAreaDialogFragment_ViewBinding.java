/*
 * Binds ChooseAreaDialogFragment to its view. The recycler, three tab labels and three underline
 * views are looked up by id into the fragment's fields. Five views get debouncing listeners that
 * all call the fragment's click method: the cancel and commit buttons and the province, city and
 * county tab containers. unbind clears the fields, detaches the listeners and may run only once.
 */
package com.valtario.xhs.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;

import me.jingbin.library.ByRecyclerView;

public class ChooseAreaDialogFragment_ViewBinding implements Unbinder {
    private ChooseAreaDialogFragment target;

    /**
     * References to the five clickable views, kept only so unbind can detach their listeners; none
     * of them is stored in the fragment.
     */
    private View viewCancel;
    private View viewCommit;
    private View viewProvince;
    private View viewCity;
    private View viewCounty;

    @UiThread
    public ChooseAreaDialogFragment_ViewBinding(final ChooseAreaDialogFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an error quoting its description when the layout lacks
        // the id; the typed form also fails when the view is not of the given class.
        target.mBrv_area = Utils.findRequiredViewAsType(source, R.id.brv_area, "field 'mBrv_area'", ByRecyclerView.class);
        target.mTv_choose_area_province = Utils.findRequiredViewAsType(source, R.id.tv_choose_area_province, "field 'mTv_choose_area_province'", TextView.class);
        target.mTv_choose_area_city = Utils.findRequiredViewAsType(source, R.id.tv_choose_area_city, "field 'mTv_choose_area_city'", TextView.class);
        target.mTv_choose_area_county = Utils.findRequiredViewAsType(source, R.id.tv_choose_area_county, "field 'mTv_choose_area_county'", TextView.class);
        target.mV_choose_area_province_line = Utils.findRequiredView(source, R.id.v_choose_area_province_line, "field 'mV_choose_area_province_line'");
        target.mV_choose_area_city_line = Utils.findRequiredView(source, R.id.v_choose_area_city_line, "field 'mV_choose_area_city_line'");
        target.mV_choose_area_county_line = Utils.findRequiredView(source, R.id.v_choose_area_county_line, "field 'mV_choose_area_county_line'");
        // One local variable is reused for each click view in turn; its value is saved to the
        // matching field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose_area_cancel, "method 'click'");
        viewCancel = view;
        // The debouncing listener drops rapid repeat taps before they reach click, which also
        // applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_area_commit, "method 'click'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_area_province, "method 'click'");
        viewProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_area_city, "method 'click'");
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The county tab container is wired to click like the others; what happens then depends on
        // click's switch on the view id.
        view = Utils.findRequiredView(source, R.id.ll_choose_area_county, "method 'click'");
        viewCounty = view;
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
        ChooseAreaDialogFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        ;
        this.target = null;

        // Fields are cleared so the fragment no longer holds views from this layout.
        target.mBrv_area = null;
        target.mTv_choose_area_province = null;
        target.mTv_choose_area_city = null;
        target.mTv_choose_area_county = null;
        target.mV_choose_area_province_line = null;
        target.mV_choose_area_city_line = null;
        target.mV_choose_area_county_line = null;

        // Listeners are removed so the views no longer reference the fragment through them.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewProvince.setOnClickListener(null);
        viewProvince = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewCounty.setOnClickListener(null);
        viewCounty = null;
    }
}
