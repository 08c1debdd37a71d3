/*
 * Downloads a URL with one shared OkHttp client into a file in the app's cache directory, then
 * reports the file or the failure through the callback. The file name comes from the URL's hash,
 * so the same URL is written to the same file again.
 */
package com.sy.core.common.tools.net;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownLoadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public interface OnDownLoadImageCallBack {
        void onSuccess(File file);

        default void onError(Exception e) {
        }
    }

    /**
     * Downloads url into the cache directory, blocking: call it off the UI thread. The callback
     * runs on the calling thread.
     */
    public static void downLoadImage(Context context, String url, OnDownLoadImageCallBack callBack) {
        File file = new File(context.getCacheDir(), "img_" + Integer.toHexString(String.valueOf(url).hashCode()));
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status counts as a failure like a network error, so no body is written.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // Removes a partly written file so a failed download leaves nothing behind; onError
            // has an empty default, so callers may ignore failures.
            file.delete();
            callBack.onError(e);
            return;
        }
        // onSuccess runs outside the try, so an exception thrown by the callback is not reported
        // as a download error.
        callBack.onSuccess(file);
    }
}
