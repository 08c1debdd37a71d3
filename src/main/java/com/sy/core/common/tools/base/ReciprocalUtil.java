/*
 * Each getCode starts its own timer and adds it to timers, while last points at the newest one. A
 * finished timer removes itself from the list, and closeReciprocal or closeAll cancels timers
 * early.
 */
package com.sy.core.common.tools.base;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Code-request countdowns: the view is disabled and shows the seconds left, then is enabled again
 * with "重新获取".
 */
public class ReciprocalUtil {
    private final List<CountDownTimer> timers = new ArrayList<>();
    private CountDownTimer last;

    public void getCode(int seconds, final TextView view) {
        view.setEnabled(false);
        view.setText(seconds + "s");
        last = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long left) {
                // The remaining time is rounded up, so 4200 ms left shows "5s".
                view.setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText("重新获取");
                timers.remove(this);
            }
        };
        timers.add(last);
        last.start();
    }

    /** Stops the latest countdown. */
    public void closeReciprocal() {
        // Only the newest timer is cancelled; older ones keep counting.
        if (last != null) {
            last.cancel();
            timers.remove(last);
            last = null;
        }
    }

    /**
     * Cancelling does not run onFinish, so each view stays disabled and shows its last count.
     */
    public void closeAll() {
        for (CountDownTimer t : timers) t.cancel();
        timers.clear();
        last = null;
    }
}
