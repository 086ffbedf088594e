/*
 * Holds a single picture URL, readable only through getUrl.
 */
package com.valtario.xhs.choose.bean;

public class ChooseGoodsPicBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
