/*
 * Describes an available app version and its upgrade prompt. Most fields are read-only, but three
 * have setters so a caller can update them after the object is created.
 */
package com.valtario.xhs.find.bean;

public class CheckNewVersionResultBean {

    private String versionName;

    private int isForceUpgrade;

    private String upgradeUrl;

    private String upgradePopBgImage;

    private int popFrequencyTimes;

    private int popFrequencyDays;

    /**
     * This field and displayTimes, together with versionName, are the only ones with setters. The
     * class gives them no units or ranges.
     */
    private long preDisplayTime;

    private int displayTimes;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public long getPreDisplayTime() {
        return preDisplayTime;
    }

    public void setPreDisplayTime(long preDisplayTime) {
        this.preDisplayTime = preDisplayTime;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public String getVersionName() {
        return versionName;
    }
    public int getIsForceUpgrade() {
        return isForceUpgrade;
    }
    public String getUpgradeUrl() {
        return upgradeUrl;
    }
    public String getUpgradePopBgImage() {
        return upgradePopBgImage;
    }
    public int getPopFrequencyDays() {
        return popFrequencyDays;
    }
    public int getPopFrequencyTimes() {
        return popFrequencyTimes;
    }
}
