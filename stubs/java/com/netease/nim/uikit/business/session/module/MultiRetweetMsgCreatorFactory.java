/* Stand-in for the NetEase IM UIKit's MultiRetweetMsgCreatorFactory: merges messages into one custom
 * message whose attachment carries them as JSON (type 15, the session, and per message its sender,
 * nick, type, content and time) (stubs/) */
package com.netease.nim.uikit.business.session.module;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class MultiRetweetMsgCreatorFactory {
    public static final int TYPE = 15;

    /** shouldEncrypt is not applied: the stand-in keeps the records as plain JSON. */
    public static void createMsg(List<IMMessage> messages, boolean shouldEncrypt, CreateMessageCallback callback) {
        if (messages == null || messages.isEmpty()) {
            callback.onFailed(-1);
            return;
        }
        try {
            IMMessage first = messages.get(0);
            String id = first.getSessionId();
            Team team = first.getSessionType() == SessionTypeEnum.Team ? NimUIKit.getTeamProvider().getTeamById(id) : null;
            JSONArray list = new JSONArray();
            for (IMMessage m : messages) {
                list.put(new JSONObject().put("from", m.getFromAccount()).put("nick", UserInfoHelper.getUserDisplayName(m.getFromAccount()))
                        .put("msgType", m.getMsgType().name()).put("content", m.getContent()).put("time", m.getTime()));
            }
            final String json = new JSONObject().put("type", TYPE).put("sessionId", id).put("sessionType", first.getSessionType().getValue())
                    .put("sessionName", team != null ? team.getName() : UserInfoHelper.getUserDisplayName(id)).put("messages", list).toString();
            MsgAttachment attachment = (MsgAttachment) send -> json;
            callback.onFinished(MessageBuilder.createCustomMessage(id, first.getSessionType(), "[聊天记录]", attachment));
        } catch (Exception e) {
            callback.onException(e);
        }
    }

    public interface CreateMessageCallback {
        void onFinished(IMMessage message);

        void onFailed(int code);

        void onException(Throwable exception);
    }
}
