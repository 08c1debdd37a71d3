/*
 * Shows a centered two-choice dialog. setContent, setLeftContent and setRightContent fill in the
 * message and the two option labels. Tapping either option passes the tapped view to the
 * listener's matching method and then closes the dialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * 通用提示选择
 */

public class PublicHintSelectDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private OnPublicHintSelectListener onPublicHintSelectListener;

    /**
     * The listener is called without a null check on each option tap, so it must be set here and
     * not be null.
     */
    public PublicHintSelectDialog(Context context, OnPublicHintSelectListener onPublicHintSelectListener) {
        super(context);
        this.onPublicHintSelectListener = onPublicHintSelectListener;
        initDialog();


    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_public_hint_select)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the tapped view itself, so the caller can read its text or state.
                        onPublicHintSelectListener.onLeft(v);
                        // The callback runs before dismiss, while the dialog is still showing.
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPublicHintSelectListener.onRight(v);
                        dialog.dismiss();
                    }
                })
                .build();
    }

    public void setContent(String content) {
        // Each setter looks up its view on every call, so they can run at any time after
        // construction.
        TextView tvContent = (TextView) dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public void setLeftContent(String content) {
        TextView tvLeft = (TextView) dialog.getRootView().findViewById(R.id.tv_left);
        tvLeft.setText(content);
    }
    public void setRightContent(String content) {
        TextView tvRight = (TextView) dialog.getRootView().findViewById(R.id.tv_right);
        tvRight.setText(content);
    }


    public Dialog getDialog() {
        return dialog;
    }


    public interface OnPublicHintSelectListener {//点击事件监听


        void onLeft(View view);

        void onRight(View view);
    }
}
