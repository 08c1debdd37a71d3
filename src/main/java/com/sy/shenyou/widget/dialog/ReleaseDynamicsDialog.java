/*
 * Bottom sheet for starting a new post, built from dialog_release_dynamics at full screen width
 * with a 0.4 backdrop alpha and CENTER_BOTTOM gravity. initDialogView makes this dialog the click
 * handler for the text, camera, photo and cancel rows. onClick closes the dialog first, then
 * passes the choice to the ReleaseDynamicsListener, skipping the call when none is set. A row
 * tapped before a listener is set only closes the dialog.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;

import com.sy.core.common.tools.base.PixelsTools;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;

public class ReleaseDynamicsDialog extends BaseCustomDialog {

    private ReleaseDynamicsListener releaseDynamicsListener;

    public void setReleaseDynamicsListener(ReleaseDynamicsListener releaseDynamicsListener) {
        this.releaseDynamicsListener = releaseDynamicsListener;
    }

    public ReleaseDynamicsDialog(Context context) {
        super(context);
    }

    @Override
    public void initDialogView(View dialogView) {
        // Passing this requires the superclass type to be a View.OnClickListener, and onClick
        // below overrides its handler.
        dialogView.findViewById(R.id.ll_text).setOnClickListener(this);
        dialogView.findViewById(R.id.ll_camera).setOnClickListener(this);
        dialogView.findViewById(R.id.ll_photo).setOnClickListener(this);
        dialogView.findViewById(R.id.ll_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means every row, including cancel and any unmatched id,
        // closes the dialog, and the listener runs after dismissal.
        dismiss();

        switch (v.getId()) {
            case R.id.ll_camera:
                if (releaseDynamicsListener != null){
                    releaseDynamicsListener.takePhoto();
                }
                break;
            case R.id.ll_photo:
                if (releaseDynamicsListener != null){
                    releaseDynamicsListener.choosePhoto();
                }
                break;
            case R.id.ll_text:
                if (releaseDynamicsListener != null){
                    releaseDynamicsListener.text();
                }
                break;
            // Cancel needs nothing beyond the dismiss above.
            case R.id.ll_no:
                break;
            default:
                break;
        }
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(getContext());
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        // Anchors the sheet with CENTER_BOTTOM gravity, matching its full-width layout.
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_release_dynamics;
    }

    @Override
    public float requestDialogBgAlpha() {
        return 0.4f;
    }

    public interface ReleaseDynamicsListener {
        void takePhoto();
        void choosePhoto();
        void text();
    }
}
