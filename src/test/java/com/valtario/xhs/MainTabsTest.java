/*
 * Robolectric tests start MainActivity through AppHost against the shared ShopServer, editing its
 * version object and order lists before start to steer what the app shows. Upgrade tests wait for
 * the dialog with waitForDialog, tap update, answer the permission request with
 * host.answerPermissions, and check toasts, the DownloadManager queue, the intents the app sent
 * out (host.external) and the version_info record in SPUtil. Tab tests reach fragment views
 * through page, which scans the top activity's fragments, and read them with text and badge; tapIn
 * clicks inside a fragment with settles before and after.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.fragment.FindFragment;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.TryUseOrderActivity;
import com.valtario.xhs.my.fragment.MyFragment;
import com.valtario.xhs.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import shopapi.ShopServer;

/** The version check, the main tabs and user info on resume, and the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Shares the ShopServer instance that AppHost holds, so state edits here are what the app's
     * requests read.
     */
    private static final ShopServer SERVER = AppHost.SERVER;
    @Rule
    public final AppHost host = new AppHost();


    // ---------------------------------------------------------------- version check

    @Test
    public void aPendingUpgradeShowsItsPictureAndUpdateQueuesTheDownload() {
        version().addProperty("versionCode", 6); // a newer build than the app's 5
        host.start(MainActivity.class, null);
        Dialog dialog = waitForDialog();
        assertEquals(View.VISIBLE, host.view("v_check_new_version_cancle").getVisibility());
        // After one display the stored version_info records displayTimes 1.
        assertTrue(SPUtil.getSPUtils(host.app).getString("version_info", "").contains("\"displayTimes\":1"));

        host.tap("v_check_new_version_update");
        // A dialog that is not forced closes on update before the storage permission is asked.
        assertFalse(dialog.isShowing());
        host.answerPermissions(true);
        assertEquals("通知栏正在下载新版本...", host.toast());
        DownloadManager dm = (DownloadManager) host.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // try-with-resources closes the cursor; exactly one queued download is expected, whose URI
        // is the upgradeUrl.
        try (Cursor queued = dm.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            assertEquals(version().get("upgradeUrl").getAsString(), queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
            assertFalse(queued.moveToNext());
        }
    }

    @Test
    public void aForcedUpgradeCannotBeDismissedAndInstallsAnApkAlreadyDownloaded() throws IOException {
        version().addProperty("versionCode", 6);
        version().addProperty("isForceUpgrade", 1);
        // Granting storage ahead means no request is shown, and the file created in the app's
        // external Downloads folder is what the app installs instead of downloading; createNewFile
        // being true proves it did not exist yet.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File apk = new File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "xhs1.0.3.apk");
        assertTrue(apk.createNewFile());
        host.start(MainActivity.class, null);
        Dialog dialog = waitForDialog();
        assertEquals(View.GONE, host.view("v_check_new_version_cancle").getVisibility());
        // Back leaves a forced dialog open.
        host.back();
        assertTrue(dialog.isShowing());
        // With a forced upgrade nothing is stored under version_info.
        assertNull(SPUtil.getSPUtils(host.app).getString("version_info", null));

        host.tap("v_check_new_version_update");
        assertTrue(dialog.isShowing());
        // The last intent sent out is the install view with the APK MIME type.
        Intent install = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/xhs1.0.3.apk"));
    }

    @Test
    public void aDeniedStoragePermissionToastsAndAPermanentDenialOpensTheSettings() {
        version().addProperty("versionCode", 6);
        version().addProperty("isForceUpgrade", 1); // the dialog stays up for a second try
        host.start(MainActivity.class, null);
        waitForDialog();
        // A rationale still allowed models a plain denial: the app only toasts.
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        host.tap("v_check_new_version_update");
        host.answerPermissions(false);
        assertEquals("获取存储权限失败", host.toast());
        assertFalse(openedSettings());

        // Without rationale after a denial the request counts as permanently refused, so the app
        // opens its details settings.
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        host.tap("v_check_new_version_update");
        host.answerPermissions(false);
        assertEquals("请手动允许存储权限", host.toast());
        assertTrue(openedSettings());
    }

    @Test
    public void noUpgradeShowsNothingAndAPopupShowsAtMostItsTimesUntilANewVersion() {
        host.start(MainActivity.class, null); // the stand-in's version is the app's own: no upgradeUrl
        settleFeed();
        assertNull(host.dialog());
        assertNull(SPUtil.getSPUtils(host.app).getString("version_info", null));
        host.back();

        version().addProperty("versionCode", 6); // popFrequencyTimes 2 within popFrequencyDays 3
        // Each pass shows the dialog once; the first back closes it, the second closes
        // MainActivity.
        for (int i = 0; i < 2; i++) {
            host.start(MainActivity.class, null);
            waitForDialog();
            host.back(); // cancelable: back closes it
            host.back();
        }
        host.start(MainActivity.class, null);
        settleFeed();
        assertNull(host.dialog());
        // The third start shows nothing and the stored count stays at 2.
        assertTrue(SPUtil.getSPUtils(host.app).getString("version_info", "").contains("\"displayTimes\":2"));
        host.back();

        // A new versionName makes the dialog show again despite the spent count.
        version().addProperty("versionName", "1.0.4");
        host.start(MainActivity.class, null);
        waitForDialog();
    }

    // ---------------------------------------------------------------- main tabs

    @Test
    public void tabsShowTheirPagesAndUserInfoArrivesOnResumeAfterLogin() {
        // One order with status 2 is the single trial the helping tip counts later.
        addOrder("tryOrders", 2); // one trial waiting for friends' help
        MainActivity main = (MainActivity) host.start(MainActivity.class, null);
        ViewPager pager = (ViewPager) host.view("vp_main");
        assertTrue(selected("ll_main_find"));

        host.tap("ll_main_my");
        // The pager index of the My tab is 2 and that of Choose is 1.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(selected("ll_main_my"));
        assertFalse(selected("ll_main_find"));
        assertEquals("点击注册/登录", text(MyFragment.class, "tv_my_user_name"));
        assertEquals("登录领取更多小柿子", text(MyFragment.class, "tv_my_small_sz_login_tips"));

        tapIn(MyFragment.class, "ll_my_user_info");
        assertTrue(host.top() instanceof LoginActivity);
        host.login("13800000001");
        host.back(); // the login screen closes; MainActivity resumes with the token
        // assertSame proves the same MainActivity instance resumes, not a new one.
        assertSame(main, host.top());
        host.waitFor("user info on resume", () -> "小柿".equals(text(MyFragment.class, "tv_my_user_name")));
        // The user info fetched on resume is saved as JSON with score as the string 300.
        assertTrue(SPUtil.getSPUtils(host.app).getString("user_info", "").contains("\"score\":\"300\""));
        assertEquals("当前有 1 个正在助力中的试用,快去看看吧", text(FindFragment.class, "tv_helping_tips"));

        host.tap("ll_main_choose");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(selected("ll_main_choose"));
        assertFalse(selected("ll_main_my"));
    }

    @Test
    public void anExpiredTokenOnResumeClearsTheSessionAndOpensLogin() {
        // The server rejects this token on resume, so the app clears token and user_info, toasts
        // and opens login.
        SPUtil.getSPUtils(host.app).save("token", "expired");
        host.start(MainActivity.class, null);
        host.waitFor("the login screen", () -> host.top() instanceof LoginActivity);
        assertNull(SPUtil.getSPUtils(host.app).getString("token", null));
        assertNull(SPUtil.getSPUtils(host.app).getString("user_info", null));
        assertEquals("登录已失效，请重新登录", host.toast());
    }

    // ---------------------------------------------------------------- the My tab

    @Test
    public void myTabShowsNameScoreOrderBadgesTipsAndTheScoreMarquee() {
        // Four try orders and three buy orders; the two status-1 buy orders give the wait-pay
        // badge its 2 and the status-2 one gives wait-send its 1.
        for (int status : new int[]{2, 8, 10, 12}) addOrder("tryOrders", status);
        for (int status : new int[]{1, 1, 2}) addOrder("buyOrders", status);
        host.login("13800000001");
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.waitFor("the user's name", () -> "小柿".equals(text(MyFragment.class, "tv_my_user_name")));
        assertEquals("300", text(MyFragment.class, "tv_my_small_sz_count"));
        assertEquals("个小柿子", text(MyFragment.class, "tv_my_small_sz_login_tips"));
        assertEquals("1", badge("tv_try_use_wait_send_count"));
        assertEquals("1", badge("tv_try_use_wait_get_count"));
        assertEquals("1", badge("tv_try_use_wait_test_count"));
        assertEquals("2", badge("tv_buy_wait_pay_count"));
        assertEquals("1", badge("tv_buy_wait_send_count"));
        assertNull(badge("tv_buy_wait_get_count")); // a count of 0 shows no badge
        assertEquals("当前有 1 个正在助力中的试用,快去看看吧", text(MyFragment.class, "tv_helping_tips"));
        assertEquals("当前有 1 个已签收的试用商品，快去提交测试报告吧", text(MyFragment.class, "tv_useing_tips"));
        // The marquee item view exists only after the score records load, so the test waits for
        // it.
        host.waitFor("the score marquee", () -> page(MyFragment.class).findViewById(host.id("tv_marquee_view_item")) != null);
        assertEquals("小柿浏览商品获得50个小柿子", text(MyFragment.class, "tv_marquee_view_item")); // the newest record first

        tapIn(MyFragment.class, "ll_useing_tips");
        assertTrue(host.top() instanceof TryUseOrderActivity);
        // The in-use tip opens the try order list with try_use_order_type 2.
        assertEquals(2, host.top().getIntent().getIntExtra("try_use_order_type", -1));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject version() {
        // Returns the live object, so addProperty on it changes what the version check returns.
        return SERVER.state().getAsJsonObject("version");
    }

    /** An order of the seeded shopper as the shop holds it, valid for a day. */
    private void addOrder(String list, int status) {
        JsonObject o = new JsonObject();
        // "7" plus the list's current size gives each new order in a list its own id, for example
        // 70, then 71.
        o.addProperty("id", "7" + SERVER.state().getAsJsonArray(list).size());
        o.addProperty("userId", "1");
        o.addProperty("skuId", "101");
        o.addProperty("quantity", 1);
        o.addProperty("status", status);
        // Expires 86,400,000 ms (24 hours) from now, formatted as yyyy-MM-dd HH:mm:ss.
        o.addProperty("invalidTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86_400_000L)));
        SERVER.state().getAsJsonArray(list).add(o);
    }

    private Dialog waitForDialog() {
        host.waitFor("the upgrade dialog", () -> host.dialog() != null);
        return host.dialog();
    }

    /** Waits for the Find feed, whose two requests go out after the version check. */
    private void settleFeed() {
        // More than one child means the header and at least one row are laid out; the 300 ms
        // settle lets that pass finish.
        host.waitFor("the Find feed", () -> ((ViewGroup) host.view("mrrv_find")).getChildCount() > 1);
        host.settle(300);
    }

    private boolean openedSettings() {
        // True once any outgoing intent opened the application details settings.
        for (Intent i : host.external) if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(i.getAction())) return true;
        return false;
    }

    private boolean selected(String tab) {
        // A tab's selected state is read from its first child.
        return ((ViewGroup) host.view(tab)).getChildAt(0).isSelected();
    }


    private View page(Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        // The failure message includes host.screen() to show what was on screen.
        throw new AssertionError("no page " + cls.getSimpleName() + "\n" + host.screen());
    }

    private String text(Class<? extends Fragment> cls, String name) {
        return ((TextView) page(cls).findViewById(host.id(name))).getText().toString();
    }

    /** A badge's count, or null when it is hidden. */
    private String badge(String name) {
        View v = page(MyFragment.class).findViewById(host.id(name));
        // A badge that is not VISIBLE reads as null, as a count of 0 does.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    private void tapIn(Class<? extends Fragment> cls, String name) {
        // Settles before the click so it is not dropped, and after it so its result lands before
        // the next assert.
        host.settle(600); // PreventFastClickUtil drops taps closer than 500 ms
        page(cls).findViewById(host.id(name)).performClick();
        host.settle(300);
    }
}
