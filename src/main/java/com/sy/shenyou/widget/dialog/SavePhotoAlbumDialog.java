/*
 * Wraps a bottom-anchored custom dialog with two text buttons, a save action and a cancel action,
 * each of which reports to the listener given at construction and then closes the dialog. The
 * dialog is built in the constructor, so the text setters can relabel or recolor the two buttons
 * found in its root view at any time after that.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class SavePhotoAlbumDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnPhotoListener onPhotoListener;

    public SavePhotoAlbumDialog(Context context, OnPhotoListener onPhotoListener) {
        super(context);
        this.onPhotoListener = onPhotoListener;
        // Builds the dialog eagerly, so getDialog and both setters work as soon as the constructor
        // returns.
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_save_photo)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .alpha(0.3f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is called without a null check, so the constructor needs a
                        // non-null listener; the callback runs before the dialog is dismissed.
                        onPhotoListener.onSave();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onPhotoListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Colors go to setTextColor, so they are color values, not resource ids; the first pair
     * applies to the save text and the second pair to the cancel text.
     */
    public void setShowType(String content1, int color1, String content2, int color2) {
        TextView textView1 = dialog.getRootView().findViewById(R.id.tv_content);
        textView1.setText(content1);
        textView1.setTextColor(color1);
        TextView textView2 = dialog.getRootView().findViewById(R.id.tv_cancel);
        textView2.setText(content2);
        textView2.setTextColor(color2);
    }

    /**
     * Changes only the save text, leaving its color and the cancel button as they were.
     */
    public void setContent(String content) {
        TextView textView = dialog.getRootView().findViewById(R.id.tv_content);
        textView.setText(content);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnPhotoListener {
        public void onSave();

        public void onCancel();
    }
}
