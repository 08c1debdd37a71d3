/*
 * Adds an input-panel action that opens StarAct for the current chat, passing the session type
 * value, the target account and a name and image for it. One-to-one chats take the display name
 * from MyRongIMUtil and the avatar from the user-info provider. Teams take the name and icon of
 * the cached team, or of a fetched one on a cache miss.
 */
package com.sy.shenyou.ui.session.action;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.mine.act.StarAct;
import com.sy.shenyou.utils.rongIM.MyRongIMUtil;

public class MyStarAction extends BaseAction {
    public MyStarAction() {
        super(R.drawable.message_plus_star_selector, R.string.input_panel_star);
    }

    private void requestTeamInfo() {
        Team t = NimUIKit.getTeamProvider().getTeamById(getAccount());
        // On a cache miss the team is fetched; a failed fetch or a null team shows a toast instead
        // of opening StarAct.
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(getAccount(), new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }

    private void updateTeamInfo(Team t) {
        if (t == null) {
            return;
        }
        StarAct.actionStart(getActivity(), 2, getSessionType().getValue(), getAccount(), t.getName(), t.getIcon());
    }


    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(getActivity(), "获取群组信息失败!");
    }

    @Override
    public void onClick() {
        // Every session type other than P2P is handled as a team.
        if (getSessionType() == SessionTypeEnum.P2P) {
            NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(getAccount());
            // When the user info is missing, null is passed as the avatar.
            StarAct.actionStart(getActivity(), 2, getSessionType().getValue(), getAccount(), MyRongIMUtil.getInstance(getActivity()).getUserShowName(getAccount()), userInfo != null ? userInfo.getAvatar() : null);
        } else {
            requestTeamInfo();
        }
    }

}
