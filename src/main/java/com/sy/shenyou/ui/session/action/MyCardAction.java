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
        // The first argument selects the card-sending mode: 938 for one-to-one chats and 981 for
        // any other session type.
        SelectUsersAct.sendCardActionStart(getActivity(), getSessionType() == SessionTypeEnum.P2P ? 938 : 981, getAccount());
    }
}
