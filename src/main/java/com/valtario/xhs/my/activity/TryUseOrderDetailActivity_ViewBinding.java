/*
 * Wires the order detail activity's views and tap handling when the screen is built, and undoes
 * that wiring on teardown. The constructor looks up each required view under one root view and
 * stores it into a field of the activity. It also attaches a debouncing click listener to eleven
 * views, and every one of them calls the activity's single click method with the tapped view. Each
 * view given a listener is also kept in a member here, so unbind can later detach that listener.
 * The base class binding is built before these lookups and unbound after this class has released
 * its own references, and unbind may run only once.
 */
package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class TryUseOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound, which doubles as the state flag for unbind: it is non-null from
     * construction until the first unbind, which sets it to null so a repeated call can be
     * detected.
     */
    private TryUseOrderDetailActivity target;

    /**
     * Each of these members holds one view that was given a click listener, so unbind can remove
     * that listener later; views bound only as fields need no member here. Seven of the eleven are
     * also assigned to activity fields, while the other four (back arrow, copy number, goods row,
     * service) are referenced only here.
     */
    private View view7f0803f4;
    private View view7f0803ec;
    private View view7f080198;
    private View view7f0803eb;
    private View view7f0803ff;
    private View view7f080400;
    private View view7f0803fe;
    private View view7f08013c;
    private View view7f0803e2;
    private View view7f080197;
    private View view7f0803fc;

    /**
     * Convenience form for an activity that uses the window's decor view as the root, so every id
     * below is searched across the whole window; the content view must already be set, or the
     * required lookups throw.
     */
    @UiThread
    public TryUseOrderDetailActivity_ViewBinding(TryUseOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Every lookup is required: if an id is missing under the root,
     * or resolves to a view of another class, ButterKnife throws IllegalStateException naming the
     * field or method from the description string. The binding then stops part-way, and fields
     * assigned before that point stay set.
     */
    @UiThread
    public TryUseOrderDetailActivity_ViewBinding(final TryUseOrderDetailActivity target, View source) {
        // Lets the base class bind against the same target and root before any of this class's
        // lookups run.
        super(target, source);

        // Kept so unbind can reach the activity's fields and tell whether it has already run.
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener: the view
        // is found once as a plain View, cast for the activity field, then stored in its own
        // member for unbind.
        View view;
        // Plain field binding finds and casts in one call, with no listener and no member kept
        // here, so unbind only has to null the activity field.
        target.mIv_try_use_order_detail_status = Utils.findRequiredViewAsType(source, R.id.iv_try_use_order_detail_status, "field 'mIv_try_use_order_detail_status'", ImageView.class);
        target.mTv_try_use_order_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_status, "field 'mTv_try_use_order_detail_status'", TextView.class);
        target.mTv_try_order_detail_create_time = Utils.findRequiredViewAsType(source, R.id.tv_try_order_detail_create_time, "field 'mTv_try_order_detail_create_time'", TextView.class);
        target.mTv_try_use_order_detail_hour = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_hour, "field 'mTv_try_use_order_detail_hour'", TextView.class);
        target.mTv_try_use_order_detail_minute = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_minute, "field 'mTv_try_use_order_detail_minute'", TextView.class);
        target.mTv_try_use_order_detail_second = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_second, "field 'mTv_try_use_order_detail_second'", TextView.class);
        target.mTv_try_use_order_detail_disparity = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_disparity, "field 'mTv_try_use_order_detail_disparity'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // both users of this id.
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_invite, "field 'mTv_try_use_order_detail_invite' and method 'click'");
        // castView checks that same object against TextView; the listener below is set on the
        // uncast reference, which is the same instance.
        target.mTv_try_use_order_detail_invite = Utils.castView(view, R.id.tv_try_use_order_detail_invite, "field 'mTv_try_use_order_detail_invite'", TextView.class);
        view7f0803f4 = view;
        // ButterKnife's debouncing listener drops a further tap that arrives before clicks are
        // re-enabled on the main thread after the previous one. The enabled flag is static and
        // shared by all such listeners, so two different buttons tapped almost together produce
        // only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards to the same click method with the tapped
                // view, so the activity has to tell the buttons apart from that argument.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_confirm_address, "field 'mTv_try_use_order_detail_confirm_address' and method 'click'");
        target.mTv_try_use_order_detail_confirm_address = Utils.castView(view, R.id.tv_try_use_order_detail_confirm_address, "field 'mTv_try_use_order_detail_confirm_address'", TextView.class);
        view7f0803ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTv_try_use_order_detail_help_count = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_help_count, "field 'mTv_try_use_order_detail_help_count'", TextView.class);
        // Here a LinearLayout row, not a button, is made tappable; castView checks it against
        // LinearLayout, so changing the element type of this id in the layout makes binding throw.
        view = Utils.findRequiredView(source, R.id.ll_order_list_item_logistics, "field 'mLl_order_list_item_logistics' and method 'click'");
        target.mLl_order_list_item_logistics = Utils.castView(view, R.id.ll_order_list_item_logistics, "field 'mLl_order_list_item_logistics'", LinearLayout.class);
        view7f080198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIv_order_item_logistics_logo = Utils.findRequiredViewAsType(source, R.id.iv_order_item_logistics_logo, "field 'mIv_order_item_logistics_logo'", ImageView.class);
        target.mTv_order_item_logistics_content = Utils.findRequiredViewAsType(source, R.id.tv_order_item_logistics_content, "field 'mTv_order_item_logistics_content'", TextView.class);
        target.mTv_order_item_logistics_time = Utils.findRequiredViewAsType(source, R.id.tv_order_item_logistics_time, "field 'mTv_order_item_logistics_time'", TextView.class);
        target.mIv_order_list_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_order_list_goods_pic, "field 'mIv_order_list_goods_pic'", ImageView.class);
        target.mTv_order_list_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_name, "field 'mTv_order_list_goods_name'", TextView.class);
        target.mTv_order_list_goods_specs = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_specs, "field 'mTv_order_list_goods_specs'", TextView.class);
        target.mTv_order_list_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_number, "field 'mTv_order_list_goods_number'", TextView.class);
        target.mTv_order_list_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_price, "field 'mTv_order_list_goods_price'", TextView.class);
        target.mTv_try_order_detail_exchange_score = Utils.findRequiredViewAsType(source, R.id.tv_try_order_detail_exchange_score, "field 'mTv_try_order_detail_exchange_score'", TextView.class);
        target.mTv_try_use_order_detail_free_shipping = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_free_shipping, "field 'mTv_try_use_order_detail_free_shipping'", TextView.class);
        target.mTv_try_use_order_detail_postage = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_postage, "field 'mTv_try_use_order_detail_postage'", TextView.class);
        target.mTv_try_order_detail_order_number = Utils.findRequiredViewAsType(source, R.id.tv_try_order_detail_order_number, "field 'mTv_try_order_detail_order_number'", TextView.class);
        target.mTv_try_use_order_detail_recipient = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_recipient, "field 'mTv_try_use_order_detail_recipient'", TextView.class);
        target.mTv_try_use_order_detail_recipient_phone = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_recipient_phone, "field 'mTv_try_use_order_detail_recipient_phone'", TextView.class);
        target.mTv_try_use_order_detail_recipient_address = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_recipient_address, "field 'mTv_try_use_order_detail_recipient_address'", TextView.class);
        // Cancel, confirm address, confirm receipt and submit report below follow the same pattern
        // as invite: find, cast into the field, keep the view, attach the shared listener.
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_cancel, "field 'mTv_try_use_order_detail_cancel' and method 'click'");
        target.mTv_try_use_order_detail_cancel = Utils.castView(view, R.id.tv_try_use_order_detail_cancel, "field 'mTv_try_use_order_detail_cancel'", TextView.class);
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTv_try_use_order_detail_friend = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_friend, "field 'mTv_try_use_order_detail_friend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_sure_address, "field 'mTv_try_use_order_detail_sure_address' and method 'click'");
        target.mTv_try_use_order_detail_sure_address = Utils.castView(view, R.id.tv_try_use_order_detail_sure_address, "field 'mTv_try_use_order_detail_sure_address'", TextView.class);
        view7f0803ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_sure_get, "field 'mTv_try_use_order_detail_sure_get' and method 'click'");
        target.mTv_try_use_order_detail_sure_get = Utils.castView(view, R.id.tv_try_use_order_detail_sure_get, "field 'mTv_try_use_order_detail_sure_get'", TextView.class);
        view7f080400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_submit_test_report, "field 'mTv_try_use_order_detail_submit_test_report' and method 'click'");
        target.mTv_try_use_order_detail_submit_test_report = Utils.castView(view, R.id.tv_try_use_order_detail_submit_test_report, "field 'mTv_try_use_order_detail_submit_test_report'", TextView.class);
        view7f0803fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The remaining containers, list, scroll view and status header are bound as fields only;
        // none of them gets a listener, so none needs a member here.
        target.mLl_invite_friend_to_help_view = Utils.findRequiredViewAsType(source, R.id.ll_invite_friend_to_help_view, "field 'mLl_invite_friend_to_help_view'", LinearLayout.class);
        target.mLl_try_use_order_detail_recipient_info = Utils.findRequiredViewAsType(source, R.id.ll_try_use_order_detail_recipient_info, "field 'mLl_try_use_order_detail_recipient_info'", LinearLayout.class);
        target.mLl_try_use_order_detail_add_list = Utils.findRequiredViewAsType(source, R.id.ll_try_use_order_detail_add_list, "field 'mLl_try_use_order_detail_add_list'", LinearLayout.class);
        target.mRv_try_use_order_detail_help_list = Utils.findRequiredViewAsType(source, R.id.rv_try_use_order_detail_help_list, "field 'mRv_try_use_order_detail_help_list'", RecyclerView.class);
        target.mNsv_try_use_order_detail = Utils.findRequiredViewAsType(source, R.id.nsv_try_use_order_detail, "field 'mNsv_try_use_order_detail'", NestedScrollView.class);
        target.mRl_try_use_order_detail_state = Utils.findRequiredViewAsType(source, R.id.rl_try_use_order_detail_state, "field 'mRl_try_use_order_detail_state'", RelativeLayout.class);
        target.mLl_try_use_order_detail_need_score = Utils.findRequiredViewAsType(source, R.id.ll_try_use_order_detail_need_score, "field 'mLl_try_use_order_detail_need_score'", LinearLayout.class);
        target.mTv_try_use_order_detail_need_score = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_need_score, "field 'mTv_try_use_order_detail_need_score'", TextView.class);
        target.mLl_try_use_order_detail_has_score = Utils.findRequiredViewAsType(source, R.id.ll_try_use_order_detail_has_score, "field 'mLl_try_use_order_detail_has_score'", LinearLayout.class);
        target.mTv_try_use_order_detail_has_score = Utils.findRequiredViewAsType(source, R.id.tv_try_use_order_detail_has_score, "field 'mTv_try_use_order_detail_has_score'", TextView.class);
        target.mLl_try_use_detail_exchange_score = Utils.findRequiredViewAsType(source, R.id.ll_try_use_detail_exchange_score, "field 'mLl_try_use_detail_exchange_score'", LinearLayout.class);
        target.mLl_try_use_order_detail_postage = Utils.findRequiredViewAsType(source, R.id.ll_try_use_order_detail_postage, "field 'mLl_try_use_order_detail_postage'", LinearLayout.class);
        // From here on, views get only a listener: the description names just the method, there is
        // no castView, and nothing is assigned to the activity, so these members are the only
        // references this binding keeps to them.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
        view7f08013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_order_detail_copy_number, "method 'click'");
        view7f0803e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_list_goods_view, "method 'click'");
        view7f080197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_try_use_order_detail_service, "method 'click'");
        view7f0803fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up, in three stages: the activity fields first, then the
     * listeners, then the base class binding.
     */
    @Override
    public void unbind() {
        TryUseOrderDetailActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of
        // dereferencing view members that were already cleared.
        if(target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        } else {
            // Cleared before anything else, so if a later step throws, the binding still counts as
            // unbound and any retry throws.
            this.target = null;

            // Nulling these fields drops the activity's references to the view tree; any activity
            // code that reads them after unbinding gets null.
            target.mIv_try_use_order_detail_status = null;
            target.mTv_try_use_order_detail_status = null;
            target.mTv_try_order_detail_create_time = null;
            target.mTv_try_use_order_detail_hour = null;
            target.mTv_try_use_order_detail_minute = null;
            target.mTv_try_use_order_detail_second = null;
            target.mTv_try_use_order_detail_disparity = null;
            target.mTv_try_use_order_detail_invite = null;
            target.mTv_try_use_order_detail_confirm_address = null;
            target.mTv_try_use_order_detail_help_count = null;
            target.mLl_order_list_item_logistics = null;
            target.mIv_order_item_logistics_logo = null;
            target.mTv_order_item_logistics_content = null;
            target.mTv_order_item_logistics_time = null;
            target.mIv_order_list_goods_pic = null;
            target.mTv_order_list_goods_name = null;
            target.mTv_order_list_goods_specs = null;
            target.mTv_order_list_goods_number = null;
            target.mTv_order_list_goods_price = null;
            target.mTv_try_order_detail_exchange_score = null;
            target.mTv_try_use_order_detail_free_shipping = null;
            target.mTv_try_use_order_detail_postage = null;
            target.mTv_try_order_detail_order_number = null;
            target.mTv_try_use_order_detail_recipient = null;
            target.mTv_try_use_order_detail_recipient_phone = null;
            target.mTv_try_use_order_detail_recipient_address = null;
            target.mTv_try_use_order_detail_cancel = null;
            target.mTv_try_use_order_detail_friend = null;
            target.mTv_try_use_order_detail_sure_address = null;
            target.mTv_try_use_order_detail_sure_get = null;
            target.mTv_try_use_order_detail_submit_test_report = null;
            target.mLl_invite_friend_to_help_view = null;
            target.mLl_try_use_order_detail_recipient_info = null;
            target.mLl_try_use_order_detail_add_list = null;
            target.mRv_try_use_order_detail_help_list = null;
            target.mNsv_try_use_order_detail = null;
            target.mRl_try_use_order_detail_state = null;
            target.mLl_try_use_order_detail_need_score = null;
            target.mTv_try_use_order_detail_need_score = null;
            target.mLl_try_use_order_detail_has_score = null;
            target.mTv_try_use_order_detail_has_score = null;
            target.mLl_try_use_detail_exchange_score = null;
            target.mLl_try_use_order_detail_postage = null;

            // Each listener is an anonymous class that captures the activity, so removing it from
            // its view breaks the link from the view back to the activity; the member is then
            // nulled too. All eleven members are non-null here, because the constructor either set
            // each of them or threw.
            view7f0803f4.setOnClickListener(null);
            view7f0803f4 = null;
            view7f0803ec.setOnClickListener(null);
            view7f0803ec = null;
            view7f080198.setOnClickListener(null);
            view7f080198 = null;
            view7f0803eb.setOnClickListener(null);
            view7f0803eb = null;
            view7f0803ff.setOnClickListener(null);
            view7f0803ff = null;
            view7f080400.setOnClickListener(null);
            view7f080400 = null;
            view7f0803fe.setOnClickListener(null);
            view7f0803fe = null;
            view7f08013c.setOnClickListener(null);
            view7f08013c = null;
            view7f0803e2.setOnClickListener(null);
            view7f0803e2 = null;
            view7f080197.setOnClickListener(null);
            view7f080197 = null;
            view7f0803fc.setOnClickListener(null);
            view7f0803fc = null;

            // The base class is unbound last, after this class has released its own references.
            super.unbind();
        }
    }
}
