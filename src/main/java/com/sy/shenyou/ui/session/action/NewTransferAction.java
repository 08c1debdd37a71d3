/*
 * Adds an input-panel action that opens the transfer screen in chat mode for the current session's
 * account, passing true as the last argument.
 */
package com.sy.shenyou.ui.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.message.act.TransferAct;

public class NewTransferAction extends BaseAction {
    public NewTransferAction() {
        super(R.drawable.message_plus_new_transfer_selector, R.string.input_panel_new_transfer);
    }

    @Override
    public void onClick() {
        TransferAct.actionStart(getActivity(),getAccount(),TransferAct.TYPE_CHAT,true);
    }
}
