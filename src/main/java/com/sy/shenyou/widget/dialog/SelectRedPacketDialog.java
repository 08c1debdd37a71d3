/*
 * Bottom-anchored picker for the red packet type, built from the dialog_select_redpacket layout
 * with lucky, normal, directional and cancel rows. Each row passes the clicked view to the
 * matching listener method and then dismisses the dialog. setIsNewWallet relabels the three type
 * rows between wallet-specific and plain wording without changing which callbacks fire. The dialog
 * is built in the constructor, so labels can be set before show is called.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class SelectRedPacketDialog extends XPBaseUtil {

    /**
     * Built once in initDialog; shared by show, close, setIsNewWallet and the row handlers.
     */
    private MyCustomDialog dialog;

    private OnSelectPhotoClickListener onSelectPhotoClickListener;

    private View.OnClickListener onClickSaveListener;

    public SelectRedPacketDialog(Context context, OnSelectPhotoClickListener l) {
        super(context);
        this.onSelectPhotoClickListener = l;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_select_redpacket)
                .gravity(MyCustomDialog.DialogGravity.CENTER_BOTTOM)
                .viewOnclick(R.id.ll_lucky, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before dismiss, while the dialog is still showing.
                        onSelectPhotoClickListener.onLucky(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_normal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onNormal(v);
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_directional, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSelectPhotoClickListener.onDirectional(v);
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
     * Both branches set all three labels, so repeated calls switch cleanly in either direction.
     * Only the text changes: the rows still fire onLucky, onNormal and onDirectional.
     */
    public void setIsNewWallet(boolean isNew){
        TextView tvLucky = (TextView) dialog.findViewById(R.id.tv_lucky);
        TextView tvNormal = (TextView) dialog.findViewById(R.id.tv_normal);
        TextView tvDirec = (TextView) dialog.findViewById(R.id.tv_directional);
        if(isNew) {
            // Wording for the new wallet: the same three packet types, each label naming the
            // change wallet.
            tvLucky.setText("手气零钱红包");
            tvNormal.setText("普通零钱红包");
            tvDirec.setText("专属零钱红包");
        } else {
            tvLucky.setText("手气红包");
            tvNormal.setText("普通红包");
            tvDirec.setText("专属红包");
        }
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
     * One method per row; the cancel row calls onCancel before the dialog closes.
     */
    public interface OnSelectPhotoClickListener{
        public void onLucky(View view);
        public void onNormal(View view);
        public void onDirectional(View view);
        public void onCancel(View view);
    }


}
