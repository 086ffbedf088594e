/*
 * Holds one page of trial goods together with ad items and a classify menu, all Serializable so
 * the whole graph can be written with Java serialization. TryUseGoodsItem nests GoodsBean, which
 * nests BrandBean, and it also carries a list of TryUseGoodsTagItem. Every nested type is a
 * non-static inner class, so serializing any item also serializes the enclosing
 * FindTryListResultBean it points to. GoodsClassify is the only type with a constructor and
 * setters; the rest expose getters only.
 */
package com.valtario.xhs.find.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FindTryListResultBean implements Serializable {

    private ArrayList<AdListItem> adList;

    /**
     * Each GoodsClassify in this list starts with isCheck false and keeps that value until
     * setCheck is called.
     */
    private ArrayList<GoodsClassify>menu;

    private int pages;

    private ArrayList<TryUseGoodsItem> records;

    public int getPages() {
        return pages;
    }
    public ArrayList<GoodsClassify> getMenu() {
        return menu;
    }
    public ArrayList<TryUseGoodsItem> getRecords() {
        return records;
    }
    public ArrayList<AdListItem> getAdList() {
        return adList;
    }

    /**
     * Inner rather than static, so creating one outside this class needs an existing
     * FindTryListResultBean, as in outer.new AdListItem().
     */
    public class AdListItem implements Serializable {

        private String adChannel;

        private String adName;

        private String adType;

        private String adHref;

        private String adContent;

        private String images;

        public String getAdChannel() {
            return adChannel;
        }
        public String getAdName() {
            return adName;
        }
        public String getAdType() {
            return adType;
        }
        public String getAdContent() {
            return adContent;
        }
        public String getAdHref() {
            return adHref;
        }
        public String getImages() {
            return images;
        }
    }

    public class GoodsClassify implements Serializable {
        private String name;

        private String value;

        private boolean isCheck; //是否选择

        /**
         * Sets only name and value, so isCheck keeps its default of false. Because the class is
         * inner, it must be built as outer.new GoodsClassify(name, value).
         */
        public GoodsClassify(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * tryStock and popularity are ints, while price and exchangeScore are text, so any numeric use
     * of the latter needs the caller to parse them.
     */
    public class TryUseGoodsItem implements Serializable {

        private GoodsBean goods;

        private String id;

        private String goodsId;

        private String goodsType;

        private String price;

        private String exchangeScore;

        private String spelImage;

        private int popularity;

        private ArrayList<TryUseGoodsTagItem> tagList;

        private int tryStock;

        private String tryStatus;

        private String parametersValue;

        public String getTryStatus() {
            return tryStatus;
        }
        public int getTryStock() {
            return tryStock;
        }
        public String getParametersValue() {
            return parametersValue;
        }
        public GoodsBean getGoods() {
            return goods;
        }
        public int getPopularity() {
            return popularity;
        }
        public String getId() {
            return id;
        }
        public String getGoodsId() {
            return goodsId;
        }
        public String getGoodsType() {
            return goodsType;
        }
        public String getPrice() {
            return price;
        }
        public String getExchangeScore() {
            return exchangeScore;
        }
        public String getSpelImage() {
            return spelImage;
        }
        public ArrayList<TryUseGoodsTagItem> getTagList() {
            return tagList;
        }
    }

    /**
     * Reached through TryUseGoodsItem.getGoods(), and its brand is another inner type. Either link
     * can be null if it was not filled, so chained calls from goods to brand need null checks.
     */
    public class GoodsBean implements Serializable {

        private String name;

        private String comments; //文案标题

        private BrandBean brand;

        public String getName() {
            return name;
        }
        public String getComments() {
            return comments;
        }
        public BrandBean getBrand() {
            return brand;
        }
    }

    public class BrandBean implements Serializable {

        private String id;

        private String brandIcon;

        public String getId() {
            return id;
        }
        public String getBrandIcon() {
            return brandIcon;
        }
    }

    /**
     * Listed under TryUseGoodsItem.getTagList(); both fields are text and read-only.
     */
    public class TryUseGoodsTagItem implements Serializable {
        private String tagName;

        private String tagIcon;

        public String getTagName() {
            return tagName;
        }
        public String getTagIcon() {
            return tagIcon;
        }
    }
}
