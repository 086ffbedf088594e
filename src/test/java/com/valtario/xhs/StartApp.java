package com.valtario.xhs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valtario.xhs.my.activity.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: launches the app from StartPageActivity against the API stand-in and runs the user's
 * steps from -Dsteps (";"-separated: tap:ID, type:ID=TEXT, back, wait:SECONDS), printing the
 * screen after each and drawing it to target/screen-N.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final AppHost host = new AppHost();
    private int shot;

    @Test
    public void run() throws IOException {
        host.start(StartPageActivity.class, null);
        show("start");
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] s = step.trim().split(":", 2);
            if (s[0].isEmpty()) continue;
            switch (s[0]) {
                case "tap": host.tap(s[1]); break;
                case "type": host.type(s[1].split("=", 2)[0], s[1].split("=", 2)[1]); break;
                case "back": host.back(); break;
                case "wait": host.settle((long) (Double.parseDouble(s[1]) * 1000)); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            show(step.trim());
        }
    }

    private void show(String step) throws IOException {
        System.out.println("---- after " + step + (host.toast() == null ? "" : " (toast: " + host.toast() + ")"));
        System.out.print(host.screen());
        if (host.top() == null) return;
        View root = host.top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (host.dialog() != null) {
            View d = host.dialog().getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        String file = "target/screen-" + (shot++) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(drawn to " + file + ")");
    }
}
