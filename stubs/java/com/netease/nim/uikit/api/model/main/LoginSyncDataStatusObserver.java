/* Stand-in for the NetEase IM UIKit's LoginSyncDataStatusObserver: the IM stand-in has no data
 * sync, so the sync counts as completed when NimUIKit.login succeeds (stubs/) */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class LoginSyncDataStatusObserver {
    private static final LoginSyncDataStatusObserver I = new LoginSyncDataStatusObserver();
    private final List<Observer<Void>> observers = new ArrayList<>();
    private boolean completed;

    public static LoginSyncDataStatusObserver getInstance() {
        return I;
    }

    /** Returns true when the sync has already completed; otherwise the observer is told once it does. */
    public synchronized boolean observeSyncDataCompletedEvent(Observer<Void> observer) {
        if (completed) return true;
        if (!observers.contains(observer)) observers.add(observer);
        return false;
    }

    public void onSyncCompleted(boolean done) {
        List<Observer<Void>> l;
        synchronized (this) {
            completed = done;
            if (!done) return;
            l = new ArrayList<>(observers);
            observers.clear();
        }
        for (Observer<Void> o : l) o.onEvent(null);
    }
}
