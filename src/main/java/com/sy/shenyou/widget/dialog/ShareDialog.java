/*
 * Builds a bottom-anchored share sheet with three choices, a chat share, an in-app share and
 * close, and exposes it through getDialog. Each choice passes the clicked view to the listener and
 * then dismisses, so the listener runs while the sheet is still showing.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class ShareDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnShareDialogListener onShareDialogListener;

    public ShareDialog(Context context, OnShareDialogListener onShareDialogListener) {
        super(context);

        this.onShareDialogListener = onShareDialogListener;
        initDialog();
    }

    private void initDialog() {
        // Outside taps may close the sheet too, but that path calls none of the listener methods,
        // so onCancel fires only from ll_close.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_share)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM).alpha(0.3f).isClickOutSide(true)
                .viewOnclick(R.id.ll_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onShareDialogListener.onCancel(view);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_wxChat, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onShareDialogListener.onWeChat(view);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_app, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onShareDialogListener.onApp(view);
                        dialog.dismiss();
                    }
                })
                .build();

    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnShareDialogListener {
        void onWeChat(View view);

        void onApp(View view);

        void onCancel(View view);
    }
}
