/*
 * Describes one CMS page: its background, card spacing, status flags, share settings, button
 * switches and an ordered list of content lines. Each line item repeats many page-level fields,
 * such as background, card spacing, page range and button switches, so every line can carry its
 * own values. A line can also hold a list of banner entries. Apart from a page id and the line
 * list, the page-level fields have no getters. Callers mostly read the nested LineItemBean,
 * ShareConfig, ShareItem and BannerListItem objects.
 */
package com.valtario.xhs.choose.bean;

import java.util.ArrayList;

public class CmsPageContentBean {

    /**
     * Background colour, image and shading are kept as raw Strings; nothing here checks their
     * format.
     */
    private String bgColor;
    private String bgImage;
    private String bgShading;
    private String id;
    private String pageEnd;
    private String pageStart;
    private String name;
    /**
     * cardRight and cardBottom are ints here but Strings in CmsResultBean, so moving a value
     * between the two types needs a conversion.
     */
    private int cardRight;
    private int cardBottom;
    /**
     * status and enable are ints here and Strings in CmsResultBean.
     */
    private int status;
    private int enable;
    private String createTime;
    private String currentTime;

    /**
     * The line order is the order of the list; nothing here sorts it.
     */
    private ArrayList<LineItemBean> line;
    /**
     * Here shareConfig is a structured object, while CmsResultBean keeps a field of the same name
     * as a plain String.
     */
    private ShareConfig shareConfig;

    /**
     * The four button switches are ints and read as 0 when absent.
     */
    private int btnShare;
    private int btnHome;
    private int btnService;
    private int btnTop;

    public String getId() {
        return id;
    }

    public ArrayList<LineItemBean> getLine() {
        return line;
    }

    /**
     * Groups a card's type and name with the list of share targets. Each ShareItem in shareList
     * holds an image URL, name, type and title.
     */
    public class ShareConfig {
        private String cardType;
        private String cardName;
        private ArrayList<ShareItem> shareList;

        public String getCardName() {
            return cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public ArrayList<ShareItem> getShareList() {
            return shareList;
        }
    }

    /**
     * Every field is a String with a getter only, so a share entry cannot be changed after it is
     * filled.
     */
    public class ShareItem {
        private String imageUrl;
        private String name;
        private String type;
        private String title;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * The largest holder here, with layout, image, jump and banner data for one line. The
     * page-level names it repeats, such as bgShading, cardRight, pageStart and btnShare, are read
     * from this object when a caller works per line.
     */
    public class LineItemBean {
        private String cardType;
        private int styleType;
        private String cardName;
        private String bgShading;
        private String bgImage;
        private int isThermal;
        private int isBrand;
        /**
         * Spacing values are ints, unlike width and height, which are Strings.
         */
        private int borderLeftRight;
        private int cardLeftRight;
        private int cardTopBottom;
        private String id;
        private String name;
        /**
         * Width and height are Strings, while lwRatio and whRatio are already doubles. Code that
         * computes a size from width or height must parse them first and handle null.
         */
        private String width;
        private String height;
        private String bgColor;
        private double lwRatio;
        private double whRatio;
        /**
         * lineWidth is an int and reads as 0 when absent, with no way to tell that apart from a
         * real 0.
         */
        private int lineWidth;
        private String defaultImageUrl;
        private int dataSource;
        /**
         * commonPage is a String here but an int in BannerListItem, so copying it between the two
         * needs a conversion.
         */
        private String commonPage;
        private String imageUrl;
        /**
         * spot, direction and interval are ints that read as 0 when absent.
         */
        private int spot;
        private int direction;
        private int interval;
        /**
         * radius is a String, so callers parse it before using it as a number.
         */
        private String radius;
        private String mark;

        /**
         * The same jumpType, jumpUrl and jumpPage trio appears in BannerListItem, so a line and
         * each of its banners can carry separate jump data.
         */
        private String jumpType;
        private String jumpUrl;
        private String jumpPage;
        /**
         * Null when the line carries no banners; callers should check before iterating.
         */
        private ArrayList<BannerListItem> bannerList;

        /**
         * Page-level values repeated on the line, read through this object's own getters.
         */
        private int cardRight;
        private int cardBottom;
        private String pageEnd;
        private String pageStart;
        private int btnShare;
        private int btnHome;
        private int btnService;
        private int btnTop;
        /**
         * sourceUrl has its own getter, separate from imageUrl and defaultImageUrl.
         */
        private String sourceUrl;

        public int getLineWidth() {
            return lineWidth;
        }

        public String getName() {
            return name;
        }

        public String getBgShading() {
            return bgShading;
        }

        public String getBgImage() {
            return bgImage;
        }

        public int getBtnShare() {
            return btnShare;
        }

        public int getBtnHome() {
            return btnHome;
        }

        public int getBtnService() {
            return btnService;
        }

        public int getBtnTop() {
            return btnTop;
        }

        public int getCardRight() {
            return cardRight;
        }

        public int getCardBottom() {
            return cardBottom;
        }

        public String getPageStart() {
            return pageStart;
        }

        public String getPageEnd() {
            return pageEnd;
        }

        public double getLwRatio() {
            return lwRatio;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getRadius() {
            return radius;
        }

        public String getMark() {
            return mark;
        }

        public String getCommonPage() {
            return commonPage;
        }

        public int getSpot() {
            return spot;
        }

        public int getDirection() {
            return direction;
        }

        public int getInterval() {
            return interval;
        }

        public String getDefaultImageUrl() {
            return defaultImageUrl;
        }

        public ArrayList<BannerListItem> getBannerList() {
            return bannerList;
        }

        public int getDataSource() {
            return dataSource;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public int getCardLeftRight() {
            return cardLeftRight;
        }

        public int getCardTopBottom() {
            return cardTopBottom;
        }

        public int getBorderLeftRight() {
            return borderLeftRight;
        }

        public int getIsThermal() {
            return isThermal;
        }

        public int getIsBrand() {
            return isBrand;
        }

        public int getStyleType() {
            return styleType;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardType() {
            return cardType;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWidth() {
            return width;
        }

        public double getWhRatio() {
            return whRatio;
        }

        public String getBgColor() {
            return bgColor;
        }
    }

    /**
     * Each banner entry has its own image, name, time range and jump data, read through getters
     * only.
     */
    public class BannerListItem {
        private String imageUrl;
        private String name;
        /**
         * Start and end times are Strings with no parsing here; getEntTime keeps the field's name
         * as it stands.
         */
        private String startTime;
        private String entTime;
        private String jumpUrl;
        private String jumpPage;
        private String jumpType;
        /**
         * Here commonPage is an int and reads as 0 when absent, unlike the String field of the
         * same name in LineItemBean.
         */
        private int commonPage;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEntTime() {
            return entTime;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public String getJumpType() {
            return jumpType;
        }

        public int getCommonPage() {
            return commonPage;
        }
    }
}
