/* Stand-in for the NetEase IM UIKit's AutoRefreshListView: a ListView that asks for more rows when
 * scrolled to its end (Mode.END) or start (Mode.START), until a load returns fewer than it asked
 * for (stubs/) */
package com.netease.nim.uikit.common.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class AutoRefreshListView extends ListView {
    public enum Mode {START, END, BOTH}

    private Mode mode = Mode.START;
    private OnRefreshListener listener;
    private boolean refreshing, hasMore = true;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView v, int state) {
                for (OnScrollListener l : scrollListeners) l.onScrollStateChanged(v, state);
            }

            @Override
            public void onScroll(AbsListView v, int first, int visible, int total) {
                for (OnScrollListener l : scrollListeners) l.onScroll(v, first, visible, total);
                if (listener == null || refreshing || !hasMore || total == 0) return;
                if (mode != Mode.START && first + visible >= total) {
                    refreshing = true;
                    listener.onRefreshFromEnd();
                } else if (mode != Mode.END && first == 0) {
                    refreshing = true;
                    listener.onRefreshFromStart();
                }
            }
        });
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        listener = l;
    }

    public void addOnScrollListener(OnScrollListener l) {
        scrollListeners.add(l);
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    /** A load of count rows after asking for requestCount; fewer means there is nothing more. */
    public void onRefreshComplete(int count, int requestCount, boolean needReset) {
        refreshing = false;
        hasMore = count >= requestCount;
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }
}
