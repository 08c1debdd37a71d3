/* Stand-in for the NetEase IM UIKit's contact view holder, as RecentDataAdapter uses it: made by
 * reflection (public no-arg constructor), created once with a context, refreshed per row (stubs/) */
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;

public abstract class AbsRecentViewHolder<T extends AbsContactItem> {
    protected Context context;
    protected View view;

    public final void create(Context context) {
        this.context = context;
        view = inflate(LayoutInflater.from(context));
    }

    public final View getView() {
        return view;
    }

    protected abstract View inflate(LayoutInflater inflater);

    public abstract void refresh(BaseAdapter adapter, int position, T item);
}
