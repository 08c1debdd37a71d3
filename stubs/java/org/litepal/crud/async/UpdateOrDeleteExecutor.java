/* Stand-in for LitePal's UpdateOrDeleteExecutor: runs the work on a worker thread and hands the
 * affected row count to the listener on the main thread, whether listen comes before or after
 * the work ends (stubs/). */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor {
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateOrDeleteCallback callback;
    private Integer rows;

    public UpdateOrDeleteExecutor(Callable<Integer> work) {
        new Thread(() -> {
            int n;
            try {
                n = work.call();
            } catch (Exception e) {
                n = 0;
            }
            synchronized (this) {
                rows = n;
                if (callback != null) post();
            }
        }).start();
    }

    public synchronized void listen(UpdateOrDeleteCallback callback) {
        this.callback = callback;
        if (rows != null) post();
    }

    private void post() {
        final UpdateOrDeleteCallback cb = callback;
        final int n = rows;
        main.post(() -> cb.onFinish(n));
    }
}
