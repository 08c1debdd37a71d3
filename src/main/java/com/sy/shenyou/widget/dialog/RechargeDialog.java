/*
 * Shows a centered recharge prompt from dialog_recharge with a 0.3 backdrop alpha and two buttons,
 * call and cancel. The listener passed to the constructor is stored before initDialog builds the
 * dialog. Each button first forwards its click to onCall or onCancel and then dismisses. The class
 * has no show method of its own, so callers display it through getDialog().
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
 * 充值
 */
public class RechargeDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private OnRechargeListener onRechargeListener;

    public RechargeDialog(Context context, OnRechargeListener onRechargeListener) {
        super(context);
        // Must be assigned before initDialog. The click handlers call it without a null check, so
        // callers must pass a non-null listener.
        this.onRechargeListener = onRechargeListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_recharge)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss, so it runs while the dialog is still
                        // showing.
                        onRechargeListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRechargeListener.onCall(v);
                        dialog.dismiss();
                    }
                })
                .build();
    }

    public void setContent(String contentStr) {
        View view = dialog.getRootView();
        // The content view is searched for on every call rather than cached.
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(contentStr);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnRechargeListener {
        void onCall(View view);

        void onCancel(View view);
    }
}
