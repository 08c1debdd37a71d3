/*
 * Keeps a list of live activities by listening to lifecycle callbacks: an activity is added when
 * created and removed when destroyed. popAllActivityExceptOne uses that list to finish every other
 * activity.
 */
package com.sy.core.common.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive, in start order. Registered once as the Application's
 * ActivityLifecycleCallbacks.
 */
public class ActivitiesManager implements Application.ActivityLifecycleCallbacks {
    /**
     * The single shared instance; it sees an activity only if registered with the Application
     * before that activity is created.
     */
    private static final ActivitiesManager instance = new ActivitiesManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivitiesManager getInstance() {
        return instance;
    }

    /** Finishes every activity not of class cls. */
    public void popAllActivityExceptOne(Class<?> cls) {
        // Iterates over a copy because the loop removes entries, and finish later leads to
        // onActivityDestroyed, which removes again.
        for (Activity a : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are finished too, and every instance of cls
            // stays.
            if (a.getClass() != cls) {
                activities.remove(a);
                // Skips activities already finishing so finish is not called twice.
                if (!a.isFinishing()) a.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
