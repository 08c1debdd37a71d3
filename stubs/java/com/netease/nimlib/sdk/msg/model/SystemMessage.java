/* Stand-in for the NetEase IM SDK's SystemMessage (stubs/) */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private final String fromAccount, targetId, content, attach;
    private final long time;

    public SystemMessage(String fromAccount, String targetId, String content, String attach, long time) {
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.content = content;
        this.attach = attach;
        this.time = time;
    }

    public String getFromAccount() { return fromAccount; }

    public String getTargetId() { return targetId; }

    public String getContent() { return content; }

    public String getAttach() { return attach; }

    public long getTime() { return time; }
}
