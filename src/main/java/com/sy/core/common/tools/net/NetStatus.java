/*
 * Checks the active network once and answers through exactly one of two callbacks, synchronously
 * on the calling thread.
 */
package com.sy.core.common.tools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetStatus {
    public interface NetStatusCallBack {
        void onNet();

        void onNoNet();
    }

    /** onNet when a connection is up (or no context to ask), else onNoNet. */
    @SuppressWarnings("deprecation")
    public static void requestNetStatus(Context context, NetStatusCallBack callBack) {
        // Starts true so that a null context reports a connection rather than none.
        boolean net = true;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No connectivity service and no active network both count as offline, as does a
            // network that is not connected.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            net = info != null && info.isConnected();
        }
        if (net) callBack.onNet();
        else callBack.onNoNet();
    }
}
