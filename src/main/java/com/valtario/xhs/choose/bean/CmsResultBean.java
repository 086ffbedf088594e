/*
 * Read-only holder for a CMS page record: id, name, background, card spacing, status, timestamps,
 * button switches and two text fields, pageContent and shareConfig. Every field has a getter, and
 * nothing in the file assigns them.
 */
package com.valtario.xhs.choose.bean;

public class CmsResultBean {

    private String id;
    /**
     * pageContent is plain text here; this class does not turn it into any structured type.
     */
    private String pageContent;
    private String name;
    private String bgColor;
    private String bgImage;
    private String bgShading;
    /**
     * cardBottom, cardRight, status and enable are Strings here, while CmsPageContentBean holds
     * the same names as ints.
     */
    private String cardBottom;
    private String cardRight;
    private String status;
    private String enable;
    private String comments;
    private String createTime;
    private String updateTime;
    private String currentTime;
    /**
     * shareConfig is a String here, not the ShareConfig object that CmsPageContentBean uses.
     */
    private String shareConfig;
    /**
     * The button switches are ints, as in CmsPageContentBean, and read as 0 when absent.
     */
    private int btnShare;
    private int btnHome;
    private int btnService;
    private int btnTop;
    /**
     * analyticMultiple, comments, updateTime and pageContent have no field of the same name in
     * CmsPageContentBean.
     */
    private int analyticMultiple;

    public int getAnalyticMultiple() {
        return analyticMultiple;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgShading() {
        return bgShading;
    }

    public int getBtnHome() {
        return btnHome;
    }

    public int getBtnService() {
        return btnService;
    }

    public int getBtnShare() {
        return btnShare;
    }

    public int getBtnTop() {
        return btnTop;
    }

    public String getCardBottom() {
        return cardBottom;
    }

    public String getCardRight() {
        return cardRight;
    }

    public String getComments() {
        return comments;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPageContent() {
        return pageContent;
    }

    public String getShareConfig() {
        return shareConfig;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
