/*
 * Forwards the SmartRefresh layout's combined pull-to-refresh and load-more callbacks to
 * RefreshLoadListener, and stops both animations with one call.
 */
package com.sy.core.common.tools.layout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class RefreshLoadTool {
    public interface RefreshLoadListener {
        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);
    }

    public static void initRefreshLoad(RefreshLayout layout, final RefreshLoadListener listener) {
        layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listener.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                listener.onLoadMore(refreshLayout);
            }
        });
    }

    /** Ends both the refresh and the load-more. */
    public static void finish(RefreshLayout layout) {
        // Both are ended, so one call after either kind of load covers whichever animation is
        // running.
        layout.finishRefresh();
        layout.finishLoadmore();
    }
}
