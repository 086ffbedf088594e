/*
 * Describes one product: its SKUs, prices, stock, parameter data, sharing text and related brands
 * with their top items. Most values come in two sets. The normal set is skuList, parametersNum,
 * parametersConfig, parametersImages, minPrice, maxPrice and stock; the trial set uses the same
 * names ending in Try. Both SKU lists use the same SkuItem type. Every field is read-only from
 * outside, and all nested types are non-static inner classes tied to an enclosing instance.
 */
package com.valtario.xhs.find.bean;

import java.util.ArrayList;

public class GoodsDetailResultBean {

    /**
     * skuList and skuTryList share SkuItem, so code that handles SkuItem works for both lists. The
     * class itself does not say which list applies.
     */
    private ArrayList<SkuItem> skuList;

    private ArrayList<SkuItem> skuTryList;

    private String id;

    private int type;

    private int status;

    private int tryStatus;

    private String name;

    /**
     * parametersNum is an int, while its companions parametersConfig and parametersImages are
     * strings. Nothing here ties the count to the number of entries in those strings.
     */
    private int parametersNum;

    private String collectStatus;

    private String comments;

    private String images;

    private String parametersImages;

    private String parametersConfigTry;

    private String parametersImagesTry;

    private String descriptionUrl;

    /**
     * Prices are strings at every level, including minPrice, maxPrice and the Try pair. Comparing
     * or summing them needs the caller to parse them first and to handle a null value before
     * parsing.
     */
    private String minPrice;

    private String maxPrice;

    private int parametersNumTry;

    private String minPriceTry;

    private String maxPriceTry;

    /**
     * Product-level stock counts are ints, while SkuItem.salesStock and SkuItem.frozenStock are
     * strings, so the same kind of quantity has different types at the two levels.
     */
    private int stock;

    private int tryStock;

    private int frozenStock;

    private String parametersConfig;

    /**
     * popularity is a string here and in SkuItem, but an int in
     * FindTryListResultBean.TryUseGoodsItem.
     */
    private String popularity;

    private ShareContent shareContent;

    private ArrayList<BrandItem> brandList;

    public String getPopularity() { return popularity; }
    public String getDescriptionUrl() {
        return descriptionUrl;
    }
    public String getParametersConfig() {
        return parametersConfig;
    }
    public ArrayList<SkuItem> getSkuList() {
        return skuList;
    }
    public String getParametersImages() {
        return parametersImages;
    }
    public String getId() {
        return id;
    }
    public int getType() {
        return type;
    }
    public int getStatus() {
        return status;
    }
    public int getTryStatus() {
        return tryStatus;
    }
    public String getName() {
        return name;
    }
    public String getComments() {
        return comments;
    }
    public String getImages() {
        return images;
    }
    public String getParametersConfigTry() {
        return parametersConfigTry;
    }
    public String getParametersImagesTry() {
        return parametersImagesTry;
    }
    public int getParametersNum() {
        return parametersNum;
    }
    public int getParametersNumTry() {
        return parametersNumTry;
    }
    public int getStock() {
        return stock;
    }
    public ShareContent getShareContent() {
        return shareContent;
    }
    public String getMinPrice() {
        return minPrice;
    }
    public String getMaxPrice() {
        return maxPrice;
    }
    public int getTryStock() {
        return tryStock;
    }
    public int getFrozenStock() {
        return frozenStock;
    }
    public String getMinPriceTry() {
        return minPriceTry;
    }
    public String getMaxPriceTry() {
        return maxPriceTry;
    }
    public String getCollectStatus() {
        return collectStatus;
    }
    public ArrayList<BrandItem> getBrandList() {
        return brandList;
    }
    public ArrayList<SkuItem> getSkuTryList() {
        return skuTryList;
    }

    /**
     * One SKU entry of either list. Its numeric-looking values are split between ints (isTryUse,
     * tryNow, tryStatus, goodsType, isSample) and strings (salesStock, frozenStock, salesDisable,
     * tryDisable and the prices).
     */
    public class SkuItem{

        private String parametersValue;

        private String couponPrice;

        private String exchangeScore;

        private String id;

        private String spelImage;

        private String shareImage;

        private String salesStock;

        private String frozenStock;

        private String salesDisable;

        private String tryDisable;

        /**
         * getTryRushPromotionGoods() and getNovicePrice() return null when not filled, so callers
         * reading exchangeScore or promoNums through them must check for null first.
         */
        private TryRushPromotionGoods tryRushPromotionGoods;

        private int isTryUse;

        private String popularity;

        private int tryNow;

        private int tryStatus;

        private int goodsType;

        private int isSample;

        private NovicePrice novicePrice;

        public TryRushPromotionGoods getTryRushPromotionGoods() {
            return tryRushPromotionGoods;
        }
        public NovicePrice getNovicePrice() {
            return novicePrice;
        }
        public String getId() {
            return id;
        }
        public int getGoodsType() {
            return goodsType;
        }
        public String getParametersValue() {
            return parametersValue;
        }
        public String getCouponPrice() {
            return couponPrice;
        }
        public String getExchangeScore() {
            return exchangeScore;
        }
        public String getSalesStock() {
            return salesStock;
        }
        public String getFrozenStock() {
            return frozenStock;
        }
        public String getSalesDisable() {
            return salesDisable;
        }
        public String getTryDisable() {
            return tryDisable;
        }
        public int getIsTryUse() {
            return isTryUse;
        }
        public String getSpelImage() {
            return spelImage;
        }
        public String getShareImage() {
            return shareImage;
        }
        public String getPopularity() {
            return popularity;
        }
        public int getIsSample() {
            return isSample;
        }
        public int getTryNow() {
            return tryNow;
        }
        public int getTryStatus() {
            return tryStatus;
        }
    }

    /**
     * Here exchangeScore is an int, while SkuItem keeps its own exchangeScore as a string; the two
     * are separate fields.
     */
    public class TryRushPromotionGoods{
        private int exchangeScore;

        public int getExchangeScore() {
            return exchangeScore;
        }
    }

    public class NovicePrice{
        private int promoNums;

        public int getPromoNums() {
            return promoNums;
        }
    }

    /**
     * A brand linked to the product. listTotal is a separate int that nothing here keeps equal to
     * the size of topList.
     */
    public class BrandItem {

        private String cnName;

        private String brandIcon;

        private String comments;

        private String id;

        private int listTotal;

        private ArrayList<TopListItem> topList;

        public String getId() {
            return id;
        }

        public String getCnName() {
            return cnName;
        }

        public String getComments() {
            return comments;
        }

        public String getBrandIcon() {
            return brandIcon;
        }
        public int getListTotal() {
            return listTotal;
        }
        public ArrayList<TopListItem> getTopList() {
            return topList;
        }
    }

    /**
     * Brief data for one product in a brand's list. It has both price and minPrice as strings, and
     * its type is a string, unlike the outer int type.
     */
    public class TopListItem{

        private String name;

        private String minPrice;

        private String type;

        private String fbrandName;

        private String fbrandNameLow;

        private String price;

        private String id;

        private String images;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImages() {
            return images;
        }

        public String getFbrandName() {
            return fbrandName;
        }

        public String getFbrandNameLow() {
            return fbrandNameLow;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * Text and image for sharing the product; getShareContent() returns null when it was not
     * filled.
     */
    public class ShareContent{

        private String goodsName;

        private String goodsId;

        private String shareTitle;

        private String shareImage;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImage() {
            return shareImage;
        }
    }
}
