/*
 * holds the shared state of a contact result list: an optional query, a flat list that add()
 * appends to, and a grouping strategy that falls back to one placing every item in no group.
 * subclasses supply counting, lookup and build(), which reads the list that add() filled. the
 * nested Group keeps its own items, inserting Comparable ones in sorted position, and reports a
 * label row at position 0 when it has a non-empty title.
 */
package com.netease.nim.uikit.business.contact.core.model;

import android.text.TextUtils;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class AbsRecentDataList {
    private TextQuery query;
    /**
     * filled by add() in call order with no duplicate check, so adding the same item twice lists
     * it twice.
     */
    protected List<AbsContactItem> groupList = new ArrayList();
    /**
     * a group with neither id nor title, so it has no head row and its positions start directly at
     * its items.
     */
    protected final Group groupNull = new Group(null, null);
    protected final ContactGroupStrategy groupStrategy;

    protected final void sortGroups(List<Group> groups) {
    }

    /**
     * used when the constructor gets null: compare treats every pair of ids as equal and belongs
     * returns null for every item.
     */
    private static final class NoneGroupStrategy extends ContactGroupStrategy {
        public int compare(String gid1, String gid2) {
            return 0;
        }

        public String belongs(AbsContactItem item) {
            return null;
        }
    }

    public AbsRecentDataList(ContactGroupStrategy gStrategy) {
        this.groupStrategy = gStrategy != null ? gStrategy : new NoneGroupStrategy();
    }

    public final TextQuery getQuery() {
        return this.query;
    }

    public final String getQueryText() {
        // returns null both when no query is set and when the set query's text is null.
        return this.query != null ? this.query.text : null;
    }

    public final void setQuery(TextQuery query) {
        this.query = query;
    }

    public final void add(AbsContactItem item) {
        // null items are dropped silently rather than stored.
        if (item == null) {
            return;
        }
        groupList.add(item);
    }

    public abstract int getCount();

    public abstract AbsContactItem getItem(int index);

    public abstract boolean isEmpty();

    public abstract List<AbsContactItem> getItems();

    public abstract Map<String, Integer> getIndexes();

    public abstract void build();

    /**
     * a titled or untitled bucket of items; positions inside it count the head row first when one
     * exists.
     */
    protected static final class Group {
        final String id;
        final String title;
        final boolean hasHead;
        final List items = new ArrayList();

        Group(String id, String title) {
            this.id = id;
            this.title = title;
            // hasHead is fixed at construction: a null or empty title means no label row, so
            // getCount and getItem work on the items alone.
            this.hasHead = !TextUtils.isEmpty(title);
        }

        int getCount() {
            // example: a titled group with 3 items counts 4, because the head takes position 0.
            return this.items.size() + (this.hasHead ? 1 : 0);
        }

        AbsContactItem getItem(int index) {
            if (this.hasHead) {
                if (index == 0) {
                    return this.getHead();
                } else {
                    // with a head, position 2 maps to items index 1; out-of-range positions return
                    // null instead of throwing.
                    --index;
                    return index >= 0 && index < this.items.size() ? (AbsContactItem) this.items.get(index) : null;
                }
            } else {
                return index >= 0 && index < this.items.size() ? (AbsContactItem) this.items.get(index) : null;
            }
        }

        AbsContactItem getHead() {
            // builds a new LabelItem on every call, so heads are not kept between calls.
            return (AbsContactItem) (this.hasHead ? new LabelItem(this.title) : null);
        }

        List<AbsContactItem> getItems() {
            return this.items;
        }

        void add(AbsContactItem item) {
            // Comparable items go to their sorted position; other items are appended at the end.
            if (item instanceof Comparable) {
                this.addComparable((Comparable) item);
            } else {
                this.items.add(item);
            }
        }

        void merge(Group group) {
            // re-adds each item of the other group through add(), so comparable items are placed
            // in order rather than appended as a block.
            for (AbsContactItem item : (List<AbsContactItem>) group.items) {
                this.add(item);
            }
        }

        /**
         * assumes the items are already in compareTo order, since both branches only search for a
         * position and never sort.
         */
        void addComparable(Comparable<AbsContactItem> cmp) {
            int n = this.items.size();
            int i;
            int ins;
            // below 8 items a linear scan inserts before the first element that compares greater,
            // so equal elements keep arrival order; e.g. inserting 5 into [2,5,7] lands at index
            // 2, after the existing 5.
            if (n < 8) {
                for (i = 0; i < n; ++i) {
                    if (((Comparable) this.items.get(i)).compareTo((AbsContactItem) cmp) > 0) {
                        this.items.add(i, cmp);
                        return;
                    }
                }

                this.items.add(cmp);
            } else {
                // binarySearch returns -(insertion point)-1 when no equal element is found, so -3
                // becomes index 2; when an equal element is found its index is used and the new
                // item goes before it.
                ins = Collections.binarySearch(this.items, cmp);
                if (ins < 0) {
                    ins = -ins - 1;
                }

                // an insertion point equal to the size means append.
                if (ins >= this.items.size()) {
                    this.items.add(cmp);
                } else {
                    this.items.add(ins, cmp);
                }
            }

        }
    }
}
