/*
 * Holds either a trial goods item or an ad item in one type, with type telling which of the two to
 * read.
 */
package com.valtario.xhs.find.bean;

public class FindTryUseAdBean {

    private int type; //0:表示试用商品  1：表示广告栏

    private FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem;

    private FindAdListResultBean.FindAdItem findAdItem;

    /**
     * Stores the three values as given. Nothing checks that the item matching type is non-null or
     * that the other one is null.
     */
    public FindTryUseAdBean(int type, FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem,FindAdListResultBean.FindAdItem findAdItem) {
        this.type = type;
        this.tryUseGoodsItem = tryUseGoodsItem;
        this.findAdItem = findAdItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FindAdListResultBean.FindAdItem getFindAdItem() {
        return findAdItem;
    }

    public void setFindAdItem(FindAdListResultBean.FindAdItem findAdItem) {
        this.findAdItem = findAdItem;
    }

    public FindTryListResultBean.TryUseGoodsItem getTryUseGoodsItem() {
        return tryUseGoodsItem;
    }

    public void setTryUseGoodsItem(FindTryListResultBean.TryUseGoodsItem tryUseGoodsItem) {
        this.tryUseGoodsItem = tryUseGoodsItem;
    }
}
