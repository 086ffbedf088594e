/*
 * Carries a v, clienttype and token triple and renders it in a brace-wrapped, single-quoted text
 * form, e.g. {v='1', clienttype='2', token='t'}.
 */
package com.valtario.xhs.my.bean;

public class AppInfoBean {

    private String v;
    private String clienttype;
    private String token;

    public AppInfoBean(String v, String clienttype, String token) {
        this.v = v;
        this.clienttype = clienttype;
        this.token = token;
    }

    @Override
    public String toString() {
        return "{" +
                "v='" + v + '\'' +
                ", clienttype='" + clienttype + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
