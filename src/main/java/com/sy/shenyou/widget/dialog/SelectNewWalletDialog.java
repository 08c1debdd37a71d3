/*
 * Bottom-anchored choice dialog built from the dialog_select_withdraw layout, with normal,
 * directional and cancel rows. Its callback interface keeps the camera/photo/cancel names: the
 * normal row calls onCamera and the directional row calls onPhoto. Each row passes the clicked
 * view to its callback and then dismisses. The normal row first checks for a stored wallet id; if
 * there is none, it shows a toast and dismisses without calling back. The dialog is built in the
 * constructor, so show and close work immediately.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.config.preference.Preferences;
import com.sy.shenyou.utils.xp.XPBaseUtil;

/**
 * Description: 自定义dialog，自定义View
 */

public class SelectNewWalletDialog extends XPBaseUtil {

    /**
     * Created in initDialog; the row handlers read it to dismiss themselves.
     */
    private MyCustomDialog dialog;

    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    private View.OnClickListener onClickSaveListener;

    public SelectNewWalletDialog(Context context, OnSelectPhotoClickListener l) {
        super(context);
        this.onSelectPhotoClickListener = l;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_withdraw)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.ll_normal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty treats both null and an empty string as no wallet, so
                        // either case blocks the onCamera callback.
                        if (TextUtils.isEmpty(Preferences.getWalletId())) {
                            // Toast prompting the user to open the wallet; the dialog still closes
                            // and the listener is not told.
                            showToast("请开通零钱钱包");
                            dialog.dismiss();
                            return;
                        }
                        // Only reached when a wallet id is present; onCamera stands for the normal
                        // choice here.
                        onSelectPhotoClickListener.onCamera(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_directional, new View.OnClickListener() {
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
                })
                .isClickOutSide(true)
                .alpha(0.5f).build();
    }

    /**
     * Looks up ll_save in this layout's root and sets it VISIBLE or GONE, the same as in the photo
     * dialog.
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
     * Hides tv_camera and tv_photo and shows tv_save, each looked up from the root view of the
     * withdraw layout.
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
     * onCamera is fired by the normal row, onPhoto by the directional row and onCancel by the
     * cancel row.
     */
    public interface OnSelectPhotoClickListener {
        public void onCamera(View view);

        public void onPhoto(View view);

        public void onCancel(View view);
    }


}
