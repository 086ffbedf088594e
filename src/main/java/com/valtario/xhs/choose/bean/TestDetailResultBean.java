/*
 * Describes one evaluation in detail: the evaluation record, the author's name and head image,
 * praise and collection data, the brand, and the tested goods' parameters. EvaluationRecord holds
 * a list of DetailListItem entries, one per dimension. Each entry can in turn hold a list of
 * SubmitTestProblemOptionBean options. The outer class and its first two nested classes expose
 * getters only. DetailListItem and SubmitTestProblemOptionBean also have setters, so their
 * contents can be changed after the data is filled.
 */
package com.valtario.xhs.choose.bean;

import java.util.ArrayList;

public class TestDetailResultBean {

    /**
     * Null if no record was filled; callers reach detail entries through
     * getEvaluationRecord().getDetailList().
     */
    private EvaluationRecord evaluationRecord;
    private String headImage;
    private String cnName;
    private String userName;
    /**
     * Praise and collection counts and flags are Strings with getters only here, unlike TestBean,
     * where they have setters.
     */
    private String praiseNum;
    private String collectionNum;
    private String isPraise;
    private String isCollect;
    private String brandIcon;
    /**
     * Holds the goods data and its parameter values for this evaluation.
     */
    private GoodsParametersInfo goodsParametersInfo;

    public String getIsCollect() {
        return isCollect;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public String getCnName() {
        return cnName;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getUserName() {
        return userName;
    }

    public GoodsParametersInfo getGoodsParametersInfo() {
        return goodsParametersInfo;
    }

    public EvaluationRecord getEvaluationRecord() {
        return evaluationRecord;
    }

    /**
     * Carries its own id and a separate goodsId, read through different getters.
     */
    public class GoodsParametersInfo {
        private String parametersValue;
        private String id;
        private String goodsId;
        private String spelImage;
        private String goodsName;
        /**
         * price is a String and must be parsed before any arithmetic.
         */
        private String price;

        public String getParametersValue() {
            return parametersValue;
        }

        public String getId() {
            return id;
        }

        public String getSpelImage() {
            return spelImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    /**
     * Holds both advantageTags and the seleted tag fields as Strings. Any splitting into separate
     * tags is left to the caller.
     */
    public class EvaluationRecord {
        private String id;
        private String isGood;
        private String createTime;
        private String score;
        private String advantageTags;
        private String images;
        private String specialComment;
        private String seletedAdvantageTags;
        private String seletedDisadvantageTags;
        /**
         * Null when the record has no dimension entries; callers should check before iterating.
         */
        private ArrayList<DetailListItem> detailList;

        public String getId() {
            return id;
        }

        public String getIsGood() {
            return isGood;
        }

        public String getSeletedAdvantageTags() {
            return seletedAdvantageTags;
        }

        public String getSeletedDisadvantageTags() {
            return seletedDisadvantageTags;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getScore() {
            return score;
        }

        public String getImages() {
            return images;
        }

        public String getSpecialComment() {
            return specialComment;
        }

        public String getAdvantageTags() {
            return advantageTags;
        }

        public ArrayList<DetailListItem> getDetailList() {
            return detailList;
        }
    }

    /**
     * One dimension of an evaluation. Every one of its fields has both a getter and a setter, so
     * callers can fill or change an entry themselves.
     */
    public class DetailListItem {
        private String id;
        private String dimension;
        private String description;
        /**
         * The raw value and ratio are kept beside the selected value and ratio, all as Strings.
         */
        private String dimensionValue;
        private String dimensionRatio;
        private String evaluationRecordId;
        private String goodsSkuId;
        private String goodsUsageId;
        /**
         * weightRatio is the only numeric field here; it is a double and reads as 0.0 when absent.
         */
        private double weightRatio;
        private String createTime;
        private String selectedDimensionValue;
        private String selectedDimensionRatio;
        private String templateVersion;

        /**
         * Options for this dimension. The list is null until it is filled or set.
         */
        private ArrayList<SubmitTestProblemOptionBean> dimensionValueList;

        public ArrayList<SubmitTestProblemOptionBean> getDimensionValueList() {
            return dimensionValueList;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show up here.
         */
        public void setDimensionValueList(ArrayList<SubmitTestProblemOptionBean> dimensionValueList) {
            this.dimensionValueList = dimensionValueList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvaluationRecordId() {
            return evaluationRecordId;
        }

        public void setEvaluationRecordId(String evaluationRecordId) {
            this.evaluationRecordId = evaluationRecordId;
        }

        public String getGoodsUsageId() {
            return goodsUsageId;
        }

        public void setGoodsUsageId(String goodsUsageId) {
            this.goodsUsageId = goodsUsageId;
        }

        public String getGoodsSkuId() {
            return goodsSkuId;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public String getDimension() {
            return dimension;
        }

        public void setDimension(String dimension) {
            this.dimension = dimension;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getWeightRatio() {
            return weightRatio;
        }

        public void setWeightRatio(double weightRatio) {
            this.weightRatio = weightRatio;
        }

        public String getDimensionValue() {
            return dimensionValue;
        }

        public void setDimensionValue(String dimensionValue) {
            this.dimensionValue = dimensionValue;
        }

        public String getDimensionRatio() {
            return dimensionRatio;
        }

        public void setDimensionRatio(String dimensionRatio) {
            this.dimensionRatio = dimensionRatio;
        }

        public String getSelectedDimensionValue() {
            return selectedDimensionValue;
        }

        public void setSelectedDimensionValue(String selectedDimensionValue) {
            this.selectedDimensionValue = selectedDimensionValue;
        }

        public String getSelectedDimensionRatio() {
            return selectedDimensionRatio;
        }

        public void setSelectedDimensionRatio(String selectedDimensionRatio) {
            this.selectedDimensionRatio = selectedDimensionRatio;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTemplateVersion() {
            return templateVersion;
        }

        public void setTemplateVersion(String templateVersion) {
            this.templateVersion = templateVersion;
        }

    }

    /**
     * Holds one option's name and whether it is checked. As a non-static inner class, it can be
     * created only through a TestDetailResultBean instance, as in outer.new
     * SubmitTestProblemOptionBean(name, false).
     */
    public class SubmitTestProblemOptionBean {
        private String optionName;
        /**
         * A primitive boolean, so it reads false unless set.
         */
        private boolean isCheck;

        public SubmitTestProblemOptionBean(String optionName, boolean isCheck) {
            this.optionName = optionName;
            this.isCheck = isCheck;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        /**
         * Named isCheck, not getIsCheck, following the JavaBeans form for boolean getters.
         */
        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check, so the field is assigned without this and is not shadowed.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
