/*
 * Shows a MultiRetweetAttachment in the shared link layout as the source chat's name plus a
 * message count, and opens the records screen on tap. Both methods read the attachment again from
 * the bound message.
 */
package com.sy.shenyou.ui.session.viewholder;

import android.content.Intent;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.ChattingRecordsDetailsAct;
import com.sy.shenyou.ui.session.extension.MultiRetweetAttachment;

/**
 * A forwarded chat record (合并转发): shows whose chat it holds; a tap lists its messages in
 * ChattingRecordsDetailsAct, which reads them as the JSON array under "messages".
 */
public class MsgViewHolderMultiRetweet extends MsgViewHolderBase {
    private TextView tvContent;

    public MsgViewHolderMultiRetweet(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_link_message;
    }

    @Override
    protected void inflateContentView() {
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        MultiRetweetAttachment attachment = (MultiRetweetAttachment) message.getAttachment();
        // The count is the array's length. A forward of 5 messages from a chat named A shows
        // "A的聊天记录", then "共5条消息" on a second line.
        tvContent.setText(attachment.getSessionName() + "的聊天记录\n共" + attachment.getMessages().length() + "条消息");
    }

    @Override
    protected void onItemClick() {
        MultiRetweetAttachment attachment = (MultiRetweetAttachment) message.getAttachment();
        // The array is passed as its JSON text, because an Intent extra cannot carry a JSONArray;
        // the receiving screen parses it back.
        context.startActivity(new Intent(context, ChattingRecordsDetailsAct.class).putExtra("messages", attachment.getMessages().toString()));
    }
}
