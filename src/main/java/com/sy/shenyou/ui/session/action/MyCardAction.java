package com.sy.shenyou.ui.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.SelectUsersAct;

/**
 * <pre>
 *
 * comment：发送名片
 */

public class MyCardAction extends BaseAction {
    public MyCardAction() {
        super(R.drawable.message_plus_mycard_selector, R.string.input_panel_mycard);
    }

    @Override
    public void onClick() {
        // The first argument selects the card-sending mode: SEND_CARD_USERS for one-to-one chats and
        // SEND_GROUP_CARD_USERS for any other session type.
        SelectUsersAct.sendCardActionStart(getActivity(), getSessionType() == SessionTypeEnum.P2P ? SelectUsersAct.SEND_CARD_USERS : SelectUsersAct.SEND_GROUP_CARD_USERS, getAccount());
    }
}
