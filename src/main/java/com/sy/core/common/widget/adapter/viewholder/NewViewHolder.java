package com.sy.core.common.widget.adapter.viewholder;

import android.view.View;

/**
 * Row holder of MyAdapter (also wraps its header and footer views).
 */
public class NewViewHolder extends ViewHolder {

    public NewViewHolder(View itemView) {
        super(itemView);
    }
}
