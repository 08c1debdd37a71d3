/*
 * Sends feedback, reports, file uploads and topic posts through HttpCenter, and uploads a single
 * file to Alibaba Cloud OSS with temporary credentials. Each server-request method wraps one call
 * in a LoadingErrorResultListener and passes any non-null reply to its callback. Their errors
 * reach only the listener's default handling. The OSS upload takes two steps: uploadOss gets
 * credential and bucket data through ReleasePreviewUtil.getUploadVideoMsg. realUploadOss then
 * builds a client from that data, puts the file under a timestamped object name and reports either
 * the resulting URL or an error string.
 */
package com.sy.shenyou.ui.setting.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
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
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingErrorResultListener;
import com.sy.shenyou.ui.circle.util.ReleasePreviewUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class XPSubmitSuggestUtil extends XPBaseUtil {
    //最大输入字数
    private final int MAX_LENGTH = 1000;
    public XPSubmitSuggestUtil(Context context) {
        super(context);
    }

    /**
     * Hands the 1000-character limit and the counter view to EditUtil.
     */
    public void initEditText(EditText contentEdit, TextView maxContentTv){
        EditUtil.setMaxLength(contentEdit,maxContentTv,MAX_LENGTH);
    }

    public void httpSubmitFeedBack(String sessionId, EditText contentEdit, EditText phoneEdit, String attachments) {
        String content = contentEdit.getText().toString();
        // The phone number is sent as typed, with no check; it may be empty.
        String phone = phoneEdit.getText().toString();
        // Only empty content is refused; whitespace-only content passes this check.
        if (TextUtils.isEmpty(content)) {
            showToast(getContext().getString(R.string.xpsubmitsuggest_util_toast_message));
            return;
        }
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpSubmitFeedBack(sessionId, content, phone, attachments, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                // The screen is finished only after a successful reply; on error it stays open.
                showDesc(resultJson);
                finish();
            }
        });
    }

    /**
     * Note the order: the tool receives targetType before targerNo, the reverse of this method's
     * parameter order.
     */
    public void httpReportAddreport(String targerNo,String targetType,String reason,String desc,int targetUserId,String pic,final RequestCallBack callBack){

        // The session comes from getSessionId rather than from a parameter.
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpReportAddreport(getSessionId(),
                targetType, targerNo, reason, desc, targetUserId, pic, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                        // callBack must not be null whenever a reply arrives.
                        if (resultJson != null){
                            callBack.success(resultJson);
                        }
                    }
                });
    }

    /**
     * Sends the same upload request as httpUPloadImagesFile; the reply JSON goes straight to
     * callBack.
     */
    public void httpReportAddreportFile(List<File> filePathList,final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUploadFiles(filePathList, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                if (resultJson!= null){
                    callBack.success(resultJson);
                }
            }
        });
    }

    public void httpUPloadImagesFile(List<File> filePathList,final RequestCallBack callBack){
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUploadFiles(filePathList, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                if (resultJson!= null){
                    callBack.success(resultJson);
                }
            }
        });
    }

    /**
     * Uploads one file; callBack is called only on a normal, non-null reply.
     */
    public void httpUpdateScreenShots(File f, final RequestCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUploadSingleFile(f, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                if (resultJson != null) {
                    callBack.success(resultJson);
                }
            }
        });
    }

    public  void httpTopicPublish( String contentText, String contentMedia, String contentGoods,final  RequestCallBack callBack) {
        // The argument after contentText is always sent as null.
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPublish(getSessionId(),
                contentText, null, contentMedia, contentGoods, new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject resultJson, Object[] objects) {
                        if (resultJson != null) {
                            callBack.success(resultJson);
                        }
                    }
                });
    }


    /**
     * Returns the text after the last dot: "photo.jpg" gives "jpg" and "a.tar.gz" gives "gz". When
     * there is no dot, or the dot is the last character ("name."), or the input is null or empty,
     * the input is returned as it is.
     */
    public String getExtensionName(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < (filename.length() - 1)) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }


    public void realUploadOss(String path, final JSONObject jsonObject, final RequestCallBack callBack) {
        // optString gives an empty string for any missing key, so the provider is built even from
        // incomplete data.
        OSSStsTokenCredentialProvider credentialProvider =
                new OSSStsTokenCredentialProvider(jsonObject.optString("accessKeyId"),
                        jsonObject.optString("accessKeySecret"),
                        jsonObject.optString("securityToken"));

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次


        // The object name below is objectName + current millis + "." + extension: prefix "fb/" and
        // path "x/clip.mp4" at millis 1700 give "fb/1700.mp4". A path with no usable extension
        // puts the whole path after the dot.
        final OSS oss = new OSSClient(getContext(), jsonObject.optString("endpoint"), credentialProvider);

        //设置我们Oss的文件名字
        final String objName = jsonObject.optString("objectName") + System.currentTimeMillis() + "." + getExtensionName(path);

        //上传对对象
        PutObjectRequest putObjectRequest = new PutObjectRequest(jsonObject.optString("bucket"), objName, path);

        //上传oss时的过程回调获取进度设置。
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

            }
        });

        // The upload is asynchronous, so realUploadOss returns before it ends; the result comes
        // only through these callbacks.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());
                String ossUrl = "https://"+jsonObject.optString("bucket")+"."+jsonObject.optString("endpoint")+"/"+objName;
                Log.e("zxd", "UploadSuccessurl=" + ossUrl);
                // Unlike the other callbacks in this class, success here receives a String URL,
                // not a JSONObject.
                callBack.success(ossUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The SDK calls back on its worker thread, which has no Looper: the toast is shown
                // on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getContext(), "发送小视频失败", Toast.LENGTH_SHORT).show());
                // The caller gets a fixed message string, called directly on the SDK thread rather
                // than posted to the main thread.
                callBack.error("发送小视频失败");
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等。
                    clientException.printStackTrace();
                }
            }
        });

    }

    /**
     * Fetches upload credentials first, then uploads; if fetching fails, callBack.error gets the
     * reply.
     */
    public void uploadOss(final String path, final RequestCallBack callBack) {
        // A new ReleasePreviewUtil is created for every upload.
        ReleasePreviewUtil releasePreviewUtil = new ReleasePreviewUtil(getContext());
        releasePreviewUtil.getUploadVideoMsg(new RequestCallBack() {
            @Override
            public void success(Object object) {
                // Only the reply's "data" object is passed on; it must hold the keys realUploadOss
                // reads (accessKeyId, accessKeySecret, securityToken, endpoint, objectName,
                // bucket).
                JSONObject jsonObject = ((JSONObject) object).optJSONObject("data");
                realUploadOss(path, jsonObject, callBack);
            }

            @Override
            public void error(Object object) {
                callBack.error(object);
            }
        });
    }

}
