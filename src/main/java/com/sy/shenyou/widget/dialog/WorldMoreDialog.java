/*
 * Builds a top-anchored popup with release and report actions, and wraps showing and closing it in
 * show and close. Each action calls the listener with the clicked view and then dismisses, while a
 * tap on ll_parent only dismisses.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class WorldMoreDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnWorldMoreClickListener onWorldMoreClickListener;

    public WorldMoreDialog(Context context, OnWorldMoreClickListener onWorldMoreClickListener) {
        super(context);
        this.onWorldMoreClickListener = onWorldMoreClickListener;
        initDialog();
    }

    private void initDialog() {
        // Alpha is 0.0f here, whereas the other dialogs pass 0.3f or 0.4f to the same builder
        // setting.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_world_more)
                .gravity(MyCustomDialog.DialogGravity.CENTER_TOP)
                .viewOnclick(R.id.tv_release, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is called before dismiss, so it runs while the popup is
                        // still on screen.
                        onWorldMoreClickListener.onRelease(view);
                        dialog.dismiss();
                    }
                }).viewOnclick(R.id.tv_report, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWorldMoreClickListener.onReport(view);
                dialog.dismiss();
            }
        }).viewOnclick(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        })
                .isClickOutSide(true)
                .alpha(0.0f)
                .build();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * show and close act on the single dialog built in the constructor, so repeated calls reuse it
     * rather than building a new one.
     */
    public void show(){
        dialog.show();
    }
    public void close(){
        dialog.dismiss();
    }

    public interface OnWorldMoreClickListener {
        void onRelease(View view);
        void onReport(View view);
    }
}
