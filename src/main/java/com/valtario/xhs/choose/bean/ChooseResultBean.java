/*
 * Groups the lists shown on the choose page: top evaluations, banner ads, brand entries and menu
 * entries. Each list is exposed only through a getter, and any of them is null if it was never
 * filled.
 */
package com.valtario.xhs.choose.bean;

import java.util.ArrayList;

public class ChooseResultBean {

    /**
     * Reuses TestBean from this package for the evaluation entries, unlike the other three lists,
     * which use inner classes.
     */
    private ArrayList<TestBean> evaluationTopModel;
    private ArrayList<BannerItem> adList;
    private ArrayList<BrandItem> brandList;
    private ArrayList<ChooseMenuItem> menuList;


    public ArrayList<BannerItem> getAdList() {
        return adList;
    }

    public ArrayList<BrandItem> getBrandList() {
        return brandList;
    }

    public ArrayList<ChooseMenuItem> getMenuList() {
        return menuList;
    }

    public ArrayList<TestBean> getEvaluationTopModel() {
        return evaluationTopModel;
    }

    /**
     * BannerItem and BrandItem carry the same four fields but are separate types, so one cannot be
     * passed where the other is expected.
     */
    public class BannerItem {
        private String id;
        private String images;
        private String busId;
        private String adHref;

        public String getImages() {
            return images;
        }

        public String getAdHref() {
            return adHref;
        }

        public String getBusId() {
            return busId;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Unlike the banner and brand items, a menu item has adName and adType but no busId.
     */
    public class ChooseMenuItem {
        private String id;
        private String adName;
        private String adType;
        private String images;
        private String adHref;

        public String getId() {
            return id;
        }

        public String getAdName() {
            return adName;
        }

        public String getAdType() {
            return adType;
        }

        public String getAdHref() {
            return adHref;
        }

        public String getImages() {
            return images;
        }
    }

    /**
     * This is a non-static inner class, like its siblings, so creating one needs a
     * ChooseResultBean instance.
     */
    public class BrandItem {
        private String id;
        private String images;
        private String adHref;
        private String busId;

        public String getId() {
            return id;
        }

        public String getAdHref() {
            return adHref;
        }

        public String getBusId() {
            return busId;
        }

        public String getImages() {
            return images;
        }
    }
}
