/*
 * Robolectric tests of after-sales requests: each places an order through BuyTest.placeOrder as
 * SHOPPER, then walks from order detail through the service choice to the request form, or asks
 * through the API and opens the case directly. Results are checked both on screen and in the
 * server's "services" array, whose last entry is the newest case. Picture upload uses host.pick
 * with small generated files, and the uploaded voucher is fetched back by URL and compared byte
 * for byte.
 */
package com.valtario.xhs;

import static com.valtario.xhs.BuyTest.SHOPPER;
import static com.valtario.xhs.BuyTest.find;
import static com.valtario.xhs.BuyTest.placeOrder;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtario.xhs.my.activity.BuyOrderDetailActivity;
import com.valtario.xhs.my.activity.ChooseServiceActivity;
import com.valtario.xhs.my.activity.RequestRefundActivity;
import com.valtario.xhs.my.activity.ServiceDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Asking for a refund, or a return and refund, and following the after-sales case. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    @Rule
    public final AppHost host = new AppHost();

    /** Opens the after-sales request of a shipped order the way its detail screen does. */
    private void chooseService(String orderId, String option) {
        host.start(BuyOrderDetailActivity.class, new Intent().putExtra("id", orderId)); // as the order list opens it
        // The button reads 申请售后 before any case exists; with an open case it shows the case state
        // instead, as the later tests expect.
        host.waitFor("order detail", () -> host.text("tv_buy_order_detail_request_service").equals("申请售后"));
        host.tap("tv_buy_order_detail_request_service");
        host.waitFor("choose service", () -> host.top() instanceof ChooseServiceActivity && host.view("ll_choose_service_detail").isShown());
        assertEquals(orderId, host.top().getIntent().getStringExtra("orderId"));
        // option is the id name of the row to tap: ll_return_goods_refund or
        // ll_return_goods_return_goods_refund.
        host.tap(option);
        host.waitFor("request form", () -> host.top() instanceof RequestRefundActivity);
    }

    private static JsonObject lastService() {
        JsonArray all = AppHost.SERVER.state().getAsJsonArray("services");
        // Returns null when the server holds no cases.
        return all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
    }

    @Test
    public void aRefundGoesOutWithItsReasonAmountRemarkAndKeptPictures() throws IOException {
        host.login(SHOPPER);
        // Both permissions are granted up front so picking pictures runs without a permission
        // prompt.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String orderId = placeOrder(host, "101", 2, 4);
        chooseService(orderId, "ll_return_goods_refund");
        // The refund row opens the form with refundType "1"; the return row uses "2".
        assertEquals("1", host.top().getIntent().getStringExtra("refundType"));
        assertEquals("申请退款", host.text("tv_title_bar_name"));
        assertEquals("¥138.00", host.text("tv_request_refund_price"));

        host.tap("ll_choose_refund_reason");
        assertEquals("请选择退款原因", host.text("tv_cancel_reason_title"));
        // Row 3 of the reason list is 质量问题, sent as reason "103"; the return test's row 0 is sent
        // as "200".
        host.tapItem("brv_calcel_reason", 3, null);
        assertEquals("质量问题", host.text("tv_request_refund_reason"));
        host.type("et_request_refund_price", "50");
        host.type("et_request_refund_voucher", "洗了两次就起球");

        // Two pictures from the picker, then the first one deleted again.
        host.tapItem("brv_requsest_refund_pic", 0, null);
        // The last entry of host.external must be a content-picker intent.
        assertEquals(Intent.ACTION_GET_CONTENT, host.external.get(host.external.size() - 1).getAction());
        File first = picture("first.png", 1), second = picture("second.png", 2);
        host.pick(first, second);
        RecyclerView pics = (RecyclerView) host.view("brv_requsest_refund_pic");
        // Two pictures give three items, so the list holds one cell besides the pictures; deleting
        // the first leaves two.
        assertEquals(3, pics.getAdapter().getItemCount());
        host.tapItem("brv_requsest_refund_pic", 0, "iv_request_refund_pic_del");
        assertEquals(2, pics.getAdapter().getItemCount());

        host.tap("tv_request_refund_submit");
        host.waitFor("service detail", () -> host.top() instanceof ServiceDetailActivity && host.text("tv_service_detail_status").equals("请等待商家处理"));
        // Settles briefly before the countdown text is read.
        host.settle(100);
        String left = host.text("tv_service_detail_update_time");
        // 48 hours less the moments since the case was made reads as 01天23时59分.
        assertTrue(left, left.startsWith("还剩01天23时59分")); // the merchant's 48 hours
        JsonObject svc = lastService();
        assertEquals("103", svc.get("reason").getAsString());
        // The typed 50 is stored with two decimals as 50.00.
        assertEquals("50.00", svc.get("amount").getAsString());
        assertEquals("洗了两次就起球", svc.get("remark").getAsString());
        assertEquals(1, svc.get("type").getAsInt());
        String voucher = svc.get("voucherImages").getAsString();
        // voucherImages is the URL of the kept picture; its bytes equal second.png's, proving the
        // deleted first one was not sent.
        try (InputStream in = new URL(voucher).openStream()) {
            assertArrayEquals(Files.readAllBytes(second.toPath()), in.readAllBytes());
        }
        Intent opened = host.top().getIntent();
        assertEquals("1", opened.getStringExtra("serviceType"));
        assertEquals(svc.get("id").getAsString(), opened.getStringExtra("serviceOrdersId"));
        assertEquals("退款详情", host.text("tv_title_bar_name"));

        // The form and the service choice are gone; the order shows the open case.
        host.back();
        host.waitFor("order detail", () -> host.top() instanceof BuyOrderDetailActivity
                && host.text("tv_buy_order_detail_request_service").equals("待商家退款"));
    }

    @Test
    public void aReturnNeedsAReasonAndAnAmountUpToTheMaximum() {
        host.login(SHOPPER);
        String orderId = placeOrder(host, "201", 1, 4);
        chooseService(orderId, "ll_return_goods_return_goods_refund");
        assertEquals("2", host.top().getIntent().getStringExtra("refundType"));
        assertEquals("退货退款原因", host.text("tv_request_refund_reason_title"));

        host.tap("tv_request_refund_submit");
        // Without a reason the submit is refused before the amount is looked at.
        assertEquals("请选择退货退款原因", host.toast());
        host.tap("ll_choose_refund_reason");
        host.tapItem("brv_calcel_reason", 0, null);
        host.type("et_request_refund_price", "120");
        host.tap("tv_request_refund_submit");
        // 120 exceeds the order's maximum of 99.00, so the form refuses it and no case reaches the
        // server.
        assertEquals("最多可退款金额为99.00", host.toast());
        assertEquals(0, AppHost.SERVER.state().getAsJsonArray("services").size());

        // An empty amount goes out as the full maximum, 99.00.
        host.type("et_request_refund_price", "");
        host.tap("tv_request_refund_submit");
        host.waitFor("service detail", () -> host.top() instanceof ServiceDetailActivity && host.view("tv_service_detail_cancel").isShown());
        assertEquals("退货退款详情", host.text("tv_title_bar_name"));
        JsonObject svc = lastService();
        assertEquals("99.00", svc.get("amount").getAsString());
        assertEquals("200", svc.get("reason").getAsString());
        assertEquals(2, svc.get("type").getAsInt());
    }

    /** A return and refund asked for through the API as the request form does; returns the case id. */
    private String askReturn(String orderId, String skuId) {
        // Builds the JSON body by string concatenation: type "2" is a return, with amount 10 and
        // reason type 202; the reply is the new case id.
        return host.api("serviceOrder/add", "{\"orderId\":\"" + orderId + "\",\"goodsParametersInfoId\":\"" + skuId
                + "\",\"type\":\"2\",\"amount\":\"10\",\"reasonType\":\"202\"}").getAsString();
    }

    @Test
    public void anOpenCaseOpensFromTheOrderAndCanBeWithdrawnAndAskedAgain() {
        host.login(SHOPPER);
        String orderId = placeOrder(host, "101", 1, 4);
        String svcId = askReturn(orderId, "101");
        host.start(BuyOrderDetailActivity.class, new Intent().putExtra("id", orderId));
        // With a return case open, the order's button reads 待商家确认 and opens the case.
        host.waitFor("order detail", () -> host.text("tv_buy_order_detail_request_service").equals("待商家确认"));
        host.tap("tv_buy_order_detail_request_service");
        host.waitFor("service detail", () -> host.top() instanceof ServiceDetailActivity && host.text("tv_service_detail_status").equals("请等待商家处理"));
        assertEquals(svcId, host.top().getIntent().getStringExtra("serviceOrdersId"));
        assertEquals("2", host.top().getIntent().getStringExtra("serviceType"));

        host.tap("tv_service_detail_cancel");
        assertEquals("您确认取消售后申请吗？", host.text("tv_tips_dialog_content"));
        host.tap("tv_tips_dialog_positive");
        host.waitFor("withdrawn", () -> host.text("tv_service_detail_status").equals("退款关闭"));
        assertEquals("撤销申请成功", host.toast());
        // A withdrawn case has status -1 on the server.
        assertEquals(-1, find("services", svcId).get("status").getAsInt());

        // Asking again reopens the service choice with the same order and SKU.
        host.tap("tv_service_detail_again_request");
        host.waitFor("choose service", () -> host.top() instanceof ChooseServiceActivity && host.view("ll_choose_service_detail").isShown());
        assertEquals(orderId, host.top().getIntent().getStringExtra("orderId"));
        assertEquals("101", host.top().getIntent().getStringExtra("goodsSkuId"));
    }

    @Test
    public void theReturnTrackingNumberIsCheckedAndSent() {
        host.login(SHOPPER);
        String orderId = placeOrder(host, "301", 1, 4);
        String svcId = askReturn(orderId, "301");
        find("services", svcId).addProperty("status", 2); // the merchant agrees to the return
        host.start(ServiceDetailActivity.class, new Intent().putExtra("serviceType", "2").putExtra("serviceOrdersId", svcId));
        host.waitFor("agreed", () -> host.text("tv_service_detail_status").equals("请您寄回商品并填写物流单号"));
        // Status 2 makes the screen ask for the parcel and show the merchant's return address.
        assertTrue(host.text("tv_service_detail_refund_address").contains("科技园退货仓 1 号"));

        // An empty tracking number is refused on the device.
        host.tap("tv_service_detail_submit_logistics_num");
        assertEquals("请填写物流单号", host.toast());
        // The padded number is stored trimmed, and the case moves to status 3.
        host.type("et_service_detail_logistics_num", " SF1234567890 ");
        host.tap("tv_service_detail_submit_logistics_num");
        host.waitFor("sent back", () -> host.text("tv_service_detail_status").equals("等待商家收货后确认退款"));
        assertEquals("SF1234567890", find("services", svcId).get("expressNum").getAsString());
        assertEquals(3, find("services", svcId).get("status").getAsInt());
        // Once sent, the button offers to change the number.
        assertEquals("修改物流单号", host.text("tv_service_detail_submit_logistics_num"));
        assertTrue(host.text("tv_service_detail_logistics_progress").contains("SF1234567890"));
    }

    /** A picked picture: a small file in the app's cache, as the picker stand-in hands it over. */
    private File picture(String name, int seed) throws IOException {
        // Writes 64 + seed bytes where byte i is i * seed cut to 8 bits: seed 1 gives 0..64, seed
        // 2 gives 0, 2, 4 ..., so the two files differ.
        File f = new File(host.app.getCacheDir(), name);
        byte[] bytes = new byte[64 + seed];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * seed);
        Files.write(f.toPath(), bytes);
        return f;
    }
}
