/*
 * Helpers shared by the payment tests: point the wallet SDK at the stub server, create funded
 * payers, wait for the pay popup or a dialog, and read rows as visible text. Each waiting helper
 * polls until its window is showing.
 */
package com.sy.shenyou.ui.session;

import static com.sy.shenyou.AppTestSupport.server;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static com.sy.shenyou.ui.contact.FriendSupport.user;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sy.shenyou.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Db;

/** Shared by the red packet and transfer tests: the wallet SDK's server, payers, the pay window, dialogs, and chat rows as text. */
public final class PaySupport {
    public static void sdk() {
        // Must run before the SDK reads this property, which is why callers set it in a @Before
        // method.
        System.setProperty("wepay.base.url", server().url() + "wepay/");
    }

    public static Db.User payer(String nick) {
        Db.User u = user(nick);
        // Every payer starts with 100, which tests use to check the balance afterwards, for
        // example 70 after paying 30.
        u.balance = new BigDecimal("100");
        u.payPassword = "123456";
        return u;
    }

    public static boolean balance(Db.User u, String v) {
        // compareTo ignores scale, so "70" matches a balance of 70.00.
        return new BigDecimal(v).compareTo(u.balance) == 0;
    }

    public static String toast() {
        // String.valueOf gives "null" rather than throwing when no toast was shown.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    public static void payWindow(String psw) {
        // A one-element array lets the lambda store the popup it found, because captured locals
        // must be effectively final.
        PopupWindow[] w = new PopupWindow[1];
        waitFor(() -> (w[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && w[0].isShowing());
        ((TextView) w[0].getContentView().findViewById(R.id.pay_window_psw)).setText(psw);
    }

    public static Dialog dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    public static String texts(View v) {
        // Unlike the chat helper, hidden text is skipped, and an invisible or gone group drops its
        // whole subtree.
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() + "|" : "";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    public static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        // Depth-first; the matching child is searched a second time to return its result.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (list(((ViewGroup) v).getChildAt(i)) != null) return list(((ViewGroup) v).getChildAt(i));
        return null;
    }
}
