/*
 * Holds one test's category data, its composite score and two lists whose item types come from
 * com.valtario.xhs.choose.bean.
 */
package com.valtario.xhs.find.bean;

import com.valtario.xhs.choose.bean.TestBean;
import com.valtario.xhs.choose.bean.TestDetailResultBean;

import java.util.ArrayList;

public class SingleTestDetailResultBean {

    private String categoryId;

    /**
     * topNumber and isTopTen are kept as strings, so any numeric or yes/no use needs the caller to
     * parse them; the class gives them no meaning.
     */
    private String topNumber;

    private String compositeScore;

    private String categoryName;

    private String isTopTen;

    private ArrayList<TestBean> goodsRecordList;

    private ArrayList<TestDetailResultBean.DetailListItem> detailList;

    public String getCompositeScore() {
        return compositeScore;
    }
    public String getCategoryId() {
        return categoryId;
    }
    public String getCategoryName() {
        return categoryName;
    }
    public String getTopNumber() {
        return topNumber;
    }
    public String getIsTopTen() {
        return isTopTen;
    }
    public ArrayList<TestDetailResultBean.DetailListItem> getDetailList() {
        return detailList;
    }
    public ArrayList<TestBean> getGoodsRecordList() {
        return goodsRecordList;
    }

}
