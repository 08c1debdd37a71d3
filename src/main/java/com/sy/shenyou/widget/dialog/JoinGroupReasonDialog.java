/*
 * Wraps a MyCustomDialog that asks the user for a reason to join a group. The constructor builds
 * the dialog right away, setShowType fills in its texts, and the caller shows it through
 * getDialog. Confirm passes the typed text to the listener and closes the dialog. Cancel notifies
 * the listener and closes it.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 加入群的理由
 */

public class JoinGroupReasonDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private OnJoinGroupReasonListener onJoinGroupReasonListener;

    /**
     * The listener is called on every confirm and cancel tap with no null check, so it must not be
     * null.
     */
    public JoinGroupReasonDialog(Context context, OnJoinGroupReasonListener onJoinGroupReasonListener) {
        super(context);
        this.onJoinGroupReasonListener = onJoinGroupReasonListener;
        initDialog();


    }

    private void initDialog() {
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The builder sets the layout, centered gravity, alpha 0.4, outside-click handling and the
        // per-view click handlers in one chain. The result is kept in the field that the click
        // handlers read.
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_join_group_reason)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(.4f)
                .isClickOutSide(true)
                .viewOnclick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // The input is looked up when the button is tapped, so the listener gets
                        // whatever text is in the box at that moment.
                        EditText editText = dialog.getRootView().findViewById(R.id.edit_msg);
                        // A null Editable becomes an empty string, so onConfirm never receives
                        // null.
                        onJoinGroupReasonListener.onConfirm(editText.getText() != null ? String.valueOf(editText.getText()) : "");
                        // The listener runs before dismiss, while the dialog is still showing.
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onJoinGroupReasonListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();

    }

    /**
     * The arguments map in order to the title, the input hint, the tv_hint text, the confirm label
     * and the cancel label. The ret argument goes to the view with id tv_hint, not to the input
     * hint. The views are looked up again on each call.
     */
    public void setShowType(String title, String hint, String ret, String open, String cancel) {
        TextView tvTitle = dialog.getRootView().findViewById(R.id.tv_title);
        EditText editText = dialog.getRootView().findViewById(R.id.edit_msg);
        TextView tvReturn = dialog.getRootView().findViewById(R.id.tv_hint);
        Button tvOpen = dialog.getRootView().findViewById(R.id.btn_confirm);
        Button tvCancel = dialog.getRootView().findViewById(R.id.btn_cancel);
        tvTitle.setText(title);
        editText.setHint(hint);
        tvReturn.setText(ret);
        tvOpen.setText(open);
        tvCancel.setText(cancel);
    }

    public Dialog getDialog() {
        return dialog;
    }


    public interface OnJoinGroupReasonListener {//点击事件监听
        void onConfirm(String reason);

        void onCancel();
    }
}
