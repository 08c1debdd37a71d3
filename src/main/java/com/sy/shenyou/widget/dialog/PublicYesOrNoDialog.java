/*
 * Shows a two-button confirm prompt from dialog_public_yes_or_no, anchored with CENTER_BOTTOM
 * gravity. Both yes and no dismiss the dialog by default. No views are cached: each setter looks
 * up its TextView in the root view on every call. Any setter can therefore be used at any time
 * after the constructor has built the dialog.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class PublicYesOrNoDialog extends XPBaseUtil {

    private MyCustomDialog dialog;


    public PublicYesOrNoDialog(Context context) {
        super(context);
        initDialog();
    }

    private void initDialog(){
        // Both default listeners read the dialog field at click time, after build() has assigned
        // it.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_public_yes_or_no)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
    }

    public void setClickYes(View.OnClickListener onClickListenerYes) {
        // The view is found again on each call, so calling this repeatedly overwrites the previous
        // listener on the same view.
        TextView tvYes = dialog.getRootView().findViewById(R.id.tv_yes);
        tvYes.setOnClickListener(onClickListenerYes);
    }

    public void setClickNo(View.OnClickListener onClickListenerNo) {
        TextView tvNo = dialog.getRootView().findViewById(R.id.tv_no);
        tvNo.setOnClickListener(onClickListenerNo);
    }

    public void setContent(String content) {
        // Looked up in the root view on every call rather than kept in a field.
        TextView tvContent = dialog.getRootView().findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }
}
