/*
 * Holds one page of goods search results using the GoodsItem type of ChooseGoodsResultBean,
 * together with the page count.
 */
package com.valtario.xhs.find.bean;

import com.valtario.xhs.choose.bean.ChooseGoodsResultBean;

import java.util.ArrayList;

public class SearchResultBean {

    private int pages;

    private ArrayList<ChooseGoodsResultBean.GoodsItem> records;

    public ArrayList<ChooseGoodsResultBean.GoodsItem> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
