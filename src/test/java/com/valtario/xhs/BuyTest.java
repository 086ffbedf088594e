/*
 * Robolectric tests walk a shopper through buying: choosing a SKU and quantity in the goods
 * detail's buy dialog, the order confirm screen, the purchase order tabs and detail, paying later,
 * cancelling with a reason and confirming receipt. Each test signs in through the AppHost rule,
 * drives screens by view id names, and checks both the shown texts and the order records that
 * AppHost.SERVER keeps in its buyOrders array. placeOrder creates orders through the same API
 * calls the app makes and can move them on to paid or shipped, so the list and detail tests skip
 * the buy dialog. No test here installs WeChat, so paying stops at the 当前设备未安装微信 toast, and a paid
 * outcome comes from markPaid followed by payResponse, which hands WXPayEntryActivity a successful
 * response.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.OrderConfirmActivity;
import com.valtario.xhs.my.activity.BuyOrderActivity;
import com.valtario.xhs.my.activity.BuyOrderDetailActivity;
import com.valtario.xhs.my.activity.CancelResultActivity;
import com.valtario.xhs.utils.PreventFastClickUtil;
import com.valtario.xhs.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** Buying a SKU, the purchase orders, paying later, cancelling and confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * Every test here signs in with this account, so all the orders it places belong to the same
     * user.
     */
    static final String SHOPPER = "13800000001";
    /**
     * JUnit builds a new BuyTest for each test method, so each test gets its own AppHost rule
     * instance.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void buyingASkuMakesAnUnpaidOrderAndPaymentGoesToWeChat() {
        host.login(SHOPPER);
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3")); // as the Choose goods list opens it
        host.waitFor("buy button", () -> host.view("tv_goods_detail_to_buy").isShown());
        host.tap("tv_goods_detail_to_buy");
        host.waitFor("spec dialog", () -> host.dialog() != null);
        // Picks the 浅灰 spec; the selected-spec label then reads the spec name followed by one
        // space.
        tapText(host, "浅灰");
        assertEquals("浅灰 ", host.text("tv_choose_check_specs"));
        // Starting at 1, two adds and one cut go 1 → 2 → 3 → 2, which the next assertion checks.
        host.tap("tv_choose_specs_num_add");
        host.tap("tv_choose_specs_num_add");
        host.tap("tv_choose_specs_num_cut");
        assertEquals("2", host.text("tv_choose_specs_num"));
        // The try-buy button creates the order at once; the confirm screen receives its id and an
        // orderType extra.
        host.tap("tv_choose_specs_to_try_buy");

        host.waitFor("order confirm", () -> host.top() instanceof OrderConfirmActivity);
        Intent opened = host.top().getIntent();
        String orderId = opened.getStringExtra("orderId");
        assertEquals("1", opened.getStringExtra("orderType"));
        // The order record as AppHost.SERVER holds it; the same object is asserted on again after
        // the confirm tap.
        JsonObject o = order(orderId);
        // SKU 302 follows from choosing 浅灰; the next test, which picks no spec, gets 301.
        assertEquals("302", o.get("skuId").getAsString());
        assertEquals(2, o.get("quantity").getAsInt());
        // The freight is waited for before the quantity and total are read.
        host.waitFor("shipping fee", () -> host.text("tv_order_confirm_freight").equals("¥8.00"));
        assertEquals("x2", host.text("tv_order_confirm_goods_num"));
        assertEquals("¥59.80", host.text("tv_order_confirm_all_price"));
        assertTrue(host.text("tv_order_confirm_address_detail").contains("科技园路 1 号"));

        host.tap("tv_order_confirm");
        host.waitFor("pay toast", () -> "当前设备未安装微信".equals(host.toast()));
        // Tapping confirm stored address 801 on the order and obtained a prepay id, yet the status
        // stays 1 because no payment has been marked.
        assertEquals("801", o.get("accountAddressId").getAsString());
        assertTrue(o.has("prepayId"));
        assertEquals(1, o.get("status").getAsInt());

        // WeChat's notice pays the order; then WeChat hands the app its pay response.
        AppHost.SERVER.markPaid(orderId);
        payResponse(host, orderId);
        // Once the successful pay response arrives, the confirm screen closes and the goods detail
        // is on top again.
        host.waitFor("confirm screen closed", () -> host.top() instanceof GoodsDetailActivity);
    }

    @Test
    public void theBuyDialogKeepsTheQuantityFromOneToTwenty() throws ReflectiveOperationException {
        host.login(SHOPPER);
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3"));
        host.waitFor("buy button", () -> host.view("tv_goods_detail_to_buy").isShown());
        host.tap("tv_goods_detail_to_buy");
        host.waitFor("spec dialog", () -> host.dialog() != null);
        // quickTap clears the fast-click guard so back-to-back taps all register; cutting at
        // quantity 1 leaves it at 1, the lower bound.
        quickTap("tv_choose_specs_num_cut");
        assertEquals("1", host.text("tv_choose_specs_num"));
        // Twenty-two adds from 1 would reach 23 without a cap; the dialog stops at 20.
        for (int i = 0; i < 22; i++) quickTap("tv_choose_specs_num_add");
        assertEquals("20", host.text("tv_choose_specs_num"));
        host.tap("tv_choose_specs_to_try_buy");
        host.waitFor("order confirm", () -> host.top() instanceof OrderConfirmActivity);
        JsonObject o = order(host.top().getIntent().getStringExtra("orderId"));
        // With no spec tapped, the order goes to SKU 301 with the full quantity of 20.
        assertEquals("301", o.get("skuId").getAsString());
        assertEquals(20, o.get("quantity").getAsInt());
    }

    @Test
    public void purchaseOrdersShowTabCountsListsAndTheDetail() {
        host.login(SHOPPER);
        // Status 1 leaves this order unpaid and status 2 pays the second, so the tabs should read
        // 待付款(1), 待发货(1), 待收货(0) and 全部(2).
        String unpaid = placeOrder(host, "101", 1, 1);
        placeOrder(host, "201", 2, 2);
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        // The My page's unpaid entry opens the order tabs with buyOrderType 0, asserted below.
        host.tap("ll_buy_wait_pay");
        host.waitFor("order tabs", () -> host.top() instanceof BuyOrderActivity && host.screen().contains("待付款(1)"));
        assertEquals(0, host.top().getIntent().getIntExtra("buyOrderType", -1));
        assertTrue(host.screen(), host.screen().contains("待发货(1)") && host.screen().contains("待收货(0)") && host.screen().contains("全部(2)"));
        // Only the unpaid order fits this tab, so row 0 is that order, with its pay button
        // showing.
        View row = row(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_buy_order_status)).getText().toString());
        assertTrue(row.findViewById(R.id.tv_buy_order_list_to_pay).isShown());
        // Over a second passes before the row's countdown text is checked against the HH:MM:SS
        // form.
        host.settle(1100);
        assertTrue(((TextView) row.findViewById(R.id.tv_buy_order_invalid_time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        host.settle(600);
        row.performClick();
        host.waitFor("order detail", () -> host.top() instanceof BuyOrderDetailActivity && host.text("tv_buy_order_detail_status").equals("待付款"));
        assertEquals(unpaid, host.top().getIntent().getStringExtra("id"));
        assertTrue(host.view("tv_buy_order_detail_cancel").isShown() && host.view("tv_buy_order_detail_to_pay").isShown());
        // Province, city and district are joined by dashes, and the street follows the district
        // directly.
        assertEquals("广东省-深圳市-南山区科技园路 1 号", host.text("tv_buy_order_detail_recipient_address"));

        // Back closes the detail; the 待收货(0) tab should then show the empty-list text.
        host.back();
        tapText(host, "待收货(0)");
        host.waitFor("empty tab", () -> AppHost.texts(page()).contains("暂无相关订单"));

        // The row's countdown view is kept before back closes the order list; its text must then
        // stay the same over another 1.1 s.
        TextView countDown = row.findViewById(R.id.tv_buy_order_invalid_time);
        host.back();
        String left = countDown.getText().toString();
        host.settle(1100);
        assertEquals("a closed list's countdown stops", left, countDown.getText().toString());
    }

    @Test
    public void anUnpaidOrderDetailCountsDownAndShowsTheOrderClosedAtTheEnd() {
        host.login(SHOPPER);
        String id = placeOrder(host, "101", 1, 1);
        host.start(BuyOrderDetailActivity.class, new Intent().putExtra("id", id)); // as the order list opens it
        host.waitFor("order detail", () -> host.text("tv_buy_order_detail_status").equals("待付款"));
        host.settle(1100);
        // Just after placing, the 30-minute window reads 00:29 or 00:30, depending on how the
        // seconds fall.
        assertTrue(host.text("tv_buy_order_detail_invalid_time").matches("00:(29|30):\\d\\d"));

        // The 30 minutes pass: the stand-in's clock by the order's time, the app's by its looper.
        order(id).addProperty("invalidTime", "2000-01-01 00:00:00");
        // Idling the main looper for 30 minutes runs the app's scheduled work to the end without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // When the countdown ends the status turns to 已取消, and both the pay and cancel buttons are
        // hidden.
        host.waitFor("order closed", () -> host.text("tv_buy_order_detail_status").equals("已取消"));
        assertTrue(!host.view("tv_buy_order_detail_to_pay").isShown() && !host.view("tv_buy_order_detail_cancel").isShown());
    }

    @Test
    public void payingLaterGoesToWeChatAndThePaidOrderLeavesTheUnpaidTab() {
        host.login(SHOPPER);
        String id = placeOrder(host, "101", 1, 1);
        host.start(BuyOrderActivity.class, new Intent().putExtra("buyOrderType", 0)); // as My opens it
        host.settle(600);
        // The row's pay button fetches a prepay id, even though WeChat then can't be reached, as
        // the toast shows.
        row(0).findViewById(R.id.tv_buy_order_list_to_pay).performClick();
        host.waitFor("pay toast", () -> "当前设备未安装微信".equals(host.toast()));
        assertTrue(order(id).has("prepayId"));

        // The order is marked paid before the response, so the unpaid tab reloads empty and the
        // counts move the order from 待付款 to 待发货.
        AppHost.SERVER.markPaid(id);
        payResponse(host, id);
        host.waitFor("list reloaded", () -> AppHost.texts(page()).contains("暂无相关订单"));
        host.waitFor("tab recounted", () -> host.screen().contains("待付款(0)") && host.screen().contains("待发货(1)"));
    }

    @Test
    public void cancellingFromTheListSendsTheReasonAndOffersTheOrder() {
        host.login(SHOPPER);
        // An unpaid order for SKU 201 with quantity 3.
        String id = placeOrder(host, "201", 3, 1);
        host.start(BuyOrderActivity.class, new Intent().putExtra("buyOrderType", 0));
        host.settle(600);
        row(0).findViewById(R.id.tv_buy_order_list_cancel).performClick();
        host.waitFor("reason dialog", () -> host.dialog() != null);
        assertEquals("请选择取消订单原因", host.text("tv_cancel_reason_title"));
        // Reason item 2 becomes the order's remark, 规格/款式/数量拍错, once the follow-up dialog is
        // confirmed.
        host.tapItem("brv_calcel_reason", 2, null);
        assertEquals("确定取消此订单吗？", host.text("tv_tips_dialog_content"));
        host.tap("tv_tips_dialog_positive");

        host.waitFor("cancel result", () -> host.top() instanceof CancelResultActivity && host.screen().contains("订单已取消"));
        assertEquals(id, host.top().getIntent().getStringExtra("orderId"));
        // fromOrderList is true because the cancel started in the list, not in the detail.
        assertTrue(host.top().getIntent().getBooleanExtra("fromOrderList", false));
        // Status 10 is what the cancelled order carries in the server record.
        assertEquals(10, order(id).get("status").getAsInt());
        assertEquals("规格/款式/数量拍错", order(id).get("remark").getAsString());
        // The result screen also loads recommended goods, waited for by their title view.
        host.waitFor("recommendations", () -> host.screen().contains("tv_choose_goods_item_goods_title"));

        // See order opens the detail for the same id, now showing 已取消.
        host.tap("tv_cancel_result_see_order");
        host.waitFor("order detail", () -> host.top() instanceof BuyOrderDetailActivity && host.text("tv_buy_order_detail_status").equals("已取消"));
        assertEquals(id, host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void cancellingFromTheDetailAsksFirstAndCanGoBackHome() {
        host.login(SHOPPER);
        String id = placeOrder(host, "101", 1, 1);
        host.start(BuyOrderDetailActivity.class, new Intent().putExtra("id", id)); // as the order list opens it
        host.waitFor("order detail", () -> host.text("tv_buy_order_detail_status").equals("待付款"));
        host.tap("tv_buy_order_detail_cancel");
        // The first attempt picks reason 0 but backs out at the confirm dialog, so after settling
        // the order must still be status 1.
        host.tapItem("brv_calcel_reason", 0, null);
        host.tap("tv_tips_dialog_negative");
        host.settle(300);
        assertEquals(1, order(id).get("status").getAsInt());

        host.tap("tv_buy_order_detail_cancel");
        // The second attempt uses reason 3, saved as 其他.
        host.tapItem("brv_calcel_reason", 3, null);
        host.tap("tv_tips_dialog_positive");
        host.waitFor("cancel result", () -> host.top() instanceof CancelResultActivity && host.screen().contains("订单已取消"));
        assertEquals("其他", order(id).get("remark").getAsString());
        // Back home opens MainActivity with currentItem 0.
        host.tap("tv_cancel_result_back_home");
        host.waitFor("home", () -> host.top() instanceof MainActivity);
        assertEquals(0, host.top().getIntent().getIntExtra("currentItem", -1));
    }

    @Test
    public void confirmingReceiptSignsForTheOrder() {
        host.login(SHOPPER);
        // Status 4 marks the order paid and then shipped, so the detail opens at 待签收.
        String id = placeOrder(host, "301", 1, 4);
        host.start(BuyOrderDetailActivity.class, new Intent().putExtra("id", id));
        host.waitFor("order detail", () -> host.text("tv_buy_order_detail_status").equals("待签收"));
        host.tap("tv_buy_order_detail_confirm_get");
        assertEquals("是否确认收货？", host.text("tv_tips_dialog_content"));
        host.tap("tv_tips_dialog_positive");
        host.waitFor("signed", () -> host.text("tv_buy_order_detail_status").equals("已签收"));
        // Confirming receipt moves the record to status 5; the confirm button hides and request
        // service shows in its place.
        assertEquals(5, order(id).get("status").getAsInt());
        assertTrue(!host.view("tv_buy_order_detail_confirm_get").isShown() && host.view("tv_buy_order_detail_request_service").isShown());
    }

    // ---------------------------------------------------------------- helpers, some shared with AfterSalesTest

    /**
     * Taps a view of the dialog on top, else of the top screen, as a user who waits between taps does, without
     * the real wait: the app's fast-click guard (real time) is told the last tap was long ago.
     */
    private void quickTap(String id) throws ReflectiveOperationException {
        // The field is static, so setLong takes a null instance; 0 is the earliest possible
        // timestamp.
        Field last = PreventFastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        host.view(id).performClick();
        // Running the queued main-looper work lets the tap's effect show before the caller reads
        // the quantity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the order tabs that shows. */
    private View page() {
        // The pager's current item picks which tab fragment's view is returned; Fragment.getView
        // is null until that view exists.
        ViewPager pager = (ViewPager) host.view("vp_buy_order");
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** A row of the order list on the page that shows, once loaded. */
    private View row(int position) {
        // A row counts as loaded once a view holder exists at that position and the adapter gives
        // it a non-negative view type.
        host.waitFor("order row " + position, () -> {
            RecyclerView list = page().findViewById(R.id.mrrv_public);
            return list.findViewHolderForAdapterPosition(position) != null && list.getAdapter().getItemViewType(position) >= 0;
        });
        // The list is looked up again after the wait, because the lambda's local list is not kept.
        return ((RecyclerView) page().findViewById(R.id.mrrv_public)).findViewHolderForAdapterPosition(position).itemView;
    }



    /** Taps the view showing this text on the dialog on top, else on the top screen. */
    private static void tapText(AppHost host, String text) {
        // Settling first lets a freshly opened dialog or list lay out before its views are
        // searched.
        host.settle(600);
        // A showing dialog is searched instead of the screen beneath it.
        View root = host.dialog() != null ? host.dialog().getWindow().getDecorView() : host.top().getWindow().getDecorView();
        View v = find(root, text);
        // The failure message carries the screen's text dump, showing what was there instead.
        if (v == null) throw new AssertionError("no text " + text + "\n" + host.screen());
        v.performClick();
        host.settle(200);
    }

    /**
     * Depth-first over children in order, returning the first TextView whose whole text equals the
     * given one; partial matches don't count.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Purchase orders sit in the server state's buyOrders array.
     */
    private static JsonObject order(String id) {
        return find("buyOrders", id);
    }

    /**
     * Package-private for AfterSalesTest. Ids are compared as strings, and a missing id fails the
     * test with an AssertionError instead of returning null.
     */
    static JsonObject find(String list, String id) {
        for (JsonElement e : AppHost.SERVER.state().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + list + " " + id);
    }

    /** WeChat's answer to a finished payment, sent to the app's pay entry as WeChat sends it. */
    private static void payResponse(AppHost host, String orderId) {
        // errCode 0 is the WeChat SDK's success code, and extData carries the order id back to the
        // pay entry.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.extData = orderId;
        Bundle b = new Bundle();
        // toBundle writes the response fields into b, and the token key and the sendresp content
        // are sent along with them.
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The launch targets WXPayEntryActivity in this app's own package, with launch mode 0.
        args.targetPkgName = host.app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        args.launchMode = 0;
        MMessageActV2.send(host.app, args);
    }

    /**
     * Places an order for the signed-in user through the API as the buy dialog and the confirm screen's 去支付 do
     * (the address saved, WeChat not reached); status 2 also pays it (WeChat's notice), 4 then ships it (the
     * merchant). Returns its id.
     */
    static String placeOrder(AppHost host, String skuId, int quantity, int status) {
        // mallOrder/add returns the new order's id as a JSON string.
        String id = host.api("mallOrder/add?goodsSkuId=" + skuId + "&quantity=" + quantity, null).getAsString();
        // Address 801 is the one the confirm screen saves in the first test.
        host.api("mallOrder/saveReceiverAddress?accountAddressId=801&id=" + id, null);
        // The steps build on each other: status 2 or 3 only marks the order paid, 4 or above marks
        // it paid and then overwrites the record's status with 4, and 1 leaves it unpaid.
        if (status >= 2) AppHost.SERVER.markPaid(id);
        if (status >= 4) order(id).addProperty("status", 4);
        return id;
    }
}
