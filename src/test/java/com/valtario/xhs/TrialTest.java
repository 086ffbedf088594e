/*
 * Tests the free-trial flow against the shared server. It covers applying from the feed or a goods
 * page, asking friends when points are short, confirming an address, listing and cancelling trial
 * orders, receipt, logistics and the test report form. Most tests first call signIn(), which also
 * caches user info the way MainActivity does. They then use order() to take a trial order through
 * the API up to a wanted status, so each screen can be opened on its own. Assertions read the
 * server's tryOrders, users and reports through tryOrder(), tryOrdersOf() and status(), as well as
 * the screen text. Report tests fill the form with answerAll(), tapFirstTag() and pick().
 */
package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.OrderConfirmActivity;
import com.valtario.xhs.find.activity.RequestTryUseActivity;
import com.valtario.xhs.find.activity.TryOrderSubmitSuccActivity;
import com.valtario.xhs.my.activity.AddressManageActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.LogisticsDetailActivity;
import com.valtario.xhs.my.activity.SubmitTestActivity;
import com.valtario.xhs.my.activity.TryUseOrderActivity;
import com.valtario.xhs.my.activity.TryUseOrderDetailActivity;
import com.valtario.xhs.my.activity.WaitTestListActivity;
import com.valtario.xhs.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The free-trial jobs and an order's logistics. */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {
    @Rule
    public final AppHost host = new AppHost();



    /** Signs in and keeps the user's info as MainActivity does after a login. */
    private void signIn(String mobile) {
        host.login(mobile);
        // Stores the raw getUserInfo answer under user_info, the key that tests starting from
        // MainActivity wait for, so that screens started directly can find it.
        SPUtil.getSPUtils(host.app).save("user_info", host.api("client/getUserInfo", null).toString());
    }

    /**
     * Returns null for an unknown id, in which case status() on that id throws a
     * NullPointerException.
     */
    private static JsonObject tryOrder(String id) {
        for (JsonElement e : AppHost.SERVER.state().getAsJsonArray("tryOrders")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Filters by userId; the list is empty for a user with no orders.
     */
    private static List<JsonObject> tryOrdersOf(String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : AppHost.SERVER.state().getAsJsonArray("tryOrders")) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static int status(String orderId) {
        return tryOrder(orderId).get("status").getAsInt();
    }

    /** A trial order of the seeded shopper for this SKU, taken to a status: 2 new, 8 submitted, 10 shipped, 12 received. */
    private String order(String sku, int status) {
        // The add call answers with the new id as a plain JSON string. Each later step builds on
        // the ones before it: status 12 runs add, sets address 801, submits, has the server ship
        // and then updates the status to 12.
        String id = host.api("goodsScoreUsage/add?goodsSkuId=" + sku, null).getAsString();
        if (status >= 8) {
            // Address 801 belongs to the first seeded shopper; the confirm test expects it as that
            // user's default.
            host.api("goodsScoreUsage/saveReceiverAddress?accountAddressId=801&id=" + id, null);
            host.api("goodsScoreUsage/submit?id=" + id, null);
        }
        // No API call ships an order here; the server object does it directly.
        if (status >= 10) AppHost.SERVER.ship(id);
        if (status >= 12) host.api("goodsUsage/updateOrderStatus?status=12&id=" + id, null);
        return id;
    }


    private String rowText(String list, int pos, int id) {
        // Finds the TextView by resource id inside the list's row at pos.
        return ((TextView) host.item(list, pos).findViewById(id)).getText().toString();
    }

    private void detail(String orderId) {
        host.start(TryUseOrderDetailActivity.class, new Intent().putExtra("id", orderId));
        // The detail's scroll view being shown marks the order as loaded.
        host.waitFor("the order detail", () -> host.view("nsv_try_use_order_detail").isShown());
    }

    @Test
    public void applyingFromTheFindRowWithEnoughPointsConfirmsAndOpensOrderConfirm() {
        host.login("13800000001");
        host.start(MainActivity.class, null);
        host.waitFor("user info", () -> SPUtil.getSPUtils(host.app).getString("user_info", null) != null);
        // The feed's 120-point label marks it as loaded before row 1 is tapped.
        host.waitFor("the feed", () -> host.screen().contains("120个小柿子"));
        // Taps the apply control inside row 1 of the feed, not the row itself.
        host.tapItem("mrrv_find", 1, "ll_request_try_use");
        assertEquals("确定消耗 120 个小柿子试用该产品吗？", host.text("tv_try_use_confirm_dialog_score"));
        host.tap("tv_try_use_confirm_dialog_sure");
        host.waitFor("order confirm", () -> host.top() instanceof OrderConfirmActivity);
        List<JsonObject> mine = tryOrdersOf("1");
        assertEquals(1, mine.size());
        // Confirming created exactly one order, for SKU 101. Its id and orderType 2 are passed to
        // the order confirm screen.
        assertEquals("101", mine.get(0).get("skuId").getAsString());
        assertEquals(mine.get(0).get("id").getAsString(), host.top().getIntent().getStringExtra("orderId"));
        assertEquals("2", host.top().getIntent().getStringExtra("orderType"));
        host.waitFor("the order", () -> host.screen().contains("山野 氨基酸洁面乳"));
    }

    @Test
    public void applyingFromGoodsDetailWithTooFewPointsOpensTheHelpRequest() {
        host.login("13800000002");
        // Opens goods 2 in trial mode (tryUseOrBuy 2), with SKU 201 selected.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "2").putExtra("id", "201").putExtra("tryUseOrBuy", "2"));
        host.waitFor("the try button", () -> host.view("tv_goods_detail_to_try").isShown());
        host.tap("tv_goods_detail_to_try");
        host.waitFor("the spec dialog", () -> host.dialog() != null && host.screen().contains("选好了"));
        assertEquals("200", host.text("tv_choose_specs_price"));
        // The spec costs 200 points, but this user has 40, so the app opens the help request and
        // no order is created.
        host.tap("tv_choose_specs_to_try_buy");
        host.waitFor("the help request", () -> host.top() instanceof RequestTryUseActivity);
        assertEquals("201", host.top().getIntent().getStringExtra("skuId"));
        assertTrue(tryOrdersOf("2").isEmpty());
    }

    @Test
    public void applyingWithoutATokenOpensLoginAndMakesNoOrder() {
        host.start(MainActivity.class, null);
        host.waitFor("the feed", () -> host.screen().contains("120个小柿子"));
        host.tapItem("mrrv_find", 1, "ll_request_try_use");
        assertTrue(host.top() instanceof LoginActivity);
        // Without a token no order is created for anyone: the server's tryOrders stay empty.
        assertEquals(0, AppHost.SERVER.state().getAsJsonArray("tryOrders").size());
    }

    @Test
    public void askingFriendsShowsTheMissingPointsAndReachesForWeChatWhichIsMissing() {
        signIn("13800000002");
        host.start(RequestTryUseActivity.class, new Intent().putExtra("skuId", "101"));
        host.waitFor("the goods", () -> host.screen().contains("山野 氨基酸洁面乳"));
        // The cost of 120 minus the 40 available gives the 80 still needed. The progress bar runs
        // from 0 to 120 and stands at 40.
        assertEquals("还需 80 个小柿子即可试用", host.text("tv_request_try_use_need"));
        assertEquals("账户中可用小柿子 40 个", host.text("tv_request_try_use_can_use_score"));
        ProgressBar bar = (ProgressBar) host.view("pb_request_try_use");
        assertEquals(120, bar.getMax());
        assertEquals(40, bar.getProgress());
        host.tap("tv_request_refund_invite");
        // The invite needs a messaging app that the test device does not have, so only the refusal
        // toast is checked.
        host.waitFor("the WeChat check", () -> "当前设备未安装微信".equals(host.toast()));
        // The flow is still expected to leave exactly one new order for user 2, in status 2.
        List<JsonObject> mine = tryOrdersOf("2");
        assertEquals(1, mine.size());
        assertEquals(2, mine.get(0).get("status").getAsInt());
    }

    @Test
    public void askingFriendsWithoutASkuIsRefused() {
        signIn("13800000002");
        host.start(RequestTryUseActivity.class, null);
        // Without a skuId the goods lookup is refused. Waiting for that toast first keeps it apart
        // from the invite's toast asserted next.
        host.waitFor("the goods lookup's refusal", () -> host.toast() != null);
        host.tap("tv_request_refund_invite");
        assertEquals("试用商品id为空", host.toast());
        assertEquals(0, AppHost.SERVER.state().getAsJsonArray("tryOrders").size());
    }

    @Test
    public void confirmingTheDefaultAddressSubmitsTheTrialAndOpensTheSuccessScreen() {
        signIn("13800000001");
        String id = order("301", 2);
        host.start(OrderConfirmActivity.class, new Intent().putExtra("orderId", id).putExtra("orderType", "2"));
        // Waits for both the default address and a freight of ¥0.00, which shows the delivery
        // check for that address has returned.
        host.waitFor("the default address and its fee check", () -> host.screen().contains("科技园路 1 号")
                && host.text("tv_order_confirm_freight").equals("¥0.00"));
        assertEquals("60", host.text("tv_order_confirm_all_price"));
        host.tap("tv_order_confirm");
        host.waitFor("the success screen", () -> host.top() instanceof TryOrderSubmitSuccActivity);
        assertEquals(id, host.top().getIntent().getStringExtra("id"));
        // Submitting moves the order to 8 and stores address 801 on it; the first user's balance
        // on the server is then 240.
        assertEquals(8, status(id));
        assertEquals("801", tryOrder(id).get("accountAddressId").getAsString());
        assertEquals(240, AppHost.SERVER.state().getAsJsonArray("users").get(0).getAsJsonObject().get("score").getAsInt());
        host.tap("tv_try_order_submit_succ_see_order");
        host.waitFor("the order detail", () -> host.top() instanceof TryUseOrderDetailActivity && host.screen().contains("待发货"));
        assertEquals(id, host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void confirmingIsRefusedWithoutAnAddressAndForARegionTheShopDoesNotDeliverTo() {
        // This user starts with no saved address.
        signIn("13800000003");
        String id = order("301", 2);
        host.start(OrderConfirmActivity.class, new Intent().putExtra("orderId", id).putExtra("orderType", "2"));
        host.waitFor("the choose-address row", () -> host.view("ll_order_confirm_choose_address").isShown());
        host.tap("tv_order_confirm");
        assertEquals("请选择收货地址", host.toast());

        // Adds, through the API, an address in a region that the shop refuses, as the toast after
        // confirming shows.
        host.api("accountAddress/add", "{\"userName\":\"木木\",\"phone\":\"13800000003\",\"provinceId\":\"540000\","
                + "\"cityId\":\"540100\",\"areaId\":\"540102\",\"address\":\"北京中路 1 号\"}");
        host.tap("ll_order_confirm_choose_address");
        host.waitFor("the address book", () -> host.top() instanceof AddressManageActivity && host.screen().contains("北京中路 1 号"));
        // Picking the first address returns to order confirm, which shows its tips row for the
        // refused region.
        host.tapItem("brv_address_manage", 0, null);
        host.waitFor("the refused region", () -> host.top() instanceof OrderConfirmActivity
                && host.view("ll_order_confirm_address_tips").isShown());
        host.tap("tv_order_confirm");
        assertEquals("您选择的地址不支持配送", host.toast());
        // Neither refusal changed the order: it is still in status 2, with no address stored.
        assertEquals(2, status(id));
        assertFalse(tryOrder(id).has("accountAddressId"));
    }

    @Test
    public void trialOrdersListByStatusWithCountsAndARowOpensItsDetail() {
        signIn("13800000001");
        // One order waits for shipping (8) and one is shipped (10). That gives 1 in each of those
        // two tabs, 0 to test and 2 in all.
        String sent = order("101", 8);
        order("301", 10);
        // Tab 0 lists only orders waiting for shipping, so the shipped order's towel must not
        // appear.
        host.start(TryUseOrderActivity.class, new Intent().putExtra("try_use_order_type", 0));
        host.waitFor("the tabs and the first list", () -> host.screen().contains("待发货(1)") && host.screen().contains("山野 氨基酸洁面乳"));
        String s = host.screen();
        assertTrue(s, s.contains("待签收(1)") && s.contains("待测评(0)") && s.contains("全部(2)"));
        assertFalse(s, s.contains("清禾 竹纤维毛巾"));
        assertEquals("待发货", rowText("mrrv_public", 0, R.id.tv_try_order_status));
        host.tapItem("mrrv_public", 0, null);
        host.waitFor("the detail", () -> host.top() instanceof TryUseOrderDetailActivity && host.screen().contains("待发货"));
        assertEquals(sent, host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void cancellingFromTheListAsksFirstThenCancels() {
        signIn("13800000001");
        String id = order("301", 2);
        host.start(TryUseOrderActivity.class, new Intent().putExtra("try_use_order_type", 3));
        host.waitFor("the order row", () -> host.screen().contains("加柿成功"));
        // Keeps the row's countdown view so it can be checked after the list has closed.
        TextView countDown = host.item("mrrv_public", 0).findViewById(R.id.tv_try_use_order_list_invalid_time);
        host.back();
        String left = countDown.getText().toString();
        // More than a second passes after the list closes, so unchanged text shows the countdown
        // stopped with the screen.
        host.settle(1100);
        assertEquals("a closed list's countdown stops", left, countDown.getText().toString());

        // Opens a fresh list for the cancel part of the test.
        host.start(TryUseOrderActivity.class, new Intent().putExtra("try_use_order_type", 3));
        host.waitFor("the order row", () -> host.screen().contains("加柿成功"));
        host.tapItem("mrrv_public", 0, "tv_try_use_order_list_cancel");
        assertEquals("\u662f\u5426\u786e\u8ba4\u53d6\u6d88\u8bd5\u7528\uff1f", host.text("tv_tips_dialog_content"));
        // The negative button closes the dialog and leaves the order in status 2.
        host.tap("tv_tips_dialog_negative");
        assertNull(host.dialog());
        assertEquals(2, status(id));
        host.tapItem("mrrv_public", 0, "tv_try_use_order_list_cancel");
        host.tap("tv_tips_dialog_positive");
        host.waitFor("the cancelled row", () -> host.screen().contains("tv_try_order_status: 已取消"));
        // A cancelled order is status 4, and its row shows 已取消.
        assertEquals(4, status(id));
    }

    @Test
    public void confirmingReceiptOnTheDetailMovesTheOrderToTesting() {
        signIn("13800000001");
        String id = order("301", 10);
        detail(id);
        // While shipped, the status text has a trailing space; after receipt it reads 待测评 with
        // none.
        assertEquals("待签收 ", host.text("tv_try_use_order_detail_status"));
        host.tap("tv_try_use_order_detail_sure_get");
        host.waitFor("the received order", () -> host.text("tv_try_use_order_detail_status").equals("待测评"));
        assertEquals(12, status(id));
        assertTrue(host.view("tv_try_use_order_detail_submit_test_report").isShown());
        // After receipt the detail swaps the confirm-receipt button for the report button.
        assertFalse(host.view("tv_try_use_order_detail_sure_get").isShown());
    }

    @Test
    public void aShippedOrdersLogisticsShowItsTracesAndCopyTheCode() {
        signIn("13800000001");
        String id = order("301", 10);
        JsonObject trace = new JsonObject();
        trace.addProperty("time", "2024-03-21 09:00:00");
        trace.addProperty("content", "快件已到达深圳南山营业点");
        JsonArray traces = new JsonArray();
        traces.add(trace);
        // Traces and the tracking number are written straight into the server's order record,
        // which the detail and logistics screens are expected to show.
        tryOrder(id).add("traces", traces); // the carrier's tracking
        tryOrder(id).addProperty("expressNum", "SF1234567890");
        detail(id);
        assertEquals("快件已到达深圳南山营业点", host.text("tv_order_item_logistics_content"));
        host.tap("ll_order_list_item_logistics");
        assertTrue(host.top() instanceof LogisticsDetailActivity);
        assertEquals("物流单号: SF1234567890", host.text("tv_logistics_detail_code"));
        // The carrier name shown is the one expected for this tracking number.
        assertEquals("顺丰速运", host.text("tv_logistics_detail_name"));
        assertEquals("快件已到达深圳南山营业点", rowText("brv_logistics_detail", 0, R.id.tv_logistics_content));
        host.tap("tv_logistics_detail_code_copy");
        assertEquals("内容已复制", host.toast());
        ClipboardManager clip = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the bare tracking number on the clipboard, without the label.
        assertEquals("SF1234567890", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anOrderWithoutTracesSaysSoInsteadOfOpeningLogistics() {
        signIn("13800000001");
        String id = order("301", 10);
        // With an empty traces array, the row shows the no-logistics text, and tapping it only
        // toasts and stays on the detail.
        tryOrder(id).add("traces", new JsonArray());
        detail(id);
        assertEquals("暂无物流信息", host.text("tv_order_item_logistics_content"));
        host.tap("ll_order_list_item_logistics");
        assertEquals("暂无物流信息", host.toast());
        assertTrue(host.top() instanceof TryUseOrderDetailActivity);
    }

    /** Answers every question of the report form with its first option. */
    private void answerAll() {
        // The row count is read on each pass. The child argument names the options list and
        // position 0 in it.
        for (int i = 0; i < ((RecyclerView) host.view("rv_submit_test_problem")).getAdapter().getItemCount(); i++) {
            host.tapItem("rv_submit_test_problem", i, "rv_submit_test_problem_option=0");
        }
    }

    private void tapFirstTag(String flowId) {
        // Tag lists are flow layouts; the first tv_test_tag in the given one is tapped.
        host.tapItem(flowId, 0, "tv_test_tag");
    }

    /**
     * About 69 characters, above the 50-character minimum that the submit check enforces.
     */
    private static final String COMMENT = "用了两周，泡沫细腻绵密，洗完脸不紧绷也不油腻，敏感肌没有泛红刺痛，味道很淡几乎闻不到，"
            + "一支能用两个月左右，性价比不错，会推荐给身边的朋友。";

    @Test
    public void submittingAReportUploadsThePicturesAndSendsItForReview() throws IOException {
        signIn("13800000001");
        String id = order("101", 12);
        detail(id);
        host.tap("tv_try_use_order_detail_submit_test_report");
        assertTrue(host.top() instanceof SubmitTestActivity);
        assertEquals("101", host.top().getIntent().getStringExtra("goodsId"));
        assertEquals(id, host.top().getIntent().getStringExtra("orderId"));
        host.waitFor("the form", () -> host.view("nsl_submit_test").isShown() && host.screen().contains("整体使用感受如何"));
        answerAll();
        tapFirstTag("tfl_submit_test_advantage");
        tapFirstTag("tfl_submit_test_disadvantage");
        host.type("et_submit_test_comment", COMMENT);

        pick(3);
        // Three pictures plus the add-picture cell kept at the end give four cells.
        assertEquals(4, ((RecyclerView) host.view("brv_submit_test_pic")).getAdapter().getItemCount());

        host.tap("tv_submit_test_report");
        host.waitFor("the report sent", () -> host.top() instanceof TryUseOrderDetailActivity);
        assertEquals("测评已提交,等待审核中", host.toast());
        JsonObject report = null;
        // Scans every report and keeps the last one for this order.
        for (JsonElement e : AppHost.SERVER.state().getAsJsonArray("reports")) {
            if (e.getAsJsonObject().has("orderId") && id.equals(e.getAsJsonObject().get("orderId").getAsString())) report = e.getAsJsonObject();
        }
        // State 1 marks a submitted report, where a draft has 0.
        assertEquals(1, report.get("state").getAsInt());
        assertEquals(COMMENT, report.get("comment").getAsString());
        assertEquals(3, report.getAsJsonArray("images").size());
        // Uploaded pictures live under the server's upload path, found by swapping app/ for
        // upload/ in its base URL.
        assertTrue(report.getAsJsonArray("images").get(0).getAsString().startsWith(AppHost.SERVER.url().replace("app/", "upload/")));
        host.waitFor("the order in review", () -> host.text("tv_try_use_order_detail_status").equals("审核中"));
    }

    /** Picks this many pictures (PNG files) in the album that the report's camera cell opens. */
    private void pick(int count) throws IOException {
        RecyclerView pictures = (RecyclerView) host.view("brv_submit_test_pic");
        // The last cell is the add-picture cell.
        host.tapItem("brv_submit_test_pic", pictures.getAdapter().getItemCount() - 1, null);
        // Permissions are answered only when a request was made; a later pick may find them
        // already granted.
        if (shadowOf(host.top()).getLastRequestedPermission() != null) host.answerPermissions(true);
        File[] picked = new File[count];
        // The same drawable is picked count times, because the checks only count pictures.
        Arrays.fill(picked, new File("src/main/res/drawable/icon_head_normal.png"));
        host.pick(picked);
    }

    @Test
    public void aDraftKeepsItsUploadedPicturesAndSubmitsThemWithoutUploadingThemAgain() throws IOException {
        signIn("13800000001");
        String id = order("101", 12);
        Intent form = new Intent().putExtra("goodsId", "101").putExtra("orderId", id);
        host.start(SubmitTestActivity.class, form);
        host.waitFor("the form", () -> host.screen().contains("整体使用感受如何"));
        pick(2);
        host.tap("tv_submit_test_save_report");
        host.waitFor("the draft saved", () -> "测评报告暂存成功".equals(host.toast()));
        // Index 5 is the first report made in a test, since the server starts with five, as the
        // other report tests assert.
        JsonArray saved = AppHost.SERVER.state().getAsJsonArray("reports").get(5).getAsJsonObject().getAsJsonArray("images");
        assertEquals(2, saved.size());
        // Draft pictures are already uploaded URLs on the local server.
        assertTrue(saved.get(0).getAsString().startsWith("https://127.0.0.1:"));

        // Saving the draft closes the form; reopening it with the same intent loads the draft
        // back.
        host.waitFor("the form closed", () -> host.top() == null);
        host.start(SubmitTestActivity.class, form);
        // Two draft pictures plus the add cell give 3.
        host.waitFor("the draft's pictures", () -> ((RecyclerView) host.view("brv_submit_test_pic")).getAdapter().getItemCount() == 3);
        for (int i = 0; i < 2; i++) {
            android.widget.ImageView picture = host.item("brv_submit_test_pic", i).findViewById(R.id.iv_submit_test_pic);
            // Each cell must end up with a decoded bitmap, showing the saved URLs were loaded
            // back.
            host.waitFor("picture " + i + " loaded", () -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        }
        answerAll();
        tapFirstTag("tfl_submit_test_advantage");
        tapFirstTag("tfl_submit_test_disadvantage");
        host.type("et_submit_test_comment", COMMENT);
        // One more picture reaches the three that submitting requires.
        pick(1);
        host.tap("tv_submit_test_report");
        host.waitFor("the report sent", () -> "测评已提交,等待审核中".equals(host.toast()));
        JsonArray sent = AppHost.SERVER.state().getAsJsonArray("reports").get(5).getAsJsonObject().getAsJsonArray("images");
        assertEquals(3, sent.size());
        // Both draft URLs reappear unchanged among the three sent, so only the new picture was
        // uploaded.
        assertTrue(sent.toString(), sent.contains(saved.get(0)) && sent.contains(saved.get(1)));
    }

    @Test
    public void submitChecksEachPartInTurnWhileSavingADraftSkipsThem() {
        signIn("13800000001");
        String id = order("101", 12);
        host.start(SubmitTestActivity.class, new Intent().putExtra("goodsId", "101").putExtra("orderId", id));
        host.waitFor("the form", () -> host.screen().contains("整体使用感受如何"));
        // Each submit stops at the first failing part, in this order: all questions, an advantage
        // tag, a disadvantage tag, some comment, 50 characters, three pictures.
        host.tap("tv_submit_test_report");
        assertEquals("请回答所有问题后，再提交", host.toast());
        answerAll();
        host.tap("tv_submit_test_report");
        assertEquals("请选择优点合适的标签", host.toast());
        tapFirstTag("tfl_submit_test_advantage");
        host.tap("tv_submit_test_report");
        assertEquals("请选择不足合适的标签", host.toast());
        tapFirstTag("tfl_submit_test_disadvantage");
        host.tap("tv_submit_test_report");
        assertEquals("请详细说说您的试用体验", host.toast());
        host.type("et_submit_test_comment", "挺好用的");
        host.tap("tv_submit_test_report");
        assertEquals("试用体验至少输入50字", host.toast());
        host.type("et_submit_test_comment", COMMENT);
        host.tap("tv_submit_test_report");
        assertEquals("请上传至少3张图片", host.toast());
        // None of the refused submits created a report.
        assertEquals(5, AppHost.SERVER.state().getAsJsonArray("reports").size());

        // A draft skips those checks and is saved with state 0, the comment and no pictures; the
        // order stays at 12.
        host.tap("tv_submit_test_save_report");
        host.waitFor("the draft saved", () -> "测评报告暂存成功".equals(host.toast()));
        JsonObject draft = AppHost.SERVER.state().getAsJsonArray("reports").get(5).getAsJsonObject();
        assertEquals(0, draft.get("state").getAsInt());
        assertEquals(COMMENT, draft.get("comment").getAsString());
        assertEquals(0, draft.getAsJsonArray("images").size());
        assertEquals(12, status(id));
    }

    @Test
    public void aReportIsNotSentWhenItsTemplateDidNotLoad() {
        signIn("13800000001");
        // At status 10 the order is not yet received, so the form's template request is refused.
        String id = order("101", 10);
        host.start(SubmitTestActivity.class, new Intent().putExtra("goodsId", "101").putExtra("orderId", id));
        host.waitFor("the refusal", () -> "确认收货后才能提交测评".equals(host.toast()));
        host.tap("tv_submit_test_save_report");
        // Without a template, saving is refused on the device, and the server's reports stay at
        // five.
        assertEquals("获取测评信息请求失败", host.toast());
        assertEquals(5, AppHost.SERVER.state().getAsJsonArray("reports").size());
    }

    @Test
    public void aMultiGoodsTrialListsItsItemsAndOpensTheReportOfOne() {
        signIn("13800000001");
        // SKU 601 is a multi-goods trial, so the report button opens the item list instead of the
        // form.
        String id = order("601", 12);
        detail(id);
        host.tap("tv_try_use_order_detail_submit_test_report");
        assertTrue(host.top() instanceof WaitTestListActivity);
        assertEquals(id, host.top().getIntent().getStringExtra("orderId"));
        host.waitFor("the items", () -> host.screen().contains("清禾 薄荷牙膏"));
        assertEquals("山野 保湿精华水", rowText("brv_wait_test_list", 0, R.id.tv_wait_test_item_goods_name));
        assertEquals("待测评", rowText("brv_wait_test_list", 1, R.id.tv_wait_test_item_test_state));
        assertEquals("去测评", rowText("brv_wait_test_list", 1, R.id.tv_wait_test_item_to_test));
        // Row 1's button opens the form for goods 401 within the same order.
        host.tapItem("brv_wait_test_list", 1, "tv_wait_test_item_to_test");
        assertTrue(host.top() instanceof SubmitTestActivity);
        assertEquals("401", host.top().getIntent().getStringExtra("goodsId"));
        assertEquals(id, host.top().getIntent().getStringExtra("orderId"));
        host.waitFor("the form for that item", () -> host.screen().contains("清禾 薄荷牙膏") && host.screen().contains("整体使用感受如何"));
    }

    @Test
    public void aTabWithoutOrdersSaysSo() {
        signIn("13800000001");
        // Only an order waiting for shipping exists, so tab 2 with its 待测评 count of 0 shows the
        // empty state.
        order("101", 8);
        host.start(TryUseOrderActivity.class, new Intent().putExtra("try_use_order_type", 2));
        host.waitFor("the empty state", () -> host.screen().contains("\u6682\u65e0\u76f8\u5173\u8ba2\u5355"));
        assertTrue(host.screen().contains("待测评(0)"));
    }

    /**
     * Returns the last matching intent, or null when there is none, so that tests can assert that
     * no picker was opened.
     */
    private Intent lastExternal(String action) {
        Intent found = null;
        for (Intent i : host.external) if (action.equals(i.getAction())) found = i;
        return found;
    }

    /** Taps the add-picture cell of the report form and denies the storage and camera request. */
    private void denyPictures() {
        // On an empty form, position 0 is the add cell, and the request it triggers must include
        // the camera permission.
        host.tapItem("brv_submit_test_pic", 0, null);
        assertTrue(Arrays.asList(shadowOf(host.top()).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        host.answerPermissions(false);
    }

    @Test
    public void deniedStorageAndCameraOpenNoPickerAndAPermanentDenialPointsToSettings() {
        signIn("13800000001");
        String id = order("101", 12);
        host.start(SubmitTestActivity.class, new Intent().putExtra("goodsId", "101").putExtra("orderId", id));
        host.waitFor("the form", () -> host.screen().contains("整体使用感受如何"));
        ShadowPackageManager pm = shadowOf(host.app.getPackageManager());
        // With a rationale for both permissions, the denial is an ordinary refusal: there is a
        // toast and no picker.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        denyPictures();
        assertEquals("获取存储及相机权限失败", host.toast());
        assertEquals(null, lastExternal(Intent.ACTION_GET_CONTENT));

        // No rationale after a denial means both were denied for good. The app is expected to open
        // its settings details page for its own package.
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        pm.setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        denyPictures();
        assertEquals("请手动允许存储及相机权限", host.toast());
        assertEquals(null, lastExternal(Intent.ACTION_GET_CONTENT));
        assertEquals("package:com.valtario.xhs", lastExternal(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).getDataString());
    }
}
