/* Stand-in for the NetEase IM SDK's TeamService (stubs/) */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamService {
    InvocationFuture<List<Team>> queryTeamList();

    List<Team> queryTeamListBlock();

    InvocationFuture<Team> queryTeam(String tid);

    Team queryTeamBlock(String tid);

    InvocationFuture<List<TeamMember>> queryMemberList(String tid);

    InvocationFuture<TeamMember> queryTeamMember(String tid, String account);

    TeamMember queryTeamMemberBlock(String tid, String account);

    List<TeamMember> queryMutedTeamMembers(String tid);

    InvocationFuture<Void> quitTeam(String tid);

    InvocationFuture<Void> dismissTeam(String tid);

    InvocationFuture<List<TeamMember>> transferTeam(String tid, String account, boolean quit);

    InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum type);

    InvocationFuture<Void> muteTeamMember(String tid, String account, boolean mute);
}
