/*
 * Holds a composite score as text and three lists: detail rows and goods records typed from
 * another package, and SKU entries of its own inner type. Only those SKU entries can change after
 * creation, through their check flag.
 */
package com.valtario.xhs.find.bean;

import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.choose.bean.TestDetailResultBean;

import java.util.ArrayList;

/**
 * Combines item types from com.valtario.xhs.choose.bean with its own GoodsSkuListItem. Each list is
 * null when absent.
 */
public class GroupTestDetailResultBean {

    private String compositeScore;

    private ArrayList<TestDetailResultBean.DetailListItem> detailList;

    private ArrayList<GoodsSkuListItem> goodsSkuList;

    private ArrayList<TestBean> goodsRecordList;

    public ArrayList<TestBean> getGoodsRecordList() {
        return goodsRecordList;
    }
    public String getCompositeScore() {
        return compositeScore;
    }
    public ArrayList<GoodsSkuListItem> getGoodsSkuList() {
        return goodsSkuList;
    }
    public ArrayList<TestDetailResultBean.DetailListItem> getDetailList() {
        return detailList;
    }

    /**
     * Non-static inner class, so each entry keeps a reference to its enclosing bean. Outside this
     * class, instances are made through outer.new GoodsSkuListItem().
     */
    public class GoodsSkuListItem{

        private String images;

        private String goodsName;

        private String goodsSkuId;

        private String parametersValue;

        /**
         * The only mutable value in the file. It starts false and changes only through setCheck,
         * so a caller can mark entries without altering the other data.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getGoodsName() {
            return goodsName;
        }
        public String getImages() {
            return images;
        }

        public String getParametersValue() {
            return parametersValue;
        }
        public String getGoodsSkuId() {
            return goodsSkuId;
        }
    }
}
