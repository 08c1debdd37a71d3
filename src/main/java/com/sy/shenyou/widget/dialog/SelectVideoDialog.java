/*
 * Bottom-anchored video-source picker built from the dialog_select_video layout, with camera,
 * photo and cancel text views. Each view passes the clicked view to the matching listener method
 * and then dismisses the dialog. The dialog is built in the constructor and exposed through
 * getDialog, so callers can work with it as a plain Dialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * Description: 自定义dialog，自定义View
 */

public class SelectVideoDialog extends XPBaseUtil {

    /**
     * Built once in initDialog; getDialog returns this same instance.
     */
    private MyCustomDialog dialog;

    private OnSelectVideoClickListener onSelectVideoClickListener;
    public SelectVideoDialog(Context context,OnSelectVideoClickListener onSelectVideoClickListener) {
        super(context);
        this.onSelectVideoClickListener = onSelectVideoClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_video)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.tv_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss, while the dialog is still on screen.
                        onSelectVideoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectVideoClickListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Cancel still notifies the listener, unlike the gender picker.
                       onSelectVideoClickListener.onCancel(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f).build();
    }

    /**
     * Returns the MyCustomDialog typed as Dialog; it is set once the constructor has finished.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface OnSelectVideoClickListener{
        public void onCamera(View view);
        public void onPhoto(View view);
        public void onCancel(View view);
    }

}
