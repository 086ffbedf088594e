/*
 * Robolectric tests of the goods detail screen and the screens reached from it: test report lists
 * and details, likes and collections, the My collections tabs and WeChat sharing. Each test opens
 * a screen through the AppHost rule with the intent extras the app itself passes, waits for the
 * loaded data, and compares view texts and list counts with the seeded records. Writes are checked
 * in AppHost.SERVER's state arrays, such as hits and reports. Actions that need a user first land
 * on LoginActivity, and host.login then lets the same tap go through. Sharing reaches WeChat only
 * after a package carrying the SDK's expected signature is installed in the shadow package
 * manager.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.valtario.xhs.choose.activity.BrandHomeActivity;
import com.valtario.xhs.choose.activity.GoodsClassifyActivity;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.find.activity.AllTestActivity;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.MyCollectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Goods detail, collecting goods, sharing, test reports, likes and collections, my collections. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * JUnit creates a new GoodsTest for each test method, so each test gets its own AppHost.
     */
    @Rule
    public final AppHost host = new AppHost();



    @Test
    public void aGoodsCardOpensItsDetail() {
        // Category 1 lists four goods; the card at position 3 belongs to goods 1, as the goodsId
        // extra shows.
        host.start(GoodsClassifyActivity.class, new Intent().putExtra("cid", "1").putExtra("cname", "美妆护肤"));
        host.waitFor("category goods", () -> ((RecyclerView) host.view("mrrv_goods_classify")).getAdapter().getItemCount() == 4);
        host.tapItem("mrrv_goods_classify", 3, "sl_choose_goods_item");
        assertTrue(host.top() instanceof GoodsDetailActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("goodsId"));
        host.waitFor("tests", () -> list("rv_goods_detail_test").getAdapter().getItemCount() == 2);

        assertEquals("山野 氨基酸洁面乳", host.text("tv_goods_detail_goods_title"));
        assertEquals("温和洁净不紧绷", host.text("tv_goods_detail_goods_desc"));
        assertEquals("¥69.00-¥109.00", host.text("tv_goods_detail_price"));
        // The banner counter is spread over sibling views, so the parent's texts are joined and
        // newlines dropped to read 1/4.
        assertEquals("1/4", AppHost.texts((View) host.view("tv_goods_detail_banner_all_num").getParent()).replace("\n", ""));
        // The description is a web page named after the goods id.
        assertTrue(((WebView) host.view("wv_goods_detail")).getUrl().endsWith("/doc/goods1.html"));
        assertEquals("山野", host.text("tv_goods_detail_brand_name"));
        assertEquals("共3款商品", host.text("tv_goods_detail_brand_goods_num"));
        assertEquals(2, list("rv_goods_detail_brand_goods").getAdapter().getItemCount());
        assertEquals("7.9", host.text("tv_goods_detail_comprehensive_source"));
        // The two reports must appear with 中规中矩的洁面 before 洗完脸不紧绷; on failure the message shows the
        // list's text.
        String tests = AppHost.texts(list("rv_goods_detail_test"));
        assertTrue(tests, tests.indexOf("中规中矩的洁面") < tests.indexOf("洗完脸不紧绷"));
        assertTrue(host.view("tv_goods_detail_to_buy").isShown() && host.view("tv_goods_detail_to_buy").isEnabled());
        assertTrue(host.view("tv_goods_detail_to_try").isShown());

        // Collapsed, the indicator list shows 3 rows; expanding shows all 4 and relabels the
        // toggle to 收起全部详情.
        assertEquals(3, list("rv_goods_detail_test_index").getAdapter().getItemCount());
        host.tap("ll_goods_detail_open_test");
        assertEquals("收起全部详情", host.text("tv_goods_detail_open_test"));
        assertEquals(4, list("rv_goods_detail_test_index").getAdapter().getItemCount());

        // The brand row opens BrandHomeActivity with the brand's id and name.
        host.tap("ll_goods_detail_enter_brand");
        assertTrue(host.top() instanceof BrandHomeActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("bid"));
        assertEquals("山野", host.top().getIntent().getStringExtra("bname"));
    }

    @Test
    public void buyAndTryButtonsFollowTheSkus() {
        // Goods 4 shows its buy button as 已抢光 and disabled, while the try button still shows.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "4"));
        host.waitFor("goods 4", () -> "清禾 薄荷牙膏".equals(host.text("tv_goods_detail_goods_title")));
        assertEquals("已抢光", host.text("tv_goods_detail_to_buy"));
        assertFalse(host.view("tv_goods_detail_to_buy").isEnabled());
        assertTrue(host.view("tv_goods_detail_to_try").isShown());

        // Goods 8 hides the buy button entirely but still offers a try.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "8"));
        host.waitFor("goods 8", () -> "山野 清透防晒乳".equals(host.text("tv_goods_detail_goods_title")));
        assertFalse(host.view("tv_goods_detail_to_buy").isShown());
        assertTrue(host.view("tv_goods_detail_to_try").isShown());
    }

    @Test
    public void aSetShowsItsBrandsAndEachSkusIndicators() {
        // Goods 6 is a set of two SKUs, so the multi-brand layout replaces the single-brand one
        // and lists two brands.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "6"));
        host.waitFor("sku chips", () -> list("brv_goods_detail_sku_list").getAdapter().getItemCount() == 2);
        assertTrue(host.view("ll_goods_detail_more_brand").isShown());
        assertFalse(host.view("ll_goods_detail_one_brand").isShown());
        assertEquals(2, list("rv_goods_detail_brand_page").getAdapter().getItemCount());
        // Before a chip is tapped the indicators show 3 rows; switching to chip 1 empties them.
        assertEquals(3, list("rv_goods_detail_test_index").getAdapter().getItemCount());

        host.tapItem("brv_goods_detail_sku_list", 1, null); // 清禾 薄荷牙膏 has no passed report
        host.waitFor("its indicators", () -> list("rv_goods_detail_test_index").getAdapter().getItemCount() == 0);
    }

    @Test
    public void collectingAGoodsNeedsALoginAndTogglesIt() {
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1"));
        host.waitFor("goods 1", () -> "山野 氨基酸洁面乳".equals(host.text("tv_goods_detail_goods_title")));
        // Without a login, collecting opens LoginActivity instead, and back returns to the goods.
        host.tap("iv_goods_detail_collection_state");
        assertTrue(host.top() instanceof LoginActivity);
        host.back();

        host.login("13800000001");
        host.tap("iv_goods_detail_collection_state");
        host.waitFor("collected", () -> "收藏成功".equals(host.toast()));
        // A collection is stored as one hit of type 2 pointing at goods 1; tapping again deletes
        // it, so the button toggles.
        assertEquals(1, AppHost.SERVER.state().getAsJsonArray("hits").size());
        JsonObject hit = AppHost.SERVER.state().getAsJsonArray("hits").get(0).getAsJsonObject();
        assertEquals("2", hit.get("type").getAsString());
        assertEquals("1", hit.get("targetId").getAsString());

        host.tap("iv_goods_detail_collection_state");
        host.waitFor("uncollected", () -> "取消收藏".equals(host.toast()));
        assertEquals(0, AppHost.SERVER.state().getAsJsonArray("hits").size());
    }

    @Test
    public void sharingSendsAMiniProgramCardToWeChat() throws Exception {
        // WeChat installed: a com.tencent.mm package with the signature the WeChat SDK checks for
        Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // setAccessible lets the constant be read whatever its access; its value becomes the sole
        // signature of the installed package.
        f.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(host.app.getPackageManager()).installPackage(weChat);

        // The id extra is the SKU, and it appears as skuid in the mini-program path next to goods
        // id 1.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1").putExtra("id", "101"));
        host.waitFor("goods 1", () -> "山野 氨基酸洁面乳".equals(host.text("tv_goods_detail_goods_title")));
        host.tap("iv_goods_detail_share");
        // The card's title is the goods description, not its name.
        assertEquals("pages/goods_details/index?id=1&skuid=101&goodsSkuType=1", ShareAction.lastShared().getPath());
        assertEquals("温和洁净不紧绷", ShareAction.lastShared().getTitle());
    }

    @Test
    public void sharingNeedsTheGoodsAndWeChat() {
        // Goods 999 doesn't exist, so sharing fails with 获取分享参数失败.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "999"));
        host.waitFor("no goods", () -> "商品不存在".equals(host.toast()));
        host.tap("iv_goods_detail_share");
        // The toast is checked right after the tap, without waiting.
        assertEquals("获取分享参数失败", host.toast());

        // With goods 1 loaded but no WeChat package installed, sharing stops at 当前设备未安装微信.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1"));
        host.waitFor("goods 1", () -> "山野 氨基酸洁面乳".equals(host.text("tv_goods_detail_goods_title")));
        host.tap("iv_goods_detail_share");
        assertEquals("当前设备未安装微信", host.toast());
    }

    @Test
    public void allTestsListTheGoodsReportsAndOpenOne() {
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1"));
        host.waitFor("goods 1", () -> "山野 氨基酸洁面乳".equals(host.text("tv_goods_detail_goods_title")));
        host.tap("ll_goods_detail_all_test");
        assertTrue(host.top() instanceof AllTestActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("goodsId"));
        // The full list opens with goodsType 1 beside the goods id.
        assertEquals("1", host.top().getIntent().getStringExtra("goodsType"));
        host.waitFor("reports", () -> list("mrrv_all_test").getAdapter().getItemCount() == 2);

        // The second report in the full list is 9001.
        host.tapItem("mrrv_all_test", 1, "ll_goods_detail_test_item");
        assertTrue(host.top() instanceof TestDetailActivity);
        assertEquals("9001", host.top().getIntent().getStringExtra("id"));
        host.waitFor("report 9001", () -> host.view("ll_test_detail_bottom").isShown());
        assertEquals("阿青", host.text("tv_test_detail_user_name"));
        assertEquals("9.7", host.text("tv_test_detail_score"));
        assertEquals("12", host.text("tv_test_detail_like_num"));
        assertEquals("3", host.text("tv_test_detail_collection_num"));
        // The report's image counter starts at 1 of 3.
        assertEquals("1/3", host.text("tv_test_detail_banner_num"));
        assertEquals("规格:100ml", host.text("tv_collection_test_num"));
        assertEquals(4, list("rv_test_detail_index").getAdapter().getItemCount());

        host.tap("tv_test_detail_goods"); // opened without the goods id: the goods opens anew
        assertTrue(host.top() instanceof GoodsDetailActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("goodsId"));
        assertEquals("101", host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void aReportOpenedFromItsGoodsGoesBackToIt() {
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1"));
        // The goods screen is kept so its identity can be compared later: from a report opened on
        // the goods, the goods link returns to this same instance instead of opening a new one.
        GoodsDetailActivity goods = (GoodsDetailActivity) host.top();
        host.waitFor("tests", () -> list("rv_goods_detail_test").getAdapter().getItemCount() == 2);
        host.tapItem("rv_goods_detail_test", 0, "ll_goods_detail_test_item");
        // Row 0 of the goods' report list is 9002, and here the goodsId extra is passed along.
        assertEquals("9002", host.top().getIntent().getStringExtra("id"));
        assertEquals("1", host.top().getIntent().getStringExtra("goodsId"));
        host.waitFor("report 9002", () -> host.view("ll_test_detail_bottom").isShown());
        host.tap("tv_test_detail_goods");
        assertTrue(host.top() == goods);
    }

    @Test
    public void aReportIsReadByItsTrialOrder() {
        // Report 3 is given user 1 and trial order 5001 before the screen opens by that order id.
        JsonObject mine = AppHost.SERVER.state().getAsJsonArray("reports").get(3).getAsJsonObject();
        mine.addProperty("userId", "1");
        mine.addProperty("orderId", "5001");
        host.login("13800000001");
        host.start(TestDetailActivity.class, new Intent().putExtra("orderId", "5001"));
        host.waitFor("own report", () -> "吸水很快，洗了三次没掉毛，颜色也正。".equals(host.text("tv_test_detail_content")));
        assertEquals("小柿", host.text("tv_test_detail_user_name"));

        // The like count reaches 7 both on screen and in the record's praiseNum.
        host.tap("ll_test_detail_like");
        host.waitFor("liked", () -> "点赞成功".equals(host.toast()));
        assertEquals("7", host.text("tv_test_detail_like_num"));
        assertEquals(7, mine.get("praiseNum").getAsInt());
    }

    @Test
    public void likingAndCollectingAReportChangesItsCountsEverywhere() {
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1"));
        host.waitFor("goods 1", () -> "山野 氨基酸洁面乳".equals(host.text("tv_goods_detail_goods_title")));
        host.tap("ll_goods_detail_all_test");
        host.waitFor("reports", () -> list("mrrv_all_test").getAdapter().getItemCount() == 2);
        host.tapItem("mrrv_all_test", 1, "ll_goods_detail_test_item");
        host.waitFor("report 9001", () -> host.view("ll_test_detail_bottom").isShown());
        // Liking needs a login first; LoginActivity opens and back returns to the report.
        host.tap("ll_test_detail_like");
        assertTrue(host.top() instanceof LoginActivity);
        host.back();

        host.login("13800000001");
        host.tap("ll_test_detail_like");
        // Once signed in, a like moves report 9001 from 12 to 13, collecting moves it from 3 to 4,
        // and un-collecting moves it back to 3.
        host.waitFor("liked", () -> "点赞成功".equals(host.toast()));
        assertEquals("13", host.text("tv_test_detail_like_num"));
        host.tap("ll_test_detail_collection");
        host.waitFor("collected", () -> "收藏成功".equals(host.toast()));
        assertEquals("4", host.text("tv_test_detail_collection_num"));
        host.tap("ll_test_detail_collection");
        host.waitFor("uncollected", () -> "取消收藏".equals(host.toast()));
        assertEquals("3", host.text("tv_test_detail_collection_num"));
        // Report 9001 is the first entry of the reports array, and its record holds the same
        // counts.
        JsonObject rep = AppHost.SERVER.state().getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals(13, rep.get("praiseNum").getAsInt());
        assertEquals(3, rep.get("collectionNum").getAsInt());

        // The new count also shows on the screens beneath: row 1 of the full list, then row 1 of
        // the goods' report list, where 9001 follows 9002.
        host.back();
        assertEquals("13", ((TextView) host.item("mrrv_all_test", 1).findViewById(R.id.tv_like_count)).getText().toString());
        host.back();
        assertEquals("13", ((TextView) host.item("rv_goods_detail_test", 1).findViewById(R.id.tv_like_count)).getText().toString());
    }

    @Test
    public void aMissingReportRefusesLikes() {
        host.login("13800000001");
        // Report 404 doesn't exist, so like and collect then fail at once with their state errors.
        host.start(TestDetailActivity.class, new Intent().putExtra("id", "404"));
        host.waitFor("no report", () -> "测评不存在".equals(host.toast()));
        host.tap("ll_test_detail_like");
        assertEquals("获取点赞状态错误", host.toast());
        host.tap("ll_test_detail_collection");
        assertEquals("获取收藏状态错误", host.toast());
    }

    @Test
    public void myCollectionsListWhatICollectedWithCounts() {
        host.login("13800000001");
        // One goods and one report are collected first, so each My collections tab counts 1.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "3"));
        host.waitFor("goods 3", () -> "清禾 竹纤维毛巾".equals(host.text("tv_goods_detail_goods_title")));
        host.tap("iv_goods_detail_collection_state");
        host.waitFor("collected goods", () -> "收藏成功".equals(host.toast()));
        host.start(TestDetailActivity.class, new Intent().putExtra("id", "9005"));
        host.waitFor("report 9005", () -> host.view("ll_test_detail_bottom").isShown());
        host.tap("ll_test_detail_collection");
        host.waitFor("collected report", () -> "收藏成功".equals(host.toast()));

        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.tap("ll_my_collection");
        assertTrue(host.top() instanceof MyCollectionActivity);
        // The tab layout's first child holds the tab views: 0 for reports, 1 for goods.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.view("xtl_my_collection")).getChildAt(0);
        host.waitFor("counts", () -> "测评(1)".equals(((TextView) tabs.getChildAt(0)).getText().toString()));
        assertEquals("商品(1)", ((TextView) tabs.getChildAt(1)).getText().toString());
        // pageTexts gives an empty string until a tab's page exists, so the wait keeps going.
        host.waitFor("collected report row", () -> pageTexts(0).contains("薰衣草味很自然"));
        tabs.getChildAt(1).performClick();
        host.waitFor("collected goods row", () -> pageTexts(1).contains("清禾 竹纤维毛巾"));
        host.settle(600);
        RecyclerView goods = pageList(1);
        // Tapping the collected goods row opens goods 3.
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle(100);
        assertTrue(host.top() instanceof GoodsDetailActivity);
        assertEquals("3", host.top().getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void emptyCollectionsOfferAWayBackToBrowsing() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.tap("ll_my_collection");
        // My collections needs a login; the account signed in next has no collections, as the
        // 测评(0) count shows.
        assertTrue(host.top() instanceof LoginActivity);
        host.back();

        host.login("13800000009");
        host.tap("ll_my_collection");
        assertTrue(host.top() instanceof MyCollectionActivity);
        host.waitFor("empty tests", () -> pageTexts(0).contains("去逛逛"));
        assertEquals("测评(0)", ((TextView) ((ViewGroup) ((ViewGroup) host.view("xtl_my_collection")).getChildAt(0)).getChildAt(0)).getText().toString());
        host.settle(600);
        // The empty view's load button returns to MainActivity on its first page.
        pageList(0).findViewById(R.id.tv_tips_view_load).performClick();
        host.settle(100);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(0, ((ViewPager) host.view("vp_main")).getCurrentItem());
    }


    private RecyclerView list(String id) {
        return (RecyclerView) host.view(id);
    }

    /** The list of this tab of My collections. */
    private RecyclerView pageList(int tab) {
        // Fragment.getView is null until the tab's view exists; null is returned then instead of
        // throwing.
        ViewPager pager = (ViewPager) host.view("vp_my_collection");
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : page.findViewById(R.id.mrrv_public);
    }

    private String pageTexts(int tab) {
        // A page without a view reads as an empty string, so text waits stay false instead of
        // throwing.
        RecyclerView l = pageList(tab);
        return l == null ? "" : AppHost.texts(l);
    }

}
