/*
 * Connects SetActivity's view fields and its click method to views found under a root view. The
 * constructor looks up each required view, stores the six fields on the target and attaches a
 * debouncing listener to eight views, all forwarding to click. The listener-bearing views are kept
 * here so that unbind can detach them, clear the target's fields and then let the base class clear
 * its own bindings.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Kept so unbind can clear the activity's fields; null after unbind marks the bindings as
     * cleared.
     */
    private SetActivity target;
    /**
     * The views that got a click listener, held only so unbind can remove those listeners.
     */
    private View tvSetBindWxView;
    private View ivTitleBarBackView;
    private View llAddressManageView;
    private View llSetChooseSexView;
    private View llSetChooseAgeGroupView;
    private View llSetChoosePhotoView;
    private View llSetUserNameView;
    private View tvSetLoginOutView;


    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // The one-argument form searches from the window's decor view, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(SetActivity target, View source) {
        // The base binding runs first for the views the base activity declares.
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view is not an ImageView; the
        // quoted text names the field in that error.
        target.mIv_set_user_head = Utils.findRequiredViewAsType(source, R.id.iv_set_user_head, "field 'mIv_set_user_head'", ImageView.class);
        target.mTv_set_user_name = Utils.findRequiredViewAsType(source, R.id.tv_set_user_name, "field 'mTv_set_user_name'", TextView.class);
        target.mTv_set_user_sex = Utils.findRequiredViewAsType(source, R.id.tv_set_user_sex, "field 'mTv_set_user_sex'", TextView.class);
        target.mTv_set_user_age_group = Utils.findRequiredViewAsType(source, R.id.tv_set_user_age_group, "field 'mTv_set_user_age_group'", TextView.class);
        // This view is both a field and a click source, so it is found once, cast to TextView, and
        // then given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_set_bind_wx, "field 'mTv_set_bind_wx' and method 'click'");
        target.mTv_set_bind_wx = Utils.castView(view, R.id.tv_set_bind_wx, "field 'mTv_set_bind_wx'", TextView.class);
        tvSetBindWxView = view;
        // DebouncingOnClickListener drops repeat clicks before click applies its own fast-click
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The phone row is only displayed, so it gets no listener.
        target.mTv_set_phone = Utils.findRequiredViewAsType(source, R.id.tv_set_phone, "field 'mTv_set_phone'", TextView.class);
        // Views bound only for clicks get no field on the target; the reference lives here
        // instead.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
        ivTitleBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address_manage, "method 'click'");
        llAddressManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_choose_sex, "method 'click'");
        llSetChooseSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_choose_age_group, "method 'click'");
        llSetChooseAgeGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_choose_photo, "method 'click'");
        llSetChoosePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_user_name, "method 'click'");
        llSetUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_login_out, "method 'click'");
        tvSetLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIv_set_user_head = null;
        target.mTv_set_user_name = null;
        target.mTv_set_user_sex = null;
        target.mTv_set_user_age_group = null;
        target.mTv_set_bind_wx = null;
        target.mTv_set_phone = null;

        // Listeners are removed so the views stop holding the activity through the anonymous
        // listeners.
        tvSetBindWxView.setOnClickListener(null);
        tvSetBindWxView = null;
        ivTitleBarBackView.setOnClickListener(null);
        ivTitleBarBackView = null;
        llAddressManageView.setOnClickListener(null);
        llAddressManageView = null;
        llSetChooseSexView.setOnClickListener(null);
        llSetChooseSexView = null;
        llSetChooseAgeGroupView.setOnClickListener(null);
        llSetChooseAgeGroupView = null;
        llSetChoosePhotoView.setOnClickListener(null);
        llSetChoosePhotoView = null;
        llSetUserNameView.setOnClickListener(null);
        llSetUserNameView = null;
        tvSetLoginOutView.setOnClickListener(null);
        tvSetLoginOutView = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
