/*
 * Binds one purchase order per list row. Each row shows the order number, the goods name and the
 * add time. It also shows the first product's picture, specs, prices and after-sales label, and
 * the newest logistics trace when logistics info is present. bindView hides every optional button
 * and panel first, then shows only the ones the order status needs, because rows are recycled. For
 * an unpaid order whose invalid time is still ahead, it starts a countdown and records it in
 * mCountDownUtils. It first cancels any earlier countdown for the same order id or the same text
 * view. cancelCountDowns stops and forgets all recorded countdowns.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.my.bean.BuyOrderListResultBean;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class BuyOrderAdapter extends BaseRecyclerAdapter<BuyOrderListResultBean.BuyOrderListItem>
{
    private Context mContext;
    /**
     * Countdowns started by bindView that have not yet been cancelled, newest first. An entry
     * leaves the list when a later bind replaces it or when cancelCountDowns clears the list.
     */
    private ArrayList<CountDownUtil> mCountDownUtils;

    public BuyOrderAdapter(Context mContext, ArrayList<BuyOrderListResultBean.BuyOrderListItem> data)
    {
        super(R.layout.buy_order_item, data);
        this.mContext = mContext;
        mCountDownUtils = new ArrayList<>();
    }

    @Override
    protected void bindView(BaseByViewHolder<BuyOrderListResultBean.BuyOrderListItem> holder,
                            BuyOrderListResultBean.BuyOrderListItem bean, int position)
    {
        // 剩余时间
        LinearLayout ll_buy_order_invalid_time = holder.getView(R.id.ll_buy_order_invalid_time);
        // 按钮布局
        LinearLayout ll_buy_order_list_btns = holder.getView(R.id.ll_buy_order_list_btns);
        // 订单状态
        TextView tv_buy_order_status = holder.getView(R.id.tv_buy_order_status);
        // 订单号
        TextView tv_buy_order_number = holder.getView(R.id.tv_buy_order_number);
        // 商品名称
        TextView tv_order_list_goods_name = holder.getView(R.id.tv_order_list_goods_name);
        // 时间
        TextView tv_buy_order_list_time = holder.getView(R.id.tv_buy_order_list_time);
        // x1
        TextView tv_order_list_goods_number = holder.getView(R.id.tv_order_list_goods_number);
        // 单价
        TextView tv_order_list_goods_price = holder.getView(R.id.tv_order_list_goods_price);
        // 分类
        TextView tv_order_list_goods_specs = holder.getView(R.id.tv_order_list_goods_specs);
        // 总数
        TextView tv_buy_order_list_goods_count = holder.getView(R.id.tv_buy_order_list_goods_count);
        // 总价
        TextView tv_buy_order_list_goods_total = holder.getView(R.id.tv_buy_order_list_goods_total);
        // 图片
        ImageView iv_order_list_goods_pic = holder.getView(R.id.iv_order_list_goods_pic);

        // 服务状态
        TextView tv_order_list_service_status = holder.getView(R.id.tv_order_list_service_status);

        // 金额和数量
        LinearLayout ll_buy_order_list_time_price = holder.getView(R.id.ll_buy_order_list_time_price);

        LinearLayout ll_order_list_item_logistics = holder.getView(R.id.ll_order_list_item_logistics);
        ImageView iv_order_item_logistics_logo = holder.getView(R.id.iv_order_item_logistics_logo);
        TextView tv_order_item_logistics_content = holder.getView(R.id.tv_order_item_logistics_content);
        TextView tv_order_item_logistics_time = holder.getView(R.id.tv_order_item_logistics_time);

        TextView tv_buy_order_list_cancel = holder.getView(R.id.tv_buy_order_list_cancel);
        TextView tv_buy_order_list_confirm_get = holder.getView(R.id.tv_buy_order_list_confirm_get);

        TextView tv_buy_order_invalid_time = holder.getView(R.id.tv_buy_order_invalid_time);
        TextView tv_buy_order_list_to_pay = holder.getView(R.id.tv_buy_order_list_to_pay);

        // This label is made visible again on every bind because serviceStatus 0 hides it further
        // down. Without this, a recycled row that once showed status 0 would stay hidden for every
        // later order.
        tv_order_list_service_status.setVisibility(View.VISIBLE);

        int status = bean.getStatus();
        String code = bean.getCode();
        String orderId = bean.getId();
        String goodsName = bean.getGoodsName();
        String addTime = bean.getAddTime();
        String invalidTime = bean.getInvalidTime();
        bean.getPayTime();

        List<BuyOrderListResultBean.BuyOrderListItem.ProductListBean> productList = bean.getProductList();

        TryUserOrderListResultBean.LogisticInfoBean logisticInfo = bean.getLogisticInfo();

        tv_buy_order_number.setText("订单号:" + code);
        tv_order_list_goods_name.setText(OtherUtil.checkStr(goodsName));
        tv_buy_order_list_time.setText(OtherUtil.checkStr(addTime));

        // The logistics panel appears whenever logisticInfo is non-null, even with no traces. In
        // that case the placeholder text and icon are shown instead.
        if (logisticInfo != null)
        {
            ll_order_list_item_logistics.setVisibility(View.VISIBLE);
            String iconImage = logisticInfo.getIconImage();

            ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
            if (traceList != null && traceList.size() > 0)
            {
                // Only the first trace in the list is shown here. The logo is drawn with a corner
                // radius of 4.
                GlideUtil.displayFitCenterRoundImage(mContext, iconImage, 4, iv_order_item_logistics_logo);
                TryUserOrderListResultBean.TraceListBean traceListBean = traceList.get(0);
                String time = traceListBean.getTime();
                String content = traceListBean.getContent();
                tv_order_item_logistics_time.setText(OtherUtil.checkStr(time));
                tv_order_item_logistics_content.setText(OtherUtil.checkStr(content));
            } else
            {
                // With no trace entries the placeholder icon is shown instead of the courier logo.
                iv_order_item_logistics_logo.setImageResource(R.drawable.icon_no_logistics);
                tv_order_item_logistics_content.setText("暂无物流信息");
                tv_order_item_logistics_time.setText("");
            }

        } else
        {
            ll_order_list_item_logistics.setVisibility(View.GONE);
        }


        // 取第一个商品展示
        if (productList != null && productList.size() > 0)
        {
            // Only the first product feeds the row's picture, price, count, specs and service
            // label. When productList is null or empty, none of these views are set in this bind.
            BuyOrderListResultBean.BuyOrderListItem.ProductListBean productListBean = productList.get(0);
            int goodsCount = productListBean.getGoodsCount();
            // 单价
            String price = productListBean.getPrice();
            // 总价
            String totalPrice = productListBean.getTotalPrice();
            // 图片，格式为json数组字符串
            String goodsImages = productListBean.getGoodsImages();
            // {"香型":"薰衣草"}
            String parametersValue = productListBean.getParametersValue();

            int serviceStatus = productListBean.getServiceStatus();

            // Example: with goodsCount 3 and totalPrice "59.90" the row reads "共3 件 / 实付款:" and
            // "¥59.90".
            tv_buy_order_list_goods_count.setText("共" + goodsCount + " 件 / 实付款:");
            tv_buy_order_list_goods_total.setText("¥" + totalPrice);

            tv_order_list_goods_number.setText("x" + goodsCount);
            tv_order_list_goods_price.setText("¥" + price);

            // goodsImages is a JSON array of URL strings, and only its first entry is loaded. Gson
            // returns null for a null string, and the check below then skips the image.
            ArrayList<String> imageList =
                    new Gson().fromJson(goodsImages, new TypeToken<ArrayList<String>>()
                    {
                    }.getType());
            if (imageList != null && imageList.size() > 0)
            {
                GlideUtil.displayCenterCropRoundImage(mContext, imageList.get(0), 4, iv_order_list_goods_pic);
            }

            // The specs line is built only when the parameter string, passed through
            // OtherUtil.checkStr, is not empty.
            if (!OtherUtil.checkStr(parametersValue).equals(""))
            {
                // The parameters form a JSON object of string pairs, joined in the map's iteration
                // order. Example: {"香型":"薰衣草"} builds "香型 : 薰衣草 ", and the trailing space is cut
                // to give "香型 : 薰衣草". Two pairs would be separated by one space.
                Map<String, String> map =
                        new Gson().fromJson(parametersValue, new TypeToken<Map<String, String>>()
                        {
                        }.getType());
                StringBuffer sbBuffer = new StringBuffer();
                for (Map.Entry<String, String> entry : map.entrySet())
                {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    sbBuffer.append(key + " : ");
                    sbBuffer.append(value + " ");
                }
                // Math.max keeps the end index at 0 when the map is empty and the buffer holds
                // nothing. This avoids a negative index in substring.
                String substring = sbBuffer.toString()
                        .substring(0, Math.max(0, sbBuffer.toString().length() - 1));
                tv_order_list_goods_specs.setText(substring);
                tv_order_list_goods_specs.setVisibility(View.VISIBLE);
            } else
            {
                // INVISIBLE rather than GONE keeps the specs line's space, so the row height stays
                // the same with or without specs.
                tv_order_list_goods_specs.setVisibility(View.INVISIBLE);
            }

            // Service codes -1 to 9 map to fixed labels, and 0 hides the label. Any other code
            // leaves whatever label text the view already had.
            if (serviceStatus == -1)
            {
                tv_order_list_service_status.setText("已取消售后申请");
            } else if (serviceStatus == 0)
            {
                tv_order_list_service_status.setVisibility(View.GONE);
            } else if (serviceStatus == 1)
            {
                tv_order_list_service_status.setText("待商家确认");
            } else if (serviceStatus == 2)
            {
                tv_order_list_service_status.setText("待买家退货");
            } else if (serviceStatus == 3)
            {
                tv_order_list_service_status.setText("待商家收货");
            } else if (serviceStatus == 4)
            {
                tv_order_list_service_status.setText("待商家退款");
            } else if (serviceStatus == 5)
            {
                tv_order_list_service_status.setText("部分退款");
            } else if (serviceStatus == 6)
            {
                tv_order_list_service_status.setText("部分退货退款");
            } else if (serviceStatus == 7)
            {
                tv_order_list_service_status.setText("拒绝买家申请");
            } else if (serviceStatus == 8)
            {
                tv_order_list_service_status.setText("拒绝退款");
            } else if (serviceStatus == 9)
            {
                tv_order_list_service_status.setText("售后完成");
            }
        }

        // Every optional button and panel starts hidden. Each status branch below then shows only
        // what it needs, so a recycled row does not keep the previous order's buttons.
        ll_buy_order_list_btns.setVisibility(View.GONE);
        ll_buy_order_invalid_time.setVisibility(View.GONE);
        tv_buy_order_list_cancel.setVisibility(View.GONE);
        tv_buy_order_list_to_pay.setVisibility(View.GONE);
        ll_buy_order_list_time_price.setVisibility(View.GONE);
        tv_buy_order_list_confirm_get.setVisibility(View.GONE);

        // 1=待付款 2=待发货 4=待签收 5=已签收 10=已取消 11=用户取消退款 12=部分退款 13=已退款
        if (status == 1)
        {
            tv_buy_order_status.setText("待付款");
            ll_buy_order_list_time_price.setVisibility(View.VISIBLE);

            // invalidTime is turned into epoch milliseconds by OtherUtil.timeToLong. The buttons
            // and countdown appear only while that moment is still ahead. An unpaid order past its
            // time shows just its status and price row.
            long invalidTimeMills = OtherUtil.timeToLong(invalidTime);
            long curTimeMills = System.currentTimeMillis();
            if (invalidTimeMills > curTimeMills)
            {
                ll_buy_order_list_btns.setVisibility(View.VISIBLE);
                ll_buy_order_invalid_time.setVisibility(View.VISIBLE);
                tv_buy_order_list_cancel.setVisibility(View.VISIBLE);
                tv_buy_order_list_to_pay.setVisibility(View.VISIBLE);

                // This is the remaining time in milliseconds. Example: an invalid time 15 minutes
                // ahead gives 900000, which the countdown below counts down in 1000 ms steps.
                long invalidTimeLong = invalidTimeMills - curTimeMills;

                // Any countdown already running for this order id is stopped and dropped.
                // Rebinding the same order, for example after a scroll or refresh, then does not
                // run two timers on it.
                CountDownUtil orderCountDownUtils = getOrderCountDownUtil(orderId);
                if (orderCountDownUtils != null)
                {
                    orderCountDownUtils.cancel();
                    mCountDownUtils.remove(orderCountDownUtils);
                }
                // The view's tag holds the countdown last attached to this recycled text view,
                // possibly for another order. Stopping it keeps an old timer from writing into a
                // view that now shows this order.
                Object previousCountDown = tv_buy_order_invalid_time.getTag();
                if (previousCountDown instanceof CountDownUtil)
                {
                    ((CountDownUtil) previousCountDown).cancel();
                    mCountDownUtils.remove(previousCountDown);
                }

                // The new countdown gets the text view, the order id, the remaining milliseconds
                // and a 1000 ms step. The tag and list entry set next are what the two lookups
                // above find on the following bind.
                CountDownUtil countDownUtil = new CountDownUtil(2, false, tv_buy_order_invalid_time,
                        orderId, invalidTimeLong, 1000);
                countDownUtil.start();
                tv_buy_order_invalid_time.setTag(countDownUtil);
                // Inserting at index 0 keeps the newest countdown first, so getOrderCountDownUtil,
                // which returns the first match, finds the most recent one.
                mCountDownUtils.add(0, countDownUtil);
            }

        } else if (status == 2)
        {
            ll_buy_order_list_btns.setVisibility(View.VISIBLE);
            ll_buy_order_list_time_price.setVisibility(View.VISIBLE);
            tv_buy_order_status.setText("待发货");

        } else if (status == 4)
        {
            ll_buy_order_list_btns.setVisibility(View.VISIBLE);
            ll_buy_order_list_time_price.setVisibility(View.VISIBLE);
            tv_buy_order_list_confirm_get.setVisibility(View.VISIBLE);
            tv_buy_order_status.setText("待签收");

        } else if (status == 5)
        {
            ll_buy_order_list_time_price.setVisibility(View.VISIBLE);
            tv_buy_order_status.setText("已签收");

        } else if (status == 10)
        {
            tv_buy_order_status.setText("已取消");
        } else if (status == 11)
        {
            tv_buy_order_status.setText("用户取消退款");
        } else if (status == 12)
        {
            tv_buy_order_status.setText("部分退款");
        } else if (status == 13)
        {
            tv_buy_order_status.setText("已退款");
        } else
        {
            tv_buy_order_status.setText("未知状态");
        }

        // These four child views are registered with the holder's child-click handling, so taps on
        // cancel, confirm receipt, pay and the logistics panel reach the adapter's child-click
        // listener.
        holder.addOnClickListener(R.id.tv_buy_order_list_cancel);
        holder.addOnClickListener(R.id.tv_buy_order_list_confirm_get);
        holder.addOnClickListener(R.id.tv_buy_order_list_to_pay);
        holder.addOnClickListener(R.id.ll_order_list_item_logistics);
    }

    /**
     * Stops every countdown this list started; its fragment calls this when it is destroyed.
     */
    public void cancelCountDowns()
    {
        for (CountDownUtil countDownUtil : mCountDownUtils)
        {
            countDownUtil.cancel();
        }
        // Clearing the list after cancelling means later order-id lookups start from nothing, and
        // the cancelled timers are no longer referenced here.
        mCountDownUtils.clear();
    }

    /**
     * This is a linear search by order id. It returns the first match, which is the newest entry
     * because entries are inserted at index 0, or null if no countdown for that id is recorded.
     */
    private CountDownUtil getOrderCountDownUtil(String orderId)
    {
        int size = mCountDownUtils.size();
        for (int i = 0; i < size; i++)
        {
            CountDownUtil countDownUtil = mCountDownUtils.get(i);
            String countDownUtilOrderId = countDownUtil.getOrderId();
            if (orderId.equals(countDownUtilOrderId))
            {
                return countDownUtil;
            }
        }
        return null;
    }

}
