/*
 * Models a paged collected-reviews response, shaped like the goods collection one. The top level
 * carries count strings and a page, and the page carries a page count and records. Each record
 * pairs its own id and the collected target's id with a TestBean in targetObj. Readers walk
 * getPage().getRecords() and then getTargetObj(). With no setters or constructors, all values must
 * be filled reflectively.
 */
package com.valtario.xhs.my.bean;

import com.valtario.xhs.choose.bean.TestBean;

import java.util.ArrayList;

public class CollectionTestResultBean {

    private String evaluationNum;
    private String goodsNum;
    private CollectionTestResult page;

    public CollectionTestResult getPage() {
        return page;
    }


    public String getGoodsNum() {
        return goodsNum;
    }


    public String getEvaluationNum() {
        return evaluationNum;
    }


    public class CollectionTestResult {

        private int pages;
        private ArrayList<CollectionTestBean> records;

        public int getPages() {
            return pages;
        }


        public ArrayList<CollectionTestBean> getRecords() {
            return records;
        }
    }

    public class CollectionTestBean {

        /**
         * The record's own id, separate from targetId, which identifies the review carried in
         * targetObj.
         */
        private String id;
        private String targetId;
        /**
         * Typed from the choose package's TestBean, so its fields follow that class.
         */
        private TestBean targetObj;

        public String getId() {
            return id;
        }

        public String getTargetId() {
            return targetId;
        }


        public TestBean getTargetObj() {
            return targetObj;
        }

    }

    /**
     * Declares the goods fields of CollectionGoodsResultBean's GoodsBean, minus goodsId.
     */
    public class GoodsBean {

        private String brandIcon;
        private String cnName;
        private String couponPrice;
        private String evaluationNum;
        private String goodsName;
        private String images;
        private String price;

        public String getBrandIcon() {
            return brandIcon;
        }

        public String getCnName() {
            return cnName;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getEvaluationNum() {
            return evaluationNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImages() {
            return images;
        }

        public String getPrice() {
            return price;
        }
    }
}
