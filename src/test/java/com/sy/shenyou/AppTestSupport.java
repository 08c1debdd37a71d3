package com.sy.shenyou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.ui.login.act.LoginAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.Db;
import stubserver.StubServer;

/** Shared by the tests: stubs/server (one per class loader), waiting for replies, typing, clicking, and following started screens. */
public final class AppTestSupport {
    private static StubServer server;
    private static int numbers;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("shenyou.server.url", server.url());
            System.setProperty("wepay.base.url", server.url() + "wepay/");
            System.setProperty("peltero.sdk.url", server.url() + "peltero");
        }
        return server;
    }

    /** A mobile number not used before in this run. */
    public static synchronized String newMobile() {
        return String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++numbers);
    }

    /** A user the server already holds; nick null means a profile still to complete. */
    public static Db.User user(String password, String nick) {
        return server().db.newUser(newMobile(), password, nick);
    }

    /** Idles the main looper until cond holds: the app's replies come back from OkHttp's threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts, of the given class, and creates it. */
    public static <T extends Activity> T next(Class<T> type) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The launcher, as the system starts it. */
    public static LoginAct launch() {
        Intent i = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.sy.shenyou");
        return Robolectric.buildActivity(LoginAct.class, i).setup().get();
    }

    /** Logs the user in on the launcher, the last one's saved login cleared as a logout clears it; returns the login screen. */
    public static LoginAct login(String mobileOrNumber, String password) {
        // A saved login makes the launcher go on as that user (LoginAct.initNetLink), racing this one.
        Preferences.clear("AppTestSupport");
        try {
            // The app's tap guards (ClickUtils, MoreClickUtils) take a tap within a second of the last as a repeat: this test's taps must not meet the last test's.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        LoginAct a = launch();
        type(a, R.id.edit_mobile, mobileOrNumber);
        type(a, R.id.edit_psw, password);
        click(a, R.id.btn_login);
        return a;
    }
}
