/*
 * Asks the user to confirm joining, showing a nickname and a message filled with a count. The
 * constructor stores the nickname and count before calling initDialog, which needs both to fill
 * the two text views after the layout is built. Confirm and cancel each call their listener method
 * and then dismiss. Tapping the parent layout or outside the dialog dismisses it without a
 * callback. Callers show it through getDialog.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class GroupIsJoinDialog extends XPBaseUtil {


    private MyCustomDialog dialog;
    private TextView tvNick;
    private TextView tvContent;
    private OnGroupIsJoinListener onGroupIsJoinListener;
    private String nick;
    private int count;
    public GroupIsJoinDialog(Context context, OnGroupIsJoinListener onGroupIsJoinListener, String nick, int count) {
        super(context);
        this.onGroupIsJoinListener = onGroupIsJoinListener;
        this.nick = nick;
        this.count = count;
        initDialog();
    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_group_is_join)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(0.4f)
                .isClickOutSide(true)
                .viewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGroupIsJoinListener.onConfirm();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onGroupIsJoinListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .build();


        tvNick = dialog.getRootView().findViewById(R.id.tv_nick);
        tvContent = dialog.getRootView().findViewById(R.id.tv_content);

        // A null nickname is replaced by an empty string before it reaches the text view.
        tvNick.setText(nick == null ? "" : nick);
        // The count fills the format placeholder of the string resource. For example, with count 3
        // a %d in that text is rendered as 3.
        tvContent.setText(String.format(getContext().getResources().getString(R.string.text_group_is_join_content),count));


    }
    public Dialog getDialog(){
        return dialog;
    }

    public interface OnGroupIsJoinListener{
        void onConfirm();
        void onCancel();
    }
}
