/*
 * Wraps a bottom-anchored MyCustomDialog built from the dialog_select_photo layout, with camera,
 * photo, cancel and save rows. The constructor stores the caller's listener and builds the dialog
 * at once, so the setters and show work right after construction. Each row's handler passes the
 * clicked view to its callback and then dismisses the dialog. The save row is hidden as soon as
 * the dialog is built and only appears through setSaveShow. Its click goes to the listener stored
 * by setSaveListener, not the constructor's listener.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * Description: 自定义dialog，自定义View
 */

public class SelectEmojiDialog extends XPBaseUtil {

    /**
     * Built once in initDialog and reused by every show and close call; the click handlers also
     * read it to dismiss themselves.
     */
    private MyCustomDialog dialog;

    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    /**
     * Read only when the save row is clicked, so a listener passed to setSaveListener after
     * construction still takes effect.
     */
    private View.OnClickListener onClickSaveListener;
    public SelectEmojiDialog(Context context, OnSelectPhotoClickListener l) {
        super(context);
        this.onSelectPhotoClickListener = l;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_photo)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.ll_camera, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss, so the listener sees the dialog still
                        // open.
                        onSelectPhotoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onPhoto(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onCancel(v);
                        dialog.dismiss();
                    }
                }).viewOnclick(R.id.ll_save, new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View view) {
                        onClickSaveListener.onClick(view);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .alpha(0.5f).build();
        // Hides the save row right after building, so the dialog first opens with only the camera,
        // photo and cancel rows until setSaveShow(true) is called.
        dialog.getRootView().findViewById(R.id.ll_save).setVisibility(View.GONE);
    }

    /**
     * Switches the save row between VISIBLE and GONE; GONE also frees its space so the other rows
     * close up.
     */
    public void setSaveShow(boolean show) {
        View view = dialog.getRootView().findViewById(R.id.ll_save);
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
    
    /**
     * Switches to a save-only look by hiding the camera and photo text views and showing the save
     * text view. It changes the tv_ views, not the ll_ rows that setSaveShow and the click
     * handlers use.
     */
    public void setOtherShow() {
        View cameraView = dialog.getRootView().findViewById(R.id.tv_camera);
        View phontView = dialog.getRootView().findViewById(R.id.tv_photo);
        View saveView = dialog.getRootView().findViewById(R.id.tv_save);
        cameraView.setVisibility(View.GONE);
        phontView.setVisibility(View.GONE);
        saveView.setVisibility(View.VISIBLE);
    }
    
    public void setSaveListener(View.OnClickListener l) {
        onClickSaveListener = l;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    /**
     * Callbacks for the camera, photo and cancel rows; the save row reports through
     * setSaveListener instead.
     */
    public interface OnSelectPhotoClickListener{
        public void onCamera(View view);
        public void onPhoto(View view);
        public void onCancel(View view);
    }


}
