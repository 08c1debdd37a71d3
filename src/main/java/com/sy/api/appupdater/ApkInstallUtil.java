package com.sy.api.appupdater;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.sy.api.appupdater.updater.SpUtils;

import java.io.File;

/**
 * Installs the update the updater downloaded (its path saved in SpUtils under KEY_APK) once the
 * app may install packages; called again whenever the screen comes back, e.g. from the
 * "install unknown apps" setting.
 */
public class ApkInstallUtil {
    public static final String KEY_APK = "downloadedApk";

    public static void openAPKFile(Activity activity) {
        SpUtils sp = SpUtils.getInstance(activity);
        String path = sp.getString(KEY_APK);
        if (path == null || !new File(path).isFile()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !activity.getPackageManager().canRequestPackageInstalls()) {
            return;
        }
        sp.putString(KEY_APK, null);
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
