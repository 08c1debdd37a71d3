/* Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface: the members the app calls (stubs/). */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Declares only part of the library's RefreshLayout, which also sets headers, footers and
 * animation.
 */
public interface RefreshLayout {
    ViewGroup getLayout();
    RefreshLayout setEnableRefresh(boolean enable);
    RefreshLayout setEnableLoadmore(boolean enable);
    boolean isEnableRefresh();
    boolean isEnableLoadmore();
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);
    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);
    boolean autoRefresh();
    boolean autoLoadmore();
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(int delayed);
    RefreshLayout finishLoadmore();
    RefreshLayout finishLoadmore(int delayed);
    boolean isRefreshing();
    boolean isLoading();
}
