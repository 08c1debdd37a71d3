/*
 * Collects a verification code in a centered dialog that tapping outside cannot dismiss. Confirm
 * checks the field, passes its text to onConfirm, clears the field and dismisses. Cancel reports
 * onCancel and dismisses, and the close area dismisses with no callback. The dialog is built in
 * the constructor and reached through getDialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sy.core.common.tools.base.EditUtil;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

//验证码输入窗口
public class InputCodeDialog extends XPBaseUtil {


    private MyCustomDialog dialog;
    private OnInputCodeListener onInputCodeListener;

    public InputCodeDialog(Context context, OnInputCodeListener onInputCodeListener) {
        super(context);
        this.onInputCodeListener = onInputCodeListener;
        initDialog();
    }

    private void initDialog() {

        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_input_code)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.4f)
                .isClickOutSide(false)
                .viewOnclick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = dialog.getRootView().findViewById(R.id.edit_msg);
                        // Input that StringUtil.isEmpty treats as empty shows a toast asking for
                        // the code. The dialog then stays open and the listener is not called.
                        if(editText.getText()==null || StringUtil.isEmpty(EditUtil.getEditString(editText))){
                            showToast("请输入验证码");
                            return;
                        }
                        onInputCodeListener.onConfirm(editText.getText()!=null ?String.valueOf(editText.getText()):"");
                        // The field is cleared after the callback, so the next time this same
                        // dialog is shown it starts empty.
                        editText.setText("");
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onInputCodeListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.fl_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    public Dialog getDialog(){
        return dialog;
    }


    public interface OnInputCodeListener{
        void onConfirm(String editMsg);
        void onCancel();
    }
}
