package com.sy.shenyou.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sy.core.common.http.okhttp.ResultListener;
import com.sy.core.common.widget.dialog.LoadingDialog;

import java.io.IOException;

import okhttp3.Call;

/**
 * Shows a loading dialog while the request runs (state true, then false); subclasses read the
 * reply in success.
 */
public abstract class LoadingResultListener implements ResultListener {
    protected Context context;
    private LoadingDialog loadingDialog;

    public LoadingResultListener(Context context) {
        this.context = context;
    }

    @Override
    public void state(int flag, final boolean isLoading, Object[] params) {
        // The end of a request is reported on the network thread: the dialog is handled on the main one.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isLoading) {
                if (loadingDialog == null) loadingDialog = new LoadingDialog(context, "", "loading");
                loadingDialog.showDialogOutSildeNoClose();
            } else if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void fail(int flag, Call call, Exception e, Object[] params) {
    }

    @Override
    public void onOtherLogin() {
    }
}
