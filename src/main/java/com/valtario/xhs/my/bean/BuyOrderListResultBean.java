/*
 * One page of the purchase order list: pages is the total page count and records holds this page's
 * orders. Each BuyOrderListItem carries status, code, id, times, products and logistics info. Each
 * ProductListBean carries quantity, prices, image, spec values and after-sales fields. All levels
 * are getter-only, and the inner classes are non-static, so each product keeps a reference to its
 * order and each order to its page.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

/**
 * 购买订单列表的一页
 */
public class BuyOrderListResultBean {

    /**
     * Total page count as reported; being an int, it reads 0 when the value is absent.
     */
    private int pages;
    /**
     * Null when the response has no records.
     */
    private ArrayList<BuyOrderListItem> records;

    public int getPages() {
        return pages;
    }

    public ArrayList<BuyOrderListItem> getRecords() {
        return records;
    }

    public class BuyOrderListItem {

        private int status;
        private String code;
        private String id;
        private String goodsName;
        private String addTime;
        private String invalidTime;
        /**
         * Payment time is kept apart from addTime and invalidTime; all three are unparsed strings.
         */
        private String payTime;
        private ArrayList<ProductListBean> productList;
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

        public String getPayTime() {
            return payTime;
        }

        public ArrayList<ProductListBean> getProductList() {
            return productList;
        }

        public TryUserOrderListResultBean.LogisticInfoBean getLogisticInfo() {
            return logisticInfo;
        }

        /**
         * 订单中的商品，serviceStatus/serviceType/serviceRefundId为售后信息
         */
        public class ProductListBean {

            /**
             * Count and after-sales status and type are ints that default to 0 when missing, while
             * all prices are strings.
             */
            private int goodsCount;
            private int serviceStatus;
            private int serviceType;
            private String goodsId;
            /**
             * price and totalPrice are separate values; this class does not compute totalPrice
             * from price and goodsCount.
             */
            private String price;
            private String totalPrice;
            private String goodsImages;
            private String parametersValue;
            private String goodsParametersInfoId;
            /**
             * The refund id is a string, while serviceStatus and serviceType are int codes with no
             * meanings defined here.
             */
            private String serviceRefundId;

            public int getGoodsCount() {
                return goodsCount;
            }

            public int getServiceStatus() {
                return serviceStatus;
            }

            public int getServiceType() {
                return serviceType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getPrice() {
                return price;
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

            public String getGoodsParametersInfoId() {
                return goodsParametersInfoId;
            }

            public String getServiceRefundId() {
                return serviceRefundId;
            }
        }
    }
}
