/*
 * Text prompt built on InviteGroupJoinDialog's builder with a new title. The left button passes
 * the edit_remark text to the listener, and the right button tells it the prompt was cancelled.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.sy.api.widget.MySpecificDialog;
import com.sy.core.common.tools.base.EditUtil;
import com.sy.shenyou.R;

/**
 * 专属红包 prompt: confirm hands the typed text to the listener, cancel tells it.
 */
public class ExclusiveRedPackgeDialog extends InviteGroupJoinDialog {
    private final OnExclusiveRedPackgeListener listener;

    public ExclusiveRedPackgeDialog(Context context, OnExclusiveRedPackgeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public MySpecificDialog.Builder requestDialogBuilder() {
        // BaseSpecificDialog's constructor calls this before listener is assigned. The callbacks
        // read listener only when a button is tapped, and by then it is set. The listener must not
        // be null.
        return super.requestDialogBuilder().strTitle("专属红包").myDialogCallBack(new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun(Dialog dialog) {
                dialog.dismiss();
                listener.onConfirm(EditUtil.getEditString(dialog.findViewById(R.id.edit_remark)));
            }

            @Override
            public void onRightBtnFun(Dialog dialog) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
    }

    public interface OnExclusiveRedPackgeListener {
        void onCancel();

        void onConfirm(String str);
    }
}
