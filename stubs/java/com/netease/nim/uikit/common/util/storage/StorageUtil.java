/* Stand-in for the NetEase IM UIKit's StorageUtil: files live under the app's own storage (stubs/) */
package com.netease.nim.uikit.common.util.storage;

import android.content.Context;
import android.os.Environment;

import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;

public class StorageUtil {
    /** A path for a file of this name in the folder of its type; the folder is made. */
    public static String getWritePath(String name, StorageType type) {
        Context c = NimUIKit.getContext();
        File root = c.getExternalFilesDir(null) != null ? c.getExternalFilesDir(null) : c.getFilesDir();
        File dir = new File(root, "nim/" + type.path);
        dir.mkdirs();
        return new File(dir, name).getPath();
    }

    /** The device's camera picture folder, ending with a slash. */
    public static String getSystemImagePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
