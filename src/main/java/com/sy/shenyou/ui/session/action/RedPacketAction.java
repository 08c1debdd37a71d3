/*
 * Adds an input-panel action that opens a red-envelope sending screen for the current chat,
 * passing false as the last argument to whichever screen it opens. A click in a team session
 * fetches the team's members asynchronously, maps a successful, non-empty list into GroupUsersBean
 * entries and opens the group red-envelope screen with those entries and the member count. A click
 * in a one-to-one session opens the single red-envelope screen at once, while other session types
 * do nothing.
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
public class RedPacketAction extends BaseAction {

    private static final int CREATE_SINGLE_RED_PACKET = 10;
    private static final int CREATE_GROUP_RED_PACKET = 51;

    public RedPacketAction() {
        super(R.drawable.message_plus_rp_selector, R.string.red_packet);
    }

    private void requestMembers() {
        // The account acts as the team id; nothing happens on failure or a null or empty member
        // list.
        NimUIKit.getTeamProvider().fetchTeamMemberList(getAccount(), new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (success && (result != null) && !result.isEmpty()) {
                   newWalletSelectRedPacketType(result,false);
                }
            }
        });

    }

    private void sendRpMessage(Intent data) {
    }

    /**
     * Produces exactly one bean per team member, keeping list order, and forwards isNew as
     * received to the group screen.
     */
    private void newWalletSelectRedPacketType(List<TeamMember> result,boolean isNew) {
        // 普通群
        List<GroupUsersBean> users = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            TeamMember teamMember = result.get(i);
            GroupUsersBean groupUsersBean = new GroupUsersBean();
            groupUsersBean.setUserId(teamMember.getAccount());
            // The display name is looked up within this team rather than taken from global user
            // info.
            groupUsersBean.setNick(TeamHelper.getTeamMemberDisplayName(getAccount(), teamMember.getAccount()));
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(teamMember.getAccount());
                // The avatar is only set when the user-info provider returns an entry for the
                // member.
                if(userInfo!=null)
                    groupUsersBean.setAvatar(userInfo.getAvatar());
            TeamMemberType teamMemberType = teamMember.getType();
            groupUsersBean.setTmType(teamMemberType.getValue());
            // isAdmin is 1 just for Manager and 0 for any other type; the raw type is still stored
            // in tmType.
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
        // getAccount() is a team id for Team sessions and the peer account for P2P; other session
        // types fall through with no action.
        if (getContainer().sessionType == SessionTypeEnum.Team) {
            requestMembers();
        } else if (getContainer().sessionType == SessionTypeEnum.P2P) {
            SendRedEnvelopeAct.actionStart(getActivity(), getAccount(),false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        sendRpMessage(data);
    }
}
