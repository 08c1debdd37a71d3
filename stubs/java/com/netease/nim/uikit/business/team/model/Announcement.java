/* Stand-in for the NetEase IM UIKit's Announcement (stubs/) */
package com.netease.nim.uikit.business.team.model;

public class Announcement {
    private final String creator, content;
    private final long time;

    public Announcement(String creator, long time, String content) {
        this.creator = creator;
        this.time = time;
        this.content = content;
    }

    public String getCreator() {
        return creator;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
