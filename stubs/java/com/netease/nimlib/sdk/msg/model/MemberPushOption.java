/* Stand-in for the NetEase IM SDK's MemberPushOption (stubs/) */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class MemberPushOption implements Serializable {
    private boolean forcePush = true;
    private String forcePushContent;
    private List<String> forcePushList;

    public boolean isForcePush() { return forcePush; }

    public void setForcePush(boolean forcePush) { this.forcePush = forcePush; }

    public String getForcePushContent() { return forcePushContent; }

    public void setForcePushContent(String content) { forcePushContent = content; }

    public List<String> getForcePushList() { return forcePushList; }

    public void setForcePushList(List<String> list) { forcePushList = list; }
}
