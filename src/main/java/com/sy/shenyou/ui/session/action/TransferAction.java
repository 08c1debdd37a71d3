/*
 * Adds an input-panel action that opens the transfer screen in chat mode for the current session's
 * account, passing false as the last argument.
 */
package com.sy.shenyou.ui.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.TransferAct;

public class TransferAction extends BaseAction {
    public TransferAction() {
        super(R.drawable.message_plus_transfer_selector, R.string.input_panel_transfer);
    }

    @Override
    public void onClick() {
        TransferAct.actionStart(getActivity(),getAccount(),TransferAct.TYPE_CHAT,false);
    }
}
