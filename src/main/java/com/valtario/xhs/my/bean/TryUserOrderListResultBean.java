/*
 * Models one page of order records plus the nested order, shipping and goods data each record can
 * hold. Each TryUseOrderItem links to a MallOrdersBean, whose LogisticInfoBean holds a list of
 * TraceListBean entries, and to a GoodsParametersInfoBean, whose GoodsBean holds a BrandBean.
 * MallOrdersBean and GoodsParametersInfoBean are also used by TryUseOrderDetailResultBean. Only
 * TryUseOrderItem's status and tryStatus have setters; every other field is read-only here and
 * stays null or 0 unless filled from outside.
 */
package com.valtario.xhs.my.bean;

import com.valtario.xhs.choose.bean.ChooseTryUseResultBean;

import java.io.Serializable;
import java.util.ArrayList;

public class TryUserOrderListResultBean {

    /**
     * pages is an int with no bound checked here; records is null rather than empty when absent,
     * so check it before iterating.
     */
    private int pages;
    private ArrayList<TryUseOrderItem> records;

    public ArrayList<TryUseOrderItem> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Like the other nested types this is a non-static inner class, so creating one with new needs
     * an enclosing TryUserOrderListResultBean.
     */
    public class TryUseOrderItem {

        private String code;
        private String creationTime;
        private String exchangeScore;
        private String goodsId;
        private String goodsName;
        private GoodsParametersInfoBean goodsParametersInfo;
        private String goodsType;
        private String id;
        private String invalidTime;
        private MallOrdersBean mallOrders;
        private String spelImage;
        /**
         * goods is ChooseTryUseResultBean.GoodsBean, not the GoodsBean declared in this file, so
         * the two types can't be swapped for one another.
         */
        private ChooseTryUseResultBean.GoodsBean goods;
        /**
         * accountAddressId is a String here but an int in TryUseOrderDetailResultBean, so matching
         * an item to its detail needs a conversion.
         */
        private String accountAddressId;
        private int status;
        private int tryStatus;

        public String getAccountAddressId() {
            return accountAddressId;
        }

        /**
         * Setting status or tryStatus changes only this item object; nothing else in the file
         * reads them.
         */
        public void setTryStatus(int tryStatus) {
            this.tryStatus = tryStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpelImage() {
            return spelImage;
        }

        public String getId() {
            return id;
        }

        public GoodsParametersInfoBean getGoodsParametersInfo() {
            return goodsParametersInfo;
        }

        public String getCode() {
            return code;
        }


        public MallOrdersBean getMallOrders() {
            return mallOrders;
        }

        public String getExchangeScore() {
            return exchangeScore;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public int getStatus() {
            return status;
        }

        public int getTryStatus() {
            return tryStatus;
        }
    }

    public class MallOrdersBean {

        private String addTime;
        /**
         * logisticInfo may be null, as any unset object field is; check it before reading the
         * trace list.
         */
        private LogisticInfoBean logisticInfo;
        private int payType;
        private String receiver;
        private String receiverAddress;
        private String receiverPhone;
        private String receiverProCityArea;
        private int receiverProvinceId;

        public String getAddTime() {
            return addTime;
        }

        public LogisticInfoBean getLogisticInfo() {
            return logisticInfo;
        }


        public int getReceiverProvinceId() {
            return receiverProvinceId;
        }

        public int getPayType() {
            return payType;
        }


        public String getReceiver() {
            return receiver;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getReceiverProCityArea() {
            return receiverProCityArea;
        }


    }

    /**
     * Serializable, like TraceListBean, which it holds in traceList; getTraceList returns the
     * field's own list, so caller changes to it show here.
     */
    public class LogisticInfoBean implements Serializable {

        private String iconImage;
        private String logisticCode;
        private String shipperName;
        private ArrayList<TraceListBean> traceList;

        public String getIconImage() {
            return iconImage;
        }

        public ArrayList<TraceListBean> getTraceList() {
            return traceList;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public String getShipperName() {
            return shipperName;
        }
    }

    /**
     * One tracking entry: time and content are both kept as unparsed text, in whatever order the
     * list was filled.
     */
    public class TraceListBean implements Serializable {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Prices are Strings (price, couponPrice) and tryStockHelp an int; nothing here parses or
     * compares them.
     */
    public class GoodsParametersInfoBean {

        private String goodsType;
        private String couponPrice;
        private String createTime;
        private String fbrandName;
        private GoodsBean goods;
        private String id;
        private String goodsId;
        private String invalidTime;
        private String parametersValue;
        private String price;
        private String spelImage;
        private int tryStockHelp;

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getFbrandName() {
            return fbrandName;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public String getSpelImage() {
            return spelImage;
        }


        public String getCreateTime() {
            return createTime;
        }

        public String getPrice() {
            return price;
        }

        public String getParametersValue() {
            return parametersValue;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public int getTryStockHelp() {
            return tryStockHelp;
        }

    }


    /**
     * GoodsBean and BrandBean form the goods-to-brand chain under GoodsParametersInfoBean; either
     * link can be null, so a lookup such as getGoods().getBrand().getBrandIcon() needs a null
     * check at each step.
     */
    public class GoodsBean {
        private BrandBean brand;
        private String firstImage;

        public BrandBean getBrand() {
            return brand;
        }

        public String getFirstImage() {
            return firstImage;
        }
    }

    public class BrandBean {
        private String brandIcon;
        private int goodsNum;

        public String getBrandIcon() {
            return brandIcon;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }

}
