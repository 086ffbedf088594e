/*
 * Runs the app from its start page through a script of steps read from the steps system property.
 * Steps are separated by semicolons, and each is split into a verb and an argument at the first
 * colon, with the argument split again at its first equals sign. After the first screen and after
 * every step, show() prints the screen dump, any new toast and any new intents for other apps. It
 * also draws the top window, with a dialog dimmed over it, to a numbered PNG under target. The
 * fields shot, toasts and asked remember what has already been reported, from one call of show()
 * to the next.
 */
package com.valtario.xhs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.gson.JsonArray;
import com.valtario.xhs.my.activity.StartPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: launches the app from StartPageActivity against the API stand-in and runs the user's
 * steps from -Dsteps (";"-separated: tap:ID, type:ID=TEXT, item:LIST=POS[/CHILD], link:ID=TEXT, slide,
 * slide:off, sms:ID=MOBILE, allow, deny, pick:FILE[,FILE...], ship, back, wait:SECONDS; the README tells
 * each), printing the screen after each and drawing it to target/screen-N.png. Run by the README's
 * start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * Number for the next PNG, starting at screen-0.
     */
    private int shot;
    /**
     * Toast count at the last show(), so that only a toast shown since then is reported.
     */
    private int toasts;
    /**
     * Index of the first intent in host.external not yet printed.
     */
    private int asked;

    @Test
    public void run() throws IOException {
        host.start(StartPageActivity.class, null);
        show("start");
        // An unset property gives one empty step, which is skipped, so such a run only shows the
        // start screen.
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] s = step.trim().split(":", 2);
            // For a verb with no argument, kv is just s, which those verbs never read. For
            // example, item:rv_x=2/tv_y gives kv = [rv_x, 2/tv_y].
            String[] kv = s.length > 1 ? s[1].split("=", 2) : s;
            if (s[0].isEmpty()) continue;
            switch (s[0]) {
                case "tap": host.tap(s[1]); break;
                case "type": host.type(kv[0], kv[1]); break;
                case "item": {
                    String[] row = kv[1].split("/", 2);
                    // For example, 2/tv_y taps child tv_y of row 2, while a bare 2 taps the whole
                    // row.
                    host.tapItem(kv[0], Integer.parseInt(row[0]), row.length > 1 ? row[1] : null);
                    break;
                }
                case "link": host.tapLink(kv[0], kv[1]); break;
                // A bare slide passes true and slide:off passes false; the captcha's phone number
                // is read from the screen.
                case "slide": host.slide(phone(), s.length == 1); break;
                case "sms": {
                    // Waits until the server holds an SMS code for the number, then types that
                    // code into the field.
                    host.waitFor("the SMS to " + kv[1], () -> AppHost.SERVER.smsCode(kv[1]) != null);
                    host.type(kv[0], AppHost.SERVER.smsCode(kv[1]));
                    break;
                }
                case "allow": case "deny": host.answerPermissions(s[0].equals("allow")); break;
                // Each comma-separated path becomes a File, and all of them are answered in one
                // pick.
                case "pick": host.pick(Arrays.stream(s[1].split(",")).map(File::new).toArray(File[]::new)); break;
                case "ship": {
                    // the oldest of the signed-in user's trial orders that wait for shipping (the list is newest first)
                    JsonArray waiting = host.api("goodsScoreUsage/list?status=8&size=100", null).getAsJsonObject().getAsJsonArray("records");
                    if (waiting.size() == 0) throw new IllegalStateException("no trial order waits for shipping");
                    // The page size of 100 limits how far back the "oldest" order can be.
                    String id = waiting.get(waiting.size() - 1).getAsJsonObject().get("id").getAsString();
                    AppHost.SERVER.ship(id);
                    System.out.println("(the shop shipped trial order " + id + ")");
                    break;
                }
                case "back": host.back(); break;
                // Seconds may have a fraction: wait:1.5 settles 1500 ms.
                case "wait": host.settle((long) (Double.parseDouble(s[1]) * 1000)); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            show(step.trim());
        }
    }

    /** The phone number typed on the screen (the login's or the binding's), as the slider's captcha is made for it. */
    private String phone() {
        // Finds, in the screen dump, a view whose id starts with et_ and ends with phone, followed
        // by its digits; the first match wins.
        Matcher m = Pattern.compile("et_\\w*phone: (\\d+)").matcher(host.screen());
        if (!m.find()) throw new IllegalStateException("no phone number on the screen");
        return m.group(1);
    }

    private void show(String step) throws IOException {
        boolean toasted = ShadowToast.shownToastCount() > toasts;
        toasts = ShadowToast.shownToastCount();
        System.out.println("---- after " + step + (toasted ? " (toast: " + host.toast() + ")" : ""));
        // Prints only the intents added since the last call, then moves asked past them.
        for (; asked < host.external.size(); asked++) System.out.println("(asks another app: " + host.external.get(asked) + ")");
        System.out.print(host.screen());
        // When no activity is on top, for example after the last one has finished, there is
        // nothing to draw.
        if (host.top() == null) return;
        View root = host.top().getWindow().getDecorView();
        // Width and height are kept at least 1, because Bitmap.createBitmap rejects zero sizes,
        // which a window not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (host.dialog() != null) {
            View d = host.dialog().getWindow().getDecorView();
            // Half-transparent black (alpha 0x80) dims the activity behind the dialog.
            canvas.drawColor(0x80000000);
            // Centres the dialog on the root: a 1080-wide root and an 800-wide dialog shift it
            // right by 140.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        String file = "target/screen-" + (shot++) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(drawn to " + file + ")");
    }
}
