/*
 * Wraps a centered MyCustomDialog that is built once in the constructor, so show and close can be
 * called repeatedly on the same instance. The cancel view only dismisses. The release view
 * forwards the click to the caller's listener and then dismisses. A tap outside also closes it.
 */
package com.sy.shenyou.widget.dialog;

import android.content.Context;
import android.view.View;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class GroupAnnouncementDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private View.OnClickListener onClickListener;
    /**
     * The listener is called without a null check when the release view is tapped, so it has to be
     * non-null.
     */
    public GroupAnnouncementDialog(Context context,View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_group_announcement)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_release, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick(v);
                        dialog.dismiss();
                    }
                })
                .isClickOutSide(true)
                .build();
    }

    public void show(){
        dialog.show();
    }
    public void close(){
        dialog.dismiss();
    }
}
