/*
 * Sends one POST with HttpURLConnection and reads the whole answer as UTF-8 text, then hands it to
 * the caller's transform, which builds the NetResponse. A non-200 status becomes a NET_ERR
 * response with the status in its message. An IOException becomes the same error without a status.
 * The connection is disconnected in finally on each path.
 */
package com.peltero.saas.util;

import com.peltero.saas.consts.AuthErrorType;
import com.peltero.saas.network.NetResponse;
import com.peltero.saas.network.NetResponseSdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Form POST on the calling thread; the body of a 200 answer goes through the transform, anything
 * else is a network error (FN99999).
 */
public class HttpUtil {
    public interface ResponseTransform {
        NetResponse transform(String response);
    }

    public static NetResponse sendPostMessage(String url, byte[] data, ResponseTransform transform) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(url).openConnection();
            // 15 s to connect and 30 s per read; reaching either raises an IOException and gives
            // the network error.
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = c.getOutputStream();
            // data is written as given, so it must already be form-encoded bytes.
            out.write(data);
            out.close();
            int code = c.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                return new NetResponseSdk(AuthErrorType.NET_ERR.getErrCode(), "网络异常(" + code + ")", null);
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4 KB at a time until read returns -1, so the whole body is kept whatever its
            // length.
            for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            in.close();
            // Runtime exceptions from transform are not caught here and reach the caller.
            return transform.transform(body.toString("UTF-8"));
        } catch (IOException e) {
            return new NetResponseSdk(AuthErrorType.NET_ERR.getErrCode(), "网络异常", null);
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
