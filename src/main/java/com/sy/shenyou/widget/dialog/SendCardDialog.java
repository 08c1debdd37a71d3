/*
 * Builds a centered card-sending confirmation dialog once, in the constructor, and exposes it
 * through getDialog for the caller to show. One of the setShowInfo overloads fills in the
 * recipient name, the card text and the head image in the inflated layout. The confirm button
 * hands the typed message to the listener and the cancel button notifies it, and each then
 * dismisses. The views are looked up from the built dialog, so setShowInfo must run after
 * construction, which the constructor ensures by building the dialog before returning.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.SelectUsersAct;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class SendCardDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnSendCardListener onSendCardListener;

    public SendCardDialog(Context context, OnSendCardListener onSendCardListener) {
        super(context);

        // The listener is stored before initDialog so the click handlers built there read a set
        // field; each button calls it directly on every click.
        this.onSendCardListener = onSendCardListener;
        initDialog();
    }

    private void initDialog() {
        // With isClickOutSide set, any close that an outside tap causes goes past the listener,
        // since only the two buttons call it; the empty ll_parent handler keeps taps on the
        // content from counting as outside.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_send_card)
                .gravity(MyCustomDialog.DialogGravity.CENTER).alpha(0.4f).isClickOutSide(true)
                .viewOnclick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The message field is read at click time, so the latest typed text is
                        // sent; a null Editable becomes an empty string, and an empty field also
                        // yields an empty string.
                        EditText editText = dialog.getRootView().findViewById(R.id.edit_msg);

                        onSendCardListener.onConfirm(editText.getText() != null ? String.valueOf(editText.getText()) : "");
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSendCardListener.onCancel();
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // consumes clicks on the content so they don't reach the outside area
                    }
                })
                .build();

    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Here the title goes into tv_card_name, while the other two overloads put cardTitle in
     * tv_card_title and cardName in tv_card_name.
     */
    public void setShowInfo(int type, String name, String url, String title) {
        TextView tvSelectName = dialog.getRootView().findViewById(R.id.tv_select_name);
        TextView tvTitle = dialog.getRootView().findViewById(R.id.tv_card_name);
        ImageView ivHead = dialog.getRootView().findViewById(R.id.iv_head);

        tvSelectName.setText(name);
        tvTitle.setText(title);

        // Type SEND_CARD_USERS loads the head with the app URL loader; any other value uses the group loader.
        if (type == SelectUsersAct.SEND_CARD_USERS) {
            GlideUtil.loadImageAppUrl(getContext(), url, ivHead);
        } else {
            GlideUtil.loadImageAppGroupUrl(getContext(), url, ivHead);
        }
    }

    /**
     * Always loads the head through the app URL loader and leaves the visibility of tv_card_title
     * as the layout or an earlier call set it.
     */
    public void setShowInfo(String name, String url, String cardTitle, String cardName) {
        TextView tvSelectName = dialog.getRootView().findViewById(R.id.tv_select_name);
        TextView tvTitle = dialog.getRootView().findViewById(R.id.tv_card_title);
        TextView tvName = dialog.getRootView().findViewById(R.id.tv_card_name);
        ImageView ivHead = dialog.getRootView().findViewById(R.id.iv_head);

        tvSelectName.setText(name);
        tvTitle.setText(cardTitle);
        tvName.setText(cardName);

        GlideUtil.loadImageAppUrl(getContext(), url, ivHead);
    }

    public void setShowInfo(String name, String url, String cardTitle, String cardName, boolean isShowTitle) {
        TextView tvSelectName = dialog.getRootView().findViewById(R.id.tv_select_name);
        TextView tvTitle = dialog.getRootView().findViewById(R.id.tv_card_title);
        TextView tvCardName = dialog.getRootView().findViewById(R.id.tv_card_name);
        ImageView ivHead = dialog.getRootView().findViewById(R.id.iv_head);

        tvSelectName.setText(name);
        tvTitle.setText(cardTitle);
        tvCardName.setText(cardName);

        GlideUtil.loadImageAppUrl(getContext(), url, ivHead);

        // Visibility is set in both branches, so reusing the dialog with a different flag never
        // keeps the state from the last call.
        if (isShowTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public interface OnSendCardListener {
        void onConfirm(String msg);

        void onCancel();
    }
}
