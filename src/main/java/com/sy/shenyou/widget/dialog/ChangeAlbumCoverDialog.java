/*
 * Bottom sheet with one action, built on ClearMsgDialog: the tip and cancel lines are relabelled
 * and their clicks are forwarded to an OnChangeAlbumCoverListener.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;

/**
 * Bottom sheet: 更换相册封面 / 取消.
 */
public class ChangeAlbumCoverDialog extends ClearMsgDialog {

    public ChangeAlbumCoverDialog(Context context, OnChangeAlbumCoverListener listener) {
        super(context);
        setText("更换相册封面");
        setCancelText("取消");
        // The listener must not be null, because it is called without a check after the sheet has
        // closed.
        setTipItemListener(new ClearMsgListener() {
            @Override
            public void tipClick() {
                listener.onChange();
            }

            @Override
            public void tipCancel() {
                listener.onCancel();
            }
        });
    }

    public interface OnChangeAlbumCoverListener {
        void onChange();

        void onCancel();
    }
}
