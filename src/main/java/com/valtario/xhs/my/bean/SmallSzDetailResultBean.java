/*
 * Holds a page count and a list of records. Each record carries a bizType code, its description,
 * the score, userScore and a creation time, all as strings. The sample below lists records with
 * only bizType and score, so the other fields may be absent.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

public class SmallSzDetailResultBean {


    /**
     * records : [{"bizType":"1","score":"7"},{"bizType":"2","score":"3"},{"bizType":"0","score":"12"}]
     */

    private int pages;
    private ArrayList<SmallSzDetailItem> records;

    public int getPages() {
        return pages;
    }

    public ArrayList<SmallSzDetailItem> getRecords() {
        return records;
    }
    public class SmallSzDetailItem {
        /**
         * bizType : 1
         * score : 7
         */

        private String bizType;
        private String score;
        /**
         * userScore is a separate field from score; the sample records carry only score.
         */
        private String userScore;
        private String createTime;
        /**
         * A text description accompanying the bizType code.
         */
        private String bizTypeDesc;

        public String getBizType() {
            return bizType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserScore() {
            return userScore;
        }

        public String getScore() {
            return score;
        }

        public String getBizTypeDesc() {
            return bizTypeDesc;
        }
    }
}
