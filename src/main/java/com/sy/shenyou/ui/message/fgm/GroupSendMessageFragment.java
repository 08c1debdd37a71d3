package com.sy.shenyou.ui.message.fgm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The group send's chat (SessionHelper.startGroupSend*): opened on the first receiver and titled
 * with all of them; each message sent here also goes to every other receiver.
 */
public class GroupSendMessageFragment extends MessageFragment {

    /** What the chat is opened with: its title and the comma-joined ids of the receivers. */
    public static class GroupSend extends SessionCustomization {
        public String title;
        public String ids;
    }

    private GroupSend groupSend() {
        return (GroupSend) getArguments().getSerializable(MessageActivity.EXTRA_CUSTOMIZATION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        requireActivity().setTitle(groupSend().title);
        return view;
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        super.sendMessage(message);
        for (String id : groupSend().ids.split(",")) {
            if (!TextUtils.isEmpty(id) && !id.equals(sessionId)) {
                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createForwardMessage(message, id, sessionType), false);
            }
        }
        return true;
    }
}
