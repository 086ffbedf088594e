/*
 * Holds an area's id and name, which have no setters, plus a check flag that is the only field
 * with a setter.
 */
package com.valtario.xhs.my.bean;

public class AreaItemBean {

    private String id;

    private String name;

    private boolean isCheck;

    public String getId() {
        return id;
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
