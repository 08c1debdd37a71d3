package com.sy.core.common.tools.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {
    public static Bitmap getBitmap(File file) {
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    /** Scales down so that the longer side is at most maxSide; smaller bitmaps are returned as they are. */
    public static Bitmap matrixBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight(), max = Math.max(w, h);
        if (max <= maxSide) return bitmap;
        float scale = (float) maxSide / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** Writes the bitmap as a JPEG (quality 90); false when it cannot be written. */
    public static boolean saveBitmapFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) return false;
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
