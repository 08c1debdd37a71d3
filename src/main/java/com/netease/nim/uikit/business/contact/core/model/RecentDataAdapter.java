/*
 * backs a ListView with contact items loaded off the main thread. load() and query() start a Task,
 * an AsyncTask that runs a RecentDataTask into a new RecentDataList in the background and hands
 * the finished list back on the main thread, where updateData swaps it in and refreshes the list.
 * queries cancel the running tasks first, while load does not. row views come from view holder
 * classes registered per item type and created by reflection, and subclasses hook in through
 * onPreReady, onPostLoad and onNonDataItems.
 */
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItemFilter;
import com.netease.nim.uikit.business.contact.core.query.IContactDataProvider;
import com.netease.nim.uikit.business.contact.core.query.TextQuery;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsRecentViewHolder;
import com.netease.nim.uikit.common.ui.liv.LetterIndexView;
import com.netease.nim.uikit.common.ui.liv.LivIndex;
import com.netease.nim.uikit.common.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecentDataAdapter extends BaseAdapter {
    private final Context context;
    private final IContactDataProvider dataProvider;
    private final ContactGroupStrategy groupStrategy;
    /**
     * maps item type to a view holder class, which needs an accessible no-arg constructor because
     * getView creates holders with newInstance.
     */
    private final SparseArray<Class<? extends AbsRecentViewHolder<? extends AbsContactItem>>> viewHolderMap;
    private ContactItemFilter filter;
    private ContactItemFilter disableFilter;
    /**
     * replaced as a whole by each task result; null until the first result arrives, which is why
     * every reader checks it.
     */
    private AbsRecentDataList datas;
    /**
     * handed to LivIndex by reference, so a LivIndex created earlier sees later changes to this
     * map.
     */
    private final HashMap<String, Integer> indexes = new HashMap();
    /**
     * tasks started and not yet finished; added in startTask and removed when a task completes or
     * is cancelled.
     */
    private final List<RecentDataAdapter.Task> tasks = new ArrayList();

    public RecentDataAdapter(Context context, ContactGroupStrategy groupStrategy, IContactDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
        this.viewHolderMap = new SparseArray(6);
    }

    /**
     * register every item type before setting the adapter on a ListView, which reads
     * getViewTypeCount when the adapter is set.
     */
    public void addViewHolder(int viewType, Class<? extends AbsRecentViewHolder<? extends AbsContactItem>> item) {
        this.viewHolderMap.put(viewType, item);
    }

    /**
     * read when a task is created, so a new filter takes effect from the next load or query.
     */
    public final void setFilter(ContactItemFilter filter) {
        this.filter = filter;
    }

    /**
     * read on each isEnabled call, so it applies at once to enabled state without reloading.
     */
    public final void setDisableFilter(ContactItemFilter disableFilter) {
        this.disableFilter = disableFilter;
    }

    public final LivIndex createLivIndex(ListView listView, LetterIndexView livIndexes, TextView livHit, ImageView triangle) {
        return new LivIndex(listView, livIndexes, livHit, triangle, this.getIndexes());
    }

    public int getCount() {
        Log.e("zxd","datas != null ? datas.getCount() : 0;="+(datas != null ? datas.getCount() : 0));
        return this.datas != null ? this.datas.getCount() : 0;
    }

    public Object getItem(int position) {
        return this.datas != null ? this.datas.getItem(position) : null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public boolean isEmpty() {
        return this.datas != null ? this.datas.isEmpty() : true;
    }

    public final TextQuery getQuery() {
        return this.datas != null ? this.datas.getQuery() : null;
    }

    /**
     * notifyDataSetChanged must run on the main thread; Task calls this from onProgressUpdate,
     * which AsyncTask runs there.
     */
    private void updateData(AbsRecentDataList datas) {
        this.datas = datas;
        this.updateIndexes(datas.getIndexes());
        this.notifyDataSetChanged();
    }

    public int getItemViewType(int position) {
        AbsContactItem item = (AbsContactItem) this.getItem(position);

        // -1 is the ListView value for rows whose views are not recycled.
        if (item == null) {
            return -1;
        } else {

            int itemType = item.getItemType();
            // view type is the position of the item type among the registered view holders
            return this.viewHolderMap.indexOfKey(itemType);
        }
    }

    public int getViewTypeCount() {
        Log.e("zxd","viewHolderMap.size()="+viewHolderMap.size());
        return this.viewHolderMap.size();
    }

    /**
     * reuses the holder stored as the recycled view's tag when there is one, otherwise
     * instantiates the class registered for the item's type and calls create once, then refreshes
     * the holder with this position's item.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.e("zxd","AbsContactItemposition="+position);
        AbsContactItem item = (AbsContactItem) this.getItem(position);
        AbsRecentViewHolder holder = null;
        if (item == null) {

            return null;
        } else {
            Log.e("zxd","item.getItemType()="+item.getItemType());
            if (convertView != null) {
                holder = (AbsRecentViewHolder) convertView.getTag();
            }

            if (holder == null) {
                try {
                    // reflection failures are printed and leave holder null, which makes the
                    // method return null below.
                    holder = (AbsRecentViewHolder) ((Class) this.viewHolderMap.get(item.getItemType())).newInstance();

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }

                if (holder != null) {
                    Log.e("zxd","holder.create");
                    holder.create(this.context);
                }
            }

            if (holder == null) {

                return null;
            } else {
                holder.refresh(this, position, item);
                View view;
                if ((view = holder.getView()) != null) {
                    // storing the holder as the tag is what lets a recycled view find its holder
                    // on the next call.
                    view.setTag(holder);
                }

                return view;
            }
        }
    }

    public boolean isEnabled(int position) {
        // with no disable filter every row is enabled; otherwise rows the filter matches are
        // disabled.
        return this.disableFilter != null ? !this.disableFilter.filter((AbsContactItem) this.getItem(position)) : true;
    }

    /**
     * a query replaces earlier work: every running task is cancelled before the new one starts.
     */
    public final void query(String queryText) {
        this.startTask(new TextQuery(queryText), true);
    }

    /**
     * returns whether a load started; without overwrite it loads only while the adapter reports
     * empty, e.g. the first call returns true and later calls return false once data has arrived.
     */
    public final boolean load(boolean overwrite) {
        if (overwrite || this.isEmpty()) {
            LogUtil.i("CONTACT", "contact load data");
            this.startTask(null, false);
            return true;
        } else {
            return false;
        }
    }

    private void updateIndexes(Map<String, Integer> map) {
    }

    private Map<String, Integer> getIndexes() {
        return this.indexes;
    }

    public final void query(TextQuery query) {
        this.startTask(query, true);
    }

    private void startTask(TextQuery key, boolean cancel) {
        if (cancel) {
            Iterator iterator = this.tasks.iterator();

            while (iterator.hasNext()) {
                RecentDataAdapter.Task t = (RecentDataAdapter.Task) iterator.next();
                // cancel(false) only sets the cancelled flag without interrupting the thread;
                // RecentDataTask checks it between its steps.
                t.cancel(false);
            }
        }

        RecentDataAdapter.Task task = new RecentDataAdapter.Task(new RecentDataTask(key, this.dataProvider, this.filter) {
            // runs on the background thread before the provider is asked, so the items from
            // onNonDataItems come first in the result list.
            protected void onPreProvide(AbsRecentDataList results) {
                List<? extends AbsContactItem> items = RecentDataAdapter.this.onNonDataItems();
                if (items != null) {
                    Iterator iterator = items.iterator();

                    while (iterator.hasNext()) {
                        AbsContactItem item = (AbsContactItem) iterator.next();
                        results.add(item);
                    }
                }

            }
        });
        this.tasks.add(task);
        // AsyncTask.execute must be called on the main thread.
        task.execute(new Void[0]);
    }

    private void onTaskFinish(RecentDataAdapter.Task task) {
        this.tasks.remove(task);
    }

    /**
     * called on the main thread just before each result replaces the data; empty and query
     * describe the new result, and all tells whether it is complete.
     */
    protected void onPostLoad(boolean empty, String query, boolean all) {
    }

    /**
     * called on the main thread before each task's background work starts.
     */
    protected void onPreReady() {
    }

    /**
     * items returned here are placed ahead of the provider's results on every load and query; it
     * is called off the main thread.
     */
    protected List<? extends AbsContactItem> onNonDataItems() {
        return null;
    }

    /**
     * bridges RecentDataTask to AsyncTask: the task reports through onData, which is forwarded to
     * the main thread with publishProgress, and it reads cancellation through this host.
     */
    private class Task extends AsyncTask<Void, Object, Void> implements RecentDataTask.Host {
        final RecentDataTask task;

        Task(RecentDataTask key) {
            key.setHost(this);
            this.task = key;
        }

        public void onData(RecentDataTask task, AbsRecentDataList result, boolean complete) {
            // result and completeness are packed in this order and unpacked in the same order in
            // onProgressUpdate.
            this.publishProgress(new Object[]{result, complete});
        }

        public boolean isCancelled(RecentDataTask task) {
            return this.isCancelled();
        }

        protected void onPreExecute() {
            RecentDataAdapter.this.onPreReady();
        }

        protected Void doInBackground(Void... params) {
            // each run builds into a new list, so a result already shown by the adapter is not
            // changed by later work.
            RecentDataList result = new RecentDataList(RecentDataAdapter.this.groupStrategy);
            this.task.run(result);
            return null;
        }

        protected void onProgressUpdate(Object... objects) {
            AbsRecentDataList result = (AbsRecentDataList) objects[0];
            boolean complete = ((Boolean) objects[1]).booleanValue();
            RecentDataAdapter.this.onPostLoad(result.isEmpty(), result.getQueryText(), complete);
            RecentDataAdapter.this.updateData(result);
        }

        protected void onPostExecute(Void aVoid) {
            // both end paths remove the task, so a finished or cancelled task leaves the pending
            // list.
            RecentDataAdapter.this.onTaskFinish(this);
        }

        protected void onCancelled() {
            RecentDataAdapter.this.onTaskFinish(this);
        }
    }
}
