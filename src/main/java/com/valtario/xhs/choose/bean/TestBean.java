/*
 * Holds one evaluation entry: ids, images, score, selected tags, the user, a nested goods model,
 * and praise, view and collection data. Only praiseNum, collectionNum, isPraise and isCollect have
 * setters, so these four are the only fields a caller can change after the entry is filled; all
 * others are read through getters.
 */
package com.valtario.xhs.choose.bean;

import com.valtario.xhs.my.bean.CollectionTestResultBean;

public class TestBean {

    private String id;

    private String brandIcon;
    private String recordId;
    private String spelImage;
    /**
     * Typed with GoodsBean from the my.bean package, so changes to that class affect this field.
     */
    private CollectionTestResultBean.GoodsBean goodsModel;

    /**
     * Score and the flag fields such as isGood are Strings, so callers compare or parse text, not
     * booleans or numbers.
     */
    private String score;
    /**
     * The selected-tag fields keep the spelling seleted, and their getters use it too.
     */
    private String seletedAdvantageTags;
    private String seletedDisadvantageTags;
    private String userName;
    private String headImage;
    private String images;
    private String isGood;
    private String specialComment;
    private String parametersValue;

    //收藏及点赞相关
    private String praiseNum;
    private String viewNum;     //查看人数
    /**
     * Counts are Strings, so a caller updating praiseNum or collectionNum after a like or collect
     * must do the arithmetic itself and pass the result back as text.
     */
    private String collectionNum;
    private String isPraise;
    private String isCollect;

    /**
     * Stores the given String as is, with no check that it is numeric.
     */
    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    /**
     * Sets the flag text directly; this class does not keep it consistent with praiseNum, so
     * callers update both.
     */
    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getSeletedAdvantageTags() {
        return seletedAdvantageTags;
    }

    public String getSeletedDisadvantageTags() {
        return seletedDisadvantageTags;
    }

    public String getIsGood() {
        return isGood;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSpelImage() {
        return spelImage;
    }

    public String getParametersValue() {
        return parametersValue;
    }

    public String getId() {
        return id;
    }

    public CollectionTestResultBean.GoodsBean getGoodsModel() {
        return goodsModel;
    }

    public String getSpecialComment() {
        return specialComment;
    }

    public String getScore() {
        return score;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getImages() {
        return images;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getViewNum() {
        return viewNum;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getIsCollect() {
        return isCollect;
    }
}
