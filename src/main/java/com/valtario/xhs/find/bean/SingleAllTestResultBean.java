/*
 * Holds a page count and a list of TestBean records; unless filled, they read as 0 and null.
 */
package com.valtario.xhs.find.bean;

import com.valtario.xhs.choose.bean.TestBean;

import java.util.ArrayList;

public class SingleAllTestResultBean {

    private int pages;

    private ArrayList<TestBean> records;

    public int getPages() {
        return pages;
    }

    public ArrayList<TestBean> getRecords() {

        return records;
    }
}
