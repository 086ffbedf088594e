/*
 * Holds a third-party login result: an int bizCode and a token string.
 */
package com.valtario.xhs.my.bean;

public class ThirdLoginAppResultBean {

    private int bizCode;
    private String token;

    public int getBizCode() {
        return bizCode;
    }

    public String getToken() {
        return token;
    }
}
