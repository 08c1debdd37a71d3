/* Stand-in for the NetEase IM UIKit's AnnouncementHelper: a team's announcement is a JSON list of
 * {creator, time, content} (the last one counts) or plain text by the team's creator (stubs/) */
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.team.model.Announcement;
import com.netease.nimlib.sdk.team.model.Team;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnnouncementHelper {
    public static Announcement getLastAnnouncement(String teamId, String announce) {
        if (TextUtils.isEmpty(announce)) return null;
        try {
            JSONArray a = new JSONArray(announce);
            if (a.length() == 0) return null;
            JSONObject o = a.getJSONObject(a.length() - 1);
            return new Announcement(o.optString("creator"), o.optLong("time"), o.optString("content"));
        } catch (Exception notJson) {
            Team t = NimUIKit.getTeamProvider().getTeamById(teamId);
            return new Announcement(t == null ? null : t.getCreator(), 0, announce);
        }
    }
}
