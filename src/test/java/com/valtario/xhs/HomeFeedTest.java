/*
 * Robolectric tests drive MainActivity through the AppHost rule against a shared ShopServer, and
 * some tests edit its JSON state (ads, brands, reports, goods) before calling host.start so that
 * the first requests already see the change. The Find tests read the feed list row by row through
 * feed and row, which give a goods name or the AD marker, and pick filter entries from the latest
 * popup with choose. The Choose tests open that tab with openChoose, read the header's inner lists
 * with texts and read grid rows with goodsRow. Clicks are preceded by host.settle and followed by
 * a short settle so the click registers and its result lands before asserting.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.valtario.xhs.find.activity.GoodsDetailActivity;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jingbin.library.ByRecyclerView;
import shopapi.ShopServer;

/** The Find feed and the Choose page. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * The same instance as AppHost.SERVER, so edits to SERVER.state() are what the app's requests
     * read in the test that makes them.
     */
    private static final ShopServer SERVER = AppHost.SERVER;
    /**
     * The marker row reports for any row without a goods-name view, so ads are checked by their
     * place in the feed, not by their content.
     */
    private static final String AD = "AD";
    @Rule
    public final AppHost host = new AppHost();


    // ---------------------------------------------------------------- the Find feed

    @Test
    public void findFeedPutsAnAdAfterEveryTwoGoodsLoadsTheNextPageAndOpensARow() {
        host.start(MainActivity.class, null);
        RecyclerView list = (RecyclerView) host.view("mrrv_find");
        // Item 0 is the header, so a count above 1 means at least one feed row has arrived.
        host.waitFor("the feed", () -> list.getAdapter().getItemCount() > 1);
        List<String> first = feed();
        assertEquals(15, first.size()); // goods page 1 (10) and ad page 1 (5)
        // The interleave shows here: goods, goods, ad, repeated, so 10 goods and 5 ads give the 15
        // rows of page 1.
        assertEquals(Arrays.asList("山野 氨基酸洁面乳", "山野 氨基酸洁面乳", AD, "山野 保湿精华水", "暖光 香薰蜡烛", AD), first.subList(0, 6));
        View header = host.item("mrrv_find", 0);
        assertEquals(View.VISIBLE, header.findViewById(host.id("banner_find")).getVisibility());
        // isShown is false when the view or any ancestor is not visible, so neither tip row shows
        // for a user who is not logged in.
        assertFalse(header.findViewById(host.id("ll_helping_tips")).isShown() || header.findViewById(host.id("ll_useing_tips")).isShown()); // a guest

        // Starting from the top of a laid-out list lets the large scrollBy reach the last row and
        // trigger the next page.
        list.scrollToPosition(0);
        host.settle(100);
        list.scrollBy(0, 100_000); // the last row comes into view: load more
        // Header plus the 15 rows of page 1 make 16 items, so a count above 16 means page 2 has
        // arrived.
        host.waitFor("page 2", () -> list.getAdapter().getItemCount() > 16);
        List<String> all = feed();
        assertEquals(first, all.subList(0, 15));
        // Page 2 adds two goods then one ad, giving 18 rows in all.
        assertEquals(Arrays.asList("暖光 护手霜礼盒", "山野 清透防晒乳", AD), all.subList(15, all.size()));

        // Adapter position 1 is the first goods row, since 0 is the header; its tap passes
        // goodsId, id and tryUseOrBuy to the detail screen.
        host.tapItem("mrrv_find", 1, null);
        assertTrue(host.top() instanceof GoodsDetailActivity);
        Intent goods = host.top().getIntent();
        assertEquals("1", goods.getStringExtra("goodsId"));
        assertEquals("101", goods.getStringExtra("id"));
        assertEquals("2", goods.getStringExtra("tryUseOrBuy"));
        host.back();
        // Position 3 is the first AD row; tapping an ad opens WebActivity with the ad's title and
        // url.
        host.tapItem("mrrv_find", 3, null);
        assertTrue(host.top() instanceof WebActivity);
        assertEquals("新人试用指南", host.top().getIntent().getStringExtra("title"));
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/doc/guide.html"));
    }

    @Test
    public void aRankingAndThenACategoryChosenInTheirPopupsReloadTheFeed() {
        host.start(MainActivity.class, null);
        RecyclerView list = (RecyclerView) host.view("mrrv_find");
        host.waitFor("the feed", () -> list.getAdapter().getItemCount() > 1);

        // Opens the ranking popup, which choose then finds as the application's latest popup
        // window.
        host.tap("ll_comprehensive_ranking");
        choose("高柿子数优先");
        // Waits on the first row's name rather than the item count, because the count stays above
        // 1 while the old feed is still shown.
        host.waitFor("the ranked feed", () -> "山野 保湿精华水".equals(row(1))); // 200 小柿子, the most
        assertEquals("高柿子数优先", host.text("tv_comprehensive_ranking_value"));

        host.tap("ll_classify");
        choose("家居日用");
        host.waitFor("the category's feed", () -> "清禾 竹纤维毛巾".equals(row(1)));
        List<String> goods = new ArrayList<>(feed());
        // Ads are dropped so only the goods order of the chosen category is compared.
        goods.removeIf(AD::equals);
        assertEquals(Arrays.asList("清禾 竹纤维毛巾", "清禾 竹纤维毛巾", "暖光 香薰蜡烛", "暖光 香薰蜡烛", "清禾 洗衣凝珠", "清禾 洗衣凝珠"), goods);
        assertEquals("家居日用", host.text("tv_classify_value"));
        assertEquals("综合排序", host.text("tv_comprehensive_ranking_value")); // one filter at a time
    }

    @Test
    public void aCategoryWithNoGoodsAndNoAdsToastsNoData() {
        // Iterates backwards so that removing an entry never shifts an index not yet visited.
        JsonArray ads = SERVER.state().getAsJsonArray("ads");
        for (int i = ads.size() - 1; i >= 0; i--) {
            if ("1".equals(ads.get(i).getAsJsonObject().get("position").getAsString())) ads.remove(i); // no feed ads booked
        }
        host.start(MainActivity.class, null);
        host.waitFor("the feed", () -> ((RecyclerView) host.view("mrrv_find")).getAdapter().getItemCount() > 1);
        host.tap("ll_classify");
        choose("母婴用品");
        // With the category's goods and the feed ads both gone, the reload returns nothing and the
        // app reports it by toast.
        host.waitFor("the no-data toast", () -> "暂无数据".equals(host.toast()));
    }

    @Test
    public void offlineTheFeedShowsARetryViewThatLoadsItOnceOnline() {
        // Keeps the real NetworkInfo so it can be restored after the null below makes the app see
        // no connection.
        ConnectivityManager cm = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        host.start(MainActivity.class, null);
        // Checked right after start with no wait, so the app's offline check and toast happen
        // during start.
        assertEquals("请检查网络连接", host.toast());
        assertEquals("网络出问题啦~请检查网络情况", host.text("tv_tips_view_text"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // The retry view's load button reloads the feed; row 1 being the first goods of page 1
        // shows the full load ran.
        host.tap("tv_tips_view_load");
        host.waitFor("the feed", () -> "山野 氨基酸洁面乳".equals(row(1)));
    }

    // ---------------------------------------------------------------- the Choose page

    @Test
    public void choosePageShowsBannerMenuTryNowCardsBrandsTestsAndGoodsThatOpen() {
        openChoose();
        View header = host.item("mrrv_choose", 0);
        ViewGroup banner = header.findViewById(host.id("banner_choose"));
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount()); // its two pictures
        assertFalse(header.findViewById(host.id("ll_helping_tips")).isShown() || header.findViewById(host.id("ll_useing_tips")).isShown()); // a guest
        // texts reads only attached children, so each of these inner lists must lay out all of its
        // entries.
        assertEquals(Arrays.asList("美妆护肤", "个人护理", "家居日用", "小柿子"), texts(header, "rv_choose_menu", "tv_choose_menu_title"));
        assertEquals(Arrays.asList("清禾 洗衣凝珠", "清禾 洗衣凝珠", "山野 保湿精华水", "山野 氨基酸洁面乳", "山野 氨基酸洁面乳", "暖光 香薰蜡烛"),
                texts(header, "rv_choose_try_use", "tv_choose_try_use_content"));
        assertEquals(2, ((RecyclerView) header.findViewById(host.id("rv_choose_hot_brand"))).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) header.findViewById(host.id("rv_choose_good_test"))).getAdapter().getItemCount()); // the top tests
        assertEquals("阿青", texts(header, "rv_choose_good_test", "tv_good_test_user_name").get(0));
        RecyclerView goods = (RecyclerView) host.view("mrrv_choose");
        assertEquals(1 + 8, goods.getAdapter().getItemCount()); // the header and every goods, newest first
        // Position 1 is the first goods row after the header, which is the newest goods.
        View newest = goodsRow(1);
        assertEquals("山野 清透防晒乳", ((TextView) newest.findViewById(host.id("tv_choose_goods_item_goods_desc"))).getText().toString());

        // Waits out the fast-click guard before clicking, and 200 ms after for the detail activity
        // to start.
        host.settle(600);
        newest.findViewById(host.id("sl_choose_goods_item")).performClick();
        host.settle(200);
        assertTrue(host.top() instanceof GoodsDetailActivity);
        assertEquals("8", host.top().getIntent().getStringExtra("goodsId"));
        host.back();
        // Settles again after returning, so the next click is not dropped by the fast-click guard.
        host.settle(600);
        ((RecyclerView) host.item("mrrv_choose", 0).findViewById(host.id("rv_choose_try_use"))).getChildAt(0).findViewById(host.id("sl_choose_tru_use_item")).performClick();
        host.settle(200);
        assertTrue(host.top() instanceof GoodsDetailActivity);
        Intent card = host.top().getIntent();
        assertEquals("7", card.getStringExtra("goodsId"));
        // The try-now card passes the same three extras as a Find goods row, with goodsId 7 and id
        // 701.
        assertEquals("701", card.getStringExtra("id"));
        assertEquals("2", card.getStringExtra("tryUseOrBuy"));
    }

    @Test
    public void emptySectionsOfTheChoosePageAreHidden() {
        // Removes the ads for positions 3 and 4 without shifting indexes, iterating from the end
        // as above.
        JsonArray ads = SERVER.state().getAsJsonArray("ads");
        for (int i = ads.size() - 1; i >= 0; i--) {
            String position = ads.get(i).getAsJsonObject().get("position").getAsString();
            if ("3".equals(position) || "4".equals(position)) ads.remove(i); // no banner or menu booked
        }
        // Clearing hot, top and recommend on every brand, report and goods item empties the
        // hot-brand, test and try-now sections.
        for (JsonElement b : SERVER.state().getAsJsonArray("brands")) b.getAsJsonObject().addProperty("hot", false);
        for (JsonElement r : SERVER.state().getAsJsonArray("reports")) r.getAsJsonObject().addProperty("top", false);
        for (JsonElement g : SERVER.state().getAsJsonArray("goods")) g.getAsJsonObject().addProperty("recommend", false);
        openChoose();
        RecyclerView list = (RecyclerView) host.view("mrrv_choose"); // the header is 0 high, so the grid keeps no row of it
        // Asks the adapter for a holder of the header's view type at position 0 instead of looking
        // for a laid-out child.
        View header = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0)).itemView;
        for (String section : new String[]{"sl_banner_choose", "ll_choose_menu", "ll_choose_try_use", "ll_choose_hot_brand", "ll_choose_good_test"}) {
            assertEquals(section, View.GONE, header.findViewById(host.id(section)).getVisibility());
        }
        // All 8 goods still list below the header even though none is recommended.
        assertEquals(1 + 8, list.getAdapter().getItemCount());

        for (JsonElement b : SERVER.state().getAsJsonArray("brands")) b.getAsJsonObject().addProperty("hot", true);
        ((ByRecyclerView) list).setRefreshing(true); // a pull on the page
        host.waitFor("the hot brands shown again", () -> header.findViewById(host.id("ll_choose_hot_brand")).getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    /** The Find feed's rows below the header: a goods row's name, or AD for an ad. */
    private List<String> feed() {
        // Starts at 1 to skip the header; row returns the name or AD for each later position.
        RecyclerView list = (RecyclerView) host.view("mrrv_find");
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) rows.add(row(i));
        return rows;
    }

    private String row(int position) {
        // Returns null past the end, so waitFor conditions can poll a row before it exists without
        // failing.
        if (((RecyclerView) host.view("mrrv_find")).getAdapter().getItemCount() <= position) return null;
        TextView name = host.item("mrrv_find", position).findViewById(host.id("tv_find_goods_name"));
        // A row with no tv_find_goods_name view is an ad row.
        return name == null ? AD : name.getText().toString();
    }

    /** Taps the entry with this name in the filter popup that shows. */
    private void choose(String name) {
        // Robolectric's shadow of the application returns the most recently created popup window,
        // which must be showing.
        PopupWindow pop = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView entries = pop.getContentView().findViewById(host.id("rv_screen_pop"));
        host.settle(600); // PreventFastClickUtil drops taps closer than 500 ms
        // Scans only attached entries and throws an AssertionError when none has this text;
        // contentEquals compares against the CharSequence the view holds.
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView entry = entries.getChildAt(i).findViewById(host.id("tv_screen_pop"));
            if (name.contentEquals(entry.getText())) {
                entry.performClick();
                host.settle(200);
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private void openChoose() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_choose");
        // A count above 1 means the Choose page has loaded goods beyond its header.
        host.waitFor("the Choose page", () -> ((RecyclerView) host.view("mrrv_choose")).getAdapter().getItemCount() > 1);
    }

    /** A goods row of the Choose page, scrolled to as a user scrolls (a jump past the tall header skips rows in the grid). */
    private View goodsRow(int position) {
        RecyclerView list = (RecyclerView) host.view("mrrv_choose");
        // Scrolls 200 px per step for up to 50 steps (10,000 px), stopping once a holder is bound
        // at the position; if none appears, the itemView access below throws NullPointerException.
        for (int i = 0; i < 50 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            list.scrollBy(0, 200);
            host.settle(1);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts with this id in the rows of a list of the Choose header. */
    private List<String> texts(View header, String list, String text) {
        RecyclerView rv = header.findViewById(host.id(list));
        List<String> out = new ArrayList<>();
        // Each attached row of the inner list contributes the text of its view with the given id,
        // in layout order.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(host.id(text))).getText().toString());
        return out;
    }


}
