/*
 * Robolectric tests that drive the app's screens through the AppHost rule: they tap views by id
 * name, fill fields, pass or fail the slider, and wait for toasts or screens. The shared SERVER
 * holds JSON state that the tests read and edit directly: SMS codes are taken from it, its tokens
 * object maps a saved token to a user id, and user records are checked after each flow. Helpers at
 * the end reach settings as a signed-in user, mark WeChat as installed and read the cached user.
 */
package com.valtario.xhs;

import static com.valtario.xhs.ProfileTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valtario.xhs.find.activity.MainActivity;
import com.valtario.xhs.find.activity.WebActivity;
import com.valtario.xhs.my.activity.BindPhoneActivity;
import com.valtario.xhs.my.activity.LoginActivity;
import com.valtario.xhs.my.activity.SetActivity;
import com.valtario.xhs.my.activity.StartPageActivity;
import com.valtario.xhs.my.bean.UserInfoResultBean;
import com.valtario.xhs.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopapi.ShopServer;

/** The agreements, phone and WeChat login, binding a phone, logout, binding and unbinding WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * One static server from AppHost, so every test in the class reads and writes the same state
     * object.
     */
    private static final ShopServer SERVER = AppHost.SERVER;
    @Rule
    public final AppHost host = new AppHost();
    /**
     * Set by openSettings so a test can still read the My tab after other screens cover it.
     */
    private Activity main;



    @Test
    public void agreementLinksOpenTheirPagesFromTheFirstLaunchDialogAndTheLoginScreen() {
        host.start(StartPageActivity.class, null);
        // Each link is a span inside a longer text, found by its visible words; web() then checks
        // the page it opened.
        host.tapLink("tv_user_agreement_desc", "《用户协议》");
        String service = web("服务协议");
        host.start(LoginActivity.class, null);
        host.tapLink("tv_login_user_agreement", "《嘻红试隐私协议》");
        String privacy = web("隐私政策");
        // Only the endings are compared, which hold whichever agreement host the build's release
        // flag picks.
        assertTrue(service, service.endsWith("#/userAgreement"));
        assertTrue(privacy, privacy.endsWith("#/privacyAgreement"));
    }

    @Test
    public void phoneLoginFromTheMyTabPassesTheSliderAndTheSmsCodeThenTheTabShowsTheUser() {
        host.start(MainActivity.class, null);
        host.tap("ll_main_my");
        host.tap("ll_my_user_info");
        Activity login = host.top();
        assertTrue(login instanceof LoginActivity);
        host.type("et_login_phone", "13900000009");
        host.tap("tv_login_get_check_code");
        host.slide("13900000009", true);
        // A button text ending in "S" marks the running countdown, meaning the code was sent.
        host.waitFor("the code countdown", () -> host.text("tv_login_get_check_code").endsWith("S"));
        // The code is read from the server, so the test types exactly what was issued to this
        // number.
        host.type("et_login_check_code", SERVER.smsCode("13900000009"));
        host.tap("iv_agreement_check_state");
        host.tap("btn_login");
        host.waitFor("login closes", login::isFinishing);
        host.waitFor("the new user on the My tab", () -> host.top() instanceof MainActivity && "嘻饭0009".equals(host.text("tv_my_user_name")));
        // The saved token is looked up in the server's tokens object to get the user id, whose
        // record must hold the new mobile.
        String uid = userIdOf(SPUtil.getSPUtils(host.app).getString("token", null));
        assertEquals("13900000009", user(uid).get("mobile").getAsString());
    }

    @Test
    public void loginGatesAWrongSlideAndAWrongCode() {
        Activity login = host.start(LoginActivity.class, null);
        host.type("et_login_phone", "1380000000");
        // A 10-digit number keeps the code button disabled; adding the eleventh digit enables it.
        assertFalse(host.view("tv_login_get_check_code").isEnabled());
        host.type("et_login_phone", "13800000001");
        assertTrue(host.view("tv_login_get_check_code").isEnabled());
        host.tap("tv_login_get_check_code");
        // slide returns the puzzle view it used, so the wait below can tell that a different
        // puzzle replaced it.
        View first = host.slide("13800000001", false);
        host.waitFor("the failed-slider toast", () -> "滑块验证没有通过".equals(host.toast()));
        host.waitFor("a new puzzle", () -> host.puzzle() != null && host.puzzle() != first);
        // A failed slide must not make the server issue a code.
        assertNull(SERVER.smsCode("13800000001"));
        host.slide("13800000001", true);
        host.waitFor("the code countdown", () -> host.text("tv_login_get_check_code").endsWith("S"));
        // Picks a code that cannot match: 111111 if the server issued 000000, otherwise 000000.
        host.type("et_login_check_code", "000000".equals(SERVER.smsCode("13800000001")) ? "111111" : "000000");
        // The login button stays disabled until the agreement box is ticked.
        assertFalse(host.view("btn_login").isEnabled());
        host.tap("iv_agreement_check_state");
        assertTrue(host.view("btn_login").isEnabled());
        host.tap("btn_login");
        host.waitFor("the stand-in's message", () -> "验证码错误或已失效".equals(host.toast()));
        // A rejected code leaves the login screen open and saves no token.
        assertFalse(login.isFinishing());
        assertNull(SPUtil.getSPUtils(host.app).getString("token", null));
    }

    @Test
    public void wechatLoginNeedsTheAgreementAndAnInstalledWechat() {
        host.start(LoginActivity.class, null);
        host.tap("ll_login_by_wx");
        // The agreement gate comes first; only after ticking it does the missing-WeChat check
        // show.
        assertEquals("请阅读并同意相关协议", host.toast());
        host.tap("iv_agreement_check_state");
        host.tap("ll_login_by_wx");
        assertEquals("当前设备未安装微信", host.toast());
        installWechat();
        // Counting toasts before the tap proves the installed-WeChat path shows none.
        int toasts = ShadowToast.shownToastCount();
        host.tap("ll_login_by_wx");
        assertEquals(toasts, ShadowToast.shownToastCount()); // the sign-in stand-in ends in a silent error
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aWechatGuestBindsAPhoneAndBothScreensClose() {
        LoginActivity login = (LoginActivity) host.start(LoginActivity.class, null);
        login.thirdLoginSucc(SHARE_MEDIA.WEIXIN, "wx-access", "wx-open-9"); // what the WeChat sign-in answers
        host.waitFor("the bind screen", () -> host.top() instanceof BindPhoneActivity);
        Activity bind = host.top();
        // A guest sign-in reaches the bind screen with type "1" and a token in its extras.
        assertEquals("1", bind.getIntent().getStringExtra("type"));
        assertNotNull(bind.getIntent().getStringExtra("token"));
        host.type("et_bind_phone", "13800000002");
        host.tap("tv_bind_get_check_code");
        host.slide("13800000002", true);
        host.waitFor("the code countdown", () -> host.text("tv_bind_get_check_code").endsWith("S"));
        host.type("et_bind_check_code", SERVER.smsCode("13800000002"));
        host.tap("iv_bind_agreement_check_state");
        host.tap("btn_bind");
        // Binding closes the bind screen and the login screen under it.
        host.waitFor("both screens close", () -> bind.isFinishing() && login.isFinishing());
        // The saved token belongs to user 2, whose record now holds the openid from the sign-in.
        assertEquals("2", userIdOf(SPUtil.getSPUtils(host.app).getString("token", null)));
        assertEquals("wx-open-9", user("2").get("openid").getAsString());
    }

    @Test
    public void bindPhoneGatesAWrongSlideAndAnExpiredWechatGrant() {
        // The bind screen is opened directly with the token "stale", which the server answers as
        // an expired grant.
        Activity bind = host.start(BindPhoneActivity.class, extras("token", "stale", "type", "1"));
        host.type("et_bind_phone", "13800000002");
        host.tap("tv_bind_get_check_code");
        View first = host.slide("13800000002", false);
        // This screen's failed-slider toast is worded differently from the login screen's.
        host.waitFor("the failed-slider toast", () -> "滑块验证不通过".equals(host.toast()));
        host.waitFor("a new puzzle", () -> host.puzzle() != null && host.puzzle() != first);
        host.slide("13800000002", true);
        host.waitFor("the code countdown", () -> host.text("tv_bind_get_check_code").endsWith("S"));
        host.type("et_bind_check_code", SERVER.smsCode("13800000002"));
        assertFalse(host.view("btn_bind").isEnabled());
        host.tap("iv_bind_agreement_check_state");
        host.tap("btn_bind");
        host.waitFor("the stand-in's message", () -> "微信授权已失效，请重新登录".equals(host.toast()));
        assertFalse(bind.isFinishing());
        // User 2 stays without an openid after the refusal.
        assertEquals("", user("2").get("openid").getAsString());
    }

    @Test
    public void logoutFromSettingsClearsTheSessionAndResetsTheMyTab() {
        openSettings("13800000001");
        // The token is read before logging out so the server's tokens object can be checked for
        // its removal.
        String token = SPUtil.getSPUtils(host.app).getString("token", null);
        host.tap("tv_set_login_out");
        host.waitFor("back on the My tab", () -> host.top() instanceof MainActivity);
        assertNull(SPUtil.getSPUtils(host.app).getString("token", null));
        assertNull(SPUtil.getSPUtils(host.app).getString("user_info", null));
        assertEquals("点击注册/登录", host.text("tv_my_user_name"));
        assertFalse(SERVER.state().getAsJsonObject("tokens").has(token));
    }

    @Test
    public void anExpiredSessionLogsOutAndOpensLogin() {
        openSettings("13800000001");
        SERVER.state().getAsJsonObject("tokens").entrySet().clear(); // the session runs out on the server
        // Choosing a gender sends a request with a token the server no longer has; the app answers
        // by logging out and opening login.
        host.tap("ll_set_choose_sex");
        host.tap("tv_choose_sex_men");
        host.waitFor("the login screen", () -> host.top() instanceof LoginActivity);
        assertNull(SPUtil.getSPUtils(host.app).getString("token", null));
        assertNull(SPUtil.getSPUtils(host.app).getString("user_info", null));
        assertEquals("2", user("1").get("gender").getAsString());
        // The name is read from the saved main activity, since the login screen now covers it.
        assertEquals("点击注册/登录", ((TextView) main.findViewById(host.id("tv_my_user_name"))).getText().toString());
    }

    @Test
    public void wechatUnbindsAndBindsAgainInSettings() {
        // Seeding an openid on user 1 makes settings offer 解绑 first.
        user("1").addProperty("openid", "wx-open-1");
        SetActivity set = openSettings("13800000001");
        assertEquals("解绑", host.text("tv_set_bind_wx"));
        host.tap("tv_set_bind_wx");
        host.waitFor("unbound", () -> "绑定".equals(host.text("tv_set_bind_wx")));
        assertEquals("", user("1").get("openid").getAsString());
        // Unbinding also clears the union id in the cached user.
        assertNull(cachedUser().getUnionId());
        host.tap("tv_set_bind_wx");
        assertEquals("当前设备未安装微信", host.toast());
        installWechat();
        host.tap("tv_set_bind_wx");
        assertEquals("绑定", host.text("tv_set_bind_wx")); // the sign-in stand-in ends in a silent error
        set.thirdLoginSucc(SHARE_MEDIA.WEIXIN, "wx-access", "wx-open-1"); // what the WeChat sign-in answers
        host.waitFor("bound", () -> "解绑".equals(host.text("tv_set_bind_wx")));
        assertEquals("wx-open-1", user("1").get("openid").getAsString());
        // After binding, the cached user holds a non-empty union id again.
        assertFalse(cachedUser().getUnionId().isEmpty());
    }

    @Test
    public void bindingAWechatOfAnotherAccountIsRefused() {
        // The openid is already on user 2, so binding it to user 1 must be refused.
        user("2").addProperty("openid", "wx-open-2");
        SetActivity set = openSettings("13800000001");
        set.thirdLoginSucc(SHARE_MEDIA.WEIXIN, "wx-access", "wx-open-2");
        host.waitFor("the stand-in's message", () -> "该微信已绑定其他账号".equals(host.toast()));
        assertEquals("绑定", host.text("tv_set_bind_wx"));
        // User 1's record keeps an empty openid and the button still offers 绑定.
        assertEquals("", user("1").get("openid").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    /** Main, the My tab, then 设置, as a signed-in user gets there. */
    private SetActivity openSettings(String mobile) {
        // host.login signs in before any screen starts; main then waits for the cached user info,
        // so the My tab is filled before it is tapped.
        host.login(mobile);
        main = host.start(MainActivity.class, null);
        host.waitFor("user info", () -> SPUtil.getSPUtils(host.app).getString("user_info", null) != null);
        host.tap("ll_main_my");
        host.tap("ll_my_set");
        return (SetActivity) host.top();
    }

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager, so a check for
     * that package finds it.
     */
    private void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(host.app.getPackageManager()).installPackage(wechat);
    }


    /**
     * Parses the cached user_info JSON into the app's bean; Gson returns null when nothing is
     * cached.
     */
    private UserInfoResultBean cachedUser() {
        return new Gson().fromJson(SPUtil.getSPUtils(host.app).getString("user_info", null), UserInfoResultBean.class);
    }

    /**
     * Maps a token to its user id through the server's tokens object.
     */
    private String userIdOf(String token) {
        return SERVER.state().getAsJsonObject("tokens").get(token).getAsString();
    }

    /**
     * Reads arguments as key, value pairs, so the count must be even; extras("token", "stale",
     * "type", "1") gives two string extras.
     */
    private static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }



    /** The web page on top: checks its title, returns its URL. */
    private String web(String title) {
        // The screen dump is the failure message, so a wrong top screen shows what was open.
        assertTrue(host.screen(), host.top() instanceof WebActivity);
        assertEquals(title, host.text("tv_title_bar_name"));
        String url = host.top().getIntent().getStringExtra("url");
        // The URL must be https; the caller checks its route.
        assertTrue(url, url.startsWith("https://"));
        return url;
    }
}
