/*
 * One shared OkHttpClient serves every download. downFile builds a GET request for the url, queues
 * it, and when a reply arrives streams its body into dir/fileName on OkHttp's callback thread. The
 * result is passed on to the caller's Callback.
 */
package com.sy.core.common.http.okhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Downloads url into dir/fileName off the UI thread; callback.onResponse runs once the file
     * is written, onFailure on a connection error, a non-2xx reply or a write error.
     */
    public static void downFile(String url, String dir, String fileName, final Callback callback) {
        final File file = new File(dir, fileName);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed url fails at once on the calling thread, and the call argument is null.
            callback.onFailure(null, new IOException(e));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    // The unsuccessful reply is closed before it is reported, so its connection is
                    // released.
                    response.close();
                    callback.onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The result of mkdirs is ignored; if the directory cannot be made, opening the
                // stream fails and is reported through the catch below.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                } catch (IOException e) {
                    // The partly written file is deleted, so a failed download leaves no truncated
                    // file behind.
                    file.delete();
                    callback.onFailure(call, e);
                    return;
                }
                // The body has already been read into the file, so the caller's onResponse can
                // only use the status and headers.
                callback.onResponse(call, response);
            }
        });
    }
}
