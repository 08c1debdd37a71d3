/*
 * Keeps the last Toast in a static field and cancels it before making the next one. Off the main
 * thread, the work is posted to the main looper. The application context keeps any activity out of
 * that static field.
 */
package com.sy.core.common.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toast, from any thread; a new one replaces the one still showing.
 */
public class MyToast {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        final Context app = context.getApplicationContext();
        Runnable show = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
