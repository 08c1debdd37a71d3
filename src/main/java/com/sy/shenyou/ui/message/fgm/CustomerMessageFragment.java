/*
 * Adds a server auto-reply request to the NIM message fragment's sending path and replaces its
 * input-panel actions with a fixed set of four. Only text messages trigger the extra request, and
 * every message is still sent through the base fragment.
 */
package com.sy.shenyou.ui.message.fgm;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.LocationAction;
import com.netease.nim.uikit.business.session.actions.VideoAction;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.ui.session.action.MyStarAction;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerMessageFragment extends MessageFragment {

    @Override
    public boolean sendMessage(IMMessage imMessage) {
        // Only plain text goes to the auto-reply request; images, video and other types skip it.
        // The request is fire-and-forget: success ignores its data, and sending does not wait for
        // it.
        if (imMessage.getMsgType() == MsgTypeEnum.text) {
            // 自动回复
            MyRongIMUtil.getInstance(getContext())
                    .httpRequestCustomerAutoReply(null, imMessage.getContent(), new RequestCallBack() {
                        @Override
                        public void success(Object data) {
                        }
                    });
        }
        // super.sendMessage runs for every message, whether or not the auto-reply request was
        // made, and its result is returned unchanged.
        return super.sendMessage(imMessage);
    }

    @Override
    protected List<BaseAction> getActionList() {
        // The returned list replaces the base fragment's action list, so only image, video,
        // location and MyStarAction appear, in this order.
        List<BaseAction> actionList = new ArrayList<>();
        actionList.add(new ImageAction());
        actionList.add(new VideoAction());
        actionList.add(new LocationAction());
        actionList.add(new MyStarAction());
        return actionList;
    }
}
