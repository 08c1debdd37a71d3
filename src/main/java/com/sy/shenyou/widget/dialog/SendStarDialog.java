/*
 * Builds a centered dialog that previews content for a chosen recipient and lets the user add a
 * note before confirming. Which constructor is used decides which of the two listeners is set, and
 * the buttons call whichever one is non-null, so one layout serves both the detailed callback and
 * the plain one. setShowInfo both renders the preview and caches the message fields; confirm later
 * passes these back unchanged, together with any bean from setBatchBean, so those calls must come
 * before the user presses confirm. setShowImage only renders an image preview and caches nothing.
 */
package com.sy.shenyou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.core.common.widget.dialog.MyCustomDialog;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.StarListBean;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPBaseUtil;

public class SendStarDialog extends XPBaseUtil {
    private MyCustomDialog dialog;
    private OnSendCardListener onSendCardListener;
    private OnSendImageListener onSendImageListener;
    /**
     * Holds the msgType argument of setShowInfo, not its session type argument; it stays 0 until
     * setShowInfo runs.
     */
    private int type;//消息类型
    private String content;//消息内容
    private String videoThumb;
    private int duration;//视频时长
    private int width;//消息宽
    private int height;//消息高
    private String md5;
    /**
     * Stays null unless setBatchBean is called, and is passed as is to the detailed onConfirm.
     */
    private StarListBean batchBean;

    public SendStarDialog(Context context, OnSendCardListener onSendCardListener) {
        super(context);

        // Only this listener is set, so onSendImageListener stays null and both button handlers
        // skip it.
        this.onSendCardListener = onSendCardListener;
        initDialog();
    }

    public SendStarDialog(Context context, OnSendImageListener onSendImageListener) {
        super(context);

        // Only this listener is set, so onSendCardListener stays null and the cached message
        // fields are never handed out.
        this.onSendImageListener = onSendImageListener;
        initDialog();
    }

    private void initDialog() {
        // Outside taps are switched off here, but a tap on ll_parent still dismisses without
        // notifying either listener.
        dialog = new MyCustomDialog.Builder(getContext()).view(R.layout.dialog_send_star)
                .gravity(MyCustomDialog.DialogGravity.CENTER).alpha(0.4f).isClickOutSide(false)
                .viewOnclick(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditText editText = dialog.getRootView().findViewById(R.id.edit_msg);
                        if (onSendCardListener != null) {
                            // The cached fields are read at click time, so they reflect the latest
                            // setShowInfo call; a null Editable becomes an empty string.
                            onSendCardListener.onConfirm(editText.getText() != null ? String.valueOf(editText.getText()) : "",
                                    type, content, videoThumb, duration, width, height, md5, batchBean);
                        }
                        if (onSendImageListener != null) {
                            onSendImageListener.onConfirm(editText.getText() != null ? String.valueOf(editText.getText()) : "");
                        }
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onSendCardListener != null) {
                            onSendCardListener.onCancel();
                        }
                        if (onSendImageListener != null) {
                            onSendImageListener.onCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .viewOnclick(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .build();

    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Shows the image card and hides the records block; msg goes straight to GlideUtil.loadImage,
     * and nothing is cached, so a later confirm sends default field values to the detailed
     * listener.
     */
    public void setShowImage(int type, String name, String url, Object msg) {
        TextView tvSelectName = dialog.getRootView().findViewById(R.id.tv_select_name);
        ImageView ivHead = dialog.getRootView().findViewById(R.id.iv_head);

        LinearLayout llChatRecords = dialog.getRootView().findViewById(R.id.ll_chat_records);
        CardView cardView = dialog.getRootView().findViewById(R.id.cv_img);
        ImageView iv_img = dialog.getRootView().findViewById(R.id.iv_img);
        ImageView ivPlayShadow = dialog.getRootView().findViewById(R.id.iv_play_shadow);
        ImageView ivPlay = dialog.getRootView().findViewById(R.id.iv_play);
        tvSelectName.setText(name);

        llChatRecords.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        iv_img.setVisibility(View.VISIBLE);
        ivPlayShadow.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        GlideUtil.loadImage(getActivity(), msg, iv_img);


        // Session type P2P loads the head with the app URL loader; any other session type uses the
        // group loader.
        if (type == SessionTypeEnum.P2P.getValue()) {
            GlideUtil.loadImageAppUrl(getContext(), url, ivHead);
        } else {
            GlideUtil.loadImageAppGroupUrl(getContext(), url, ivHead);
        }

    }

    /**
     * msgType chooses which preview block is shown, while type is the session type and is used
     * only to pick the head image loader.
     */
    public void setShowInfo(int msgType, int type, String name, String url, String content,
                            String videoThumb, int duration, int width, int height, String md5) {
        TextView tvSelectName = dialog.getRootView().findViewById(R.id.tv_select_name);
        ImageView ivHead = dialog.getRootView().findViewById(R.id.iv_head);

        LinearLayout llChatRecords = dialog.getRootView().findViewById(R.id.ll_chat_records);
        TextView tvRecords = dialog.getRootView().findViewById(R.id.tv_chat_records);
        TextView tvTitle = dialog.getRootView().findViewById(R.id.tv_title);
        CardView cardView = dialog.getRootView().findViewById(R.id.cv_img);
        ImageView iv_img = dialog.getRootView().findViewById(R.id.iv_img);
        ImageView ivPlayShadow = dialog.getRootView().findViewById(R.id.iv_play_shadow);
        ImageView ivPlay = dialog.getRootView().findViewById(R.id.iv_play);
        tvSelectName.setText(name);

        // Each case sets the views it relies on; a msgType with no case, e.g. 3, leaves the views
        // as the layout or an earlier call left them, yet the values are still cached below.
        switch (msgType) {
            // Shows the text block with content as its title, and hides tv_chat_records and the
            // image card.
            case 1:
                llChatRecords.setVisibility(View.VISIBLE);
                tvRecords.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
                tvTitle.setText(content);
                break;
            case 2:
                llChatRecords.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.VISIBLE);
                ivPlayShadow.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                GlideUtil.loadImage(getActivity(), content, iv_img);
                break;
            // Loads videoThumb rather than content and shows both play overlays.
            case 4:
                llChatRecords.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.VISIBLE);
                ivPlayShadow.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                GlideUtil.loadImageAppUrlBG(getActivity(), videoThumb, iv_img);
                break;
            // Loads content through the GIF loader, with both play overlays hidden.
            case 5:
                llChatRecords.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.VISIBLE);
                ivPlayShadow.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                GlideUtil.loadGifAppUrlBG(getActivity(), content, iv_img);
                break;
            // Same as case 1, except that tv_chat_records is shown as well.
            case 6:
                llChatRecords.setVisibility(View.VISIBLE);
                tvRecords.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
                tvTitle.setText(content);
                break;
        }

        if (type == SessionTypeEnum.P2P.getValue()) {
            GlideUtil.loadImageAppUrl(getContext(), url, ivHead);
        } else {
            GlideUtil.loadImageAppGroupUrl(getContext(), url, ivHead);
        }

        // Caching runs after rendering and for every msgType, so a later confirm sends exactly
        // these values.
        this.duration = duration;
        this.videoThumb = videoThumb;
        this.content = content;
        this.type = msgType;
        this.width = width;
        this.height = height;
        this.md5 = md5;
    }

    public void setBatchBean(StarListBean batchBean) {
        this.batchBean = batchBean;
    }

    public interface OnSendCardListener {
        void onConfirm(String msg, int type, String content, String videoThumb, int duration, int width, int height, String md5, StarListBean batchBean);

        void onCancel();
    }

    public interface OnSendImageListener {
        void onConfirm(String msg);

        void onCancel();
    }
}
