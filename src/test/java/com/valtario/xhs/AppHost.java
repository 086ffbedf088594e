package com.valtario.xhs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtario.xhs.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopapi.ShopServer;

/**
 * The app's host for tests and the start runner: the API stand-in on 127.0.0.1, and the screens
 * run under Robolectric as the system would run them (started activities are launched, finished
 * ones leave the stack, singleTask ones get onNewIntent).
 */
public class AppHost {
    public static final ShopServer SERVER = ShopServer.start();

    static {
        System.setProperty("xhs.api.url", SERVER.url());
    }

    public final Application app = RuntimeEnvironment.getApplication();
    /** Intents for other apps (pickers, settings, WeChat): kept for the tests to look at. */
    public final List<Intent> external = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public AppHost() {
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
        long end = System.nanoTime() + millis * 1_000_000L;
        do {
            step();
        } while (System.nanoTime() < end);
    }

    /** Runs the main looper until the condition holds (network replies arrive meanwhile). */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for " + what + "\n" + screen());
            step();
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

    /** The view with this id name on the dialog on top, else on the top screen. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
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

    /** The row at this adapter position (header rows count) of the list with this id name, laid out. */
    public View item(String listIdName, int position) {
        RecyclerView list = (RecyclerView) view(listIdName);
        list.scrollToPosition(position);
        settle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position + " in " + listIdName + "\n" + screen());
        return holder.itemView;
    }

    /** Taps a row of a list, or the view with childIdName inside it. */
    public void tapItem(String listIdName, int position, String childIdName) {
        settle(600);
        View row = item(listIdName, position);
        if (childIdName != null) row = row.findViewById(app.getResources().getIdentifier(childIdName, "id", app.getPackageName()));
        row.performClick();
        settle(200);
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

    private void texts(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0 ? app.getResources().getResourceEntryName(v.getId()) : "";
            out.append(name).append(": ").append(((TextView) v).getText()).append('\n');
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
