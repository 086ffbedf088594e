/*
 * Holds the data of a trial order: postage and exchangeScore as text, the receiver's name, phone
 * and address, and the chosen goods parameters in a nested object. Every field has only a getter,
 * so the object is read-only from outside.
 */
package com.valtario.xhs.find.bean;

public class TryOrderDetailResultBean {

    private String postage;

    private String exchangeScore;

    private String receiverAddress;

    private String accountAddressId;

    /**
     * The receiver's province, city and area are kept both as separate ids and as one combined
     * text in receiverProCityArea. Nothing here keeps the two forms in step.
     */
    private String receiverProvinceId;

    private String receiverPhone;

    private String receiver;

    private String receiverCityId;

    private String receiverAreaId;

    private String receiverProCityArea;

    private GoodsParametersInfo goodsParametersInfo;

    public String getReceiverAreaId() {
        return receiverAreaId;
    }
    public String getAccountAddressId() {
        return accountAddressId;
    }
    public String getReceiverCityId() {
        return receiverCityId;
    }
    public String getReceiverProvinceId() {
        return receiverProvinceId;
    }
    public String getReceiverProCityArea() {
        return receiverProCityArea;
    }
    public String getReceiverAddress() {
        return receiverAddress;
    }
    public String getReceiver() {
        return receiver;
    }
    public String getReceiverPhone() {
        return receiverPhone;
    }
    public String getPostage() {
        return postage;
    }
    public String getExchangeScore() {
        return exchangeScore;
    }
    public GoodsParametersInfo getGoodsParametersInfo() {
        return goodsParametersInfo;
    }

    /**
     * Non-static inner class; getGoodsParametersInfo() returns null when it was not filled.
     */
    public class GoodsParametersInfo{
        private String goodsName;

        private String parametersValue;

        private String spelImage;

        private String price;

        public String getPrice() {
            return price;
        }

        public String getGoodsName() {
            return goodsName;
        }
        public String getParametersValue() {
            return parametersValue;
        }
        public String getSpelImage() {
            return spelImage;
        }
    }
}
