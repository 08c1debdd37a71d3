/*
 * A Builder collects the context, the RecyclerView and options, and build wraps them;
 * linearLayoutMgr or gridLayoutMgr then installs a layout manager on that view and returns it.
 * Both managers read the builder's canScroll at every scroll check, and the grid also adds a
 * spacing decoration when space is positive.
 */
package com.sy.core.common.tools.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a linear or grid layout manager on a RecyclerView; canScroll(false) stops the list's own
 * scrolling, space(px) adds that gap between grid cells.
 */
public class LayoutManagerTool {
    private final Builder b;

    private LayoutManagerTool(Builder b) {
        this.b = b;
    }

    public LinearLayoutManager linearLayoutMgr() {
        LinearLayoutManager lm = new LinearLayoutManager(b.context, b.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                // Scrolling needs both the flag and the orientation; with canScroll false the list
                // still lays out its items but does not scroll.
                return b.canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return b.canScroll && super.canScrollHorizontally();
            }
        };
        b.recyclerView.setLayoutManager(lm);
        return lm;
    }

    public GridLayoutManager gridLayoutMgr() {
        GridLayoutManager lm = new GridLayoutManager(b.context, b.size, b.orientation, false) {
            @Override
            public boolean canScrollVertically() {
                return b.canScroll && super.canScrollVertically();
            }

            @Override
            public boolean canScrollHorizontally() {
                return b.canScroll && super.canScrollHorizontally();
            }
        };
        b.recyclerView.setLayoutManager(lm);
        // Zero, the default, adds no decoration.
        if (b.space > 0) {
            final int span = b.size, space = b.space;
            b.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    // A negative position means the view has no adapter position; it keeps zero
                    // offsets.
                    if (pos < 0) return;
                    // Splits space so every cell gives up the same width: with span 3 and space
                    // 30, columns get left/right 0/20, 10/10, 20/0, leaving 30 between neighbours
                    // and nothing at the outer edges.
                    int col = pos % span;
                    out.left = col * space / span;
                    out.right = space - (col + 1) * space / span;
                    // Items from the second row on get space above them, so the first row touches
                    // the top; this counts one item per span.
                    if (pos >= span) out.top = space;
                }
            });
        }
        return lm;
    }

    public static class Builder {
        private final Context context;
        private final RecyclerView recyclerView;
        /**
         * Defaults: scrollable, vertical, one column, no spacing.
         */
        private boolean canScroll = true;
        private int orientation = RecyclerView.VERTICAL;
        private int size = 1;
        private int space;

        public Builder(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public Builder canScroll(boolean canScroll) {
            this.canScroll = canScroll;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /** Grid span count. */
        public Builder size(int size) {
            // Used by gridLayoutMgr as the span count and as the divisor of the spacing, so it
            // must be at least 1.
            this.size = size;
            return this;
        }

        public Builder space(int space) {
            // Gap in pixels between grid cells; the linear manager ignores it.
            this.space = space;
            return this;
        }

        public LayoutManagerTool build() {
            return new LayoutManagerTool(this);
        }
    }
}
