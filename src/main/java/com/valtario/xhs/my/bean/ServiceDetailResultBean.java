/*
 * Describes one after-sale service record: amounts, reasons, remarks and timestamps as strings,
 * plus an int status. It also holds the merchant's address, logistics info, a list of progress
 * nodes, and the linked mall order with its products. The logistics and product types are reused
 * from the try-order and buy-order beans, so their shapes follow those classes. No field has a
 * setter; the nested node, address and order classes follow the same read-only pattern.
 */
package com.valtario.xhs.my.bean;

import com.valtario.xhs.find.bean.BuyOrderDetailResultBean;

import java.util.ArrayList;

public class ServiceDetailResultBean {

    private String amount;
    private String auditRemark;
    private String code;
    private String createTime;
    private String goodsParametersInfoId;
    /**
     * Reuses TryUserOrderListResultBean's logistics type, so changes there change this field's
     * shape too.
     */
    private TryUserOrderListResultBean.LogisticInfoBean logisticInfo;
    private MerchantAddress merchantAddress;

    private String orderCode;
    private ArrayList<ProgressNodeItem> progressNodes;
    private String reason;
    private String remark;
    /**
     * The overall status is an int, while each ProgressNodeItem's status is a string. Compare
     * numerically here and with string equality there.
     */
    private int status;
    private String updateTime;
    /**
     * All voucher images arrive in one string rather than a list.
     */
    private String voucherImages;
    private MallOrders mallOrders;

    public TryUserOrderListResultBean.LogisticInfoBean getLogisticInfo() {
        return logisticInfo;
    }

    public String getGoodsParametersInfoId() {
        return goodsParametersInfoId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public MerchantAddress getMerchantAddress() {
        return merchantAddress;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getVoucherImages() {
        return voucherImages;
    }

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<ProgressNodeItem> getProgressNodes() {
        return progressNodes;
    }

    public MallOrders getMallOrders() {
        return mallOrders;
    }

    public class ProgressNodeItem {
        /**
         * countDownSeconds : -1
         * name : 客户发起申请
         * node : 0
         * status : 1
         */

        private String countDownSeconds;
        private String name;
        private String node;
        /**
         * Kept as a string, unlike the enclosing record's int status.
         */
        private String status;

        public String getCountDownSeconds() {
            return countDownSeconds;
        }

        public String getName() {
            return name;
        }

        public String getNode() {
            return node;
        }

        public String getStatus() {
            return status;
        }

    }

    /**
     * Merchant contact and address details, with proCityArea held separately from address.
     */
    public class MerchantAddress {

        private String address;
        private String contactName;
        private String phone;
        private String proCityArea;

        public String getProCityArea() {
            return proCityArea;
        }

        public String getAddress() {
            return address;
        }

        public String getContactName() {
            return contactName;
        }

        public String getPhone() {
            return phone;
        }

    }


    /**
     * The linked mall order: its id and a product list typed with BuyOrderDetailResultBean's item
     * class.
     */
    public class MallOrders {

        private String id;
        private ArrayList<BuyOrderDetailResultBean.ProductListItem> productList;

        public String getId() {
            return id;
        }

        public ArrayList<BuyOrderDetailResultBean.ProductListItem> getProductList() {
            return productList;
        }

    }
}
