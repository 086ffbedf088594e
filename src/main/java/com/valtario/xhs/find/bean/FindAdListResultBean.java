/*
 * Holds one page of ad records plus the page count and the total. The outer class and FindAdItem
 * only expose getters, so callers can read the data but not change it.
 */
package com.valtario.xhs.find.bean;

import java.util.ArrayList;

public class FindAdListResultBean {

    private int pages;

    private int total;

    private ArrayList<FindAdItem> records;

    public ArrayList<FindAdItem> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
    public int getPages() {
        return pages;
    }

    /**
     * Non-static inner class, so each FindAdItem keeps a link to its enclosing list bean.
     * FindTryUseAdBean refers to it by this nested type.
     */
    public class FindAdItem{

        private String id;

        private String adName;

        private String adHref;

        private String adType;

        private String adContent;

        private String images;

        private String adStatus;

        public String getId() {
            return id;
        }
        public String getAdName() {
            return adName;
        }
        public String getAdHref() {
            return adHref;
        }
        public String getAdType() {
            return adType;
        }
        public String getAdContent() {
            return adContent;
        }
        public String getImages() {
            return images;
        }
        public String getAdStatus() {
            return adStatus;
        }
    }
}
