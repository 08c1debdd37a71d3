/*
 * Wraps the favourite, emoji, chat-history and friend-remark requests behind RequestCallBack,
 * along with an audio upload to OSS storage. Each request method passes getSessionId() and a
 * listener to a tool from HttpCenter. The listener's normal branch hands requestCallBack.success
 * the response, or a list parsed from it. Each error override runs super.error before calling
 * requestCallBack.error. Audio takes two asynchronous calls: uploadOss fetches upload credentials
 * through getUploadAudioMsg, then realUploadOss puts the file and reports its public URL. Emoji
 * images are compressed and uploaded before their URL is saved, while httpSaveEmojiUrl saves a URL
 * directly.
 */
package com.sy.shenyou.ui.mine.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.bean.ForwardingMessageBean;
import com.sy.shenyou.bean.MyEmoticonBean;
import com.sy.shenyou.bean.MyRemarksBean;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingErrorResultListener;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * Keeps no fields of its own; every call reads the context, activity and session id from
 * XPBaseUtil, so one instance can issue any number of requests.
 */
public class StarUtil extends XPBaseUtil
{
    public StarUtil(Context context)
    {
        super(context);
    }

    /**
     * Saves content together with the given forwarded messages as one favourite. On failure the
     * base listener's error step runs first, then the callback receives the error JSON.
     */
    public void httpSaveStar(String content, List<ForwardingMessageBean> messages, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSaveStar(getSessionId(), content, messages,
                new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }

    /**
     * Requests the OSS upload credentials, which uploadOss later reads from the response's "data"
     * object. Its listener is built on getContext(), while most other requests here use
     * getActivity().
     */
    public void getUploadAudioMsg(RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().getUploadAudioMsg(getSessionId(), new
                SimpleErrorResultListener(getContext())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }

    /**
     * Returns the text after the last dot, or the input unchanged when there is nothing to cut.
     * For "rec.amr" dot is 3 and 3 < 6, so "amr" comes back. "rec." has its dot last and "rec" has
     * none, so both come back whole, and null or "" are returned as given.
     */
    public String getExtensionName(String filename)
    {
        if ((filename != null) && (filename.length() > 0))
        {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1)))
            {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    /**
     * Expects result to hold accessKeyId, accessKeySecret, securityToken, endpoint, bucket and
     * objectName; optString turns a missing key into an empty string, and a null result throws
     * here. The put is asynchronous, so this returns before the upload ends, and callBack later
     * gets either the public URL or an error string.
     */
    public void realUploadOss(String audio, JSONObject result, RequestCallBack callBack)
    {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(result.optString
                ("accessKeyId"), result.optString("accessKeySecret"), result.optString("securityToken"));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSS oss = new OSSClient(getContext(), result.optString("endpoint"), credentialProvider);

        // The timestamp keeps repeat uploads from sharing a key: with objectName "voice/", time
        // 1234 and audio "rec.amr", the key is "voice/1234.amr".
        final String getName = result.optString("objectName") + System.currentTimeMillis() + "." + getExtensionName
                (audio);
        PutObjectRequest put = new PutObjectRequest(result.optString("bucket"), getName, audio);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>()
        {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize)
            {
            }
        });
        // 异步调用
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
        {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult putResult)
            {
                Log.e("PutObject", "UploadSuccess");

                Log.e("ETag", putResult.getETag());
                Log.e("RequestId", putResult.getRequestId());
                String url = "https://" + result.optString("bucket") + "." + result.optString("endpoint") + "/" +
                        getName;
                Log.e("zxd", "UploadSuccessurl=" + url);
                // Runs on the SDK callback thread, like onFailure, so a callback that touches
                // views has to post to the main thread itself.
                callBack.success(url);

            }

            // The SDK calls back on its worker thread, which has no Looper: the toast is shown on
            // the main thread.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException
                    serviceException)
            {
                // 请求异常
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(StarUtil.this.getContext(), "收藏音频失败", Toast.LENGTH_SHORT).show());
                // The error payload here is a message string, not the JSON that the request
                // methods pass.
                callBack.error("收藏音频失败");
                // Only client-side exceptions are printed; a ServiceException from the server is
                // not logged.
                if (clientExcepion != null)
                {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
            }
        });
    }

    /**
     * Two steps: first fetch the upload credentials, then upload the file. A failure to fetch
     * credentials is forwarded to callBack.error. If the response has no "data" object,
     * realUploadOss receives null.
     */
    public void uploadOss(String audio, RequestCallBack callBack)
    {
        getUploadAudioMsg(new RequestCallBack()
        {
            @Override
            public void success(Object data)
            {
                // getUploadAudioMsg passes its JSONObject response as the success data, so this
                // cast holds.
                JSONObject result = (JSONObject) data;
                JSONObject object = result.optJSONObject("data");
                realUploadOss(audio, object, callBack);
            }

            @Override
            public void error(Object data)
            {
                callBack.error(data);
            }

        });

    }

    /**
     * Saves content sent to receiverId under the given chatType. It is the only method in this
     * class whose error branch also checks requestCallBack for null, so a null callback is skipped
     * on both paths.
     */
    public void httpSaveHistory(int chatType, String receiverId, String content, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSaveHistory(getSessionId(), chatType, receiverId,
                content, new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        if (requestCallBack != null)
                        {
                            requestCallBack.error(info);
                        }
                    }
                });
    }


    /**
     * Fetches a page of saved favourites matching keyword; the caller chooses the page number and size.
     */
    public void httpStarList(String keyword, int page, int pageCount, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpStarList(getSessionId(), keyword, page, pageCount,
                new SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }

    /**
     * Deletes all the favourites listed in delStars with one request; the response JSON reaches
     * the callback unchanged.
     */
    public void httpDelStar(List<Long> delStars, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpDelStar(getSessionId(), delStars, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }

    //表情列表
    public void httpEmojiList(int page, int pageCount, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpEmojiList(getSessionId(), page, pageCount, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        // The raw emoji array is cached per account, under the key "EmojiList"
                        // plus the account, before it is parsed. A response without a "data"
                        // array is an empty list.
                        JSONArray jsonAr = info.optJSONArray("data") != null ? info.optJSONArray("data") : new JSONArray();
                        SharedPreferences preferences0 = DemoCache.getContext().getSharedPreferences("EmojiList",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences0.edit();
                        editor.putString("EmojiList" + NimUIKit.getAccount(), jsonAr.toString());
                        // commit writes synchronously on the calling thread before the list is
                        // parsed, so the cache already holds the new array when success fires.
                        editor.commit();
                        List<MyEmoticonBean> emoList = GsonUtil.gsonToList(jsonAr, MyEmoticonBean.class);
                        // The callback fires only when parsing yields a list; a null from GsonUtil
                        // leaves requestCallBack uncalled.
                        if (requestCallBack != null && emoList != null)
                        {
                            requestCallBack.success(emoList);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }


    //获取我的好友备注列表
    public void refreshFansRemarksList(int page, int pageCount, RequestCallBack requestCallBack)
    {
        // Parses the "data" array into MyRemarksBean items and calls success only with a non-null
        // list; unlike httpEmojiList, nothing is cached.
        HttpCenter.getInstance(getContext()).getUserHttpTool().refreshFansRemarksList(getSessionId(), page, pageCount, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject response, Object[] objects)
                    {
                        List<MyRemarksBean> mList = GsonUtil.gsonToList(response.optJSONArray("data"), MyRemarksBean
                                .class);
                        if (requestCallBack != null && mList != null)
                        {
                            requestCallBack.success(mList);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }

    /**
     * delStars is passed through as one string, exactly as given.
     */
    public void httpDelEmoji(String delStars, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpDelEmoji(getSessionId(), delStars, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }

    /**
     * Uploads one image and records the returned URL as an emoji, in two chained requests.
     * Compression runs synchronously through Luban's get(), so the file work blocks the caller. A
     * null or empty files list returns with no callback.
     */
    public void httpSaveEmoji(List<File> files, RequestCallBack requestCallBack)
    {
        if (files == null || files.size() < 1)
        {
            return;
        }
        final List<File> fileList = new ArrayList<>();
        List<File> GiftList = new ArrayList<>();
        List<File> PhotoList = new ArrayList<>();
        List<File> GifList = new ArrayList<>();
        List<File> pictureList = new ArrayList<>();

        for (File file : files)
        {
            // Any path containing ".gif" or ".GIF" skips compression, so "a.gif.png" counts as a
            // GIF and "a.Gif" as a photo.
            if (file.getPath().indexOf(".gif") != -1 || file.getPath().indexOf(".GIF") != -1)
            {
                GiftList.add(file);
            }

            else
            {
                PhotoList.add(file);
            }
        }
        // 压缩照片
        try
        {
            // Luban leaves files under 100 KB uncompressed (ignoreBy is in KB) and writes its
            // results into the DCIM folder. On IOException, pictureList stays empty and only the
            // GIFs remain.
            pictureList = Luban.with(getActivity()).load(PhotoList).ignoreBy(100).setTargetDir
                    (getPhotoAlbumPath()).get();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        for (File file : GiftList)
        {
            GifList.add(file);
        }
        // Compressed photos go ahead of GIFs, so for input [a.gif, b.jpg] the list becomes
        // [compressed b.jpg, a.gif].
        for (File file : pictureList)
        {
            fileList.add(file);
        }
        for (File file : GifList)
        {
            fileList.add(file);
        }

        // Nothing is left when compression failed and there were no GIFs; that returns silently.
        if (fileList.size() < 1)
        {
            return;
        }
        // Only the first file is uploaded; in the example above that is the compressed b.jpg, and
        // a.gif is not sent.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUploadSingleFile(fileList.get(0), new
                LoadingErrorResultListener(getContext())
                {
                    @Override
                    public void normal(int code, JSONObject response, Object[] objects)
                    {
                        if (response != null)
                        {
                            // The upload response's "data" string is the stored file URL and
                            // becomes the emoji to save. A null response ends the chain with no
                            // callback.
                            String url = response.optString("data");
                            HttpCenter.getInstance(StarUtil.this.getContext()).getUserHttpTool().httpSaveEmoji(
                                    StarUtil.this.getSessionId(), url,
                                    new SimpleErrorResultListener(StarUtil.this.getActivity())
                                    {
                                        @Override
                                        public void normal(int code, JSONObject info, Object[] obj)
                                        {
                                            if (requestCallBack != null)
                                            {
                                                requestCallBack.success(info);
                                            }
                                        }

                                        @Override
                                        public void error(int code, JSONObject info, Object[] obj)
                                        {
                                            super.error(code, info, obj);
                                            requestCallBack.error(info);
                                        }
                                    });

                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        // An upload failure reaches the callback here, and a save failure reaches
                        // it through the inner listener, so the caller gets one error either way.
                        requestCallBack.error(info);
                    }
                });
    }

    /**
     * Saves an already hosted image URL as an emoji through the same save request as
     * httpSaveEmoji, without the compress and upload steps.
     */
    public void httpSaveEmojiUrl(String url, RequestCallBack requestCallBack)
    {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSaveEmoji(getSessionId(), url, new
                SimpleErrorResultListener(getActivity())
                {
                    @Override
                    public void normal(int code, JSONObject info, Object[] obj)
                    {
                        if (requestCallBack != null)
                        {
                            requestCallBack.success(info);
                        }
                    }

                    @Override
                    public void error(int code, JSONObject info, Object[] obj)
                    {
                        super.error(code, info, obj);
                        requestCallBack.error(info);
                    }
                });
    }


    /**
     * Builds the DCIM folder path with a trailing separator, such as "/storage/emulated/0/DCIM/"
     * on a typical device; httpSaveEmoji uses it as Luban's output folder.
     */
    private String getPhotoAlbumPath() {
        String pathBuilder = Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_DCIM +
                File.separator;
        return pathBuilder;
    }
}
