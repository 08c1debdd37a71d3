/*
 * Builds a centered MyCustomDialog for a poke message with an avatar, an input box and a line of
 * selected nicknames. Tapping rl_send_all_users asks the listener to pick users, and the caller
 * then passes the picked list back through setDataListAndUpdate to refresh the names. Confirm and
 * cancel each notify the listener, hide the soft keyboard and close the dialog. setShowType loads
 * the avatar, and hideSendUsers can remove the user-picking row.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.SelectUserListBean;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍一拍
 */

public class MyPokeDialog extends XPBaseUtil {

    private MyCustomDialog dialog;
    private OnExclusiveRedPackgeListener onExclusiveRedPackgeListener;
    private TextView tvName;
    /**
     * Holds a copy of the most recent selection. It is cleared and refilled on each update, never
     * appended to.
     */
    private List<SelectUserListBean> dataList = new ArrayList<>();

    public MyPokeDialog(Context context, OnExclusiveRedPackgeListener onExclusiveRedPackgeListener) {
        super(context);
        this.onExclusiveRedPackgeListener = onExclusiveRedPackgeListener;
        initDialog();


    }

    private void initDialog() {
        dialog = new MyCustomDialog.Builder(getContext())
                .view(R.layout.dialog_my_poke)
                .gravity(MyCustomDialog.DialogGravity.CENTER)
                .alpha(.4f)
                .isClickOutSide(true)
                .viewOnclick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        EditText editText = dialog.getRootView().findViewById(R.id.edit_msg);
                        onExclusiveRedPackgeListener.onConfirm(editText.getText() != null ? String.valueOf(editText.getText()) : "");
                        // The keyboard is hidden before dismiss, while the dialog's focused view
                        // can still be read by hideSoftKeyboard.
                        hideSoftKeyboard();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onExclusiveRedPackgeListener.onCancel();
                        hideSoftKeyboard();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .viewOnclick(R.id.rl_send_all_users, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This tap only asks the listener to pick users and leaves the dialog
                        // open, so the caller can feed the result back.
                        onExclusiveRedPackgeListener.onSelectUsers();
                    }
                })
                .build();
        // Cached once after build, because setDataListAndUpdate writes to it on every update.
        tvName=dialog.getRootView().findViewById(R.id.tv_name);
    }

    public void hideSendUsers(){
        // GONE removes the row from the layout entirely rather than leaving an empty gap.
        dialog.getRootView().findViewById(R.id.rl_send_all_users).setVisibility(View.GONE);
    }

    public void hideSoftKeyboard() {
        // 隐藏键盘
        View view = dialog.getCurrentFocus();
        // Runs only when the focused view is a TextView; an EditText qualifies because it is a
        // TextView. With no focus the instanceof check fails and nothing happens.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Joins the nicknames with "、" and shows the result. For nicks A, B and C it shows "A、B、C". A
     * single user shows just "A", and an empty list clears the text. Passing null fails at addAll.
     */
    public void setDataListAndUpdate(List<SelectUserListBean> beans){
        dataList.clear();
        dataList.addAll(beans);
        String str="";
        for(int i=0;i<dataList.size();i++){
            str=str+dataList.get(i).getNick();
            // Skips the separator after the last name, so the text never ends with "、".
            if(i!=dataList.size()-1){
                str=str+"、";
            }
        }
        tvName.setText(str);
    }

    public void setShowType( String headUrl) {
        ImageView ivHead = (ImageView) dialog.getRootView().findViewById(R.id.iv_head);

        // Loads the avatar through the activity that XPBaseUtil provides.
        GlideUtil.loadImageAppUrl(getActivity(),headUrl,ivHead);
    }

    public Dialog getDialog() {
        return dialog;
    }


    public interface OnExclusiveRedPackgeListener {//点击事件监听
        void onConfirm(String reason);

        void onCancel();

        void onSelectUsers();
    }
}
