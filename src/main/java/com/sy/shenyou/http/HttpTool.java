/*
 * Sends the app's HTTP requests through one shared OkHttpClient with a persistent cookie jar and
 * hands JSON results to a ResultListener. Callers use the httpLoad* methods, which collect an
 * Authorization token and device headers and fill a Builder. The Builder's build() checks network
 * status through NetStatus, then requestHttpLoad picks a GET, form POST, JSON POST or multipart
 * request by linkType. enqueueLink either replays a body cached in CacheMapUtil or runs the call
 * asynchronously. It turns the body into a JSONObject, can store it in LitePal, clears the session
 * on codes 401 and 420, and otherwise passes the result to success(). The client, the singleton
 * and the soft context reference are static, so every instance and helper shares them.
 */
package com.sy.shenyou.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.sy.api.util.SharedAccount;
import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.core.common.tools.base.CacheMapUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.log.LogUtil;
import com.sy.core.common.tools.net.NetStatus;
import com.sy.core.common.tools.utils.ActivitiesManager;
import com.sy.core.common.tools.utils.SystemUtil;
import com.sy.core.common.tools.utils.VersionUtil;
import com.sy.core.common.widget.toast.MyToast;
import com.sy.shenyou.bean.UserData;
import com.sy.shenyou.config.change.DataConfig;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.database.NetworkData;
import com.sy.shenyou.ui.login.act.LoginAct;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * 网络请求工具类
 */
public class HttpTool {
    /**
     * Besides tagging, TAG builds the Preferences.clear arguments used on the 401 and 420 paths,
     * giving "HttpTool1" and "HttpTool2".
     */
    private static final String TAG = "HttpTool";
    /**
     * Replaced each time the constructor runs with a reachable context, so every later request
     * uses the newest cookie jar and timeouts.
     */
    private static OkHttpClient okHttpClient;
    private static HttpTool instance;
    /**
     * Held softly so the context can be reclaimed under memory pressure. getContext() then returns
     * null, and success() drops results that would be posted to the main thread.
     */
    private static SoftReference<Context> wrContext;
    /**
     * All three timeouts are in seconds and are applied together in initOkHttpClient.
     */
    public static final int WRITE_TIMEOUT = 30;
    public static final int READ_TIMEOUT = 30;
    public static final int CONNECT_TIMEOUT = 30;

    /**
     * Values of Builder.linkType that requestHttpLoad dispatches on. POST is the Builder default.
     */
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int FILE = 2;
    public static final int POST_JSON = 3;

    /**
     * Overwritten by every httpLoad* call with the current stored token, and only read inside that
     * same call.
     */
    private String token;

    /**
     * Keeps the current instance while its held Activity is alive and not finishing, even if a
     * different context is passed in. Example: the instance holds Activity A, and a call with
     * Activity B returns the A-bound instance. Because wrContext is static, a rebuild also swaps
     * the context seen by every static helper.
     */
    public static HttpTool getInstance(Context context) {
        Context ac = getContext();
        // A held Application context always forces a rebuild, so each such call creates a fresh
        // HttpTool and a fresh OkHttpClient.
        if (instance == null || ac == null || ac instanceof Application) {
            instance = new HttpTool(context);
        } else if (ac instanceof Activity && ((Activity) ac).isFinishing()) {
            instance = new HttpTool(context);
        }
        return instance;
    }

    /**
     * The context is stored before the null check so getContext() can test the soft reference. If
     * it is already cleared, the previous static client stays in use.
     */
    private HttpTool(Context context) {
        wrContext = new SoftReference<>(context);
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        initOkHttpClient(wrContext.get());
    }

    private void initOkHttpClient(Context context) {
        // SharedPrefsCookiePersistor writes cookies to SharedPreferences so sessions survive app
        // restarts. SetCookieCache holds them in memory between writes.
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 统一请求接口，业务层调用接口
     */
    public void httpLoadPost(String url, Map<String, String> map, ResultListener listener) {

        // Headers are rebuilt on every call, so a token saved after login is picked up by the next
        // request.
        Map<String, String> headers = new HashMap<>();
        // If getMyToken() yields null, the request methods send none of these five headers,
        // because they all hinge on Authorization being non-null.
        token = Preferences.getMyToken();
        headers.put("Authorization", token);
        headers.put("appVersion", SystemUtil.appVersion(getContext()));
        headers.put("phoneUuid", SystemUtil.getAndroidId(getContext()));
        headers.put("bundleId", SystemUtil.getApplicationId(getContext()));
        headers.put("appDisplayName", SystemUtil.getAppName(getContext()));
        // Builder defaults apply here: a form POST, results posted to the main thread, no
        // CacheMapUtil cache and no LitePal storage.
        new HttpTool.Builder().url(url).map(map).headerMap(headers).listener(listener).build(this);
    }

    /**
     * 统一请求接口，业务层调用接口，以json提交
     */
    public void httpLoadPostJson(String url, Map<String, String> map, ResultListener listener) {

        Map<String, String> headers = new HashMap<>();
        token = Preferences.getMyToken();
        headers.put("Authorization", token);
        headers.put("appVersion", SystemUtil.appVersion(getContext()));
        headers.put("phoneUuid", SystemUtil.getAndroidId(getContext()));
        headers.put("bundleId", SystemUtil.getApplicationId(getContext()));
        headers.put("appDisplayName", SystemUtil.getAppName(getContext()));
        // POST_JSON makes the map into a JSON object body instead of a form, and drops empty keys
        // and values.
        new HttpTool.Builder().url(url).map(map).headerMap(headers)
                .listener(listener).linkType(POST_JSON).build(this);
    }

    /**
     * 统一请求接口，业务层调用接口
     */
    public void httpLoadPostSaveData(String url, Map<String, String> map, ResultListener listener) {

        Map<String, String> headers = new HashMap<>();
        token = Preferences.getMyToken();
        headers.put("Authorization", token);
        headers.put("appVersion", SystemUtil.appVersion(getContext()));
        headers.put("phoneUuid", SystemUtil.getAndroidId(getContext()));
        headers.put("bundleId", SystemUtil.getApplicationId(getContext()));
        // Only URLs containing "getUserInfo" log the application id; the request itself is the
        // same for all URLs.
        if (url.contains("getUserInfo")) {
            Log.e("HttpLog", "=SystemUtil.getApplicationId((Activity) getContext())=" + SystemUtil.getApplicationId(getContext()));
        }
        headers.put("appDisplayName", SystemUtil.getAppName(getContext()));
        // saveNetworkData(false) is the same as the Builder default, so this request neither
        // stores its result in LitePal nor replays it when offline.
        new HttpTool.Builder().url(url).map(map).headerMap(headers).listener(listener).saveNetworkData(false).build(this);
    }

    /**
     * 统一请求接口,业务层调用接口
     */
    public void httpLoadFile(String url, Map<String, String> map, Map<String, File> fileMap, ResultListener listener) {

        Map<String, String> headers = new HashMap<>();
        token = Preferences.getMyToken();
        headers.put("Authorization", token);
        headers.put("appVersion", SystemUtil.appVersion(getContext()));
        headers.put("phoneUuid", SystemUtil.getAndroidId(getContext()));
        headers.put("bundleId", SystemUtil.getApplicationId(getContext()));
        headers.put("appDisplayName", SystemUtil.getAppName(getContext()));
        // FILE sends a multipart form: each existing file in fileMap becomes a file part and each
        // map entry a text field.
        new HttpTool.Builder().url(url).map(map).headerMap(headers).fileMap(fileMap).linkType(FILE).listener(listener).build(this);
    }

    /**
     * 统一请求接口，业务层调用接口，不显示无网络提示
     */
    public void httpLoadNoNetTipPost(String url, Map<String, String> map, ResultListener listener) {

        Map<String, String> headers = new HashMap<>();
        token = Preferences.getMyToken();
        headers.put("Authorization", token);
        headers.put("appVersion", SystemUtil.appVersion(getContext()));
        headers.put("phoneUuid", SystemUtil.getAndroidId(getContext()));
        headers.put("bundleId", SystemUtil.getApplicationId(getContext()));
        headers.put("appDisplayName", SystemUtil.getAppName(getContext()));
        // With the tip off, an offline device shows no toast, and the request is still skipped
        // because saveNetworkData stays false.
        new HttpTool.Builder().url(url).map(map).headerMap(headers).listener(listener).showNoNetTip(false).build(this);
    }

    /**
     * 处理请求链接
     */
    private static void requestHttpLoad(Builder builder) {
        // A linkType outside the four constants sends nothing, and the listener never receives any
        // callback.
        switch (builder.linkType) {
            case GET:
                requestHttpLoadGet(builder);
                break;
            case POST:
                requestHttpLoadPost(builder);
                break;
            case FILE:
                requestHttpLoadFile(builder);
                break;
            case POST_JSON:
                requestHttpLoadPostJson(builder);
                break;
        }
    }

    /**
     * 通过GET请求链接
     */
    private static void requestHttpLoadGet(final Builder builder) {
        LogUtil.e("Request-url:" + builder.url + ",map:" + builder.map.toString());
        // Marks the request as started. The matching state(..., false, ...) comes later from
        // onResponse, failure() or simulationLink.
        builder.listener.state(builder.id, true, builder.data);
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        for (String key : builder.map.keySet()) {
            if (index > 0) {
                stringBuilder.append("&");
            }
            try {
                stringBuilder.append(String.format("%s=%s", key,
                        URLEncoder.encode(builder.map.get(key), "utf-8")));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ++index;
        }
        String newUrl;
        // An empty map leaves the URL unchanged, with no trailing '?'.
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            newUrl = builder.url;
        } else {
            newUrl = String.format("%s?%s", builder.url, stringBuilder.toString());
        }
        LogUtil.e("Request-url:" + newUrl);
        // Only GET starts from addHeaders(). Since addHeader appends rather than replaces, a GET
        // with a token carries two appVersion values: one from VersionUtil and one from the
        // caller's header map.
        Request.Builder linkBuilder = addHeaders().url(newUrl);
        String token = builder.headerMap.get("Authorization");
        String phoneUuid = builder.headerMap.get("phoneUuid");
        String appVersion = builder.headerMap.get("appVersion");
        String bundleId = builder.headerMap.get("bundleId");
        String appDisplayName = builder.headerMap.get("appDisplayName");
        if (token != null) {
            linkBuilder.addHeader("Authorization", token);
            linkBuilder.addHeader("phoneUuid", phoneUuid);
            linkBuilder.addHeader("appVersion", appVersion);
            linkBuilder.addHeader("bundleId", bundleId);
            try {
                // The display name is URL-encoded because OkHttp rejects header values with
                // non-ASCII characters, such as a Chinese app name.
                linkBuilder.addHeader("appDisplayName", URLEncoder.encode(appDisplayName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        final Request request = linkBuilder.build();
        enqueueLink(request, builder);
    }

    /**
     * 通过POST请求链接
     */
    private static void requestHttpLoadPost(final Builder builder) {
        LogUtil.e("Request-url:" + builder.url + ",map:" + builder.map.toString());
        builder.listener.state(builder.id, true, builder.data);
        // Form fields follow the map's iteration order. Unlike the JSON body, keys with empty
        // values are still sent.
        FormBody.Builder postBuilder = new FormBody.Builder();
        for (String key : builder.map.keySet()) {
            String value = builder.map.get(key);
            Log.e("HttpLog", "key==key" + key);
            postBuilder.add(key, value);
        }
        RequestBody body = postBuilder.build();
        // Form POST skips addHeaders(), so platform, phoneModel and systemVersion are not sent.
        Request.Builder linkBuilder = new Request.Builder().post(body).url(builder.url);
        String token = builder.headerMap.get("Authorization");
        String phoneUuid = builder.headerMap.get("phoneUuid");
        String appVersion = builder.headerMap.get("appVersion");
        String bundleId = builder.headerMap.get("bundleId");
        String appDisplayName = builder.headerMap.get("appDisplayName");
        if (token != null) {
            linkBuilder.addHeader("Authorization", token);
            linkBuilder.addHeader("phoneUuid", phoneUuid);
            linkBuilder.addHeader("appVersion", appVersion);
            linkBuilder.addHeader("bundleId", bundleId);
            try {
                linkBuilder.addHeader("appDisplayName", URLEncoder.encode(appDisplayName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        final Request request = linkBuilder.build();
        enqueueLink(request, builder);
    }

    /**
     * 通过POST请求链接json
     */
    private static void requestHttpLoadPostJson(final Builder builder) {
        LogUtil.e("Request-url:" + builder.url + ",map:" + builder.map.toString());
        builder.listener.state(builder.id, true, builder.data);

        // The type has no charset, so OkHttp's RequestBody.create encodes the string as UTF-8 and
        // appends "; charset=utf-8" to the content type.
        MediaType mediaType = MediaType.parse("application/json");

        JSONObject jsonObject = new JSONObject();
        try {
            // Pairs with an empty key or value are left out, and every value is sent as a JSON
            // string. Example: {page="1", q=""} becomes {"page":"1"}.
            for (String key : builder.map.keySet()) {
                String value = builder.map.get(key);
                if (!StringUtil.isEmpty(key) && !StringUtil.isEmpty(value)) {
                    jsonObject.put(key, value);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());

        Request.Builder linkBuilder = new Request.Builder().post(body).url(builder.url);
        String token = builder.headerMap.get("Authorization");
        String phoneUuid = builder.headerMap.get("phoneUuid");
        String appVersion = builder.headerMap.get("appVersion");
        String bundleId = builder.headerMap.get("bundleId");
        String appDisplayName = builder.headerMap.get("appDisplayName");
        if (token != null) {
            linkBuilder.addHeader("Authorization", token);
            linkBuilder.addHeader("phoneUuid", phoneUuid);
            linkBuilder.addHeader("appVersion", appVersion);
            linkBuilder.addHeader("bundleId", bundleId);
            try {
                linkBuilder.addHeader("appDisplayName", URLEncoder.encode(appDisplayName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        final Request request = linkBuilder.build();
        enqueueLink(request, builder);
    }

    /**
     * 通过POST上传文件
     */
    private static void requestHttpLoadFile(final Builder builder) {
        // fileMap is logged through String.valueOf, so a null fileMap is logged as "null".
        Log.e("HttpLog", "Request-url:" + builder.url + ",map:" + builder.map.toString() + ",fileMap:" + String.valueOf(builder.fileMap));
        builder.listener.state(builder.id, true, builder.data);
        // FORM sets multipart/form-data, which is what server-side form-field parsing expects.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (builder.fileMap != null) {
            for (Map.Entry<String, File> entry : builder.fileMap.entrySet()) {
                String key = entry.getKey();
                File value = entry.getValue();
                // Entries whose file is null or missing on disk are skipped without notice; the
                // request still goes out with the rest.
                if (value != null && value.exists()) {
                    // key 中 "_" 之后的部分不作为请求 key
                    if (key.contains("_")) {
                        // Example: keys "avatar_1" and "avatar_2" are distinct map entries, but
                        // both become parts named "avatar".
                        key = key.substring(0, key.indexOf("_"));
                    }
                    // MediaType.parse() 里面是上传的文件类型。
                    RequestBody body = RequestBody.create(MediaType.parse(getMediaType(value.getName())), value);
                    // 参数分别为， 请求key ，文件名称 ， RequestBody
                    bodyBuilder.addFormDataPart(key, value.getName(), body);
                }
            }
        }
        // Text fields are added after all file parts, in the map's iteration order.
        if (builder.map != null) {
            for (Map.Entry<String, String> entry : builder.map.entrySet()) {
                bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder linkBuilder = new Request.Builder().post(bodyBuilder.build()).url(builder.url);
        String token = builder.headerMap.get("Authorization");
        String phoneUuid = builder.headerMap.get("phoneUuid");
        String appVersion = builder.headerMap.get("appVersion");
        String bundleId = builder.headerMap.get("bundleId");
        String appDisplayName = builder.headerMap.get("appDisplayName");
        if (token != null) {
            linkBuilder.addHeader("Authorization", token);
            linkBuilder.addHeader("phoneUuid", phoneUuid);
            linkBuilder.addHeader("appVersion", appVersion);
            linkBuilder.addHeader("bundleId", bundleId);
            try {
                linkBuilder.addHeader("appDisplayName", URLEncoder.encode(appDisplayName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        final Request request = linkBuilder.build();
        enqueueLink(request, builder);
    }

    /**
     * 异步连接网络
     */
    private static void enqueueLink(final Request request, final Builder builder) {
        // A cache hit needs a non -1 effectiveTime and a non-empty value in CacheMapUtil for this
        // URL within that time. The lookup key is the URL alone, and on a hit no network call is
        // made.
        if (builder.effectiveTime != -1 && !TextUtils.isEmpty(CacheMapUtil.getValue(builder.url, builder.effectiveTime))) {
            simulationLink(builder);
        } else {
            // OkHttp runs both callbacks on its own worker thread; success() moves delivery to the
            // main thread when runMain is set.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The listener gets fail() first. If saveNetworkData is set and a stored
                    // record exists, that record then reaches success() with a null Response, so
                    // one request can produce both callbacks.
                    failure(call, e, builder);
                    if (builder.saveNetworkData){
                        String result = requestNativeNetworkData(builder);
                        if (!TextUtils.isEmpty(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                success(jsonObject, call, null, builder);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The end of loading is signalled before parsing, so even the code-2 and
                    // session-ending paths below report it.
                    builder.listener.state(builder.id, false, builder.data);
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it, so this branch needs no
                        // explicit close.
                        String result = response.body().string();
                        LogUtil.e("onResponse: " + builder.url + ":" + result);
                        // Text outside the first '{' and the last '}' is dropped. Example:
                        // "abc{\"code\":1}xyz" becomes "{\"code\":1}".
                        if (result.contains("{") && result.contains("}")) {
                            result = result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1);
                        }
                        JSONObject jsonData = null;
                        try {
                            jsonData = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // After a parse failure this fallback object with code 0 reaches success(),
                        // so the listener hears of it once, as for a failed status below.
                        if (jsonData == null) {
                            jsonData = new JSONObject();
                            try {
                                jsonData.put("code", 0);
                                jsonData.put("desc", "网络异常");
                                jsonData.put("data", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A code of 2 ends handling here: nothing is cached or stored, and the
                        // listener gets no success or fail call.
                        if (jsonData.optInt("code") != 2) {
                            // Every non-2 result is cached when caching is on, including the
                            // code-0 fallback and the 401 and 420 responses.
                            if (builder.effectiveTime != -1) {
                                CacheMapUtil.putValue(builder.url, jsonData.toString());
                            }
                            if (builder.saveNetworkData){
                                saveNetworkData(builder ,jsonData);
                            }
                            // A 401 wipes the in-memory user, the shared account and preferences,
                            // opens LoginAct with 401 and the server's desc, and closes every
                            // activity except the login class. The listener's success is not
                            // called.
                            if (jsonData.optInt("code") == 401) {

                                UserData.getInstance().clear();
                                SharedAccount.getInstance(getContext()).delete();
                                Preferences.clear(TAG + "1");
                                LoginAct.actionStart(getContext(), 401, jsonData.optString("desc"));
                                ActivitiesManager.getInstance().popAllActivityExceptOne(DataConfig.LOGIN_CLASS);
                            } else if (jsonData.optInt("code") == 420) {
                                UserData.getInstance().clear();
                                SharedAccount.getInstance(getContext()).delete();
                                Preferences.clear(TAG + "2");
                                LoginAct.actionStart(getContext(), 404, jsonData.optString("desc"));

                                ActivitiesManager.getInstance().popAllActivityExceptOne(DataConfig.LOGIN_CLASS);
                            } else {
                                success(jsonData, call, response, builder);
                            }
                        }
                    } else {
                        // A non-2xx HTTP status is delivered through success() as the same code-0
                        // object used after a parse failure. Listeners therefore see both cases
                        // the same way and must check "code".
                        JSONObject jsonData = new JSONObject();
                        try {
                            jsonData.put("code", 0);
                            jsonData.put("desc", "网络异常");
                            jsonData.put("data", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        success(jsonData, call, response, builder);
                        String result = response.toString();
                        LogUtil.e("网络异常:" + result);
                        // The body is closed here because string() was never called on this path,
                        // and closing releases the connection.
                        response.body().close();
                    }
                }
            });
        }
    }

    /**
     * 本地获取数据
     *
     * @param builder
     */
    private static String requestNativeNetworkData(final Builder builder) {
        List<NetworkData> list = LitePal.where("link = ?", builder.url+builder.map.toString()+builder.fileMap.toString()).find(NetworkData.class);
        if (list != null && list.size() > 0) {
            return list.get(0).getLinkData();
        }
        return null;
    }

    /**
     * 本地保存数据
     *
     * @param builder
     */
    private static void saveNetworkData(final Builder builder, JSONObject jsonObject) {
        // The key is built the same way as in requestNativeNetworkData, so a saved row can be
        // found again by the same request.
        final NetworkData networkData = new NetworkData();
        networkData.setLink(builder.url+builder.map.toString()+builder.fileMap.toString());
        networkData.setLinkData(jsonObject.toString());
        // Rows with the same link are deleted asynchronously, and the new row is saved only after
        // deletion finishes, so the record is replaced rather than added to. A failed save is only
        // logged.
        LitePal.deleteAllAsync(NetworkData.class, "link = ?", networkData.getLink())
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                        try {
                            networkData.save();
                        } catch (Exception e) {
                            LogUtil.e(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 取缓存数据
     */
    public static void simulationLink(Builder builder) {
        // This comes after the request method's state(..., true, ...), so a cache hit still shows
        // a start and an end. If the cached text does not parse, the listener gets nothing
        // further.
        builder.listener.state(builder.id, false, builder.data);
        try {
            // This reads the cache by URL only; the time check was already done in enqueueLink.
            JSONObject jsonData = new JSONObject(CacheMapUtil.getValue(builder.url));
            success(jsonData, null, null, builder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接异常
     *
     * @param call
     * @param e
     */
    private static void failure(Call call, IOException e, Builder builder) {
        // The loading state is ended before fail() so the UI can leave its loading view before
        // handling the error.
        builder.listener.state(builder.id, false, builder.data);
        LogUtil.e("服务器连接异常:" + e.toString());
        builder.listener.fail(builder.id, call, e, builder.data);
    }

    /**
     * 连接正常
     *
     * @param jsonData
     * @param call
     * @param response
     */
    private static void success(final JSONObject jsonData, final Call call, final Response response, final Builder builder) {
        // With runMain, the result is posted to the UI thread; if the held context has been
        // reclaimed, nothing is delivered at all.
        if (builder.runMain) {
            if (getContext() != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        builder.listener.success(builder.id, call, response, jsonData, builder.data);
                    }
                });
            }
        } else {
            // Without runMain the listener runs on whichever thread reached this point, such as an
            // OkHttp worker.
            builder.listener.success(builder.id, call, response, jsonData, builder.data);
        }
    }

    /**
     * 其它登录
     */
    private static void otherLogin(final ResultListener listener, boolean runMain) {
        if (runMain) {
            if (getContext() != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onOtherLogin();
                    }
                });
            }
        } else {
            listener.onOtherLogin();
        }
    }

    /**
     * Toasts only when the tip is enabled and the context is still reachable. An empty noNetTip
     * falls back to the built-in message.
     */
    private static void showNetError(boolean showNoNetTip, String noNetTip) {
        if (!showNoNetTip) {
            return;
        }
        if (wrContext != null && wrContext.get() != null) {
            if (TextUtils.isEmpty(noNetTip)) {
                MyToast.showToast(wrContext.get(), "当前网络不可用，请检查你的网络设置");
            } else {
                MyToast.showToast(wrContext.get(), noNetTip);
            }

        }
    }

    /**
     * 取得上下文
     *
     * @return 上下文
     */
    static public Context getContext() {
        // Returns null both when no context was ever stored and when the soft reference has been
        // cleared.
        return wrContext != null && wrContext.get() != null ? wrContext.get() : null;
    }

    /**
     * 请求头
     *
     * @return new Request.Builder().addHeader("","")...;
     */
    private static Request.Builder addHeaders() {
        // Only requestHttpLoadGet uses these common headers. The POST, JSON and file requests
        // build their Request.Builder without them.
        return new Request.Builder()
                .addHeader("Connection", "keep-alive") // 使用长连接
                .addHeader("platform", "2") // 设置平台
                .addHeader("phoneModel", Build.MODEL) // 设置手机型号
                .addHeader("systemVersion", Build.VERSION.RELEASE) // 设置系统版本
                .addHeader("appVersion", VersionUtil.getAppVersionName(getContext())); // 设置app版本
    }

    /**
     * 根据文件名获取文件类型
     */
    private static String getMediaType(String fileName) {
        // The type is guessed from the file name's extension using the JDK's FileNameMap.
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);

        if (type == null) {
            // A name the table doesn't recognise is sent as a generic binary stream.
            type = "application/octet-stream";
        }

        return type;
    }

    /**
     * 建造者
     */
    public static class Builder {
        /**
         * Passed back in every listener callback so one listener can tell several requests apart.
         * The default is -1.
         */
        private int id;
        private boolean runMain; // 是否是主线程
        private int linkType; // 链接类型
        private String url; // 网络链接
        private Map<String, String> map; // 参数列表
        private Map<String, File> fileMap; // 文件列表
        private Map<String, String> headerMap; // 头列表
        private ResultListener listener; // 网络回调
        /**
         * Passed unchanged to state, success and fail, so callers can carry their own context
         * through the request.
         */
        private Object[] data; // 扩展备用
        private int effectiveTime; // -1 不使用缓存，否则为缓存有效时间
        /**
         * Also changes offline behaviour: build() still sends the request when there is no
         * network, and onFailure replays the stored record.
         */
        private boolean saveNetworkData;//是否保存数据

        private boolean showNoNetTip; // 是否显示没有网络
        private String noNetTip; // 没有网络显示提示


        public Builder() {
            getDefault();
        }

        /**
         * map and fileMap start as empty maps; the log lines and requestNativeNetworkData call
         * toString on them. Callers that pass null replace these defaults.
         */
        private void getDefault() {
            this.id = -1;
            this.runMain = true;
            this.showNoNetTip = true;
            this.noNetTip = null;
            this.linkType = POST;
            this.url = null;
            this.map = new HashMap<>();
            this.fileMap = new HashMap<>();
            this.headerMap = new HashMap<>();
            this.listener = null;
            this.data = null;
            this.effectiveTime = -1;
            this.saveNetworkData = false;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder runMain(boolean runMain) {
            this.runMain = runMain;
            return this;
        }

        public Builder showNoNetTip(boolean showNoNetTip) {
            this.showNoNetTip = showNoNetTip;
            return this;
        }

        public Builder noNetTip(String noNetTip) {
            this.noNetTip = noNetTip;
            return this;
        }

        public Builder linkType(int linkType) {
            this.linkType = linkType;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder map(Map<String, String> map) {
            this.map = map;
            return this;
        }

        public Builder fileMap(Map<String, File> fileMap) {
            this.fileMap = fileMap;
            return this;
        }

        public Builder headerMap(Map<String, String> headerMap) {
            this.headerMap = headerMap;
            return this;
        }

        public Builder listener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder data(Object[] data) {
            this.data = data;
            return this;
        }

        public Builder effectiveTime(int effectiveTime) {
            this.effectiveTime = effectiveTime;
            return this;
        }

        public Builder saveNetworkData(boolean saveNetworkData) {
            this.saveNetworkData = saveNetworkData;
            return this;
        }

        /**
         * Returns early only when both the tool and the context are null. Otherwise NetStatus
         * decides, using the context even when it is null.
         */
        public void build(HttpTool tool) {
            Context context = getContext();
            if (tool == null && context == null) {
                return;
            }
            NetStatus.requestNetStatus(context, new NetStatus.NetStatusCallBack() {
                @Override
                public void onNet() {
                    // With a network, the request goes straight to dispatch by linkType.
                    requestHttpLoad(Builder.this);
                }

                @Override
                public void onNoNet() {
                    // Offline requests show the tip and normally stop here. With saveNetworkData
                    // set, the call is still made so that onFailure can serve the stored LitePal
                    // record.
                    showNetError(showNoNetTip, noNetTip);
                    if (saveNetworkData){
                        requestHttpLoad(Builder.this);
                    }
                }
            });
        }
    }

}
