/*
 * Runs one app screen against AppServer, a local server loaded from a JSON data file and started
 * on the address in the app_url string. The server's user id is stored in the session preferences
 * first. The screen's class name, data file and intent extras come from system properties. Once
 * server traffic settles, the window and any showing dialogs are drawn into target/screen.png and
 * their visible texts printed to standard output. The server is stopped in finally, even when a
 * step throws.
 */
package com.selnerel.mysure11;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerel.mysure11.Extras.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import appserver.AppServer;
import okhttp3.HttpUrl;

/**
 * The start: runs one screen of the app as a phone would, against the server stand-in.
 * mvn -q test -Dtest=AppStart [-Dscreen=HomeActivity] [-Ddata=stubs/server/data.json] [-Dextras=key=value,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServer server = new AppServer(System.getProperty("data", "stubs/server/data.json"));
        server.start(HttpUrl.get(app.getString(R.string.app_url)));
        try {
            // commit() writes synchronously, so the screen already finds a logged-in user id when
            // it is built.
            app.getSharedPreferences(UserSessionManager.PREFER_NAME, Context.MODE_PRIVATE).edit()
                    .putString(UserSessionManager.KEY_USER_ID, server.userId()).commit();
            // The screen property is a simple class name in the Activity package; an unknown name
            // throws ClassNotFoundException, and a class that is not an Activity makes asSubclass
            // throw ClassCastException.
            Class<? extends Activity> screenClass = Class.forName("com.selnerel.mysure11.Activity."
                    + System.getProperty("screen", "HomeActivity")).asSubclass(Activity.class);
            Intent intent = new Intent(app, screenClass);
            // Each comma-separated entry is split on its first '=', so "Sid=12,title=a=b" gives
            // Sid "12" and title "a=b"; entries without '=' (such as the empty default) are
            // skipped, and all values go in as strings.
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            Activity activity = Robolectric.buildActivity(screenClass, intent).setup().get();
            int seen = -1;
            // Ends after five rounds in a row with no new request, or after 300 rounds of 100 ms
            // (about 30 s); seen starts at -1 so the first round never counts as quiet.
            for (int quiet = 0, rounds = 0; quiet < 5 && rounds < 300; rounds++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                quiet = server.requestCount() == seen ? quiet + 1 : 0;
                seen = server.requestCount();
            }
            View screen = activity.getWindow().getDecorView();
            // The size comes from Robolectric's layout of the window; a zero width or height would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            printTexts(screen);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    View window = dialog.getWindow().getDecorView();
                    printTexts(window);
                    canvas.save();
                    // Each dialog window is drawn centred over the screen: the offset is half the
                    // size difference on each axis.
                    canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                    canvas.restore();
                }
            }
            try (OutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first, printing non-empty TextView texts and skipping any view that is
     * not shown, together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
