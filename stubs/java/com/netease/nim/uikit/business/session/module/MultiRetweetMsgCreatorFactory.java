/* Stand-in for the NetEase IM UIKit's MultiRetweetMsgCreatorFactory: merges messages into one custom
 * message whose attachment, made by the registered attachment parser, carries them as JSON (type 15,
 * the session, and per message its sender's id and name, type value, time, and content: the text or
 * the file's address) (stubs/) */
package com.netease.nim.uikit.business.session.module;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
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
                String content = m.getAttachment() instanceof FileAttachment ? ((FileAttachment) m.getAttachment()).getUrl() : m.getContent();
                list.put(new JSONObject().put("senderUserId", m.getFromAccount()).put("sendName", UserInfoHelper.getUserDisplayName(m.getFromAccount()))
                        .put("msgType", m.getMsgType().getValue()).put("content", new JSONObject().put("content", content))
                        .put("sentTime", TimeUtil.getTimeShowString(m.getTime(), false)));
            }
            final String json = new JSONObject().put("type", TYPE).put("sessionId", id).put("sessionType", first.getSessionType().getValue())
                    .put("sessionName", team != null ? team.getName() : UserInfoHelper.getUserDisplayName(id)).put("messages", list).toString();
            MsgAttachment attachment = NimStore.get().parseAttachment(json);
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
