/*
 * Base RecyclerView adapter: every row inflates the same layoutId into a ViewHolder, and
 * subclasses fill it in convert with the item at that position. The list is held by reference, so
 * changes show once the caller notifies the adapter.
 */
package com.sy.core.common.widget.adapter.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.core.common.widget.adapter.viewholder.ViewHolder;

import java.util.List;

/**
 * One layout per row over the caller's own list: the caller changes the list, then notifies.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> datas;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false gives the row the parent's layout params without adding it to the
        // parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }
}
