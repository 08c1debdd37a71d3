package com.sy.api.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts screens with their arguments as the intent's extras; the started screen reads them back
 * with getBundle.
 */
public class IntentUtil {

    public static void intentToActivity(Context context, Class<?> cls) {
        intentToActivity(context, cls, new Bundle());
    }

    public static void intentToActivity(Context context, Class<?> cls, Bundle bundle) {
        start(context, new Intent(context, cls).putExtras(bundle));
    }

    public static void intentToActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }

    /**
     * Never null: an intent without extras gives an empty bundle.
     */
    public static Bundle getBundle(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getExtras();
        return bundle == null ? new Bundle() : bundle;
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callMobile(Context context, String mobile) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    public static void intentToBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
