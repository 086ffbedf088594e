/*
 * Read-only detail of one purchase order: status, code and id, times, receiver contact and
 * address, payment type, postage, discount, products and logistics. Products reuse
 * BuyOrderListItem.ProductListBean and logistics reuse
 * TryUserOrderListResultBean.LogisticInfoBean, so a product row here has the same fields as in the
 * order list. There are no setters or constructor, so values come only from whatever fills the
 * fields directly.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

/**
 * 购买订单详情；receiverProCityArea形如"省-市-区"
 */
public class BuyOrderDetailResultBean {

    /**
     * An int code that defaults to 0 when unset; its meanings are not defined in this class.
     */
    private int status;
    private String code;
    private String id;
    private String goodsName;
    private String addTime;
    private String invalidTime;
    private String receiver;
    private String receiverPhone;
    private String receiverProCityArea;
    private String receiverAddress;
    /**
     * Payment type, postage and discount are kept as strings, so any arithmetic needs parsing
     * first.
     */
    private String payType;
    private String postage;
    private String discount;
    /**
     * ProductListBean is an inner class of an inner class, so creating elements by hand needs both
     * enclosing instances.
     */
    private ArrayList<BuyOrderListResultBean.BuyOrderListItem.ProductListBean> productList;
    private TryUserOrderListResultBean.LogisticInfoBean logisticInfo;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProCityArea() {
        return receiverProCityArea;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getPayType() {
        return payType;
    }

    public String getPostage() {
        return postage;
    }

    public String getDiscount() {
        return discount;
    }

    public ArrayList<BuyOrderListResultBean.BuyOrderListItem.ProductListBean> getProductList() {
        return productList;
    }

    public TryUserOrderListResultBean.LogisticInfoBean getLogisticInfo() {
        return logisticInfo;
    }
}
