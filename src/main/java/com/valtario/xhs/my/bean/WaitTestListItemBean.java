/*
 * Holds one item's goods and evaluation fields, all as Strings with getters only, so any field not
 * filled from outside stays null.
 */
package com.valtario.xhs.my.bean;

public class WaitTestListItemBean {

    private String comments;
    private String description;
    /**
     * evaluationStatus is text, not a number or enum, so callers compare it as a string.
     */
    private String evaluationStatus;
    private String goodsName;
    private String goodsSkuId;
    private String images;
    private String parametersValue;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImages() {
        return images;
    }

    public String getComments() {
        return comments;
    }

    public String getDescription() {
        return description;
    }

    public String getParametersValue() {
        return parametersValue;
    }

    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getEvaluationStatus() {
        return evaluationStatus;
    }
}
