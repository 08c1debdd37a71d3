/*
 * the loading screen itself: it registers with Loading once its layout is set, so Loading can
 * finish it, and unregisters when destroyed.
 */
package com.peltero.saas.widget;

import android.app.Activity;
import android.os.Bundle;

import com.peltero.saas.R;

public class LoadingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        Loading.getInstance().addLoading(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Loading.getInstance().removeLoading();
    }
}
