package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valtario.xhs.choose.activity.BrandHomeActivity;
import com.valtario.xhs.choose.activity.CmsActivity;
import com.valtario.xhs.choose.activity.GoodsClassifyActivity;
import com.valtario.xhs.choose.activity.TestDetailActivity;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.SearchActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.utils.OtherUtil;
import com.valtario.xhs.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Promo links, search, brand shops, categories, CMS pages, the timed browse task, the ranking page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * JUnit builds a new AppHost for each test, so its constructor resets the server first, and
     * its after() waits for the last replies before the next test starts.
     */
    @Rule
    public final AppHost host = new AppHost();



    @Test
    public void promoLinksOpenTheirScreensWithTheirExtras() {
        // The CMS screen is the base of the stack: each link's screen is closed with back and must
        // return to this same instance.
        Activity cms = host.start(CmsActivity.class, new Intent().putExtra("id", "1"));
        // Each row holds the href, the simple class name of the screen it must open, then
        // key=value pairs that must equal string extras of the opened intent. The last row asks
        // for login with no token saved, so it only checks that LoginActivity opens.
        String[][] links = {
                {"/pages/goods_details/index?id=2&skuid=201", "GoodsDetailActivity", "goodsId=2", "id=201"},
                {"/pages/secondPage/index?bid=2&bname=清禾", "BrandHomeActivity", "bid=2", "bname=清禾"},
                {"/pages/secondPage/index?cid=3&cname=家居日用", "GoodsClassifyActivity", "cid=3", "cname=家居日用"},
                {"/pages/ranking_list/index", "WebActivity", "title=排行榜"},
                {"/pages/cms_page/index?id=1&needlogin=1", "LoginActivity"}};
        for (String[] link : links) {
            OtherUtil.toPageByHref(cms, link[0]);
            // settle lets AppHost's step() take the started intent and launch it onto the stack.
            host.settle(100);
            assertEquals(link[0], link[1], host.top().getClass().getSimpleName());
            for (int i = 2; i < link.length; i++) {
                // The values hold no "=", so "goodsId=2" splits into the key goodsId and the
                // expected value "2".
                String[] kv = link[i].split("=");
                assertEquals(link[0], kv[1], host.top().getIntent().getStringExtra(kv[0]));
            }
            host.back();
            // An identity check: back finishes the top screen, and step() destroys it and resumes
            // the CMS screen underneath.
            assertTrue(host.top() == cms);
        }

        // a test report's link opens that report
        OtherUtil.toPageByHref(cms, "/pages/evaluation/detail/index?id=9003");
        // The report's text comes from the server, so the test waits for it to show before
        // checking the screen type.
        host.waitFor("report 9003", () -> host.screen().contains("质地清爽好吸收"));
        assertTrue(host.top() instanceof TestDetailActivity);
    }

    @Test
    public void searchPagesOnAndKeepsItsHistory() {
        // Nine deep copies of the first goods get new goods and sku ids and names containing 山野,
        // so the 山野 search later expects 12 matches, ten of them on the first page.
        JsonArray goods = AppHost.SERVER.state().getAsJsonArray("goods");
        for (int i = 0; i < 9; i++) {
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("id", "90" + i);
            g.addProperty("name", "山野 新品" + i);
            g.getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("id", "900" + i);
            g.getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("id", "901" + i);
            goods.add(g);
        }
        host.start(MainActivity.class, null);
        host.tap("ll_main_choose");
        host.tap("ll_choose_search");
        assertTrue(host.top() instanceof SearchActivity);
        host.waitFor("recommended goods", () -> host.screen().contains("为你推荐"));

        host.type("et_search", "山野");
        host.tap("tv_search");
        RecyclerView list = (RecyclerView) host.view("mrrv_search");
        // The recommendation header hides once results replace it, and 10 rows mean exactly one
        // page has arrived.
        host.waitFor("first page", () -> !host.view("tv_search_recommend").isShown() && list.getAdapter().getItemCount() == 10);
        // Scrolling far past the end makes the list ask for the next page.
        list.scrollBy(0, 100000);
        host.waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
        // A second scroll to the end must not add rows once the short last page has arrived.
        list.scrollBy(0, 100000);
        host.settle(200);
        assertEquals(12, list.getAdapter().getItemCount());

        host.type("et_search", "清禾");
        host.tap("tv_search");
        host.waitFor("清禾 goods", () -> list.getAdapter().getItemCount() == 3);
        // Back returns to the choose tab; opening search again shows the saved history.
        host.back();
        host.tap("ll_choose_search");
        ViewGroup his = (ViewGroup) host.view("tfl_search_his");
        // History lists the latest keyword first.
        assertEquals("清禾", ((TextView) his.getChildAt(0).findViewById(R.id.tv_search_his)).getText().toString());
        assertEquals("山野", ((TextView) his.getChildAt(1).findViewById(R.id.tv_search_his)).getText().toString());
        // A direct performClick skips tap's pause, and PreventFastClickUtil drops taps closer than
        // 500 ms.
        host.settle(600);
        his.getChildAt(1).performClick();
        // The list is looked up again after the history tap rather than reusing the earlier
        // reference.
        RecyclerView again = (RecyclerView) host.view("mrrv_search");
        host.waitFor("山野 again", () -> !host.view("tv_search_recommend").isShown() && again.getAdapter().getItemCount() == 10);
        assertEquals("山野", ((TextView) host.view("et_search")).getText().toString());
        // Searching 山野 again moves it to the front of the stored JSON history without adding a
        // second entry.
        assertEquals("[\"山野\",\"清禾\"]", SPUtil.getSPUtils(host.app).getString(SPUtil.SEARCH_HIS, null));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndNoMatchShowsRecommendations() {
        host.start(SearchActivity.class, null);
        host.tap("tv_search");
        // An empty keyword is refused with a toast, and no history shows yet.
        assertEquals("请输入关键字", host.toast());
        assertFalse(host.view("ll_search_his").isShown());

        host.type("et_search", "没有这件商品");
        host.tap("tv_search");
        // A keyword with no match shows a toast, then the recommendation list in place of results.
        host.waitFor("no match", () -> "没有找到相关商品".equals(host.toast()));
        host.waitFor("recommendations", () -> host.view("tv_search_recommend").isShown());
        assertTrue(host.screen().contains("清禾 洗衣凝珠"));
    }

    @Test
    public void aHotBrandOpensItsShopWithItsNameAndCategoryTabs() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_choose");
        // Two hot brands load; position 1 is the second one, brand 2 (清禾).
        host.waitFor("hot brands", () -> ((RecyclerView) host.view("rv_choose_hot_brand")).getAdapter().getItemCount() == 2);
        host.tapItem("rv_choose_hot_brand", 1, "sl_choose_hot_brand");
        assertTrue(host.top() instanceof BrandHomeActivity);
        assertEquals("2", host.top().getIntent().getStringExtra("bid"));
        assertEquals("清禾", host.top().getIntent().getStringExtra("bname"));
        // Waits until Glide has replaced the placeholder with the brand's background bitmap.
        picture("iv_brand_home_brand_bg");

        // The tab strip's first child holds one text view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.view("xtl_brand_home")).getChildAt(0);
        host.waitFor("tabs", () -> tabs.getChildCount() == 3);
        assertEquals("全部", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("个人护理", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("家居日用", ((TextView) tabs.getChildAt(2)).getText().toString());
        // pageTexts gives "" until the tab's page has a view, so the wait keeps polling instead of
        // failing.
        host.waitFor("all goods", () -> pageTexts(0).contains("清禾 洗衣凝珠") && pageTexts(0).contains("清禾 竹纤维毛巾"));
        tabs.getChildAt(1).performClick();
        host.waitFor("个人护理 goods", () -> pageTexts(1).contains("清禾 薄荷牙膏"));
        // The 个人护理 tab lists only that category, so the laundry goods must be absent.
        assertFalse(pageTexts(1).contains("清禾 洗衣凝珠"));
    }

    @Test
    public void aMenuEntryOpensItsCategoryWithItsGoods() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_choose");
        host.waitFor("menu", () -> ((RecyclerView) host.view("rv_choose_menu")).getAdapter().getItemCount() == 4);
        // The third menu entry opens category 3.
        host.tapItem("rv_choose_menu", 2, null);
        assertTrue(host.top() instanceof GoodsClassifyActivity);
        assertEquals("3", host.top().getIntent().getStringExtra("cid"));
        RecyclerView list = (RecyclerView) host.view("mrrv_goods_classify");
        host.waitFor("category goods", () -> list.getAdapter().getItemCount() == 4); // header + 3 goods
        assertEquals("家居日用", ((TextView) host.view("tv_goods_classify_name")).getText().toString());
        picture("iv_goods_classify_bg");
        // The static texts() walks every bound row, shown or not.
        String goods = AppHost.texts(list);
        assertTrue(goods, goods.contains("清禾 洗衣凝珠") && goods.contains("清禾 竹纤维毛巾") && goods.contains("暖光 香薰蜡烛"));
    }

    @Test
    public void aCmsPageShowsItsCellsAndTheirLinksOpen() {
        host.start(CmsActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView rows = (RecyclerView) host.view("mrrv_cms");
        // Six rows means the whole CMS page has loaded.
        host.waitFor("cms rows", () -> rows.getAdapter().getItemCount() == 6);
        assertEquals("春日好物", ((TextView) host.view("tv_title_bar_name")).getText().toString());
        picture("iv_cms_bg");
        assertEquals(2, ((ViewGroup) host.item("mrrv_cms", 3).findViewById(R.id.brv_cms_line)).getChildCount()); // blank and image cell
        View goodsCard = ((RecyclerView) host.item("mrrv_cms", 4).findViewById(R.id.crv_cms_goods)).getChildAt(0);
        assertNotNull("a goods card loads its picture", ((ImageView) goodsCard.findViewById(R.id.iv_cms_goods_item)).getDrawable());

        ((RecyclerView) host.item("mrrv_cms", 0).findViewById(R.id.brv_cms_line)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_cms_images).performClick();
        // A direct click skips AppHost's settle, so the launch is run here.
        host.settle(100);
        assertTrue(host.top() instanceof GoodsDetailActivity);
        assertEquals("1", host.top().getIntent().getStringExtra("goodsId"));
        host.back();

        // The banner holds two pages; the second links to the 暖光 brand shop.
        ViewGroup banner = host.item("mrrv_cms", 2).findViewById(R.id.cb_cms_banner);
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(1).performClick();
        host.settle(100);
        assertTrue(host.top() instanceof BrandHomeActivity);
        assertEquals("暖光", host.top().getIntent().getStringExtra("bname"));
        host.back();

        // The home button opens MainActivity on its first tab.
        host.tap("iv_cms_to_home");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(0, host.top().getIntent().getIntExtra("currentItem", -1));
    }

    @Test
    public void aTimedBrowseTaskPaysItsRewardWhenTheTimerEnds() {
        // Saves a token for this mobile so the reward call runs as a signed-in user.
        host.login("13800000001");
        // The task extras turn the category screen into a timed browse task of one unit of time,
        // reported with the given url.
        host.start(GoodsClassifyActivity.class, new Intent().putExtra("cid", "3").putExtra("cname", "家居日用")
                .putExtra("taskType", "3").putExtra("time", "1").putExtra("url", "/pages/task/3"));
        host.waitFor("reward toast", () -> ShadowToast.showedToast("任务完成10个小柿子已发放至您的账户内"));
        JsonObject user = AppHost.SERVER.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // The first seeded user's score must include the 10 paid by the task.
        assertEquals(310, user.get("score").getAsInt());
    }

    @Test
    public void aTimedBrowseTaskWithoutLoginSendsTheUserToLogin() {
        // Without a token the same task sends the user to the login screen.
        host.start(GoodsClassifyActivity.class, new Intent().putExtra("cid", "3").putExtra("cname", "家居日用")
                .putExtra("taskType", "3").putExtra("time", "1").putExtra("url", "/pages/task/3"));
        host.waitFor("login", () -> host.top() instanceof LoginActivity);
    }

    @Test
    public void aTopTenGoodsLinksToTheRankingPage() {
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1"));
        host.waitFor("ranking row", () -> host.view("ll_goods_detail_ranking").isShown());
        // The label ends with a space.
        assertEquals("美妆护肤类排行榜 ", ((TextView) host.view("tv_goods_detail_top_classify")).getText().toString());
        host.tap("ll_goods_detail_ranking");
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("排行榜", ((TextView) host.view("tv_title_bar_name")).getText().toString());
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/#/goodsSort"));

        host.back();
        // Goods 8 has no ranking row: the test waits for its name, then settles longer so a
        // late-shown row would still be caught.
        host.start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "8"));
        host.waitFor("goods 8", () -> host.screen().contains("山野 清透防晒乳"));
        host.settle(300);
        assertFalse(host.view("ll_goods_detail_ranking").isShown());
    }

    /** Waits for the picture Glide loads into this view (a placeholder until then). */
    private void picture(String id) {
        // Until Glide delivers, the view holds a placeholder that is not a BitmapDrawable.
        host.waitFor(id + "'s picture", () -> ((ImageView) host.view(id)).getDrawable() instanceof BitmapDrawable);
    }

    /** The texts shown by the goods list of this tab of the brand shop. */
    private String pageTexts(int tab) {
        ViewPager pager = (ViewPager) host.view("vp_brand_home");
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // The page's view is null until its fragment has been created.
        View page = adapter.getItem(tab).getView();
        return page == null ? "" : AppHost.texts(page.findViewById(R.id.mrrv_public));
    }

}
