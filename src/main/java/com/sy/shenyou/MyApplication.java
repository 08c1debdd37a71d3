/*
 * Runs once per process before any activity. The order matters: the shared context is stored
 * first, and the activity tracker is registered before any screen starts.
 */
package com.sy.shenyou;

import android.app.Application;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.core.common.tools.utils.ActivitiesManager;
import com.sy.shenyou.database.MyRongLoginUserInfoManager;
import com.sy.shenyou.database.MyRongUserInfoManager;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.session.SessionHelper;

import org.litepal.LitePal;

/** The program's start: context, hosts (before any *CloudApi class loads), databases, the IM UIKit and the app's session registrations. */
public class MyApplication extends Application {
    /**
     * The same key goes to both user-info managers.
     */
    private static final String APP_KEY = "shenyou";

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
        // Registered here so the manager sees the lifecycle of every activity from the first one
        // on.
        registerActivityLifecycleCallbacks(ActivitiesManager.getInstance());
        BaseCloudApi.refreshIP(this);
        LitePal.initialize(this);
        MyRongLoginUserInfoManager.getInstance().init(this, APP_KEY);
        MyRongUserInfoManager.getInstance().init(this, APP_KEY);
        NimUIKit.init(this);
        SessionHelper.init();
    }
}
