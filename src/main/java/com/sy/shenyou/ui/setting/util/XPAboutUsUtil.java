/*
 * Fetches the about-us page and runs the version check. checkVersion asks XPVersionUtil with the
 * app name; a false answer only shows a toast, while a true one shows a confirm dialog whose left
 * button opens the download page in the browser. The dialog is built once and kept in
 * mustUpdateDialog, so repeated checks reuse it, and closeMustUpdateDialog lets the owner dismiss
 * it.
 */
package com.sy.shenyou.ui.setting.util;

import android.app.Dialog;
import android.content.Context;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.shenyou.R;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.utils.xp.XPBaseUtil;
import com.sy.shenyou.utils.xp.XPVersionUtil;

import org.json.JSONObject;

/**
 * The about-us page and the version check; a newer version is offered in a dialog that leads to
 * the download page, closed again when a download fails.
 */
public class XPAboutUsUtil extends XPBaseUtil {
    private MySpecificDialog mustUpdateDialog;

    public XPAboutUsUtil(Context context) {
        super(context);
    }

    /** success(JSONObject): the page's "name" and "content". */
    public void httpAboutUs(final RequestCallBack requestCallBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpAboutUs(new SimpleErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject json, Object[] objects) {
                // The callback runs only when the reply has a "data" object and a callback was
                // given; otherwise the reply is dropped without notice.
                JSONObject data = json.optJSONObject("data");
                if (data != null && requestCallBack != null) {
                    requestCallBack.success(data);
                }
            }
        });
    }

    public void checkVersion() {
        new XPVersionUtil(getContext(), getContext().getString(R.string.app_name)).httpCheckVersion(new RequestCallBack() {
            @Override
            public void success(Object newer) {
                // newer is unboxed as a Boolean, and true means a newer version exists.
                if (!(Boolean) newer) {
                    showToast("已是最新版本");
                    return;
                }
                // Built on the first newer answer and then kept, so later checks show the same
                // instance with the texts and buttons of that first build.
                if (mustUpdateDialog == null) {
                    mustUpdateDialog = new MySpecificDialog.Builder(getContext())
                            .strMessage("发现新版本，是否前往下载？")
                            .strLeft(getContext().getString(R.string.tv_confirm))
                            .strRight(getContext().getString(R.string.tv_cancel))
                            .myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
                                @Override
                                public void onLeftBtnFun(Dialog dialog) {
                                    dialog.dismiss();
                                    IntentUtil.intentToBrowser(getContext(), BaseCloudApi.getHttpHtml5Url("/download/index.html"));
                                }

                                @Override
                                public void onRightBtnFun(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            }).buildDialog();
                }
                mustUpdateDialog.show();
            }
        });
    }

    /**
     * Dismisses only when the dialog exists and is showing; before any newer answer it does
     * nothing.
     */
    public void closeMustUpdateDialog() {
        if (mustUpdateDialog != null && mustUpdateDialog.isShowing()) {
            mustUpdateDialog.dismiss();
        }
    }
}
