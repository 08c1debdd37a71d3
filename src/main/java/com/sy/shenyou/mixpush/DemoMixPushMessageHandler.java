package com.sy.shenyou.mixpush;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.sy.shenyou.DemoCache;
import com.sy.shenyou.ui.session.SessionHelper;

import java.util.Map;

/** A push notification click: the payload's sessionID/sessionType name the chat to open. */
public class DemoMixPushMessageHandler {

    public static final String PAYLOAD_SESSION_ID = "sessionID";
    public static final String PAYLOAD_SESSION_TYPE = "sessionType";

    /** Returns false (not handled) without a session or a logged-in account. */
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get(PAYLOAD_SESSION_ID);
        String type = payload.get(PAYLOAD_SESSION_TYPE);
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(type) || TextUtils.isEmpty(DemoCache.getAccount())) {
            return false;
        }
        if (Integer.parseInt(type) == SessionTypeEnum.Team.getValue()) {
            SessionHelper.startTeamSession(context, sessionId);
        } else {
            SessionHelper.startP2PSession(context, sessionId);
        }
        return true;
    }
}
