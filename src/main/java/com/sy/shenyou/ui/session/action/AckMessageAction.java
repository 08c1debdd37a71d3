/*
 * Adds an input-panel action that sends a team text message with a read receipt requested. A click
 * checks the cached team size and then shows a toast or opens SendAckMsgActivity. The text entered
 * there comes back through onActivityResult, which builds and sends the message.
 */
package com.sy.shenyou.ui.session.action;

import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.session.activity.SendAckMsgActivity;

/**
 * <pre>
 *
 * comment：已读回执
 */

public class AckMessageAction extends BaseAction {

    public AckMessageAction() {
        super(R.drawable.message_plus_ack_selector, R.string.input_panel_ack_msg);
    }

    @Override
    public void onClick() {
        Team team = TeamDataCache.getInstance().getTeamById(getContainer().account);
        // A team missing from the cache passes this check; only a cached team with more than 100
        // members, e.g. 101, is refused.
        if (team != null && team.getMemberCount() > 100) {
            ToastHelper.showToast(getContainer().activity, "已读回执适用于小于100人的群");
        } else {
            SendAckMsgActivity.startActivity(getContainer().activity, getContainer().account, makeRequestCode(8));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 8 matches the value given to makeRequestCode in onClick.
        if (requestCode == 8) {
            String content = data.getStringExtra("extra_content");
            IMMessage message = MessageBuilder.createTextMessage(getContainer().account, SessionTypeEnum.Team, content);
            message.setMsgAck();
            sendMessage(message);
        }
    }
}
