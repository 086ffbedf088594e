/*
 * Static helpers for the app's screens: text with clickable agreement spans, fixed option lists
 * for pickers, device and package queries, and a router that turns an in-app link string into an
 * activity launch. Link routing runs through toPageByHref, which tests the link's path prefix in
 * order, pulls query values through getUrlParams, and starts the target screen through the
 * BaseActivity passed as context. getGoodsPrice picks between a points price and a yuan price from
 * a goods detail bean. No method keeps state between calls, and each list builder returns a new
 * list on every call.
 */
package com.valtario.xhs.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.base.bean.BaseEventBean;
import com.valtario.xhs.choose.activity.BrandHomeActivity;
import com.valtario.xhs.choose.activity.CmsActivity;
import com.valtario.xhs.choose.activity.GoodsClassifyActivity;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.constant.FlagConfig;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.find.bean.FindTryListResultBean;
import com.valtario.xhs.find.bean.GoodsDetailResultBean;
import com.valtario.xhs.find.bean.GoodsPriceBean;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.SetActivity;
import com.valtario.xhs.my.activity.SmallSzDetailActivity;
import com.valtario.xhs.my.activity.TryUseOrderActivity;
import com.valtario.xhs.my.bean.AddressTagItem;
import com.valtario.xhs.my.bean.ReasonBean;
import com.valtario.xhs.widget.PrivacyAgreementClickableSpan;
import com.valtario.xhs.widget.ServiceAgreementClickableSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;

import org.greenrobot.eventbus.EventBus;

public class OtherUtil {

    /**
     * 检测字符串，若为null或"null"则返回""
     */
    public static String checkStr(String content) {
        // The four-letter text "null" is treated the same as a real null, so callers can compare
        // the result with "" without a null check; any other value, blanks included, comes back
        // unchanged.
        if (null == content || content.equals("null")) {
            return "";
        }
        return content;
    }

    /**
     * 登录时用户协议
     */
    public static SpannableStringBuilder getLoginUserAgreement(Context context) {
        String text = "登录注册即代表你已同意《嘻红试服务协议》 以及《嘻红试隐私协议》";
        SpannableStringBuilder builderText = new SpannableStringBuilder(text);
        // indexOf finds the first bracket at index 11, and the span covers 9 characters, exactly
        // the bracketed service title with both brackets; rewording the text means these offsets
        // must change with it.
        int firstPart = text.indexOf("《");
        builderText.setSpan(new ServiceAgreementClickableSpan(context, R.color.black_33), firstPart, firstPart + 9, 0);
        // lastIndexOf gives 23 for the second bracket, and 23 + 9 = 32 is the full text length, so
        // the privacy span ends on the last character.
        int secondPart = text.lastIndexOf("《");
        builderText.setSpan(new PrivacyAgreementClickableSpan(context, R.color.black_33), secondPart, secondPart + 9, 0);
        return builderText;
    }

    /**
     * 用户协议弹窗协议
     */
    public static SpannableStringBuilder getDialogUserAgreement(Context context) {
        String text = "嘻饭您好，感谢您信任并使用嘻红试。\n" +
                "我们依据最新的监管要求更新了嘻红试《用户协议》及《隐私政策》，特向您说明如下:\n" +
                "1.为向您提供交易相关的基本功能，我们会收集使用必要的信息；\n" +
                "2.基于您的明示授权，我们可能会获取您的位置、设备号信息，您有权拒绝或取消授权;\n" +
                "3.我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "4.未经您同意，我们不会从第三方处获取 、共享或向其提供您的信息；\n" +
                "5.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。";
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Both bracketed titles in this text are 6 characters long with their brackets, hence the
        // width 6 for each span; the first bracket found is the user agreement and the last is the
        // privacy policy.
        int firstPart = text.indexOf("《");
        ssb.setSpan(new ServiceAgreementClickableSpan(context, R.color.orange_end_color), firstPart, firstPart + 6, 0);
        int secondPart = text.lastIndexOf("《");
        ssb.setSpan(new PrivacyAgreementClickableSpan(context, R.color.orange_end_color), secondPart, secondPart + 6, 0);
        return ssb;
    }

    /**
     * 地址标签item列表
     * 标签name选择状态设为false
     */
    public static ArrayList<AddressTagItem> getAddressTagItems() {
        // Each tag is wrapped in list order with its selected flag false, so the picker opens with
        // nothing chosen.
        ArrayList<AddressTagItem> addressTagItems = new ArrayList<>();
        ArrayList<String> addressTags = OtherUtil.getAddressTags();
        int size = addressTags.size();
        for (int i = 0; i < size; i++) {
            addressTagItems.add(new AddressTagItem(addressTags.get(i),false));
        }
        return addressTagItems;
    }

    /**
     * 地址标签列表
     */
    public static ArrayList<String> getAddressTags() {
        ArrayList<String> tags = new ArrayList<>();
        // List order is display order; the last entry is the literal "add" rather than a place
        // name.
        tags.add("家");
        tags.add("公司");
        tags.add("学校");
        tags.add("add");
        return tags;
    }

    /**
     * Converts density-independent pixels to pixels using the system display density rather than a
     * context's. Adding 0.5 before the int cast rounds a positive result to nearest, e.g. 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The context is not read; the width comes from the AutoSizeConfig singleton.
     */
    public static int getScreenWidth(Context context) {
        return AutoSizeConfig.getInstance().getScreenWidth();
    }

    /**
     * As with the width, the context goes unused and the value comes from AutoSizeConfig.
     */
    public static int getScreenHeight(Context context) {
        return AutoSizeConfig.getInstance().getScreenHeight();
    }


    /**
     * 商品分类list
     * 综合推荐，人气优先，高柿子数优先，低柿子数优先
     */
    public static ArrayList<FindTryListResultBean.GoodsClassify> getRecommendWay() {
        ArrayList<FindTryListResultBean.GoodsClassify> goodsClassifies = new ArrayList<>();
        // GoodsClassify is an inner class, so each one needs an enclosing instance; this empty
        // bean serves only that purpose. Codes "1" to "4" pair with the sort labels in the order
        // shown.
        FindTryListResultBean findTryListResultBean = new FindTryListResultBean();
        goodsClassifies.add(findTryListResultBean.new GoodsClassify("综合推荐", "1"));
        goodsClassifies.add(findTryListResultBean.new GoodsClassify("人气优先", "2"));
        goodsClassifies.add(findTryListResultBean.new GoodsClassify("高柿子数优先", "3"));
        goodsClassifies.add(findTryListResultBean.new GoodsClassify("低柿子数优先", "4"));
        return goodsClassifies;
    }


    /**
     * 年验标签
     * 键为 position + 1
     */
    public static ArrayList<String> getAgeGroups() {
        // getAgeGroup maps code n to index n - 1, so the order here must not change: code "1"
        // gives "70" and code "8" gives "05".
        ArrayList<String> ageGroups = new ArrayList<>();
        ageGroups.add("70");
        ageGroups.add("75");
        ageGroups.add("80");
        ageGroups.add("85");
        ageGroups.add("90");
        ageGroups.add("95");
        // "00" and "05" follow "95" by position, not by numeric value.
        ageGroups.add("00");
        ageGroups.add("05");
        return ageGroups;
    }


    /**
     * 获取取消订单原因列表
     */
    public static ArrayList<ReasonBean> getCancelOrderReasons() {
        ArrayList<ReasonBean> cancelReasons = new ArrayList<>();
        // Unlike the refund lists, these reasons carry no code, only text and an unselected state.
        cancelReasons.add(new ReasonBean("价格有点贵", false));
        cancelReasons.add(new ReasonBean("收货地址填写错误", false));
        cancelReasons.add(new ReasonBean("规格/款式/数量拍错", false));
        cancelReasons.add(new ReasonBean("其他", false));
        return cancelReasons;
    }


    /**
     * 返回 退款原因 列表
     */
    public static ArrayList<ReasonBean> getReturnRefundReasons() {
        ArrayList<ReasonBean> returnRefundReasons = new ArrayList<>();
        // Codes 100 to 106 identify refund-only reasons; "其他" (other) uses code 0 here and in the
        // return list below.
        returnRefundReasons.add(new ReasonBean("100","不喜欢/不想要", false));
        returnRefundReasons.add(new ReasonBean("101","没有收到货", false));
        returnRefundReasons.add(new ReasonBean("102","商品与描述不符", false));
        returnRefundReasons.add(new ReasonBean("103","质量问题", false));
        returnRefundReasons.add(new ReasonBean("104","破损/污渍", false));
        returnRefundReasons.add(new ReasonBean("105","退运费", false));
        returnRefundReasons.add(new ReasonBean("106","卖家发错货", false));
        returnRefundReasons.add(new ReasonBean("0","其他", false));
        return returnRefundReasons;
    }

    /**
     * 返回 退货退款 列表
     */
    public static ArrayList<ReasonBean> getReturnGoodsRefundReasons() {
        ArrayList<ReasonBean> returnRefundReasons = new ArrayList<>();
        // Return-and-refund codes run from 200 to 209 in display order, with 0 again for other;
        // some texts repeat from the refund list but under different codes.
        returnRefundReasons.add(new ReasonBean("200","不喜欢/不想要", false));
        returnRefundReasons.add(new ReasonBean("201","商品与描述不符", false));
        returnRefundReasons.add(new ReasonBean("202","质量问题", false));
        returnRefundReasons.add(new ReasonBean("203","破损/污渍", false));
        returnRefundReasons.add(new ReasonBean("204","退运费", false));
        returnRefundReasons.add(new ReasonBean("205","卖家发错货", false));
        returnRefundReasons.add(new ReasonBean("206","价格有点贵", false));
        returnRefundReasons.add(new ReasonBean("207","收货地址填写错误", false));
        returnRefundReasons.add(new ReasonBean("208","规格/款式/数量拍错", false));
        returnRefundReasons.add(new ReasonBean("209","7天无理由退换", false));
        returnRefundReasons.add(new ReasonBean("0","其他", false));
        return returnRefundReasons;
    }
    /**
     * 网络是否可用
     */
    public static boolean isNetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returning null means no active network, which counts as not
        // connected; otherwise the result follows isAvailable.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return (null != info && info.isAvailable());
    }

    /**
     * 获取性别文字描述
     */
    public static String getSexStr(String sex) {
        // sex must not be null since equals is called on it; "1" and "2" map to the two labels,
        // and every other value, such as "0" or "", gives the not-set label.
        if (sex.equals("1")) {
            return "男";
        }else if (sex.equals("2")){
            return "女";
        }else {
            return "未设置";
        }
    }

    /**
     * 获取年验文字描述
     */
    public static String getAgeGroup(String ageGroup) {
        // "0" means not set; any other code must parse as an integer from 1 to 8, because it is
        // used as position + 1 into getAgeGroups, e.g. "3" reads index 2 and returns "80". Other
        // input throws.
        if ( ageGroup.equals("0")) {
            return "未设置";
        }
        return OtherUtil.getAgeGroups().get(Integer.parseInt(ageGroup) - 1);
    }


    /**
     * Scans every installed package for one exact, fixed package name and returns true on the
     * first match; returns false when the list is null or nothing matches.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager pm = context.getPackageManager();
        final List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        if (null != packInfos) {
            for (int i = 0; i < packInfos.size(); i++) {
                String name = packInfos.get(i).packageName;
                if (name.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据跳转链接解析出所需参数
     */
    public static Map<String, String> getUrlParams(String href) {
        Map<String, String> map = new HashMap<>();
        if (href.contains("&url=")) {
            String[] arr = href.split("&url=");
            map.put("url", arr[1]);
            href = arr[0];
        }
        if (href.contains("?")) {
            // "?" is escaped because split takes a regular expression. A link with no "?" or
            // nothing after it gives null, not an empty map, even when a url value was already
            // found.
            String[] arr = href.split("\\?");
            if (arr.length > 1) {
                String param = arr[1];
                if (param.contains("&")) {
                    String[] paramArr = param.split("&");
                    for (String arrItem : paramArr) {
                        // Each pair is split on "=" and must contain one, since kv[1] is read; a
                        // repeated key keeps its last value.
                        String[] kv = arrItem.split("=");
                        map.put(kv[0], kv[1]);
                    }
                } else {
                    String[] kv = param.split("=");
                    map.put(kv[0], kv[1]);
                }
            } else {
                return null;
            }
        }else {
            return null;
        }
        return map;
    }

    /**
     * Groups thousands with the default locale's separator, e.g. 1234567 becomes "1,234,567" where
     * that separator is a comma; values below 1000 come back as plain digits.
     */
    public static String formatHeatNum(int heatNum){
        /**
         * 格式化数字
         */
        DecimalFormat decimalFormat=new DecimalFormat("#,###");//格式化设置
        return decimalFormat.format(heatNum);
    }


    /**
     * 隐藏软键盘
     */
    public static void hideKeyBoard(Context context, View v) {
        // v only supplies the window token; the hide request is skipped when the input method
        // service is unavailable.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }



    /**
     * 通过跳转链接跳转到指定页
     */
    public static void toPageByHref(Context context, String href) {
        // Null, empty and "null" links do nothing. Every branch below casts context to
        // BaseActivity, so callers must pass one. Prefixes are tested in order and the first match
        // wins, while an unmatched link falls through without effect.
        if (checkStr(href).equals("")) {
            return;
        }
        if (href.startsWith("/pages/ad_details/index")) {//新手引导
            Bundle args = new Bundle();
            args.putString("title", "新手引导");
            // This route requires an "&url=" part in the link; everything after it becomes the web
            // page address.
            args.putString("url", href.split("&url=")[1]);
            ((BaseActivity) context).startActivity(WebActivity.class, args);
        } else if (href.startsWith("/pages/goods_details/index")) {//商品详情
            Map<String, String> paramMap = OtherUtil.getUrlParams(href);
            String goodsId = paramMap.get("id");
            String skuId = paramMap.get("skuid");
            String taskType = paramMap.get("taskType");
            String time = paramMap.get("time");
            String url = paramMap.get("url");
            Bundle args = new Bundle();
            // The detail screen's "id" key carries the sku id, while the goods id goes under
            // "goodsId"; params absent from the link are stored as null.
            args.putString("id", skuId);//skuId
            args.putString("goodsId", goodsId);
            args.putString("taskType", taskType);
            args.putString("url", url);
            args.putString("time", time);
            ((BaseActivity) context).startActivity(GoodsDetailActivity.class, args);
        } else if (href.startsWith("/pages/secondPage/index?bid")) {//品牌二级页
            // The bid and cid routes share one path and differ only in the first query key, which
            // decides whether the brand screen or the classify screen opens.
            Map<String, String> paramMap = OtherUtil.getUrlParams(href);
            String bid = paramMap.get("bid");
            String bname = paramMap.get("bname");
            String taskType = paramMap.get("taskType");
            String time = paramMap.get("time");
            String url = paramMap.get("url");
            Bundle args = new Bundle();
            args.putString("bid", bid);
            args.putString("bname", bname);
            args.putString("taskType", taskType);
            args.putString("url", url);
            args.putString("time", time);
            ((BaseActivity) context).startActivity(BrandHomeActivity.class, args);
        } else if (href.startsWith("/pages/secondPage/index?cid")) {//分类二级页
            Map<String, String> paramMap = OtherUtil.getUrlParams(href);
            String cid = paramMap.get("cid");
            String cname = paramMap.get("cname");
            String taskType = paramMap.get("taskType");
            String time = paramMap.get("time");
            String url = paramMap.get("url");
            Bundle args = new Bundle();
            args.putString("cid", cid);
            args.putString("cname", cname);
            args.putString("taskType", taskType);
            args.putString("url", url);
            args.putString("time", time);
            ((BaseActivity) context).startActivity(GoodsClassifyActivity.class, args);
        } else if (href.startsWith("/pages/evaluation/detail/index")) {//体验报告
            Map<String, String> paramMap = OtherUtil.getUrlParams(href);
            String id = paramMap.get("id");
            Bundle args = new Bundle();
            args.putString("id", id);
            ((BaseActivity) context).startActivity(TestDetailActivity.class, args);
        } else if (href.startsWith("/pages/ranking_list/index")) {//排行榜
            Bundle args = new Bundle();
            args.putString("title", "排行榜");
            // The release flag picks which of two fixed hosts serves the ranking page.
            if (FlagConfig.EXTERNAL_RELEASE) {
                args.putString("url", "https://m.release-site.example/#/goodsSort");
            } else {
                args.putString("url", "https://m.test-site.example/#/goodsSort");
            }
            ((BaseActivity) context).startActivity(WebActivity.class, args);
        } else if (href.startsWith("/pages/skip/xiaoshiziDetail")) {//小柿子详情页
            ((BaseActivity) context).startActivity(SmallSzDetailActivity.class);
        } else if (href.startsWith("/pages/skip/tryOutShare")) {
            Bundle args = new Bundle();
            // This route and the home route both open the main screen on tab 0; the mall route
            // uses tab 1 and the "my" route tab 2.
            args.putInt("currentItem", 0);
            ((BaseActivity) context).startActivity(MainActivity.class, args);
        } else if (href.startsWith("/pages/skip/userLogin")) {//登录
            ((BaseActivity) context).startActivity(LoginActivity.class);
        } else if (href.startsWith("/pages/index/index")) {//首页
            Bundle args = new Bundle();
            args.putInt("currentItem", 0);
            ((BaseActivity) context).startActivity(MainActivity.class, args);
        } else if (href.startsWith("/pages/index_mall/index")) {
            Bundle args = new Bundle();
            args.putInt("currentItem", 1);
            ((BaseActivity) context).startActivity(MainActivity.class, args);
        } else if (href.startsWith("/pages/setting/index")) {//设置
            ((BaseActivity) context).startActivity(SetActivity.class);
        } else if (href.startsWith("/pages/trial_order/index")) {//试用订单
            Map<String, String> paramMap = OtherUtil.getUrlParams(href);
            // A link with no query gives a null map here, read as status "". Status "0" sets order
            // type 3, "8" sets 0 and "12" sets 2; any other status leaves the key out of the
            // bundle.
            String status = paramMap == null ? "" : OtherUtil.checkStr(paramMap.get("status"));
            Bundle args = new Bundle();
            if (status.equals("0")) {
                args.putInt("try_use_order_type", 3);
            } else if (status.equals("8")) {
                args.putInt("try_use_order_type", 0);
            } else if (status.equals("12")) {
                args.putInt("try_use_order_type", 2);
            }
            ((BaseActivity) context).startActivity(TryUseOrderActivity.class, args);
        } else if (href.startsWith("/handle/location")) {//获取位置信息
            // No screen opens; the location request is posted on the default EventBus with the
            // AUTH_LOCATION flag and no payload, for whichever subscriber handles it.
            EventBus.getDefault().post(new BaseEventBean(FlagConfig.AUTH_LOCATION, null));
        } else if (href.startsWith("/pages/cms_page/index")) {//CMS页
            Map<String, String> paramMap = OtherUtil.getUrlParams(href);
            String id = paramMap.get("id");
            String needLogin = paramMap.get("needlogin");
            // needlogin "1" with a null token means the user is not logged in, so the login screen
            // opens instead and this method does not go on to the CMS page.
            if (needLogin != null && needLogin.equals("1") && ((BaseActivity) context).getToken() == null) {//登录后跳转，但未登录
                ((BaseActivity) context).startActivity(LoginActivity.class);
                return;
            }
            Bundle args = new Bundle();
            args.putString("id", id);
            ((BaseActivity) context).startActivity(CmsActivity.class, args);
        } else if (href.startsWith("pages/index_my/index")) {//我的
            // These last two prefixes have no leading slash, so they match only links written that
            // way.
            Bundle args = new Bundle();
            args.putInt("currentItem", 2);
            ((BaseActivity) context).startActivity(MainActivity.class, args);
        } else if (href.startsWith("pages/task_list/index")) {//我的小柿子
            // This route checks login without any link flag: a null token sends the user to the
            // login screen and stops.
            if (((BaseActivity) context).getToken() == null) {
                ((BaseActivity) context).startActivity(LoginActivity.class);
                return;
            }
            Bundle args = new Bundle();
            args.putString("title", "我的小柿子");
            if (FlagConfig.EXTERNAL_RELEASE) {
                args.putString("url", "https://m.release-site.example/#/task");
            } else {
                args.putString("url", "https://m.test-site.example/#/task");
            }
            ((BaseActivity) context).startActivity(WebActivity.class, args);
        }
    }


    /**
     * 计算价格
     * @param goodsDetailResultBean 商品详情实体
     * @param skuId 规格id
     * @param taskType 任务类型，为"2"时取新人价
     */
    public static GoodsPriceBean getGoodsPrice(GoodsDetailResultBean goodsDetailResultBean, String skuId, String taskType) {
        // Type -1 and a null price are only starting values; every path below overwrites both, so
        // the result has type 2 for a points price or 1 for a yuan price.
        GoodsPriceBean goodsPriceBean = new GoodsPriceBean(-1, null);
        ArrayList<GoodsDetailResultBean.SkuItem> skuTryList = goodsDetailResultBean.getSkuTryList();
        int tryGoodsNum = skuTryList.size();
        // MAX_VALUE marks that no points-exchange sku was found; the loop keeps the lowest score,
        // e.g. scores 300 and 200 give 200.
        int exchangeScore = Integer.MAX_VALUE;//积分兑
        GoodsDetailResultBean.SkuItem skuItem = null;
        for (int i = 0; i < tryGoodsNum; i++) {
            GoodsDetailResultBean.SkuItem tryItem = skuTryList.get(i);
            GoodsDetailResultBean.TryRushPromotionGoods tryRushPromotionGoods = tryItem.getTryRushPromotionGoods();
            String skuItemId = tryItem.getId();
            if (tryRushPromotionGoods != null) {//积分兑 规格
                int exchangeScoreItem = tryRushPromotionGoods.getExchangeScore();//积分兑价格
                if (exchangeScoreItem < exchangeScore) {
                    exchangeScore = exchangeScoreItem;
                }
            }
            // The matching sku is tracked separately from the score search; with duplicate ids the
            // last match wins.
            if (skuId != null) {
                if (skuId.equals(skuItemId)) {
                    skuItem = tryItem;
                }
            }
        }
        // Any points-exchange sku takes precedence over everything else, so skuId and taskType are
        // ignored in that case.
        if (exchangeScore != Integer.MAX_VALUE) {//积分兑
            goodsPriceBean.setType(2);//积分兑
            goodsPriceBean.setPrice(String.valueOf(exchangeScore));
            return goodsPriceBean;
        }
        // With no requested sku or no match, the first try sku stands in; an empty try list leaves
        // it null and skips the newcomer branch.
        if (skuItem == null) {//指定规格为null,取第一sku规格
            if (tryGoodsNum > 0) {
                skuItem = skuTryList.get(0);
            }
        }

        // For taskType "2", the newcomer promo count is used when present, otherwise the sku's own
        // exchange score string; both are returned as type 2.
        if (taskType != null && taskType.equals("2") && skuItem != null) {// 新人专享
            GoodsDetailResultBean.NovicePrice novicePrice = skuItem.getNovicePrice();
            if (novicePrice != null) {
                int promoNums = novicePrice.getPromoNums();
                goodsPriceBean.setType(2);//积分兑
                goodsPriceBean.setPrice(String.valueOf(promoNums));
                return goodsPriceBean;
            }else {
                String exchangeScoreStr = skuItem.getExchangeScore();
                goodsPriceBean.setType(2);//积分兑
                goodsPriceBean.setPrice(exchangeScoreStr);
                return goodsPriceBean;
            }
        }
        //其他情况
        ArrayList<GoodsDetailResultBean.SkuItem> skuList = goodsDetailResultBean.getSkuList();
        int status = goodsDetailResultBean.getStatus();
        // Paid pricing applies only when the goods has skus and its status is not 2; otherwise the
        // try price range is shown instead. Equal min and max give a single "¥" price, else a
        // range such as "¥9.9-¥19.9".
        if (skuList.size() > 0 && status != 2) {

            // Both price strings must be non-null, since equals is called on the minimum.
            String minPrice = goodsDetailResultBean.getMinPrice();
            String maxPrice = goodsDetailResultBean.getMaxPrice();
            if (minPrice.equals(maxPrice)) {//单价   原价
                goodsPriceBean.setType(1);//原价
                goodsPriceBean.setPrice("¥" + minPrice);
            } else {//区间价   原价
                goodsPriceBean.setType(1);//原价
                goodsPriceBean.setPrice("¥" + minPrice + "-" + "¥" + maxPrice);
            }
        } else {//免费试用
            String tryPrice = "";
            String minPriceTry = goodsDetailResultBean.getMinPriceTry();
            String maxPriceTry = goodsDetailResultBean.getMaxPriceTry();
            if (minPriceTry.equals(maxPriceTry)) {//单价   原价
                goodsPriceBean.setType(1);//原价
                tryPrice = "¥" + minPriceTry;
            } else {//区间价   原价
                goodsPriceBean.setType(1);//原价
                tryPrice = "¥" + minPriceTry + "-" + "¥" + maxPriceTry;
            }
            goodsPriceBean.setPrice(tryPrice);
        }
        return goodsPriceBean;
    }


    /**
     * 内容成功复制到剪切板
     */
    public static void copy(Context context, String str) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and the toast confirms the copy only after the clip is set.
        cmb.setPrimaryClip(ClipData.newPlainText(null, str));
        ToastUtil.showToast(context, "内容已复制");
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        try {
            // Reads the installed info for this app's own package; any failure is printed and the
            // fallback 0 is returned.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取版本name
     *
     * @return 当前应用的版本name
     */
    public static String getVersionName(Context context) {
        try {
            // Same lookup as getVersionCode, with "1.0.0" returned on failure.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1.0.0";
    }


    /**
     * 将时间转换为时间戳
     */
    public static long timeToLong(String time) {
        long ms = 0;
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        // The text must match "yyyy-MM-dd HH:mm:ss" and is read in the default time zone, giving
        // milliseconds since the epoch; text that fails to parse gives 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            ms = simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ms;
    }


}
