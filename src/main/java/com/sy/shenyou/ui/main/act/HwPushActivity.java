/*
 * Turns the query parameters of the URI that launched this activity into a string map, passes it
 * to DemoMixPushMessageHandler as a notification click, and then closes without showing a screen.
 */
package com.sy.shenyou.ui.main.act;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.sy.shenyou.mixpush.DemoMixPushMessageHandler;

import java.util.HashMap;
import java.util.Set;

public class HwPushActivity extends Activity {

    private static final String TAG = "HwPushActivity";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        // Finishing inside onCreate means the activity never draws anything, and the handler has
        // already run synchronously by this point.
        finish();
    }

    /**
     * 处理从华为推送点击打开本页面的Intent
     */
    void parseIntent() {
        Intent   intent = getIntent();
        if (intent == null) {
            return;
        }
        Uri      uri    = intent.getData();
        if (uri == null) {
            Log.e(TAG, "getData null");
            return;
        }
        Set<String> keys   = uri.getQueryParameterNames();
        // The capacity is twice the key count, so three keys give 6 slots and the default 0.75
        // load factor never forces a resize.
        HashMap<String, String>    pushData   = new HashMap<>(keys.size() << 1);
        for (String key : keys) {
            String value = uri.getQueryParameter(key);
            if (value == null) {
                continue;
            }
            pushData.put(key, value);
        }

        DemoMixPushMessageHandler mixPushMessageHandler = new DemoMixPushMessageHandler();
        mixPushMessageHandler.onNotificationClicked(getApplicationContext(), pushData);
    }
}
