/* Stand-in for the NetEase IM SDK's IMMessage (stubs/) */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getFromNick();

    MsgTypeEnum getMsgType();

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    long getTime();

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgDirectionEnum getDirect();

    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> ext);

    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> ext);

    MemberPushOption getMemberPushOption();

    void setMemberPushOption(MemberPushOption option);

    void setMsgAck();

    boolean needMsgAck();

    boolean isTheSame(IMMessage other);
}
