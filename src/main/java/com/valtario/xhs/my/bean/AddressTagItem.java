/*
 * One selectable address tag: a fixed name plus a checked flag that only setCheck changes, so the
 * caller decides whether a list of these acts as single or multiple choice.
 */
package com.valtario.xhs.my.bean;

/**
 * 地址标签
 */
public class AddressTagItem {

    private String name;
    private boolean isCheck;

    public AddressTagItem(String name, boolean check) {
        this.name = name;
        this.isCheck = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
