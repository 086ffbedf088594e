/*
 * Carries three text values about delivery to an address; each is read-only from outside and stays
 * null unless filled externally.
 */
package com.valtario.xhs.find.bean;

public class CheckGetGoodsAddressResultBean {

    private String feeMode;

    private String isSupporedDelivery;

    private String shippingFee;

    public String getFeeMode() {
        return feeMode;
    }
    public String getIsSupporedDelivery() {
        return isSupporedDelivery;
    }
    public String getShippingFee() {
        return shippingFee;
    }
}
