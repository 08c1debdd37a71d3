/* Stand-in for the NetEase IM UIKit's team provider and TeamChangedObservable: teams and members from
 * the IM SDK, with its team and member notices passed on to the registered observers (stubs/) */
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class TeamProvider {
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();
    private final Observer<List<Team>> teamUpdate = t -> {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) o.onUpdateTeams(t);
    };
    private final Observer<Team> teamRemove = t -> {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) o.onRemoveTeam(t);
    };
    private final Observer<List<TeamMember>> memberUpdate = m -> {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) o.onUpdateTeamMember(m);
    };
    private final Observer<List<TeamMember>> memberRemove = m -> {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) o.onRemoveTeamMember(m);
    };

    private static TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    public Team getTeamById(String tid) {
        return tid == null ? null : service().queryTeamBlock(tid);
    }

    public void fetchTeamById(String tid, SimpleCallback<Team> cb) {
        service().queryTeam(tid).setCallback(SimpleCallback.of(cb));
    }

    public TeamMember getTeamMember(String tid, String account) {
        return service().queryTeamMemberBlock(tid, account);
    }

    public void fetchTeamMember(String tid, String account, SimpleCallback<TeamMember> cb) {
        service().queryTeamMember(tid, account).setCallback(SimpleCallback.of(cb));
    }

    /** The members the SDK holds now; empty when it answers later or not at all. */
    public List<TeamMember> getTeamMemberList(String tid) {
        // The UIKit reads the members synchronously. This stub fills the returned list only if the
        // SDK's callback runs before the method returns. Otherwise the caller gets an empty list,
        // which a later callback may still fill in place.
        List<TeamMember> l = new ArrayList<>();
        fetchTeamMemberList(tid, (ok, r, code) -> {
            if (ok && r != null) l.addAll(r);
        });
        return l;
    }

    public void fetchTeamMemberList(String tid, SimpleCallback<List<TeamMember>> cb) {
        service().queryMemberList(tid).setCallback(SimpleCallback.of(cb));
    }

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        teamObservers.remove(o);
        if (register) teamObservers.add(o);
        TeamServiceObserver s = NIMClient.getService(TeamServiceObserver.class);
        s.observeTeamUpdate(teamUpdate, !teamObservers.isEmpty());
        s.observeTeamRemove(teamRemove, !teamObservers.isEmpty());
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        memberObservers.remove(o);
        if (register) memberObservers.add(o);
        TeamServiceObserver s = NIMClient.getService(TeamServiceObserver.class);
        s.observeMemberUpdate(memberUpdate, !memberObservers.isEmpty());
        s.observeMemberRemove(memberRemove, !memberObservers.isEmpty());
    }
}
