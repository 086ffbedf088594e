package com.valtario.xhs.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity_ViewBinding;

public class BuyOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BuyOrderDetailActivity target;

    private View view_ll_order_list_item_logistics;
    private View view_tv_buy_order_detail_to_pay;
    private View view_tv_buy_order_detail_request_service;
    private View view_tv_buy_order_detail_confirm_get;
    private View view_tv_buy_order_detail_cancel;
    private View view_iv_title_bar_back;
    private View view_tv_buy_order_detail_code_copy;
    private View view_tv_buy_order_detail_service;
    private View view_ll_order_list_goods_view;

    @UiThread
    public BuyOrderDetailActivity_ViewBinding(BuyOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyOrderDetailActivity_ViewBinding(final BuyOrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mNsv_buy_order_detail = Utils.findRequiredViewAsType(source, R.id.nsv_buy_order_detail, "field 'mNsv_buy_order_detail'", NestedScrollView.class);
        target.mTv_buy_order_detail_create_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_create_time, "field 'mTv_buy_order_detail_create_time'", TextView.class);
        target.mTv_buy_order_detail_status = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_status, "field 'mTv_buy_order_detail_status'", TextView.class);
        target.mRl_buy_order_detail_state = Utils.findRequiredViewAsType(source, R.id.rl_buy_order_detail_state, "field 'mRl_buy_order_detail_state'", RelativeLayout.class);
        target.mIv_order_detail_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_order_status, "field 'mIv_order_detail_order_status'", ImageView.class);
        target.mLl_buy_order_detail_invalid_time = Utils.findRequiredViewAsType(source, R.id.ll_buy_order_detail_invalid_time, "field 'mLl_buy_order_detail_invalid_time'", LinearLayout.class);
        target.mTv_buy_order_detail_invalid_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_invalid_time, "field 'mTv_buy_order_detail_invalid_time'", TextView.class);
        target.mIv_order_item_logistics_logo = Utils.findRequiredViewAsType(source, R.id.iv_order_item_logistics_logo, "field 'mIv_order_item_logistics_logo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_list_item_logistics, "field 'mLl_order_list_item_logistics' and method 'click'");
        target.mLl_order_list_item_logistics = Utils.castView(view, R.id.ll_order_list_item_logistics, "field 'mLl_order_list_item_logistics'", LinearLayout.class);
        view_ll_order_list_item_logistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTv_buy_order_detail_recipient = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_recipient, "field 'mTv_buy_order_detail_recipient'", TextView.class);
        target.mTv_buy_order_detail_recipient_phone = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_recipient_phone, "field 'mTv_buy_order_detail_recipient_phone'", TextView.class);
        target.mTv_buy_order_detail_recipient_address = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_recipient_address, "field 'mTv_buy_order_detail_recipient_address'", TextView.class);
        target.mIv_order_list_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_order_list_goods_pic, "field 'mIv_order_list_goods_pic'", ImageView.class);
        target.mTv_order_list_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_name, "field 'mTv_order_list_goods_name'", TextView.class);
        target.mTv_order_list_goods_specs = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_specs, "field 'mTv_order_list_goods_specs'", TextView.class);
        target.mTv_order_list_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_price, "field 'mTv_order_list_goods_price'", TextView.class);
        target.mTv_order_list_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_order_list_goods_number, "field 'mTv_order_list_goods_number'", TextView.class);
        target.mTv_buy_order_detail_freight = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_freight, "field 'mTv_buy_order_detail_freight'", TextView.class);
        target.mTv_buy_order_detail_discount = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_discount, "field 'mTv_buy_order_detail_discount'", TextView.class);
        target.mTv_buy_order_detail_money = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_money, "field 'mTv_buy_order_detail_money'", TextView.class);
        target.mTv_buy_order_detail_number = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_number, "field 'mTv_buy_order_detail_number'", TextView.class);
        target.mTv_buy_order_detail_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_pay_way, "field 'mTv_buy_order_detail_pay_way'", TextView.class);
        target.mTv_order_item_logistics_time = Utils.findRequiredViewAsType(source, R.id.tv_order_item_logistics_time, "field 'mTv_order_item_logistics_time'", TextView.class);
        target.mTv_order_item_logistics_content = Utils.findRequiredViewAsType(source, R.id.tv_order_item_logistics_content, "field 'mTv_order_item_logistics_content'", TextView.class);
        target.mTv_buy_order_detail_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_goods_count, "field 'mTv_buy_order_detail_goods_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_order_detail_to_pay, "field 'mTv_buy_order_detail_to_pay' and method 'click'");
        target.mTv_buy_order_detail_to_pay = Utils.castView(view, R.id.tv_buy_order_detail_to_pay, "field 'mTv_buy_order_detail_to_pay'", TextView.class);
        view_tv_buy_order_detail_to_pay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_order_detail_request_service, "field 'mTv_buy_order_detail_request_service' and method 'click'");
        target.mTv_buy_order_detail_request_service = Utils.castView(view, R.id.tv_buy_order_detail_request_service, "field 'mTv_buy_order_detail_request_service'", TextView.class);
        view_tv_buy_order_detail_request_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_order_detail_confirm_get, "field 'mTv_buy_order_detail_confirm_get' and method 'click'");
        target.mTv_buy_order_detail_confirm_get = Utils.castView(view, R.id.tv_buy_order_detail_confirm_get, "field 'mTv_buy_order_detail_confirm_get'", TextView.class);
        view_tv_buy_order_detail_confirm_get = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_order_detail_cancel, "field 'mTv_buy_order_detail_cancel' and method 'click'");
        target.mTv_buy_order_detail_cancel = Utils.castView(view, R.id.tv_buy_order_detail_cancel, "field 'mTv_buy_order_detail_cancel'", TextView.class);
        view_tv_buy_order_detail_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTv_buy_order_detail_free_shipping = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_free_shipping, "field 'mTv_buy_order_detail_free_shipping'", TextView.class);
        target.mTv_buy_order_detail_goods_total = Utils.findRequiredViewAsType(source, R.id.tv_buy_order_detail_goods_total, "field 'mTv_buy_order_detail_goods_total'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'click'");
        view_iv_title_bar_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_order_detail_code_copy, "method 'click'");
        view_tv_buy_order_detail_code_copy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_order_detail_service, "method 'click'");
        view_tv_buy_order_detail_service = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_list_goods_view, "method 'click'");
        view_ll_order_list_goods_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyOrderDetailActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        } else {
            this.target = null;

            target.mNsv_buy_order_detail = null;
            target.mTv_buy_order_detail_create_time = null;
            target.mTv_buy_order_detail_status = null;
            target.mRl_buy_order_detail_state = null;
            target.mIv_order_detail_order_status = null;
            target.mLl_buy_order_detail_invalid_time = null;
            target.mTv_buy_order_detail_invalid_time = null;
            target.mIv_order_item_logistics_logo = null;
            target.mLl_order_list_item_logistics = null;
            target.mTv_buy_order_detail_recipient = null;
            target.mTv_buy_order_detail_recipient_phone = null;
            target.mTv_buy_order_detail_recipient_address = null;
            target.mIv_order_list_goods_pic = null;
            target.mTv_order_list_goods_name = null;
            target.mTv_order_list_goods_specs = null;
            target.mTv_order_list_goods_price = null;
            target.mTv_order_list_goods_number = null;
            target.mTv_buy_order_detail_freight = null;
            target.mTv_buy_order_detail_discount = null;
            target.mTv_buy_order_detail_money = null;
            target.mTv_buy_order_detail_number = null;
            target.mTv_buy_order_detail_pay_way = null;
            target.mTv_order_item_logistics_time = null;
            target.mTv_order_item_logistics_content = null;
            target.mTv_buy_order_detail_goods_count = null;
            target.mTv_buy_order_detail_to_pay = null;
            target.mTv_buy_order_detail_request_service = null;
            target.mTv_buy_order_detail_confirm_get = null;
            target.mTv_buy_order_detail_cancel = null;
            target.mTv_buy_order_detail_free_shipping = null;
            target.mTv_buy_order_detail_goods_total = null;

            view_ll_order_list_item_logistics.setOnClickListener(null);
            view_ll_order_list_item_logistics = null;
            view_tv_buy_order_detail_to_pay.setOnClickListener(null);
            view_tv_buy_order_detail_to_pay = null;
            view_tv_buy_order_detail_request_service.setOnClickListener(null);
            view_tv_buy_order_detail_request_service = null;
            view_tv_buy_order_detail_confirm_get.setOnClickListener(null);
            view_tv_buy_order_detail_confirm_get = null;
            view_tv_buy_order_detail_cancel.setOnClickListener(null);
            view_tv_buy_order_detail_cancel = null;
            view_iv_title_bar_back.setOnClickListener(null);
            view_iv_title_bar_back = null;
            view_tv_buy_order_detail_code_copy.setOnClickListener(null);
            view_tv_buy_order_detail_code_copy = null;
            view_tv_buy_order_detail_service.setOnClickListener(null);
            view_tv_buy_order_detail_service = null;
            view_ll_order_list_goods_view.setOnClickListener(null);
            view_ll_order_list_goods_view = null;

            super.unbind();
        }
    }
}
