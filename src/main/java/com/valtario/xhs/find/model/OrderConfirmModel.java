/*
 * Supplies order-confirmation requests: loading a trial or purchase record, payment parameters,
 * address lookup, checking and saving, and trial submission. Each method forwards its arguments to
 * the AppApi from ApiRetrofit.getDefault(mContext) and returns the Observable without transforming
 * it.
 */
package com.valtario.xhs.find.model;

import android.content.Context;

import com.valtario.xhs.base.model.BaseModel;
import com.valtario.xhs.net.ApiRetrofit;
import com.valtario.xhs.net.AppApi;

import okhttp3.RequestBody;

import rx.Observable;

public class OrderConfirmModel extends BaseModel {
    public OrderConfirmModel(Context context) {
        super(context);
    }

    public Observable getTryUseDetail(String tryRecordId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getTryUseDetail(tryRecordId);
    }

    public Observable getBuyDetail(String orderId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getBuyDetail(orderId);
    }

    /**
     * All three values, isDisTear included, travel as strings exactly as the caller passes them.
     */
    public Observable getPayParams(String payType, String orderId, String isDisTear) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getPayParams(payType, orderId, isDisTear);
    }

    public Observable getDefaultAddress() {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).getDefaultAddress();
    }

    /**
     * This is the one call that takes a ready-made okhttp RequestBody, so the caller decides the
     * body's content and media type.
     */
    public Observable checkGetGoodsAddress(RequestBody body) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).checkGetGoodsAddress(body);
    }

    /**
     * saveTryAddress and saveBuyAddress share the (addressId, orderId) shape but reach different
     * endpoints; pick the one matching the order.
     */
    public Observable saveTryAddress(String addressId, String orderId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).saveTryAddress(addressId, orderId);
    }

    public Observable saveBuyAddress(String addressId, String orderId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).saveBuyAddress(addressId, orderId);
    }

    /**
     * Keyed by the trial record id, the same key getTryUseDetail uses, not by an order id.
     */
    public Observable submitTryOrder(String tryRecordId) {
        return ApiRetrofit.getDefault(mContext).getApi(AppApi.class).submitTryOrder(tryRecordId);
    }
}
