/*
 * Wraps a single-button MySpecificDialog. initDialog labels the center button with content and
 * sends clicks to requestCallBack.success along with the dialog, so closing it is the callback's
 * job. Call initDialog before show; the callback is read at click time, so it can be set before or
 * after.
 */
package com.sy.api.widget;

import android.app.Dialog;
import android.content.Context;

import com.sy.api.util.RequestCallBack;

/**
 * A one-line sheet: tapping the line hands the dialog to the callback, which closes it.
 */
public class SingleLineDialog {
    private Dialog dialog;
    private RequestCallBack requestCallBack;

    public void initDialog(Context context, String content) {
        dialog = new MySpecificDialog.Builder(context).strCenter(content)
                .myDialogCenterCallBack(d -> {
                    // Because a center callback is always registered, the default dismiss never
                    // applies, and with no requestCallBack a tap leaves the dialog open.
                    if (requestCallBack != null) {
                        requestCallBack.success(d);
                    }
                }).buildDialog();
    }

    public void setRequestCallBack(RequestCallBack requestCallBack) {
        this.requestCallBack = requestCallBack;
    }

    public void show() {
        dialog.show();
    }
}
