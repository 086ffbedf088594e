package com.valtario.xhs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.utils.SPUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import shopapi.ShopServer;

/**
 * The app's host for tests and the start runner: the API stand-in on https://127.0.0.1, and the screens
 * run under Robolectric as the system would run them (started activities are launched, finished
 * ones leave the stack, singleTask ones get onNewIntent).
 */
public class AppHost extends ExternalResource {
    public static final ShopServer SERVER = ShopServer.start();

    static {
        System.setProperty("xhs.api.url", SERVER.url());
        // the stand-in's certificate for 127.0.0.1, trusted as the system's CAs trust the shop's hosts
        System.setProperty("javax.net.ssl.trustStore", ShopServer.class.getResource("localhost.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "shopapi");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents for other apps (pickers, settings, WeChat): kept for the tests to look at. */
    public final List<Intent> external = new ArrayList<>();
    /** The intents for other apps that wait for their answer (not the system's permission questions), with the screen that asked. */
    private final Map<Intent, Activity> open = new LinkedHashMap<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppHost() {
        SERVER.awaitQuiet(); // an earlier test's last calls are answered before
        SERVER.reset(); // every test starts from the seed's state
        try {
            // SPUtil keeps the first test's preferences in a static field, EventBus the earlier tests'
            // screens, FileProvider the first test's storage folders, and ButterKnife's click
            // debouncer a static flag that a posted runnable re-enables: all outlive a test.
            java.lang.reflect.Field sp = SPUtil.class.getDeclaredField("mSPUtil");
            sp.setAccessible(true);
            sp.set(null, null);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The test's last answers land while its app runs; one posted later would reach the next test's start. */
    @Override
    protected void after() {
        SERVER.awaitQuiet();
        settle(300);
    }

    /** Saves a session token of the stand-in, as a finished login does. */
    public void login(String mobile) {
        SPUtil.getSPUtils(app).save("token", SERVER.login(mobile));
    }

    public Activity start(Class<? extends Activity> cls, Intent extras) {
        Intent intent = (extras == null ? new Intent() : extras).setClass(app, cls);
        launch(intent);
        settle(300);
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog on top of the screen, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper for about this many milliseconds of real time and as much app time. */
    public void settle(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L, appEnd = SystemClock.uptimeMillis() + millis;
        do {
            step();
        } while (System.nanoTime() < end || SystemClock.uptimeMillis() < appEnd);
    }

    /** Runs the main looper until the condition holds (network replies arrive meanwhile); a view it names may show late. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!holds(condition)) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what + "\n" + screen());
            step();
        }
    }

    private boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (AssertionError notShownYet) {
            return false;
        }
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) launch(next);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i).pause().stop().destroy();
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().start().resume();
            }
        }
    }

    private void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            external.add(intent);
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) open.put(intent, top());
            return;
        }
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(component, 0);
            for (int i = 0; i < stack.size(); i++) {
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        && stack.get(i).get().getClass().getName().equals(component.getClassName())) {
                    while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
                    stack.get(i).newIntent(intent).restart().start().resume();
                    return;
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (!stack.isEmpty()) stack.get(stack.size() - 1).stop();
            stack.add(controller);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The resource id of this id name. */
    public int id(String idName) {
        return app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    /** The view with this id name on the dialog on top, else on the top screen. */
    public View view(String idName) {
        int id = id(idName);
        Dialog d = dialog();
        View v = d == null ? null : d.getWindow().getDecorView().findViewById(id);
        if (v == null && top() != null) v = top().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName + "\n" + screen());
        return v;
    }

    public void tap(String idName) {
        settle(600); // PreventFastClickUtil drops taps closer than 500 ms
        view(idName).performClick();
        settle(200);
    }

    /** The row at this adapter position (header rows count) of the list (or the tag of the flow) with this id name, laid out. */
    public View item(String listIdName, int position) {
        return item(view(listIdName), position);
    }

    private View item(View list, int position) {
        if (!(list instanceof RecyclerView)) return ((ViewGroup) list).getChildAt(position); // a flow of tags
        ((RecyclerView) list).scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " in " + app.getResources().getResourceEntryName(list.getId()) + "\n" + screen());
        return holder.itemView;
    }

    /** Taps a row of a list, or the view with childIdName inside it; "LIST=POS" there names a row of a list in the row, and "/" goes on inside. */
    public void tapItem(String listIdName, int position, String childIdName) {
        settle(600);
        View row = item(listIdName, position);
        for (String part : childIdName == null ? new String[0] : childIdName.split("/")) {
            String[] name = part.split("=");
            View child = row.findViewById(id(name[0]));
            if (child == null) throw new AssertionError("no " + name[0] + " in the row\n" + screen());
            row = name.length > 1 ? item(child, Integer.parseInt(name[1])) : child;
        }
        row.performClick();
        settle(200);
    }

    /** Taps the one link over exactly this text in the text view. */
    public void tapLink(String idName, String text) {
        TextView view = (TextView) view(idName);
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        ClickableSpan[] spans = spanned.getSpans(at, at + 1, ClickableSpan.class);
        if (at < 0 || spans.length != 1 || spanned.getSpanStart(spans[0]) != at || spanned.getSpanEnd(spans[0]) != at + text.length()) {
            throw new AssertionError("no one link over " + text + " in " + idName + "\n" + screen());
        }
        spans[0].onClick(view);
        settle(300);
    }

    /** The slider puzzle's picture, while the puzzle shows on top. */
    public View puzzle() {
        return dialog() == null ? null : dialog().findViewById(R.id.iv_slider_verify_big);
    }

    /**
     * Waits for the puzzle, then drags the slider's handle as a finger would: onto the hole of the stand-in's captcha
     * for this mobile, or well off it. Returns the puzzle's picture.
     */
    public View slide(String mobile, boolean onTheHole) {
        waitFor("the slider puzzle", () -> puzzle() != null);
        View picture = puzzle();
        double share = SERVER.captchaMove(mobile);
        if (!onTheHole) share += share > 0.5 ? -0.3 : 0.3;
        View handle = view("rl_slider_verify_slier_pic");
        float dx = (float) (share * picture.getLayoutParams().width);
        long t = SystemClock.uptimeMillis();
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1 + dx, 1, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1 + dx, 1, 0));
        settle(200);
        return picture;
    }

    /** Answers the top screen's last permission request as the system does once the user allowed or denied all. */
    public void answerPermissions(boolean allow) {
        settle(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked == null) throw new AssertionError("no permission question\n" + screen());
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(asked.requestedPermissions);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", answers);
        shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        settle(200);
    }

    /**
     * Answers the latest open request to another app with these pictures as that app would: a camera or a crop writes
     * the first to the output it was given; an album or picker keeps them in the phone's DCIM folder and hands them back.
     */
    public void pick(File... pictures) throws IOException {
        Intent asked = null;
        for (Intent i : open.keySet()) asked = i;
        if (asked == null) throw new AssertionError("no open request to another app\n" + screen());
        Activity asker = open.remove(asked);
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = null;
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(pictures[0].toPath(), out);
            }
        } else {
            result = new Intent();
            for (File picture : pictures) {
                File kept = new File(Environment.getExternalStorageDirectory(), "DCIM/" + picture.getName());
                kept.getParentFile().mkdirs();
                Files.copy(picture.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Uri uri = Uri.fromFile(kept);
                if (result.getClipData() != null) {
                    result.getClipData().addItem(new ClipData.Item(uri));
                } else {
                    result.setData(uri);
                    result.setClipData(ClipData.newRawUri("", uri));
                }
            }
        }
        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, result);
        settle(200);
    }

    /** The text of the text view with this id name. */
    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public void type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        settle(100);
    }

    public void back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else top().onBackPressed();
        settle(300);
    }

    /** The texts of the visible views of the top screen and of the dialog over it, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (top() != null) {
            out.append("== ").append(top().getClass().getSimpleName()).append('\n');
            texts(top().getWindow().getDecorView(), out);
        }
        Dialog d = dialog();
        if (d != null) {
            out.append("== dialog\n");
            texts(d.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** The texts of all text views under this view, one a line. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        boolean list = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null; // its row count shows
        if (list || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 ? app.getResources().getResourceEntryName(v.getId()) : "";
            out.append(name).append(": ").append(list ? "(" + ((RecyclerView) v).getAdapter().getItemCount() + " rows)" : ((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Calls the stand-in's API as the signed-in user, with an optional JSON body, and gives back the result; a refusal fails. */
    public com.google.gson.JsonElement api(String pathAndQuery, String json) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(SERVER.url() + pathAndQuery)
                .header("token", String.valueOf(SPUtil.getSPUtils(app).getString("token", "")))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json == null ? "" : json)).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject env = new com.google.gson.Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class);
            if (env.get("code").getAsInt() != 0) throw new AssertionError(pathAndQuery + ": " + env.get("msg"));
            return env.get("result");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
