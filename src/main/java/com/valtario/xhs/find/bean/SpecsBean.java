/*
 * Holds one named specification group and its options. Each option has a tag, an image and a check
 * flag that a caller may toggle.
 */
package com.valtario.xhs.find.bean;

import java.util.ArrayList;

public class SpecsBean {

    /**
     * These two field names start with a capital letter, while the getters follow the usual bean
     * case. Anything that maps data onto fields by name must use the capitalized spelling.
     */
    private String SpecificationsName;

    private ArrayList<SpecsItemBean> Specifications;

    public String getSpecificationsName() {
        return SpecificationsName;
    }
    public ArrayList<SpecsItemBean> getSpecifications() {
        return Specifications;
    }

    public class SpecsItemBean{
        private String tag;

        private String spelImage;

        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTag() {
            return tag;
        }

        public String getSpelImage() {
            return spelImage;
        }
    }
}
