package com.sy.shenyou.ui.mine;

import static com.sy.shenyou.AppTestSupport.click;
import static com.sy.shenyou.AppTestSupport.login;
import static com.sy.shenyou.AppTestSupport.next;
import static com.sy.shenyou.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sy.shenyou.R;
import com.sy.shenyou.ui.main.act.Main2Act;
import com.sy.shenyou.ui.main.fgm.MineFgm;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Db;

/** Shared by the profile and settings tests: the Mine tab of a logged-in user, dialogs, photos. */
final class MineTestSupport {
    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs u in from the launcher and opens the Mine tab once its profile has loaded. */
    static View mineTab(Db.User u) {
        login(u.mobile, u.password);
        Main2Act main = next(Main2Act.class);
        click(main, R.id.ll_four);
        View[] v = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFgm && f.getView() != null) v[0] = f.getView();
            }
            return v[0] != null && text(v[0], R.id.tv_name).equals(String.valueOf(u.nick));
        });
        return v[0];
    }

    /** Clicks a view of the Mine tab and returns the screen it starts. */
    static <T extends Activity> T open(View tab, int id, Class<T> type) {
        tab.findViewById(id).performClick();
        return next(type);
    }

    static <T extends Activity> T open(Activity a, int id, Class<T> type) {
        click(a, id);
        return next(type);
    }

    /** Clicks the view showing text in the dialogs on screen, the latest first. */
    static void clickText(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = find(shown.get(i).getWindow().getDecorView(), text);
            if (v != null && shown.get(i).isShowing()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen");
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Answers the camera request the screen made with a photo. */
    static void takePhoto(Activity a) {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        shadowOf(a).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
