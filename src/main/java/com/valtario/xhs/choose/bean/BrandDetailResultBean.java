/*
 * Read-only data holders for one brand: its index data and a list of name/value menu entries. Only
 * getters read the fields; apart from BrandMenu's constructor, nothing in the file assigns them.
 */
package com.valtario.xhs.choose.bean;

import java.util.ArrayList;

public class BrandDetailResultBean {

    private BrandDetailBean indexData;
    private ArrayList<BrandMenu> menu;

    public BrandDetailBean getIndexData() {
        return indexData;
    }

    public ArrayList<BrandMenu> getMenu() {
        return menu;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * BrandDetailResultBean.
     */
    public class BrandDetailBean {
        private String id;
        private String cnName;
        private String comments;
        private String brandIcon;
        /**
         * brandImages is one String, not a list, so any splitting into several images happens
         * elsewhere.
         */
        private String brandImages;
        /**
         * Held as a String, not a boolean, so callers compare its text.
         */
        private String isPublicPraise;

        public String getId() {
            return id;
        }

        public String getCnName() {
            return cnName;
        }

        public String getComments() {
            return comments;
        }

        public String getBrandIcon() {
            return brandIcon;
        }

        public String getBrandImages() {
            return brandImages;
        }

        public String getIsPublicPraise() {
            return isPublicPraise;
        }
    }

    public class BrandMenu {
        private String name;
        private String value;
        /**
         * Being an inner class, BrandMenu can only be created with new through an existing
         * BrandDetailResultBean instance.
         */
        public BrandMenu(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
