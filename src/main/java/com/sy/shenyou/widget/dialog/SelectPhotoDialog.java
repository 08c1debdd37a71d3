/*
 * Bottom-anchored photo-source picker built from the dialog_select_photo layout, with camera,
 * photo, cancel and save rows. The constructor stores the listener and builds the dialog, so the
 * setters work immediately. Every row passes the clicked view to its callback before dismissing
 * the dialog. The save row uses the separate listener set through setSaveListener. Unlike the
 * emoji dialog, the save row keeps the visibility the layout gives it until setSaveShow or
 * setOtherShow changes it.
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

public class SelectPhotoDialog extends XPBaseUtil {

    private MyCustomDialog dialog;

    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    /**
     * Read only when the save row is clicked, so it can be set at any time before that click.
     */
    private View.OnClickListener onClickSaveListener;
    public SelectPhotoDialog(Context context, OnSelectPhotoClickListener l) {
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
                        // The callback fires before dismiss, while the dialog is still showing.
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
    }

    /**
     * GONE removes the save row from the layout so the remaining rows close up; VISIBLE restores
     * it.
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
     * Save-only mode: hides the camera and photo rows and shows the save row. It works on the same
     * ll_ rows the click handlers are bound to, so save and cancel stay among the visible rows.
     */
    public void setOtherShow() {
        View cameraView = dialog.getRootView().findViewById(R.id.ll_camera);
        View phontView = dialog.getRootView().findViewById(R.id.ll_photo);
        View saveView = dialog.getRootView().findViewById(R.id.ll_save);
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
     * Callbacks for camera, photo and cancel; save reports through setSaveListener instead.
     */
    public interface OnSelectPhotoClickListener{
        public void onCamera(View view);
        public void onPhoto(View view);
        public void onCancel(View view);
    }


}
