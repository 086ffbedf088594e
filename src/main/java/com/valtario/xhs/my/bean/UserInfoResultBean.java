/*
 * Holds one user's profile fields and two lists of OrderCountBean counters, goodsUsageCount and
 * mallOrderCount. unionId, userName, headImage, gender and viewAge have setters so a held instance
 * can be edited in place; all other fields are read-only here.
 */
package com.valtario.xhs.my.bean;

import java.util.ArrayList;

public class UserInfoResultBean {

    /**
     * goodsUsageHelp and goodsUsageReceived are ints, while score and grade are text with no
     * parsing in this class.
     */
    private int goodsUsageHelp;
    private int goodsUsageReceived;
    private String gender;
    private String grade;
    private String headImage;
    private String mobile;
    private String score;
    private String userName;
    private String viewAge;
    private String unionId;
    private ArrayList<OrderCountBean> goodsUsageCount;
    private ArrayList<OrderCountBean> mallOrderCount;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getViewAge() {
        return viewAge;
    }

    public void setViewAge(String viewAge) {
        this.viewAge = viewAge;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getGender() {
        return gender;
    }

    public String getGrade() {
        return grade;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScore() {
        return score;
    }

    public int getGoodsUsageHelp() {
        return goodsUsageHelp;
    }

    public int getGoodsUsageReceived() {
        return goodsUsageReceived;
    }

    public ArrayList<OrderCountBean> getGoodsUsageCount() {
        return goodsUsageCount;
    }

    public ArrayList<OrderCountBean> getMallOrderCount() {
        return mallOrderCount;
    }

    /**
     * Shared entry type for both count lists; name, status and value are all Strings, so a numeric
     * value must be parsed by the caller, and as a non-static inner class each entry created with
     * new needs an enclosing UserInfoResultBean.
     */
    public class OrderCountBean {

        private String name;
        private String status;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getStatus() {
            return status;
        }
    }
}
