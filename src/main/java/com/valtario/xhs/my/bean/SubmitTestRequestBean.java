/*
 * Builds a review submission body through setters only; no field can be read back. It holds tag
 * titles and tag strings for advantages and disadvantages with their selected subsets, age and
 * gender, sku and usage ids, and a template flag and version. It also holds free text, a list of
 * image strings and detail items typed from TestDetailResultBean. Most field names match those in
 * TestTemplateResultBean, so template values map onto this request one field at a time.
 */
package com.valtario.xhs.my.bean;

import com.valtario.xhs.choose.bean.TestDetailResultBean;

import java.util.ArrayList;

public class SubmitTestRequestBean {
    private String advantageTagTitle;
    private String advantageTags;
    private String age;
    /**
     * Uses the same item type as TestTemplateResultBean's detailList and templateList, so either
     * list can be passed to setDetailList unchanged.
     */
    private ArrayList<TestDetailResultBean.DetailListItem> detailList;
    private String disadvantageTagTitle;
    private String disadvantageTags;
    private String flag;
    private String gender;
    private String goodsSkuId;
    private String goodsUsageId;
    /**
     * A list here, while the template result carries images as one string plus a separate list
     * field.
     */
    private ArrayList<String> images;
    /**
     * Like flag, this is a string rather than a boolean.
     */
    private String isGoodsSkuTemplate;
    /**
     * The selected subsets travel as their own strings, next to the full advantage and
     * disadvantage tag strings set above.
     */
    private String seletedAdvantageTags;
    private String seletedDisadvantageTags;
    private String specialComment;
    private String tagMainTitle;
    /**
     * Version of the template the answers were given against, as text.
     */
    private String templateVersion;

    public void setAdvantageTagTitle(String advantageTagTitle) {
        this.advantageTagTitle = advantageTagTitle;
    }

    public void setAdvantageTags(String advantageTags) {
        this.advantageTags = advantageTags;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDetailList(ArrayList<TestDetailResultBean.DetailListItem> detailList) {
        this.detailList = detailList;
    }

    public void setDisadvantageTagTitle(String disadvantageTagTitle) {
        this.disadvantageTagTitle = disadvantageTagTitle;
    }

    public void setDisadvantageTags(String disadvantageTags) {
        this.disadvantageTags = disadvantageTags;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsUsageId(String goodsUsageId) { this.goodsUsageId = goodsUsageId;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setIsGoodsSkuTemplate(String isGoodsSkuTemplate) {
        this.isGoodsSkuTemplate = isGoodsSkuTemplate;
    }

    public void setSeletedAdvantageTags(String seletedAdvantageTags) {
        this.seletedAdvantageTags = seletedAdvantageTags;
    }

    public void setSeletedDisadvantageTags(String seletedDisadvantageTags) {
        this.seletedDisadvantageTags = seletedDisadvantageTags;
    }

    public void setSpecialComment(String specialComment) {
        this.specialComment = specialComment;
    }

    public void setTagMainTitle(String tagMainTitle) {
        this.tagMainTitle = tagMainTitle;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }
}
