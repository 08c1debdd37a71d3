/*
 * Collects application text in a centered dialog and hands it to the caller through
 * OnGroupApplicationListener. initDialog builds the dialog first and only then looks up the field
 * and buttons in its root view. The click handlers can read editContent because they only run
 * after construction has finished. The left button passes the text on and dismisses, and the right
 * button reports onRight and dismisses. A tap outside dismisses without any callback.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class GroupApplicationDialog extends XPBaseUtil {

    EditText editContent;
    Button btnConfirm;
    Button btnCancel;
    private MyCustomDialog dialog;
    private OnGroupApplicationListener onGroupApplicationListener;
    public GroupApplicationDialog(Context context,OnGroupApplicationListener onGroupApplicationListener) {
        super(context);
        this.onGroupApplicationListener = onGroupApplicationListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_group_application)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .viewOnclick(R.id.btn_left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input still reaches onLeft, as an empty string. Only a null text
                        // object skips the callback and keeps the dialog open.
                        if(editContent.getText()!=null){
                            onGroupApplicationListener.onLeft(String.valueOf(editContent.getText()));
                            dialog.dismiss();
                        }
                    }
                })
                .viewOnclick(R.id.btn_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGroupApplicationListener.onRight();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .alpha(0.4f)
                .isClickOutSide(true)
                .build();
        // These lookups come after build() because the views only exist once the builder has
        // inflated the layout into the dialog's root view.
        editContent = dialog.getRootView().findViewById(R.id.edit_content);
        btnConfirm = dialog.getRootView().findViewById(R.id.btn_left);
        btnCancel = dialog.getRootView().findViewById(R.id.btn_right);
    }

    public void show(){
        dialog.show();
    }
    public Dialog getRootDialog(){
        return dialog;
    }
    public void close(){
        dialog.dismiss();
    }
    public interface OnGroupApplicationListener{
        void onLeft(String txt);
        void onRight();
    }
}
