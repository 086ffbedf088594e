/*
 * Holds a list of try-use records. Each record names a goods item and nests a GoodsBean, which in
 * turn nests a BrandBean. The brand icon of a record is reached through
 * getGoods().getBrand().getBrandIcon(), and each step can be null.
 */
package com.valtario.xhs.choose.bean;

import java.util.ArrayList;

public class ChooseTryUseResultBean {

    private ArrayList<ChooseTryUseItem> records;

    public ArrayList<ChooseTryUseItem> getRecords() {
        return records;
    }

    /**
     * goodsId sits on the record and id sits on the nested goods object, so the two are read
     * through different getters.
     */
    public class ChooseTryUseItem {
        private String goodsId;
        private String goodsType;
        private String goodsName;
        private String spelImage;
        /**
         * Nested object; it is null if the record carries no goods data.
         */
        private GoodsBean goods;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpelImage() {
            return spelImage;
        }

        public GoodsBean getGoods() {
            return goods;
        }
    }

    public class GoodsBean {
        private String id;
        private BrandBean brand;

        public String getId() {
            return id;
        }

        public BrandBean getBrand() {
            return brand;
        }
    }

    /**
     * This brand type is also used by ChooseGoodsResultBean.GoodsItem, so changes to its fields
     * affect both.
     */
    public class BrandBean {
        private String id;
        private String brandIcon;
        private String comments;
        private String cnName;

        public String getId() {
            return id;
        }

        public String getBrandIcon() {
            return brandIcon;
        }
    }
}
