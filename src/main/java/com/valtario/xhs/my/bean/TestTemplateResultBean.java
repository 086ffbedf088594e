/*
 * Holds a review template: age and gender, tag titles and tag strings for advantages and
 * disadvantages with their selected subsets, and goods display data. It also holds sku and usage
 * ids, free text, a template version, and two item lists typed from TestDetailResultBean. Fields
 * are filled reflectively; getters read most of them back.
 */
package com.valtario.xhs.my.bean;

import com.valtario.xhs.choose.bean.TestDetailResultBean;
import com.valtario.xhs.find.bean.TryOrderDetailResultBean;

import java.util.ArrayList;

public class TestTemplateResultBean {

    private String age;
    /**
     * A list of strings, separate from the single images string below, which is the one with a
     * getter.
     */
    private ArrayList<String> imagess;
    private String brandIcon;
    private String cnName;
    private String gender;
    private String images;
    private String isGoodsSkuTemplate;
    private String status;
    private String tagMainTitle;
    private String advantageTagTitle;
    private String advantageTags;
    private String disadvantageTagTitle;
    private String disadvantageTags;
    private String seletedAdvantageTags;

    public String getIsGoodsSkuTemplate() {
        return isGoodsSkuTemplate;
    }

    /**
     * Returns smallTitle, which is declared further down with the later fields.
     */
    public String getSmallTitle() {
        return smallTitle;
    }

    private String seletedDisadvantageTags;
    /**
     * Typed from TryOrderDetailResultBean's goods parameter class, so its shape follows that
     * class.
     */
    private TryOrderDetailResultBean.GoodsParametersInfo goodsParametersInfo;
    private String goodsSkuId;
    private String goodsUsageId;


    private String specialComment;
    private String flag;
    private String smallTitle;
    private String templateVersion;
    private ArrayList<TestDetailResultBean.DetailListItem> detailList;


    /**
     * detailList and templateList share one item type, so either can go straight to
     * SubmitTestRequestBean.setDetailList.
     */
    public ArrayList<TestDetailResultBean.DetailListItem> getDetailList() {
        return detailList;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }


    public String getAge() {
        return age;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getCnName() {
        return cnName;
    }

    public String getGender() {
        return gender;
    }

    public String getStatus() {
        return status;
    }

    public String getTagMainTitle() {
        return tagMainTitle;
    }

    public String getAdvantageTagTitle() {
        return advantageTagTitle;
    }

    public String getAdvantageTags() {
        return advantageTags;
    }

    public String getDisadvantageTagTitle() {
        return disadvantageTagTitle;
    }

    public String getDisadvantageTags() {
        return disadvantageTags;
    }

    /**
     * Reads templateList, which is declared at the bottom of the class.
     */
    public ArrayList<TestDetailResultBean.DetailListItem> getTemplateList() {
        return templateList;
    }

    public TryOrderDetailResultBean.GoodsParametersInfo getGoodsParametersInfo() {
        return goodsParametersInfo;
    }

    public String getSeletedAdvantageTags() {
        return seletedAdvantageTags;
    }

    public String getSeletedDisadvantageTags() {
        return seletedDisadvantageTags;
    }

    public String getSpecialComment() {
        return specialComment;
    }

    public String getImages() {
        return images;
    }

    /**
     * Only age and gender have setters, so these two values can be replaced on a parsed instance.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    private ArrayList<TestDetailResultBean.DetailListItem> templateList;


}
