/*
 * tracks a single loading screen shown as LoadingActivity: showLoading starts the activity, the
 * activity registers itself in onCreate and unregisters in onDestroy, and closeLoading finishes
 * it. a close that arrives before the activity has registered is remembered and applied when it
 * registers, so a fast response still dismisses the screen.
 */
package com.peltero.saas.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peltero.saas.util.LogUtil;

public class Loading {

    private Activity loadingActivity = null;

    private boolean pendingClose = false;

    /**
     * created on the first getInstance call and shared by every caller after that.
     */
    private static Loading s_instance = null;

    public static Loading getInstance(){
        if(s_instance == null){
            s_instance = new Loading();
        }
        return s_instance;
    }

    private Loading(){
    }


    public void showLoading(Context context){
        if(loadingActivity == null){
            LogUtil.log("showLoading");
            // clears any leftover close request so it cannot dismiss the screen being started now.
            pendingClose = false;
            context.startActivity(new Intent(context,LoadingActivity.class));
        }
    }

    public void closeLoading(){
        LogUtil.log("closeLoading");
        // an activity that is already finishing stays registered until its onDestroy calls
        // removeLoading.
        if(loadingActivity != null && !loadingActivity.isFinishing()){
            LogUtil.log("closeLoading finish");
            loadingActivity.finish();
            loadingActivity = null;
        } else if(loadingActivity == null){
            pendingClose = true;
        }
    }

    public void addLoading(Activity loadingActivity) {
        if(loadingActivity != null){
            LogUtil.log("addLoading");
            // a close requested while the activity was starting finishes it at once, without
            // registering it.
            if(pendingClose){
                pendingClose = false;
                loadingActivity.finish();
                return;
            }
            this.loadingActivity = loadingActivity;
        }
    }

    public void removeLoading(){
        LogUtil.log("removeLoading");
        this.loadingActivity = null;
    }
}
