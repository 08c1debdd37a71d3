/*
 * Drives paged list loading for a SmartRefreshLayout by keeping a page counter and total page
 * count and asking the caller's RefreshLoadCallBack to fetch each page. startRefresh supplies the
 * caller's list, adapter and callback, then requests the first page. Pull-to-refresh resets the
 * state and asks for page 1, while load-more moves to the next page unless the known total has
 * been reached. The caller passes each JSON response to refreshListData, which appends the items,
 * updates the total, may turn off load-more and notifies whichever adapter is set.
 */
package com.sy.shenyou.utils.xp;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sy.core.common.tools.layout.RefreshLoadTool;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.widget.adapter.listadapter.MyAdapter;
import com.sy.shenyou.utils.dkVideo.TikTokAdapter;

import java.util.List;

import org.json.JSONObject;

public class ZXDRefreshLoadUtil<T> extends  XPBaseUtil{

    public  void setRefreshLayout (SmartRefreshLayout refreshLayout){
        this.refreshLayout=refreshLayout;
    }

    public ZXDRefreshLoadUtil(Context context){
        super(context);
    }

    /**
     * Only this constructor wires the pull and load-more listeners; setRefreshLayout just stores
     * the layout.
     */
    public ZXDRefreshLoadUtil(Context context, SmartRefreshLayout refreshLayout){
        super(context);
        this.refreshLayout=refreshLayout;
        initRefreshLayout();
    }
    private RefreshLoadCallBack refreshLoadCallBack;
    /**
     * -1 means the total page count is unknown, which loadMore treats as keep paging.
     */
    private int totalPage=-1;
    private int currentPage=1;
    private int pageSize=10;
    private List<T> listObject;
    private MyAdapter<T> mAdapter;
    private SmartRefreshLayout refreshLayout;
    private TikTokAdapter tikTokAdapter;

    /**
     * Requests currentPage, which is 1 unless setCurrentPage changed it; responses are later
     * appended into this same list the caller owns.
     */
    public void  startRefresh(List<T> listObject, MyAdapter mAdapter, RefreshLoadCallBack refreshLoadCallBack){
        this.listObject=listObject;
        this.mAdapter=mAdapter;
        this.refreshLoadCallBack=refreshLoadCallBack;
        if(refreshLoadCallBack!=null){
            refreshLoadCallBack.httpListRecord(currentPage,pageSize);
        }
    }

    public void  startRefresh(List<T> listObject, TikTokAdapter tikTokAdapter, RefreshLoadCallBack refreshLoadCallBack){
        this.listObject=listObject;
        this.tikTokAdapter=tikTokAdapter;
        this.refreshLoadCallBack=refreshLoadCallBack;
        if(refreshLoadCallBack!=null){
            refreshLoadCallBack.httpListRecord(currentPage,pageSize);
        }
    }
    /**
     * 初始化SmartRefreshLayout监听
     */
    private void  initRefreshLayout(){
        RefreshLoadTool.initRefreshLoad(refreshLayout, new RefreshLoadTool.RefreshLoadListener() {
            /**
             * 下拉刷新
             * @param refreshLayout
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadListData();
            }
            /**
             * 加载更多
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    public void  loadMore(){
        /**
         * 如果存在分页页数，并且总页数<=当前页页数  那就完成加载
         */
        if(totalPage<=currentPage && totalPage!=-1){
            refreshLayout.finishLoadmore(1000);
        }else{
            if(refreshLoadCallBack!=null){
                // The page is incremented before the request, so with currentPage 1 this asks for
                // page 2 before any response arrives.
                refreshLoadCallBack.httpListRecord(++currentPage, pageSize);
            }
        }
    }
    /**
     * 下拉刷新   清空数据
     */
    public void  reloadListData(){
        // startRefresh must have supplied the list first, since it is cleared below; load-more is
        // turned back on because refreshListData may have turned it off.
        totalPage=-1;
        currentPage=1;
        listObject.clear();
        notifyDataChanged();
        refreshLayout.setEnableLoadmore(true);
        if(refreshLoadCallBack!=null){
            refreshLoadCallBack.httpListRecord(currentPage, pageSize);
        }
    }

    /**
     * 在主线程中结束刷新和加载
     */
    public void  stopRefreshLoad(){
        // Posting to the UI thread lets this be called from a network callback thread; a null
        // layout is skipped there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(refreshLayout==null){
                    return ;
                }
                if(refreshLayout.isRefreshing()){
                    refreshLayout.finishRefresh();
                }
                if(refreshLayout.isLoading()){
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * 增加列表数据
     * jsonObject中，list或data为数据数组，
     * totalPage或pages为总页数
     */
    public  void  refreshListData(JSONObject jsonObject,Class<T> mTclass){
        try{
            // With no "list" array, optJSONArray returns null and toString throws, so the catch
            // skips this block and the "data" block still runs.
            List list=GsonUtil.gsonToList(jsonObject.optJSONArray("list").toString(),mTclass);
            listObject.addAll(list);
            // When "totalPage" is absent, "pages" is used, and failing that the -1 unknown-total
            // sentinel, so loadMore keeps paging.
            totalPage=jsonObject.optInt("totalPage", jsonObject.optInt("pages", -1));
            notifyDataChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        try {
            // Both blocks always run, so a response carrying both "list" and "data" appends both
            // arrays.
            List list=GsonUtil.gsonToList(jsonObject.optJSONArray("data").toString(),mTclass);
            listObject.addAll(list);

            /**
             * total为-1表示总页数未知，返回空数据时停止加载更多
             * 否则以pages为总页数，到达最后一页时停止加载更多
             */
            if(jsonObject.optInt("total")==-1){
                totalPage=-1;
                if(list.size()<=0){
                    refreshLayout.setEnableLoadmore(false);
                }
            }else{
                if(jsonObject.optInt("pages")!=0){
                    totalPage=jsonObject.optInt("pages");
                }
                // For example, pages 5 with currentPage 5 turns off load-more; when "pages" is 0
                // or missing the previous totalPage is kept, and -1 is below any page, so
                // load-more also turns off.
                if(currentPage>=totalPage){
                    refreshLayout.setEnableLoadmore(false);
                }
            }
            notifyDataChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Only adapters given to startRefresh are notified; one, both or neither may be set.
     */
    private void notifyDataChanged() {
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
        if(tikTokAdapter!=null){
            tikTokAdapter.notifyDataSetChanged();
        }
    }
    public interface RefreshLoadCallBack{

        /**
         * Receives a 1-based page number and the page size; items are merged only when the caller
         * passes the response to refreshListData.
         */
        public void  httpListRecord(int currentPage, int pageSize);
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Takes effect on the next request; reloadListData resets it to 1.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
