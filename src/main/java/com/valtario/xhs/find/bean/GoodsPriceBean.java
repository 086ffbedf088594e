/*
 * Holds a goods display price together with a type that tells how the price is meant. Both values
 * are set in the constructor and can be changed through the setters.
 */
package com.valtario.xhs.find.bean;

/**
 * 商品展示价格：type为1时是原价，2时是积分兑
 */
public class GoodsPriceBean {

    private int type;
    private String price;

    public GoodsPriceBean(int type, String price) {
        this.type = type;
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
