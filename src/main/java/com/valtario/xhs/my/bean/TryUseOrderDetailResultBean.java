/*
 * Carries one order's detail as plain fields: ids, times and amounts kept as text, receiver
 * address data, and int status codes. The goods options and the mall order part reuse nested types
 * from TryUserOrderListResultBean, so changing those types changes this detail too. Apart from
 * status and tryStatus, no method here writes a field, so values come from outside the class and
 * any field left unfilled stays null or 0.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

public class TryUseOrderDetailResultBean {

    private int accountAddressId;
    private int accountId;
    /**
     * Every time field is a String and nothing here parses it, so format and time zone are
     * whatever the source supplied; callers that compare or display times must parse them
     * themselves.
     */
    private String addTime;
    private String cancelReasonText;
    private String cancelReasonType;
    private String cancelTime;
    private String code;
    private String creationTime;
    /**
     * discount, exchangeScore and postage are kept as text; any arithmetic on them needs a parse
     * at the call site, which must cope with null or non-numeric text.
     */
    private String discount;
    private String evaluationRemark;
    private String exchangeScore;
    private String goodsId;
    private String goodsName;
    private TryUserOrderListResultBean.GoodsParametersInfoBean goodsParametersInfo;
    /**
     * payType is a String here while MallOrdersBean holds its own payType as an int, so the two
     * can't be compared directly.
     */
    private String payType;
    private String goodsSkuId;
    private int hasGoodsSuit;
    private String headImage;
    private String id;
    private String invalidTime;
    private int merchantId;
    private String merchantName;
    private String payTime;
    private String postage;
    private String receiver;
    private String receiverAddress;
    private int receiverAreaId;
    private int receiverCityId;
    private String receiverPhone;
    private String receiverProCityArea;
    private int receiverProvinceId;
    private String remarks;
    /**
     * status and tryStatus are the only fields with setters, so a held instance can have these two
     * codes changed in place; the class gives the int codes no meaning and checks no range.
     */
    private int status;
    private String successTime;
    private int tryStatus;
    private int type;
    private String userName;
    private ArrayList<HelpListBean> helpList;
    private TryUserOrderListResultBean.MallOrdersBean mallOrders;

    public String getCancelReasonText() {
        return cancelReasonText;
    }

    public String getCancelReasonType() {
        return cancelReasonType;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCode() {
        return code;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getEvaluationRemark() {
        return evaluationRemark;
    }

    public String getExchangeScore() {
        return exchangeScore;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public TryUserOrderListResultBean.GoodsParametersInfoBean getGoodsParametersInfo() {
        return goodsParametersInfo;
    }

    public String getPayType() {
        return payType;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public int getHasGoodsSuit() {
        return hasGoodsSuit;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPostage() {
        return postage;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public int getReceiverAreaId() {
        return receiverAreaId;
    }

    public int getReceiverCityId() {
        return receiverCityId;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getReceiverProCityArea() {
        return receiverProCityArea;
    }

    public int getReceiverProvinceId() {
        return receiverProvinceId;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public int getTryStatus() {
        return tryStatus;
    }

    public void setTryStatus(int tryStatus) {
        this.tryStatus = tryStatus;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the field's own list, not a copy, so changes made by the caller show in this bean;
     * it is null when no list was supplied.
     */
    public ArrayList<HelpListBean> getHelpList() {
        return helpList;
    }

    public TryUserOrderListResultBean.MallOrdersBean getMallOrders() {
        return mallOrders;
    }

    /**
     * A non-static inner class, so constructing one with new needs an enclosing
     * TryUseOrderDetailResultBean instance; each entry pairs a user name and head image with an
     * int score.
     */
    public class HelpListBean {

        private int accountId;
        private String headImage;
        private int score;
        private String userName;

        public String getHeadImage() {
            return headImage;
        }

        public int getScore() {
            return score;
        }

        public String getUserName() {
            return userName;
        }
    }

}
