/*
 * Adds an input-panel action that opens a red-envelope sending screen for the current chat,
 * passing true as the last argument to whichever screen it opens. In a team session a click
 * fetches the member list asynchronously, turns a successful, non-empty result into GroupUsersBean
 * entries and hands them, with the member count, to the group red-envelope screen. In a one-to-one
 * session the single red-envelope screen opens directly, and other session types ignore the click.
 */
package com.sy.shenyou.ui.session.action;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.sy.shenyou.R;
import com.sy.shenyou.bean.GroupUsersBean;
import com.sy.shenyou.ui.radPacket.SendGroupRedEnvelopeAct;
import com.sy.shenyou.ui.radPacket.SendRedEnvelopeAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包发送功能
 */
public class NewRedPacketAction extends BaseAction {

    private static final int CREATE_SINGLE_RED_PACKET = 10;
    private static final int CREATE_GROUP_RED_PACKET = 51;

    public NewRedPacketAction() {
        super(R.drawable.message_plus_newrp_selector, R.string.new_red_packet);
    }

    private void requestMembers() {
        // getAccount() is the team id here; the callback runs later, and on failure or a null or
        // empty list no screen opens.
        NimUIKit.getTeamProvider().fetchTeamMemberList(getAccount(), new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (success && (result != null) && !result.isEmpty()) {
                    newWalletSelectRedPacketType(result,true);
                }
            }
        });

    }

    private void sendRpMessage(Intent data) {
    }

    /**
     * Builds one bean per member in list order, so users.size() always equals result.size(), the
     * count passed on; isNew is forwarded unchanged.
     */
    private void newWalletSelectRedPacketType(List<TeamMember> result,boolean isNew) {
        // 普通群
        List<GroupUsersBean> users = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            TeamMember teamMember = result.get(i);
            GroupUsersBean groupUsersBean = new GroupUsersBean();
            groupUsersBean.setUserId(teamMember.getAccount());
            // The nick is the member's display name resolved inside this team, so it can differ
            // from the global nickname.
            groupUsersBean.setNick(TeamHelper.getTeamMemberDisplayName(getAccount(), teamMember.getAccount()));
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(teamMember.getAccount());
            // When the user-info provider returns null the avatar stays unset.
            if(userInfo!=null)
                groupUsersBean.setAvatar(userInfo.getAvatar());
            TeamMemberType teamMemberType = teamMember.getType();
            groupUsersBean.setTmType(teamMemberType.getValue());
            // Only Manager members get isAdmin 1; every other type gets 0, while tmType keeps the
            // raw type value either way.
            if (teamMemberType.getValue() == TeamMemberType.Manager.getValue()) {
                groupUsersBean.setIsAdmin(1);
            } else {
                groupUsersBean.setIsAdmin(0);
            }
            users.add(groupUsersBean);
        }
        SendGroupRedEnvelopeAct.actionStart(getActivity(), getAccount(), result.size(), users,isNew);
    }

    private void onRequestTeamInfoFailed() {
        ToastHelper.showToast(getActivity(), "获取群组信息失败!");
    }

    @Override
    public void onClick() {
        // sessionType decides what getAccount() means: a team id for Team, the peer's account for
        // P2P.
        if (getContainer().sessionType == SessionTypeEnum.Team) {
            requestMembers();
        } else if (getContainer().sessionType == SessionTypeEnum.P2P) {
            SendRedEnvelopeAct.actionStart(getActivity(), getAccount(),true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns before the intent is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        sendRpMessage(data);
    }
}
