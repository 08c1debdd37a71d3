/*
 * Displays a success message at the bottom centre with no dimming and dismisses it by itself 1500
 * ms after it appears. The show listener posts a delayed CLOSE to the handler. handleMessage
 * dismisses only while the dialog is still visible, so a manual dismiss before then leaves it
 * nothing to do. setContent changes the text view inside the dialog's root view.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 成功提示toast
 */
public class HintToastSucceedDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private static final int CLOSE = 519;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLOSE:

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        handler.removeMessages(CLOSE);
                    }
                    break;
            }
        }
    };

    public HintToastSucceedDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_hint_toast_succeed).gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM).alpha(0f).isClickOutSide(true).build();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A pending CLOSE is cleared before a new one is queued, so each display is timed
                // from its own start. For example, a second show 1000 ms after the first stays up
                // until 2500 ms.
                handler.removeMessages(CLOSE);
                handler.sendEmptyMessageDelayed(CLOSE, 1500);
            }
        });
    }

    public void setContent(String content) {
        ((TextView) dialog.getRootView().findViewById(R.id.tv_content)).setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }

}
