/*
 * Carries a slider verification challenge: a big and a small image, each with width and height
 * strings. It also holds the small piece's vertical position as a percent string and how many
 * seconds the challenge stays valid. Every value is text, so callers must parse the numbers before
 * laying out the images.
 */
package com.valtario.xhs.my.bean;

public class SliderVerifyResult {

    private String bigImage;
    private String bigImageHeight;
    private String bigImageWidth;
    private String smallImage;
    private String smallImageHeight;
    private String smallImageWidth;
    /**
     * A percentage rather than pixels, so the offset has to be scaled to the big image's displayed
     * height.
     */
    private String smallImageYPositionPercent;
    /**
     * Validity period in seconds, as text.
     */
    private String validTimeSeconds;

    public String getBigImage() {
        return bigImage;
    }

    public String getBigImageHeight() {
        return bigImageHeight;
    }

    public String getBigImageWidth() {
        return bigImageWidth;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getSmallImageHeight() {
        return smallImageHeight;
    }

    public String getSmallImageWidth() {
        return smallImageWidth;
    }

    public String getSmallImageYPositionPercent() {
        return smallImageYPositionPercent;
    }

    public String getValidTimeSeconds() {
        return validTimeSeconds;
    }
}
