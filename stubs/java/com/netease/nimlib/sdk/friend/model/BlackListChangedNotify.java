/* Stand-in for the NetEase IM SDK's BlackListChangedNotify (stubs/) */
package com.netease.nimlib.sdk.friend.model;

import java.util.List;

public class BlackListChangedNotify {
    private final List<String> added, removed;

    public BlackListChangedNotify(List<String> added, List<String> removed) {
        this.added = added;
        this.removed = removed;
    }

    public List<String> getAddedAccounts() { return added; }

    public List<String> getRemovedAccounts() { return removed; }
}
