/*
 * Keeps the page counters that the swipe listeners and the caller's replies share. Pull down and
 * load more each ask the callback for a page, and refreshListData adds the parsed rows to the
 * caller's list and decides from the reply's counts whether more pages may follow. startRefresh
 * must run first, since it hands over the list, adapter and callback that every later step uses;
 * this class only adds to, clears and redraws the caller's list and adapter.
 */
package com.sy.shenyou.utils.xp;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sy.core.common.tools.layout.RefreshLoadTool;
import com.sy.core.common.tools.tools.GsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Pages a RecyclerView list as ZXDRefreshLoadUtil does a MyAdapter one: pull down reloads page 1,
 * load more asks the next page through httpListRecord; the caller feeds each reply to
 * refreshListData ("list"/"data" array, "totalPage"/"pages" count) and calls stopRefreshLoad.
 */
public class XPRefreshLoadUtil<T> extends XPBaseUtil {
    private RefreshLoadCallBack refreshLoadCallBack;
    /**
     * -1 means the page count is not known yet, so loadMore keeps asking.
     */
    private int totalPage = -1;
    private int currentPage = 1;
    private int pageSize = 10;
    private List<T> listObject;
    private RecyclerView.Adapter adapter;
    private final SmartRefreshLayout refreshLayout;

    public XPRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout) {
        super(context);
        this.refreshLayout = refreshLayout;
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                reloadListData();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadMore();
            }
        });
    }

    public void startRefresh(List<T> listObject, RecyclerView.Adapter adapter, RefreshLoadCallBack refreshLoadCallBack) {
        this.listObject = listObject;
        this.adapter = adapter;
        this.refreshLoadCallBack = refreshLoadCallBack;
        if (refreshLoadCallBack != null) refreshLoadCallBack.httpListRecord(currentPage, pageSize);
    }

    public void loadMore() {
        // With totalPage 3 and currentPage 3 no request is made and the spinner closes after a
        // second; with totalPage -1 page currentPage + 1 is asked.
        if (totalPage <= currentPage && totalPage != -1) {
            refreshLayout.finishLoadmore(1000);
        } else if (refreshLoadCallBack != null) {
            // The page counter moves on when the page is asked for, before any reply lands.
            refreshLoadCallBack.httpListRecord(++currentPage, pageSize);
        }
    }

    public void reloadListData() {
        totalPage = -1;
        currentPage = 1;
        // Old rows go before the new page 1 arrives, and load more is enabled again because the
        // last page may have switched it off.
        listObject.clear();
        notifyDataChanged();
        refreshLayout.setEnableLoadmore(true);
        if (refreshLoadCallBack != null) refreshLoadCallBack.httpListRecord(currentPage, pageSize);
    }

    /** Ends the refresh or load on the main thread (replies come on a network thread). */
    public void stopRefreshLoad() {
        refreshLayout.post(() -> {
            if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
            if (refreshLayout.isLoading()) refreshLayout.finishLoadmore();
        });
    }

    public void refreshListData(JSONObject jsonObject, Class<T> mTclass) {
        if (jsonObject == null) return;
        if (jsonObject.optJSONArray("list") != null) {
            listObject.addAll(GsonUtil.gsonToList(jsonObject.optJSONArray("list").toString(), mTclass));
            // "totalPage" wins, then "pages", else -1 (unknown).
            totalPage = jsonObject.optInt("totalPage", jsonObject.optInt("pages", -1));
        }
        if (jsonObject.optJSONArray("data") != null) {
            List<T> list = GsonUtil.gsonToList(jsonObject.optJSONArray("data").toString(), mTclass);
            listObject.addAll(list);
            // A total of -1 means the reply carries no count: paging goes on until a page comes
            // back empty, which switches load more off.
            if (jsonObject.optInt("total") == -1) {
                totalPage = -1;
                if (list.isEmpty()) refreshLayout.setEnableLoadmore(false);
            } else {
                // A pages value of 0 keeps the count from before; with currentPage 2 and pages 2
                // load more is switched off, and so it is while the count is still -1.
                if (jsonObject.optInt("pages") != 0) totalPage = jsonObject.optInt("pages");
                if (currentPage >= totalPage) refreshLayout.setEnableLoadmore(false);
            }
        }
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public interface RefreshLoadCallBack {
        void httpListRecord(int currentPage, int pageSize);
    }
}
