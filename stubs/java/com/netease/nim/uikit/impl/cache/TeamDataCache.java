/* Stand-in for the NetEase IM UIKit's TeamDataCache: reads through to the IM SDK (stubs/) */
package com.netease.nim.uikit.impl.cache;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;

public class TeamDataCache {
    private static final TeamDataCache I = new TeamDataCache();

    public static TeamDataCache getInstance() {
        return I;
    }

    public Team getTeamById(String tid) {
        return NimUIKit.getTeamProvider().getTeamById(tid);
    }
}
