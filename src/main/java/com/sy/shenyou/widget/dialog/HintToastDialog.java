/*
 * Shows a short message near the bottom of the screen over a fully transparent backdrop and closes
 * it on its own. When the dialog appears, the show listener queues a delayed CLOSE message.
 * handleMessage then dismisses the dialog only if it is still showing. Callers set the text with
 * setContent and display it through getDialog.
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
 * 提示toast
 */
public class HintToastDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private static final int CLOSE = 519;
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CLOSE:

                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                        handler.removeMessages(CLOSE);
                    }
                    break;
            }
        }
    };

    public HintToastDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_hint_toast)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM).alpha(0f)
                .isClickOutSide(true)
                .build();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Removing any pending CLOSE first restarts the countdown. Showing again within
                // 1500 ms therefore gives the new display a full 1500 ms instead of closing it
                // early.
                handler.removeMessages(CLOSE);
                handler.sendEmptyMessageDelayed(CLOSE,1500);

            }
        });
    }

    public void setContent(String content){
        ((TextView)dialog.getRootView().findViewById(R.id.tv_content)).setText(content);
    }

    public Dialog getDialog(){
        return dialog;
    }

}
