/* Stand-in for the NetEase IM SDK's StickTopSessionInfo (stubs/) */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public class StickTopSessionInfo implements Serializable {
    private final String sessionId, ext;
    private final SessionTypeEnum sessionType;
    private final long createTime;

    public StickTopSessionInfo(String sessionId, SessionTypeEnum sessionType, String ext, long createTime) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.ext = ext;
        this.createTime = createTime;
    }

    public String getSessionId() { return sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getExt() { return ext; }

    public long getCreateTime() { return createTime; }
}
