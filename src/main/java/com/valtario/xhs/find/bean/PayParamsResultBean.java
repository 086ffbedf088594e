/*
 * Payment parameters from the server. The class has no setters and no constructor, so its six
 * fields are set only by reflective JSON deserialization and are read through the getters.
 */
package com.valtario.xhs.find.bean;

/**
 * 微信支付参数，原样填入PayReq
 */
public class PayParamsResultBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
