/*
 * Recursively empties the internal and external cache directories, keeping the two directories
 * themselves.
 */
package com.sy.core.common.tools.utils;

import android.content.Context;

import java.io.File;

public class DataCleanManager {
    /** Deletes the contents of the internal and external cache directories. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A missing external cache or an unreadable directory gives null and is skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children go first because a directory is deleted only when empty.
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
