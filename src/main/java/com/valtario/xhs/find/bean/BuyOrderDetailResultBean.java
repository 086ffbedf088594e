/*
 * Holds the amounts of a purchase order and its line items, all as text, and exposes them through
 * getters only. Nothing in the class sets a field, so each one stays null unless it is filled from
 * outside, for example by reflection.
 */
package com.valtario.xhs.find.bean;

import java.util.ArrayList;

public class BuyOrderDetailResultBean {

    private String postage;

    private String totalPrice;

    private String discount;

    private String payPrice;

    private ArrayList<ProductListItem> productList;

    public String getPostage() {
        return postage;
    }
    public String getTotalPrice() {
        return totalPrice;
    }
    public String getDiscount() {
        return discount;
    }
    public String getPayPrice() {
        return payPrice;
    }
    public ArrayList<ProductListItem> getProductList() {
        return productList;
    }

    /**
     * Non-static inner class: each item keeps a reference to an enclosing BuyOrderDetailResultBean
     * and can only be built through one.
     */
    public class ProductListItem{

        private String goodsName;

        private String price;

        private String goodsCount;

        private String totalPrice;

        private String goodsImages;

        private String parametersValue;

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
}
