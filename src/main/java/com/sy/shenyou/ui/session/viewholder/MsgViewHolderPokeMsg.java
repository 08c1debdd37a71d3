/*
 * Renders a chat "poke" message as a line of text whose leading "[poke]" placeholder is drawn as
 * an icon. Sent messages use white text in a right bubble; received ones use black text in a left
 * bubble. The first time a received poke's uuid is bound, the uuid is stored in the "pokeMsgId"
 * preferences. The whole window then plays a shake animation and the device vibrates. Text size
 * for both directions comes from the "MyFontSize" preferences.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.core.common.tools.base.SharedPreferencesTool;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.session.extension.PokeMsgAttachment;

public class MsgViewHolderPokeMsg extends MsgViewHolderBase {
    TextView messageText;

    public MsgViewHolderPokeMsg(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.layout_poke_message;
    }

    @Override
    public void inflateContentView() {
        messageText = (TextView) findViewById(R.id.text1);
    }

    @Override
    protected int leftBackground() {
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }

    @Override
    public void bindContentView() {
        PokeMsgAttachment pokeMsgAttachment = (PokeMsgAttachment) message.getAttachment();

        // One local is reused for two preference files: the poke-seen record for received
        // messages, then the font size for all messages.
        SharedPreferencesTool spt;
        if (!isReceivedMessage()) {
            //发送用户
            messageText.setTextColor(Color.WHITE);
            // Falls back to a default prompt when the attachment's content is null or empty.
            String string = "快来聊天";
            if (!TextUtils.isEmpty(pokeMsgAttachment.getContent())) {
                string = pokeMsgAttachment.getContent();
            }

            SpannableString builder = new SpannableString("[poke]" + " 戳一戳 " + string);

            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.chat_icon_cyc);
            // An ImageSpan draws its drawable within its bounds, and a fresh Drawable's bounds are
            // 0,0,0,0. Without this call, the icon would take no space and not be seen.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            // The span covers indices 0 to 6, exactly the six characters of "[poke]", so the icon
            // replaces that placeholder. Changing the prefix would require changing this end
            // index.
            builder.setSpan(imageSpan, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            messageText.setText(builder);

            messageText.setBackgroundResource(R.drawable.rc_ic_bubble_right);

        } else {
            messageText.setTextColor(Color.parseColor("#000000"));
            messageText.setBackgroundResource(R.drawable.rc_ic_bubble_left);

            String content = "快来聊天";
            if (!TextUtils.isEmpty(pokeMsgAttachment.getContent())) {
                content = pokeMsgAttachment.getContent();
            }


            //每条戳一戳消息只在首次展示时触发一次动画和震动
            spt = new SharedPreferencesTool(view.getContext(), "pokeMsgId");
            // The stored value is the uuid itself, so an empty read (the default) means this
            // message has never triggered a poke.
            String uuid = "pokeMsgId=" + message.getUuid();
            String pokeMsgId = (String) spt.getParam(uuid, "");
            if (TextUtils.isEmpty(pokeMsgId)) {
                // The uuid is recorded before poke runs, so scrolling the message away and back,
                // which rebinds it, does not replay the shake and vibration.
                spt.setParam(uuid, message.getUuid());
                poke(view.getContext());
            }


            String string = content;

            new SpannableStringBuilder();
            SpannableString builder = new SpannableString("[poke]" + " 戳一戳 " + string);

            Drawable drawable = view.getContext().getResources().getDrawable(R.drawable.chat_icon_cyc);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            builder.setSpan(imageSpan, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            messageText.setText(builder);
        }

        spt = new SharedPreferencesTool(view.getContext(), "MyFontSize");
        // The stored value is cast to int, and 15 is used when nothing is stored.
        // setTextSize(float) treats the value as scaled pixels (sp).
        int fontSize = (int) spt.getParam("fontsize", 15);
        messageText.setTextSize(fontSize);
    }

    /*************************戳一戳*****************************/
    private Animator animator;

    /**
     * The animator is loaded once per holder and targeted at the Activity's decor view, so the
     * entire window animates; the context must be an Activity. Later pokes restart the same
     * animator.
     */
    private void poke(final Context context) {
        if (animator == null) {
            animator = AnimatorInflater.loadAnimator(context, R.animator.animator_poke_0);
            Activity activity = (Activity) context;
            animator.setTarget(activity.getWindow().getDecorView());
        }
        animator.start();
        vibrate(context);
    }

    private void vibrate(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds through the system Vibrator service.
        vib.vibrate(200);
    }

    /**
     * Tapping a poke message does nothing.
     */
    @Override
    public void onItemClick() {

    }
}
