/*
 * Drives the profile screens under Robolectric through the shared AppHost rule, then checks both
 * the screen and the server's record for the user. Most tests sign in, often through
 * openSettings(), and tap views by their id names. They then compare the server's user, read by
 * user(), with the copy the app cached in its preferences, read by cachedUser(). Intents sent to
 * other apps, such as camera, crop, picker and settings, are looked up in host.external by
 * external(). Their answers go back through host.pick or receiveResult. The Album provider answers
 * the picker's media lookup with the one file path the test sets.
 */
package com.valtario.xhs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.my.activity.AboutUsActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.SetActivity;
import com.valtario.xhs.my.activity.SmallSzDetailActivity;
import com.valtario.xhs.my.activity.UpdateUserNameActivity;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import shopapi.ShopServer;

/** Avatar, gender and age group, nickname, the 小柿子 history, the task page, customer service, about us. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Points at the same server object AppHost uses, so user() reads the state the app's calls
     * changed, and user() can stay static.
     */
    private static final ShopServer SERVER = AppHost.SERVER;
    @Rule
    public final AppHost host = new AppHost();



    @Test
    public void aCameraPhotoIsCroppedUploadedAndBecomesTheAvatar() throws IOException {
        openSettings("13800000001");
        host.tap("ll_set_choose_photo");
        host.tap("tv_choose_photo_take");
        // Granting the request is what lets the app send the camera intent that external() looks
        // up next.
        host.answerPermissions(true);
        Intent camera = external(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write through the app's file provider rather than to a plain file
        // path.
        assertEquals("content://com.valtario.xhs.fileProvider/external/headPic.jpg", photo.toString());
        File picture = new File(host.app.getCacheDir(), "picture.jpg");
        // The camera's answer is three arbitrary bytes; the crop's answer below uses different
        // bytes, so the final byte comparison shows which file was uploaded.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        host.pick(picture); // the camera's photo
        Intent crop = external("com.android.camera.action.CROP");
        assertEquals(200, crop.getIntExtra("outputX", 0));
        byte[] cropped = {(byte) 0xff, (byte) 0xd8, 7, 7, 7};
        Files.write(picture.toPath(), cropped);
        host.pick(picture); // the crop
        // Upload and profile update finish asynchronously, so this waits until headImage no longer
        // ends with the seeded /img/head1.png.
        host.waitFor("the new avatar saved", () -> !user("1").get("headImage").getAsString().endsWith("/img/head1.png"));
        String url = user("1").get("headImage").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
        // The server having the new URL does not yet mean the cached user_info has it, so that is
        // waited for separately.
        host.waitFor("the cached avatar", () -> url.equals(cachedUser().getHeadImage()));
    }

    @Test
    public void photoPermissionsAndAnAlbumPickThatIsNotCropped() throws IOException {
        SetActivity set = openSettings("13800000001");
        // With a rationale available, the denial below counts as an ordinary refusal and should
        // give the plain failure toast.
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        host.tap("ll_set_choose_photo");
        host.tap("tv_choose_photo_album");
        host.answerPermissions(false);
        assertEquals("获取存储权限失败", host.toast());
        host.tap("ll_set_choose_photo");
        host.tap("tv_choose_photo_album");
        host.answerPermissions(true);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Registers Album under the media authority, so the app's lookup of the picked image URI
        // gets the DCIM file's path back.
        Robolectric.setupContentProvider(Album.class, "media").path = picture.getPath();
        // Delivers the picker's answer straight to the settings activity. Album ignores the URI,
        // so id 7 gets the same single row as any other id.
        shadowOf(set).receiveResult(external(Intent.ACTION_PICK), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        host.settle(100);
        Intent crop = external("com.android.camera.action.CROP");
        assertTrue(crop.getData().toString(), crop.getData().toString().endsWith("/DCIM/a.jpg"));
        // A cancelled crop must leave the avatar at its seeded value after 300 ms of settling.
        shadowOf(set).receiveResult(crop, Activity.RESULT_CANCELED, null);
        host.settle(300);
        assertTrue(user("1").get("headImage").getAsString().endsWith("/img/head1.png"));

        // No rationale after a denial is how Android reports "don't ask again". The app is then
        // expected to open its own settings page, and external() fails the test if it did not.
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false); // "don't ask again"
        host.tap("ll_set_choose_photo");
        host.tap("tv_choose_photo_take");
        host.answerPermissions(false);
        assertEquals("请手动允许存储或相机权限", host.toast());
        external(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    @Test
    public void genderAndAgeGroupAreSavedAndShown() {
        openSettings("13800000001");
        host.tap("ll_set_choose_sex");
        host.tap("tv_choose_sex_men");
        host.waitFor("男", () -> "男".equals(host.text("tv_set_user_sex")));
        host.tap("ll_set_choose_age_group");
        // Position 2 of the age-group list is expected to be 80后, which the server stores as
        // viewAge 80.
        host.tapItem("rv_choose_age_group", 2, null);
        host.waitFor("80后", () -> "80后".equals(host.text("tv_set_user_age_group")));
        // 男 is stored as gender 1, both on the server and in the cached user.
        assertEquals("1", user("1").get("gender").getAsString());
        assertEquals("80", user("1").get("viewAge").getAsString());
        assertEquals("1", cachedUser().getGender());
        assertEquals("80", cachedUser().getViewAge());
    }

    @Test
    public void aNewNicknameIsSavedAndShownInSettingsAndOnTheMyTab() {
        openSettings("13800000001");
        host.tap("ll_set_user_name");
        Activity edit = host.top();
        // The edit screen opens with the nickname seeded for user 1.
        assertEquals("小柿", host.text("et_update_user_name"));
        host.type("et_update_user_name", "小柿子");
        host.tap("tv_update_user_name_commit");
        // The edit screen finishing is the signal that the save has completed.
        host.waitFor("the edit screen closes", edit::isFinishing);
        assertEquals("小柿子", user("1").get("userName").getAsString());
        assertEquals("小柿子", cachedUser().getUserName());
        assertEquals("小柿子", host.text("tv_set_user_name"));
        // Going back from settings to the My tab checks that the tab also shows the new name.
        host.tap("iv_title_bar_back");
        assertEquals("小柿子", host.text("tv_my_user_name"));
    }

    @Test
    public void anEmptyOrBlankNicknameCannotBeSent() {
        host.login("13800000001");
        // Starts the edit screen directly, with the current name as its extra, without going
        // through settings.
        host.start(UpdateUserNameActivity.class, new Intent().putExtra("userName", "小柿"));
        host.tap("iv_update_user_name_clear");
        assertEquals("", host.text("et_update_user_name"));
        assertFalse(host.view("tv_update_user_name_commit").isEnabled());
        // Text made only of spaces must keep the commit button disabled, just as empty text does.
        host.type("et_update_user_name", "   ");
        assertFalse(host.view("tv_update_user_name_commit").isEnabled());
        assertEquals("小柿", user("1").get("userName").getAsString());
    }

    @Test
    public void theScoreHistoryOpensFromTheChooseMenuWithTheBalanceAfterEachRecord() {
        host.login("13800000001");
        host.start(MainActivity.class, null);
        host.tap("ll_main_choose");
        // The menu loads asynchronously, so the wait needs both the list and all four rows before
        // the fourth row (position 3) is tapped.
        host.waitFor("the menu", () -> host.view("rv_choose_menu") != null && ((RecyclerView) host.view("rv_choose_menu")).getAdapter().getItemCount() == 4);
        host.tapItem("rv_choose_menu", 3, null);
        host.waitFor("the history", () -> host.top() instanceof SmallSzDetailActivity);
        // Splitting the screen dump on the type view's id gives one more piece than there are
        // matches, so 4 pieces means three records.
        host.waitFor("three records", () -> host.screen().split("tv_small_sz_detail_type").length == 4);
        String screen = host.screen();
        assertTrue(screen, screen.indexOf("浏览商品") < screen.indexOf("好友助力"));
        // Each record shows the balance left after it, stepping down 300, 250, 200.
        assertTrue(screen, screen.contains("剩余:300") && screen.contains("剩余:250") && screen.contains("剩余:200"));
    }

    @Test
    public void anEmptyScoreHistorySaysSo() {
        // This account is expected to have no score records at all.
        host.login("13900000009");
        host.start(SmallSzDetailActivity.class, null);
        host.waitFor("the empty state", () -> host.screen().contains("暂无小柿子记录"));
    }

    @Test
    public void theTaskPageAsksForLoginThenOpensFromTheMyTab() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.tap("tv_my_get_more");
        assertTrue(host.top() instanceof LoginActivity);
        // Back from login returns to the My tab, where the same button opens the task page once
        // the user has signed in.
        host.back();
        host.login("13800000001");
        host.tap("tv_my_get_more");
        assertWeb("我的小柿子", "/#/task");
    }

    @Test
    public void customerServiceOpensItsWebChatFromTheMyTab() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.tap("ll_my_contact_service");
        assertWeb("联系客服", "/wapchat.html?");
    }

    @Test
    public void aboutUsShowsTheVersion() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.tap("ll_my_about_us");
        assertTrue(host.top() instanceof AboutUsActivity);
        assertEquals("关于我们", host.text("tv_title_bar_name"));
        assertEquals("嘻红试", host.text("tv_about_us_name"));
        assertEquals("版本号：v1.0.3", host.text("tv_about_us_version"));
    }

    // ---------------------------------------------------------------- helpers

    /** The system's media store, for the one picture the album returns. */
    public static class Album extends ContentProvider {
        /**
         * Set by the test once the provider is registered; every query returns it as the only row.
         */
        String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the DATA column is offered, whatever projection is asked for, and selection,
            // arguments and sort are ignored.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Nothing can be written: insert returns no URI, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Main, the My tab, then 设置, as a signed-in user gets there. */
    private SetActivity openSettings(String mobile) {
        host.login(mobile);
        host.start(MainActivity.class, null);
        // Waiting until user_info is in preferences makes sure MainActivity's profile fetch has
        // finished before the test goes on to settings.
        host.waitFor("user info", () -> SPUtil.getSPUtils(host.app).getString("user_info", null) != null);
        host.tap("ll_main_my");
        host.tap("ll_my_set");
        // The cast fails the test if settings is not the top screen.
        return (SetActivity) host.top();
    }

    /** The last intent for another app with this action. */
    private Intent external(String action) {
        // Walks the list from the end, so the newest matching intent wins when a flow sends the
        // same action more than once.
        for (int i = host.external.size() - 1; i >= 0; i--) {
            if (action.equals(host.external.get(i).getAction())) return host.external.get(i);
        }
        throw new AssertionError("no " + action + " in " + host.external);
    }

    private void assertWeb(String title, String urlPart) {
        assertTrue(host.screen(), host.top() instanceof WebActivity);
        assertEquals(title, host.text("tv_title_bar_name"));
        // The page address comes from the activity's url extra, not from a loaded page.
        String url = host.top().getIntent().getStringExtra("url");
        assertTrue(url, url.contains(urlPart));
    }

    static JsonObject user(String id) {
        // A linear search by id string over the server's users; an unknown id fails the test.
        for (JsonElement u : SERVER.state().getAsJsonArray("users")) {
            if (id.equals(u.getAsJsonObject().get("id").getAsString())) return u.getAsJsonObject();
        }
        throw new AssertionError("no user " + id);
    }

    private UserInfoResultBean cachedUser() {
        // Parses the user_info preference the app writes. If nothing is cached yet, Gson gets null
        // and returns null.
        return new Gson().fromJson(SPUtil.getSPUtils(host.app).getString("user_info", null), UserInfoResultBean.class);
    }

}
