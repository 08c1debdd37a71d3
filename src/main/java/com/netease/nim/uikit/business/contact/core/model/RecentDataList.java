/*
 * stores the items added to it as one flat, ungrouped list that build() makes visible; until
 * build() runs, the count is zero and there is nothing to look up.
 */
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecentDataList extends AbsRecentDataList {
    private List<AbsContactItem> groups = new ArrayList();
    private Map<String, Integer> indexes;

    public RecentDataList(ContactGroupStrategy groupStrategy) {
        super(groupStrategy);
    }

    public int getCount() {
        return this.groups.size();
    }

    public AbsContactItem getItem(int position) {
        // throws for positions outside 0 to count minus 1, unlike Group.getItem, which returns
        // null.
        return this.groups.get(position);
    }

    public boolean isEmpty() {
        return this.groups.isEmpty();
    }

    public List<AbsContactItem> getItems() {
        return this.groups;
    }

    public Map<String, Integer> getIndexes() {
        return this.indexes;
    }

    public void build() {
        // shares the list rather than copying it, so items added after build() also appear.
        this.groups = groupList;
    }
}
