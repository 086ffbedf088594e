/*
 * Describes one ordered goods line for an after-sale request. It holds ids, name, images, spec
 * value, unit and total price, count and the maximum refund, all as strings. It implements
 * Serializable, so an instance can be written into an Intent or Bundle.
 */
package com.valtario.xhs.my.bean;

import java.io.Serializable;

public class ServiceGoodsDetailResultBean implements Serializable {

    private String goodsCount;
    private String goodsId;
    private String goodsImages;
    private String goodsName;
    private String goodsParametersInfoId;
    /**
     * An upper bound held as text; comparing an entered refund against it requires parsing both
     * values as numbers first.
     */
    private String maxRefundFee;
    private String orderId;
    private String parametersValue;
    private String price;
    /**
     * totalPrice is a separate string; nothing here derives it from price and goodsCount.
     */
    private String totalPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsParametersInfoId() {
        return goodsParametersInfoId;
    }

    public String getMaxRefundFee() {
        return maxRefundFee;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public String getParametersValue() {
        return parametersValue;
    }
}
