/*
 * produces one contact result on the thread that calls run(): subclasses may prepend items through
 * onPreProvide, then the data provider is asked for items matching the query, items the filter
 * matches are dropped, and the built list is handed to the host marked complete. the host, set
 * with setHost before run, supplies cancellation, which is checked before each of the two steps,
 * and receives the result; with no host the task is never cancelled and publishes nothing.
 */
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItemFilter;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;

import java.util.Iterator;
import java.util.List;

public class RecentDataTask {
    private final TextQuery query;
    private final IContactDataProvider dataProvider;
    private final ContactItemFilter filter;
    private RecentDataTask.Host host;

    public RecentDataTask(TextQuery query, IContactDataProvider dataProvider, ContactItemFilter filter) {
        this.query = query;
        this.dataProvider = dataProvider;
        this.filter = filter;
    }

    public final void setHost(RecentDataTask.Host host) {
        this.host = host;
    }

    /**
     * a cancel that arrives after the second check is not seen, so the result is still built and
     * published.
     */
    public final void run(AbsRecentDataList results) {
        if (!this.isCancelled()) {
            this.onPreProvide(results);
            if (!this.isCancelled()) {

                // runs on whatever thread calls run; the adapter calls it from a background
                // thread.
                List<AbsContactItem> items = this.dataProvider.provide(this.query);

                add(results, (List) items, this.filter);


                results.build();
                this.publish(results, true);
            }
        }
    }

    private void publish(AbsRecentDataList result, boolean complete) {
        if (this.host != null) {
            // stamps the query on the result so the receiver can read its text through
            // getQueryText.
            result.setQuery(this.query);
            this.host.onData(this, result, complete);
        }

    }

    private boolean isCancelled() {
        return this.host != null && this.host.isCancelled(this);
    }

    // adds every item the filter does not reject
    private static void add(AbsRecentDataList results, List<AbsContactItem> items, ContactItemFilter filter) {
        Iterator iterator = items.iterator();

        while (true) {
            AbsContactItem item;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                item = (AbsContactItem) iterator.next();
            } while (filter != null && filter.filter(item));

            results.add(item);
        }
    }

    /**
     * runs inside run() before the provider is asked and on the same thread; items added here come
     * before the provider's items.
     */
    protected void onPreProvide(AbsRecentDataList result) {
    }

    public interface Host {
        boolean isCancelled(RecentDataTask task);

        void onData(RecentDataTask task, AbsRecentDataList result, boolean complete);
    }
}
