/*
 * Builds a refund request field by field through setters. Every value, including the amount and
 * the voucher images, is stored as a string.
 */
package com.valtario.xhs.my.bean;

public class RequestRefundRequestBean {

    /**
     * The amount is text, so any numeric check must parse it first.
     */
    private String amount;
    private String goodsParametersInfoId;
    private String orderId;
    private String reasonType;
    private String remark;
    private String type;
    private String voucherImages;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGoodsParametersInfoId(String goodsParametersInfoId) {
        this.goodsParametersInfoId = goodsParametersInfoId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * All voucher images go into this one string, not a list.
     */
    public void setVoucherImages(String voucherImages) {
        this.voucherImages = voucherImages;
    }

    /**
     * type is the one field that can be read back after the request is built.
     */
    public String getType() {
        return type;
    }
}
