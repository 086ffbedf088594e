/*
 * Binds trial-order rows: order number, goods name, price and image, a spec line parsed from a
 * JSON map, the latest logistics entry, and a status text with the action buttons that status
 * allows. Each bind first hides every action view and then shows only those for the order's
 * status, so nothing carries over from a recycled row. Orders with status 2 that are not yet past
 * their invalid time get a countdown; timers are kept in mCountDownUtils and tagged on their text
 * view, so a rebind cancels the old one, and cancelCountDowns stops the rest. The user's score is
 * read once in the constructor and compared with each order's exchange score; button taps are
 * registered as child clicks for the adapter's listener.
 */
package com.valtario.xhs.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtario.xhs.R;
import com.valtario.xhs.base.activity.BaseActivity;
import com.valtario.xhs.my.bean.TryUserOrderListResultBean;
import com.valtario.xhs.utils.CountDownUtil;
import com.valtario.xhs.utils.GlideUtil;
import com.valtario.xhs.utils.OtherUtil;

import java.util.ArrayList;
import java.util.Map;

import me.jingbin.library.adapter.BaseByViewHolder;
import me.jingbin.library.adapter.BaseRecyclerAdapter;

public class TryUseOrderAdapter extends BaseRecyclerAdapter<TryUserOrderListResultBean.TryUseOrderItem> {

    private Context mContext;
    /**
     * Read once from the activity's user info when the adapter is created; later score changes are
     * not seen until a new adapter is built.
     */
    private String mUserScore;
    /**
     * Holds every timer bindView starts; an entry leaves the list when its row or its order id is
     * bound again, or when cancelCountDowns clears all of them.
     */
    private ArrayList<CountDownUtil> mCountDownUtils;

    public TryUseOrderAdapter(Context context, ArrayList<TryUserOrderListResultBean.TryUseOrderItem> dates) {
        super(R.layout.try_use_order_item, dates);
        this.mContext = context;
        mUserScore = ((BaseActivity) mContext).getUserInfo().getScore();
        mCountDownUtils = new ArrayList<>();
    }

    @Override
    protected void bindView(BaseByViewHolder<TryUserOrderListResultBean.TryUseOrderItem> baseByViewHolder, TryUserOrderListResultBean.TryUseOrderItem tryUseOrderItem, int position) {
        LinearLayout ll_order_list_item_logistics = baseByViewHolder.getView(R.id.ll_order_list_item_logistics);
        TextView tv_try_order_list_number = baseByViewHolder.getView(R.id.tv_try_order_list_number);
        ImageView iv_order_item_logistics_logo = baseByViewHolder.getView(R.id.iv_order_item_logistics_logo);
        TextView tv_try_order_status = baseByViewHolder.getView(R.id.tv_try_order_status);
        TextView tv_order_item_logistics_time = baseByViewHolder.getView(R.id.tv_order_item_logistics_time);
        TextView tv_order_item_logistics_content = baseByViewHolder.getView(R.id.tv_order_item_logistics_content);
        ImageView iv_order_list_goods_pic = baseByViewHolder.getView(R.id.iv_order_list_goods_pic);
        TextView tv_try_use_order_list_friend = baseByViewHolder.getView(R.id.tv_try_use_order_list_friend);
        TextView tv_order_list_goods_name = baseByViewHolder.getView(R.id.tv_order_list_goods_name);
        TextView tv_try_use_order_list_time = baseByViewHolder.getView(R.id.tv_try_use_order_list_time);
        TextView tv_order_list_goods_number = baseByViewHolder.getView(R.id.tv_order_list_goods_number);
        TextView tv_order_list_goods_price = baseByViewHolder.getView(R.id.tv_order_list_goods_price);
        TextView tv_try_use_order_list_exchange_score = baseByViewHolder.getView(R.id.tv_try_use_order_list_exchange_score);
        TextView tv_order_list_goods_specs = baseByViewHolder.getView(R.id.tv_order_list_goods_specs);
        LinearLayout ll_try_use_order_buts = baseByViewHolder.getView(R.id.ll_try_use_order_buts);
        LinearLayout ll_try_use_order_list_invalid_time = baseByViewHolder.getView(R.id.ll_try_use_order_list_invalid_time);
        TextView tv_try_use_order_list_sure_address = baseByViewHolder.getView(R.id.tv_try_use_order_list_sure_address);
        TextView tv_try_use_order_list_sure_get = baseByViewHolder.getView(R.id.tv_try_use_order_list_sure_get);
        TextView tv_try_use_order_list_cancel = baseByViewHolder.getView(R.id.tv_try_use_order_list_cancel);
        TextView tv_try_use_order_list_submit_test_report = baseByViewHolder.getView(R.id.tv_try_use_order_list_submit_test_report);
        TextView tv_try_use_order_list_invalid_time = baseByViewHolder.getView(R.id.tv_try_use_order_list_invalid_time);
        RelativeLayout rl_try_use_order_list_submit_test_report = baseByViewHolder.getView(R.id.rl_try_use_order_list_submit_test_report);

        TryUserOrderListResultBean.TryUseOrderItem modelItem = tryUseOrderItem;
        String code = modelItem.getCode();
        String id = modelItem.getId();
        String goodsName = modelItem.getGoodsName();
        String creationTime = modelItem.getCreationTime();
        String exchangeScore = modelItem.getExchangeScore();
        String invalidTime = modelItem.getInvalidTime();
        // 试用状态
        int tryStatus = modelItem.getTryStatus();
        // 试用订单状态
        int status = modelItem.getStatus();
        String accountAddressId = modelItem.getAccountAddressId();
        TryUserOrderListResultBean.MallOrdersBean mallOrders = modelItem.getMallOrders();
        TryUserOrderListResultBean.GoodsParametersInfoBean goodsParametersInfo = modelItem.getGoodsParametersInfo();
        // The parameters bean is used without a null check, so each order item must carry one.
        String parametersValue = goodsParametersInfo.getParametersValue();
        String price = goodsParametersInfo.getPrice();
        String spelImage = goodsParametersInfo.getSpelImage();

        tv_try_order_list_number.setText("订单号:" + OtherUtil.checkStr(code));
        tv_order_list_goods_name.setText(OtherUtil.checkStr(goodsName));
        tv_try_use_order_list_time.setText(OtherUtil.checkStr(creationTime));
        tv_order_list_goods_number.setText("x1");
        tv_order_list_goods_price.setText("¥" + OtherUtil.checkStr(price));
        tv_try_use_order_list_exchange_score.setText(OtherUtil.checkStr(exchangeScore));

        // 图片
        GlideUtil.displayCenterCropRoundImage(mContext, spelImage, 4, iv_order_list_goods_pic);

        // 规格
        if (!OtherUtil.checkStr(parametersValue).equals("")) {
            Gson gson = new Gson();
            // The spec string is a JSON object of spec name to value; only the values are shown,
            // the names are dropped.
            Map<String, String> map = gson.fromJson(parametersValue, new TypeToken<Map<String, String>>() {
            }.getType());
            StringBuffer stringBuffer = new StringBuffer();
            // 拼接map中的值
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Each value is followed by " : ", e.g. values "Red" and "M" build "Red : M : ",
                // and the trim below turns it into "Red : M ".
                stringBuffer.append(entry.getValue() + " : ");
            }

            String specs = stringBuffer.toString();
            // Cutting two characters removes the last ": " but leaves one trailing space; the
            // length check keeps substring from failing when the map had no entries and the string
            // is empty.
            tv_order_list_goods_specs.setText(specs.length() >= 2 ? specs.substring(0, specs.length() - 2) : specs);
            tv_order_list_goods_specs.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the spec line's space, so rows with and without
            // specs keep the same height.
            tv_order_list_goods_specs.setVisibility(View.INVISIBLE);
        }

        if (mallOrders == null || mallOrders.getLogisticInfo() == null) {
            // 无物流信息时隐藏
            ll_order_list_item_logistics.setVisibility(View.GONE);
        } else {
            ll_order_list_item_logistics.setVisibility(View.VISIBLE);
            TryUserOrderListResultBean.LogisticInfoBean logisticInfo = mallOrders.getLogisticInfo();
            String iconImage = logisticInfo.getIconImage();
            ArrayList<TryUserOrderListResultBean.TraceListBean> traceList = logisticInfo.getTraceList();
            // Only the first trace entry is shown, with the carrier logo. With no entries, the
            // no-logistics icon and a "no logistics info" text are shown.
            if (traceList != null && traceList.size() > 0) {
                GlideUtil.displayFitCenterRoundImage(mContext, iconImage, 4, iv_order_item_logistics_logo);
                TryUserOrderListResultBean.TraceListBean traceListBean = traceList.get(0);
                String time = traceListBean.getTime();
                String content = traceListBean.getContent();
                tv_order_item_logistics_time.setText(OtherUtil.checkStr(time));
                tv_order_item_logistics_content.setText(OtherUtil.checkStr(content));
            } else {
                iv_order_item_logistics_logo.setImageResource(R.drawable.icon_no_logistics);
                tv_order_item_logistics_time.setText("");
                tv_order_item_logistics_content.setText("暂无物流信息");
            }
        }

        // Every action view starts hidden; the status branches below switch on only what applies,
        // which is what keeps recycled rows from showing another order's buttons.
        ll_try_use_order_buts.setVisibility(View.GONE);
        // 取消
        tv_try_use_order_list_cancel.setVisibility(View.GONE);
        // 确认收货地址
        tv_try_use_order_list_sure_address.setVisibility(View.GONE);
        // 试用人
        tv_try_use_order_list_friend.setVisibility(View.GONE);
        // 倒计时
        ll_try_use_order_list_invalid_time.setVisibility(View.GONE);
        // 确认收货
        tv_try_use_order_list_sure_get.setVisibility(View.GONE);
        // 提交测评
        rl_try_use_order_list_submit_test_report.setVisibility(View.GONE);

        // 取消此行上一个倒计时
        Object lastCountDown = tv_try_use_order_list_invalid_time.getTag(R.id.tv_try_use_order_list_invalid_time);
        // The tag, keyed by the text view's own id, holds the timer that last wrote into this
        // view; cancelling it before a new bind stops a previous order's countdown from
        // overwriting this row.
        if (lastCountDown instanceof CountDownUtil) {
            ((CountDownUtil) lastCountDown).cancel();
            mCountDownUtils.remove(lastCountDown);
            tv_try_use_order_list_invalid_time.setTag(R.id.tv_try_use_order_list_invalid_time, null);
        }

        // 订单状态
        if (status == 2) {
            // Status 2 shows the countdown row together with the cancel and address buttons; the
            // expired branch below hides the two buttons again.
            ll_try_use_order_list_invalid_time.setVisibility(View.VISIBLE);
            ll_try_use_order_buts.setVisibility(View.VISIBLE);
            tv_try_use_order_list_cancel.setVisibility(View.VISIBLE);
            tv_try_use_order_list_sure_address.setVisibility(View.VISIBLE);

            // The parsed invalid time is compared with System.currentTimeMillis, so it has to come
            // back as epoch milliseconds.
            long invalidTimeL = OtherUtil.timeToLong(invalidTime);
            long currentTime = System.currentTimeMillis();
            if (invalidTimeL > currentTime) {
                // 未到失效时间，开始倒计时
                long check = invalidTimeL - currentTime;
                // Keeps one timer per order id. A rebound row's previous timer is cancelled and
                // dropped above, so two timers never write to the same text view.
                // Timers for orders that are not rebound stay in the list until cancelCountDowns.
                CountDownUtil orderCountDownUtil = getOrderCountDownUtil(id);
                if (orderCountDownUtil != null) {
                    orderCountDownUtil.cancel();
                    mCountDownUtils.remove(orderCountDownUtil);
                }
                // The timer runs for the remaining milliseconds and ticks every 1000 ms, e.g. an
                // invalid time 90 000 ms ahead gives a 90-second countdown written into this row's
                // text view for this order id.
                CountDownUtil countDownUtil = new CountDownUtil(1, false, tv_try_use_order_list_invalid_time, id, check, 1000);
                countDownUtil.start();
                mCountDownUtils.add(countDownUtil);
                // Tagging the view lets the next bind of this row find and cancel this timer.
                tv_try_use_order_list_invalid_time.setTag(R.id.tv_try_use_order_list_invalid_time, countDownUtil);

                // Both scores are parsed as integers and the comparison is strict, e.g. a user
                // score of 100 against an exchange score of 100 still shows the in-progress text
                // and the invite button.
                if (Integer.parseInt(mUserScore) > Integer.parseInt(exchangeScore)) {
                    // 加柿成功后可以显示确认收货地址和取消按钮
                    tv_try_order_status.setText("加柿成功");
                    tv_try_use_order_list_cancel.setVisibility(View.VISIBLE);
                    tv_try_use_order_list_sure_address.setVisibility(View.VISIBLE);
                } else {
                    // 加柿后显示加柿中和邀请试用人
                    tv_try_order_status.setText("加柿中");
                    tv_try_use_order_list_friend.setVisibility(View.VISIBLE);
                }

                // Only a null address id shows the confirm-address label; any other value, even an
                // empty string, shows the modify-address label.
                if (accountAddressId == null) {
                    tv_try_use_order_list_sure_address.setText("确认收货地址");
                } else {
                    tv_try_use_order_list_sure_address.setText("修改收货地址");
                }
            } else {
                // 超过失效时间后显示已取消
                tv_try_order_status.setText("已取消");
                // Past the invalid time no timer is started and the buttons switched on above are
                // hidden again, leaving only the cancelled text.
                tv_try_use_order_list_cancel.setVisibility(View.GONE);
                tv_try_use_order_list_sure_address.setVisibility(View.GONE);
            }
        } else if (status == 8) {
            // 待发货
            tv_try_order_status.setText("待发货");
        } else if (status == 10) {
            // 待收货
            tv_try_order_status.setText("待收货");
            // Status 10 shows the button row with just the confirm-receipt action.
            ll_try_use_order_buts.setVisibility(View.VISIBLE);
            tv_try_use_order_list_sure_get.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            tv_try_order_status.setText("已取消");
        } else if (status == 12) {
            // For status 12 the status text comes from tryStatus: 12 and 16 both show the report
            // button, labelled for a first submission or for a revision, while 14 and 20 show text
            // only.
            ll_try_use_order_list_invalid_time.setVisibility(View.GONE);
            if (tryStatus == 12) {
                tv_try_order_status.setText("待测评");
                ll_try_use_order_buts.setVisibility(View.VISIBLE);
                rl_try_use_order_list_submit_test_report.setVisibility(View.VISIBLE);
                tv_try_use_order_list_submit_test_report.setText("提交测评报告");
            } else if (tryStatus == 14) {
                tv_try_order_status.setText("审核中");
            } else if (tryStatus == 16) {
                tv_try_order_status.setText("审核未通过");
                tv_try_use_order_list_submit_test_report.setText("修改测评报告");
                ll_try_use_order_buts.setVisibility(View.VISIBLE);
                rl_try_use_order_list_submit_test_report.setVisibility(View.VISIBLE);
            } else if (tryStatus == 20) {
                tv_try_order_status.setText("试用完成");
            }
        }

        // All six click targets are registered on every bind whatever their visibility; the
        // visibility set above decides which ones the user can actually tap.
        baseByViewHolder.addOnClickListener(R.id.tv_try_use_order_list_sure_address);
        baseByViewHolder.addOnClickListener(R.id.tv_try_use_order_list_cancel);
        baseByViewHolder.addOnClickListener(R.id.tv_try_use_order_list_sure_get);
        baseByViewHolder.addOnClickListener(R.id.tv_try_use_order_list_friend);
        baseByViewHolder.addOnClickListener(R.id.tv_try_use_order_list_submit_test_report);
        baseByViewHolder.addOnClickListener(R.id.ll_order_list_item_logistics);
    }

    /**
     * Stops every countdown this list started; its fragment calls this when it is destroyed.
     */
    public void cancelCountDowns() {
        // Clearing the list after cancelling means a later bind starts with no stale timers to
        // look up.
        for (CountDownUtil countDownUtil : mCountDownUtils) {
            countDownUtil.cancel();
        }
        mCountDownUtils.clear();
    }

    /**
     * Linear search returning the first timer whose order id matches, or null when there is none;
     * orderId must not be null since equals is called on it.
     */
    private CountDownUtil getOrderCountDownUtil(String orderId) {
        int size = mCountDownUtils.size();
        CountDownUtil countDownUtil;
        for (int i = 0; i < size; i++) {
            countDownUtil = mCountDownUtils.get(i);
            if (orderId.equals(countDownUtil.getOrderId())) {
                return countDownUtil;
            }
        }
        return null;
    }
}
