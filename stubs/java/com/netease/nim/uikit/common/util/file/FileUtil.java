/* Stand-in for the NetEase IM UIKit's FileUtil (stubs/) */
package com.netease.nim.uikit.common.util.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {
    /** The file path of a file: or media content: uri, or null when it has none. */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    /** A file of that name in the app's cache folder. */
    public static File createCacheFile(Context context, String name) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        dir.mkdirs();
        return new File(dir, name);
    }

    /** "a/b.mp4" gives "mp4"; a name without a dot gives "". */
    public static String getExtensionName(String filename) {
        if (filename == null) return "";
        int dot = filename.lastIndexOf('.');
        return dot < 0 || dot < filename.lastIndexOf('/') ? "" : filename.substring(dot + 1);
    }
}
