/*
 * Holds one page of a goods listing: a page count and the goods records, each with images, prices,
 * status, comments and a nested brand. Every field is read through getters only, and nothing in
 * the file assigns them.
 */
package com.valtario.xhs.choose.bean;

import java.util.ArrayList;

public class ChooseGoodsResultBean {

    /**
     * pages is a plain int, so it reads as 0 when never set.
     */
    private int pages;
    private ArrayList<GoodsItem> records;

    public int getPages() {
        return pages;
    }

    public ArrayList<GoodsItem> getRecords() {
        return records;
    }

    /**
     * This non-static inner class needs an enclosing ChooseGoodsResultBean instance whenever it is
     * created with new.
     */
    public class GoodsItem {
        private String id;
        private String images;
        private String name;
        private String type;
        private String tryStatus;
        /**
         * Reuses the brand type of ChooseTryUseResultBean, so a change there also changes the
         * brand data seen here.
         */
        private ChooseTryUseResultBean.BrandBean brand;
        private String comments;
        /**
         * Counts and prices are Strings; a caller doing arithmetic must parse them and handle null
         * or non-numeric text itself.
         */
        private String evaluationNum;
        private String minPrice;
        private String price;
        /**
         * The two parameter-image strings are exposed separately from images through their own
         * getters.
         */
        private String parametersImages;
        private String parametersImagesTry;

        public String getParametersImages() {
            return parametersImages;
        }

        public String getParametersImagesTry() {
            return parametersImagesTry;
        }

        public String getImages() {
            return images;
        }

        public String getId() {
            return id;
        }

        public String getTryStatus() {
            return tryStatus;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getComments() {
            return comments;
        }

        public String getEvaluationNum() {
            return evaluationNum;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPrice() {
            return price;
        }

        public ChooseTryUseResultBean.BrandBean getBrand() {
            return brand;
        }
    }
}
