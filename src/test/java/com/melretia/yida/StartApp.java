/*
 * Starts the stub server on a port of its choosing, points the app's base URL setting at it, and
 * builds the main activity under Robolectric with native graphics. It then lets the main looper
 * run for about a second, prints the texts and hints of the visible views in the window, and saves
 * the drawn window as a PNG. The server is stopped in a finally block, so it is shut down even
 * when a step throws.
 */
package com.melretia.yida;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretia.yida.constants.AppConfig;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * The start (README): the server stand-in, then the app's first screen under Robolectric; prints the
 * texts on the screen and writes target/screenshots/start.png.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        // Set before the activity is built, so the setting is in place when the first screen
        // starts loading.
        System.setProperty(AppConfig.BASE_URL_SETTING, server.url());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Fifty rounds of draining the main looper and sleeping 20 ms give roughly a second
            // for work done off the main thread to post its results back before the screen is
            // captured.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(root);
            // Bitmap.createBitmap throws on a zero width or height, so this relies on the decor
            // view having been laid out by the setup above.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screenshots/start.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first in child order, and skips an invisible or gone view together
     * with everything under it. A TextView with text prints that text, one with empty text prints
     * its hint in parentheses, and one with neither prints nothing, so empty fields add no blank
     * lines.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
