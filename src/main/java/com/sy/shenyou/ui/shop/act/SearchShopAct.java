/*
 * Searches goods by keyword and shows them in a two-column list with paging. The first accepted
 * search hands dataList, the adapter and a page loader to XPRefreshLoadUtil; later searches only
 * ask it to reload. The loader reads the keyword field on each request, so a reload uses the new
 * text. The util merges each page reply into dataList, which the adapter shows, and tapping an
 * item opens its details.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.base.StringUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CommodityBean;
import com.sy.shenyou.ui.shop.util.XPShopUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品搜索：按关键字分页查询商品，点击进入商品详情
 */
public class SearchShopAct extends MyTitleBarActivity {
    private EditText edtSearch;
    /**
     * The page loader reads this on every request instead of capturing it once, so changing it
     * before reloadListData changes the query.
     */
    private String keyword;
    private final List<CommodityBean> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<CommodityBean> adapter;
    private XPRefreshLoadUtil<CommodityBean> refreshLoadUtil;
    /**
     * Set on the first accepted search, so the page loader is registered only once and then
     * reused.
     */
    private boolean started;

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SearchShopAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_search_shop;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "搜索商品");
    }

    @Override
    public void initViewAndUtil() {
        edtSearch = findViewById(R.id.edt_search);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search();
            // Returns true only for the search action, so other keyboard actions keep their
            // default handling.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        RecyclerView recyclerView = findViewById(R.id.recyclerView_content);
        new LayoutManagerTool.Builder(this, recyclerView).size(2).space(10).canScroll(true).build().gridLayoutMgr();
        adapter = new BaseRecyclerAdapter<CommodityBean>(this, R.layout.item_shop_home, dataList) {
            @Override
            public void convert(ViewHolder holder, CommodityBean bean, int position) {
                GlideUtil.loadImageAppUrlBG(getActivity(), bean.getImage6(), (ImageView) holder.getView(R.id.iv_img));
                ((TextView) holder.getView(R.id.tv_title)).setText(bean.getName());
                ((TextView) holder.getView(R.id.tv_price)).setText(String.valueOf(bean.getPrice()));
                ((TextView) holder.getView(R.id.tv_sales_volume)).setText(String.valueOf(bean.getSellCount()));
                holder.setOnRootClickListener(v -> CommodityDetailsAct.actionStart(getActivity(), bean.getId()));
            }
        };
        recyclerView.setAdapter(adapter);
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, (SmartRefreshLayout) findViewById(R.id.smartRefresh_layout));
    }

    private void search() {
        keyword = StringUtil.getText(edtSearch);
        // An empty keyword shows a toast and stops, so it neither starts nor reloads the list.
        if (keyword.isEmpty()) {
            showToast("请输入商品名称");
            return;
        }
        hideSoftKeyboard();
        if (started) {
            refreshLoadUtil.reloadListData();
            return;
        }
        started = true;
        // Each page request searches every category (labelId -1) with the current keyword and the
        // page and pageSize given by the util.
        refreshLoadUtil.startRefresh(dataList, adapter, (page, pageSize) ->
                new XPShopUtil(getActivity()).requestGoodsList(keyword, -1, getSessionId(), page, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        // The util parses the reply's "data" object into CommodityBean items
                        // before the spinner stops, and the empty check runs afterwards, so it
                        // sees the merged list.
                        refreshLoadUtil.refreshListData(((JSONObject) data).optJSONObject("data"), CommodityBean.class);
                        refreshLoadUtil.stopRefreshLoad();
                        if (dataList.isEmpty()) showToast("没有找到相关商品");
                    }

                    @Override
                    public void error(Object data) {
                        // On failure only the refresh or load state is stopped, and the list keeps
                        // what it had.
                        refreshLoadUtil.stopRefreshLoad();
                    }
                }));
    }

    @Override
    public void initNetLink() {
    }
}
