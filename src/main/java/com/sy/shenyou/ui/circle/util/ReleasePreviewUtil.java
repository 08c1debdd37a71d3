/*
 * Publishes topics from an edit box in two ways: text only, or text plus up to nine images that
 * are uploaded first. It also uploads a video cover and fetches video upload settings. Both
 * publish paths end in refreshTopicList, which broadcasts a refresh event before handing the
 * server response to the callback. Empty input is rejected locally with a toast and error(null),
 * and no request is sent.
 */
package com.sy.shenyou.ui.circle.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.listener.LoadingErrorResultListener;
import com.sy.shenyou.ui.setting.util.XPSubmitSuggestUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 朋友圈发布
 */
public class ReleasePreviewUtil extends XPBaseUtil {
    public ReleasePreviewUtil(Context context) {
        super(context);
    }

    /**
     * Reads the text and sends it with no image list. On success it shows the response description
     * and then refreshes.
     */
    public void publishText(EditText editText, RequestCallBack requestCallBack) {
        String msg = EditUtil.getEditString(editText);
        if (TextUtils.isEmpty(msg)) {
            showToast("请输入所要发布的内容");
            if (requestCallBack != null) {
                // error(null) tells the caller that nothing was sent, since there is no response
                // body to pass.
                requestCallBack.error(null);
            }
            return;
        }
        HttpCenter.getInstance(getContext()).getTopicHttpTool().httpTopicPublish(getSessionId(), msg, null, null, null, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject jsonObject, Object[] args) {
                showDesc(jsonObject);
                ReleasePreviewUtil.this.refreshTopicList(jsonObject, requestCallBack);
            }
        });
    }

    public void publishImage(EditText editText, List<File> images, RequestCallBack requestCallBack) {
        // The image check runs before the text is read, so the text may be empty as long as at
        // least one image is given.
        if (images.size() < 1) {
            showToast("请选择图片");
            if (requestCallBack != null) {
                requestCallBack.error(null);
            }
            return;
        }
        String msg = EditUtil.getEditString(editText);
        // The upload always receives exactly nine slots. With 3 images, slots 0 to 2 hold them and
        // slots 3 to 8 are null; any image beyond the ninth is not uploaded.
        File[] files = new File[9];
        for (int i = 0; i < files.length; i++) {
            if (i < images.size()) {
                files[i] = images.get(i);
            } else {
                files[i] = null;
            }
        }
        // Upload and publish are chained: the topic is sent only after the upload callback
        // succeeds.
        new XPSubmitSuggestUtil(getActivity()).httpUPloadImagesFile(Arrays.asList(files), new RequestCallBack() {
            @Override
            public void success(Object object) {
                JSONObject jb = (JSONObject) object;
                JSONArray array = jb.optJSONArray("data");
                // Joins the returned file paths in order, separated by commas with no trailing
                // comma; for data [a, b, c] the result is a,b,c.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < array.length(); i++) {
                    buffer.append(array.optString(i));
                    if (i < array.length() - 1) {
                        buffer.append(",");
                    }
                }
                // Same publish call as the text-only path, with the joined image paths as the
                // third argument.
                HttpCenter.getInstance(ReleasePreviewUtil.this.getContext()).getTopicHttpTool().httpTopicPublish(ReleasePreviewUtil.this.getSessionId(), msg, buffer.toString(), null, null, new LoadingErrorResultListener(ReleasePreviewUtil.this.getContext()) {
                    @Override
                    public void normal(int tag, JSONObject jsonObject, Object[] args) {
                        showDesc(jsonObject);
                        ReleasePreviewUtil.this.refreshTopicList(jsonObject, requestCallBack);
                    }
                });
            }
        });
    }

    public void publishVideo(EditText editText, File videoFile, File showVideo, RequestCallBack requestCallBack) {
        // Only the cover file showVideo is uploaded here. On success the callback receives the
        // uploaded URL from data, not a publish response.
        new XPSubmitSuggestUtil(getActivity()).httpUpdateScreenShots(showVideo, new RequestCallBack() {
            @Override
            public void success(Object object) {
                String url = ((JSONObject) object).optString("data");
                requestCallBack.success(url);
            }
        });
    }

    /**
     * Posts REFRESH_TOPIC_LIST first so that listening lists reload, then passes the server
     * response to the callback if one was given.
     */
    public void refreshTopicList(JSONObject jsonObject, RequestCallBack requestCallBack) {
        postEvent(MessageEvent.REFRESH_TOPIC_LIST);
        if (requestCallBack != null) {
            requestCallBack.success(jsonObject);
        }
    }

    /**
     * Fetches the settings needed for a video upload; errors are forwarded to the callback after
     * the base listener's own handling.
     */
    public void getUploadVideoMsg(RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getTopicHttpTool().getUploadVideoMsg(getSessionId(), new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int tag, JSONObject object, Object[] args) {
                if (requestCallBack != null) {
                    requestCallBack.success(object);
                }
            }

            @Override
            public void error(int tag, JSONObject object, Object[] args) {
                super.error(tag, object, args);
                requestCallBack.error(object);
            }
        });
    }

}
