/*
 * Models a paged collected-goods response. The top level carries two count strings and a page; the
 * page carries a page count and records; each record wraps the collected goods in targetObj.
 * Readers reach goods fields by walking getPage().getRecords() and then each record's
 * getTargetObj(). There are no setters or constructors, so values can only be filled reflectively,
 * for example by a JSON library.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

public class CollectionGoodsResultBean {

    private String evaluationNum;
    private String goodsNum;
    private CollectionGoodsResult page;

    public CollectionGoodsResult getPage() {
        return page;
    }

    public String getEvaluationNum() {
        return evaluationNum;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public class CollectionGoodsResult {

        /**
         * Total page count reported alongside this page's records.
         */
        private int pages;
        private ArrayList<CollectionGoodsBean> records;

        public int getPages() {
            return pages;
        }


        public ArrayList<CollectionGoodsBean> getRecords() {
            return records;
        }

    }

    /**
     * Wrapper level only: the record itself exposes nothing but its target goods.
     */
    public class CollectionGoodsBean {

        private GoodsBean targetObj;

        public GoodsBean getTargetObj() {
            return targetObj;
        }

    }

    /**
     * Same goods fields as the GoodsBean nested in CollectionTestResultBean, plus goodsId.
     */
    public class GoodsBean {

        private String brandIcon;
        private String cnName;
        private String couponPrice;
        private String goodsId;
        private String evaluationNum;
        private String goodsName;
        private String images;
        private String price;

        public String getGoodsId() {
            return goodsId;
        }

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
