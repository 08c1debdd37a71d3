/* Stand-in for the NetEase IM UIKit's TeamHelper (stubs/) */
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.sy.shenyou.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TeamHelper {
    private static final int[] NOTIFY_TEXT = {R.string.team_notify_all, R.string.team_notify_manager, R.string.team_notify_mute};

    /** Owner first, then managers, then everyone else; a stable sort keeps the given order within a rank. */
    public static final Comparator<TeamMember> teamMemberComparator = Comparator.comparingInt(TeamHelper::rank);

    private static int rank(TeamMember m) {
        return m.getType() == TeamMemberType.Owner ? 0 : m.getType() == TeamMemberType.Manager ? 1 : 2;
    }

    /** The member's nick in the team, else the friend alias, else the user's name. */
    public static String getTeamMemberDisplayName(String tid, String account) {
        TeamMember m = NimUIKit.getTeamProvider().getTeamMember(tid, account);
        return m != null && !TextUtils.isEmpty(m.getTeamNick()) ? m.getTeamNick() : UserInfoHelper.getUserDisplayName(account);
    }

    /** The labels of the notify types, indexed by TeamMessageNotifyTypeEnum value. */
    public static List<String> createNotifyMenuStrings() {
        List<String> l = new ArrayList<>();
        for (int id : NOTIFY_TEXT) l.add(NimUIKit.getContext().getString(id));
        return l;
    }

    public static TeamMessageNotifyTypeEnum getNotifyType(String text) {
        int i = createNotifyMenuStrings().indexOf(text);
        return i < 0 ? null : TeamMessageNotifyTypeEnum.typeOfValue(i);
    }
}
