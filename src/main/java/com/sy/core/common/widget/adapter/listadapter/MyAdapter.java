/*
 * Adapter positions run header, data, footer: with a header and three items, position 0 is the
 * header, 1 to 3 are items 0 to 2 and 4 is the footer. getItemViewType picks the part,
 * onCreateViewHolder wraps the header or footer view or inflates a row, and onBindViewHolder binds
 * only item rows.
 */
package com.sy.core.common.widget.adapter.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sy.core.common.widget.adapter.viewholder.NewViewHolder;

import java.util.List;

/**
 * Like BaseRecyclerAdapter, with an optional header row before the list and footer row after
 * it; convert gets the position in the list, not counting the header.
 */
public abstract class MyAdapter<T> extends RecyclerView.Adapter<NewViewHolder> {
    private static final int HEADER = 1, FOOTER = 2, ITEM = 0;
    protected Context context;
    protected int layoutId;
    protected List<T> datas;
    private View mHeaderView, mFooterView;

    public MyAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(NewViewHolder holder, T item, int position);

    public void setmHeaderView(View headerView) {
        mHeaderView = headerView;
        // Adding or removing a header shifts every position, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setmFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private int dataCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER;
        // Any position past the data is the footer; with no footer getItemCount never reaches it.
        return position - headerCount() < dataCount() ? ITEM : FOOTER;
    }

    @Override
    public NewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and footer are single View instances, used as they are for their holder.
        View view = viewType == HEADER ? mHeaderView : viewType == FOOTER ? mFooterView : null;
        if (view == null) {
            return new NewViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // A view without params gets full width and its own height inside the list.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new NewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewViewHolder holder, int position) {
        // Header and footer rows are not bound; they show whatever their views already hold.
        if (getItemViewType(position) == ITEM) {
            int index = position - headerCount();
            convert(holder, datas.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        return headerCount() + dataCount() + (mFooterView == null ? 0 : 1);
    }
}
