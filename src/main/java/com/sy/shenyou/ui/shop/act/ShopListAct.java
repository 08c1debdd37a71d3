/*
 * Shows a scrollable two-column grid of goods for one category, whose id and name arrive in the
 * Bundle built by actionStart. initData copies both into fields. initTitle shows the name and
 * every page request sends the id, so both must be read before those run. Paging goes through
 * XPRefreshLoadUtil, which calls httpListRecord for each page and gets the reply back through
 * refreshListData; tapping a cell opens CommodityDetailsAct with that goods id.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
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
 * 功能：商城分类列表
 */
public class ShopListAct extends MyTitleBarActivity {

    @BindView(R.id.recyclerView_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the Bundle in initData; getLong gives 0 when the key is missing.
     */
    private long commodityId; //分类id
    /**
     * Used as the title text; it is null when the key is missing from the Bundle.
     */
    private String commodityName;
    private XPShopUtil xpShopUtil;
    private GridLayoutManager layoutManager;
    private XPRefreshLoadUtil<CommodityBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<CommodityBean> adapter;
    /**
     * The one list instance handed to both the adapter and xpRefreshLoadUtil, so it must not be
     * replaced after initRecyclerView.
     */
    private List<CommodityBean> dataList;

    @Override
    public void initViewAndUtil() {
        setTitleBarBackgroundColor(R.color.colorF6F6F6);

        xpShopUtil = new XPShopUtil(getActivity());
        initDataList();
    }

    private void initDataList() {
        dataList = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two columns with spacing 10; unlike the home screen grid, canScroll(true) is set here.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewContent)
                .size(2)
                .space(10)
                .canScroll(true)
                .build()
                .gridLayoutMgr();
        // Same cell layout and binding as the home screen grid: a null name shows as empty text,
        // and price and sales count are printed as numbers.
        adapter = new BaseRecyclerAdapter<CommodityBean>(this, R.layout.item_shop_home, dataList) {
            @Override
            public void convert(ViewHolder holder, final CommodityBean bean, int position) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                TextView tvHot = (TextView) holder.getView(R.id.tv_hot);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                ImageView ivRefund = (ImageView) holder.getView(R.id.iv_refund);
                TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                TextView tvSalesVolume = (TextView) holder.getView(R.id.tv_sales_volume);

                GlideUtil.loadImageAppUrlBG(getActivity(), bean.getImage6(), ivImg);
                tvTitle.setText(bean.getName() != null ? bean.getName() : "");
                tvPrice.setText(String.valueOf(bean.getPrice()));
                tvSalesVolume.setText(String.valueOf(bean.getSellCount()));

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommodityDetailsAct.actionStart(getActivity(), bean.getId());

                    }
                });
            }

        };
        recyclerViewContent.setAdapter(adapter);
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        //开始刷新请求
        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pager, int pageSize) {
                // The long id is narrowed to int: ids up to 2147483647 pass unchanged, while
                // larger ones wrap, so 2147483648 becomes -2147483648.
                xpShopUtil.requestGoodsList(null, (int) commodityId, getSessionId(), pager, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject object = (JSONObject) data;
                        // A reply with no "data" object leaves the list as it was; stopRefreshLoad
                        // runs on success and error alike, so the indicator ends either way.
                        if (object.optJSONObject("data") != null) {
                            xpRefreshLoadUtil.refreshListData(object.optJSONObject("data"), CommodityBean.class);
                        }
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }

                    @Override
                    public void error(Object data) {
                        super.error(data);
                        xpRefreshLoadUtil.stopRefreshLoad();
                    }
                });
            }
        });
    }


    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        // Shows the category name passed to actionStart, such as the label text tapped on the home
        // screen.
        setTitle(true, commodityName);
        setTitleBarBackgroundColor(R.color.colorF6F6F6);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_shop_list;
    }


    /**
     * Packs the id and the name under the keys "commodityId" and "commodityName", which initData
     * reads back, so the keys in both places must match.
     */
    public static void actionStart(Context context, long commodityId, String commodityName) {

        Bundle bundle = new Bundle();
        bundle.putLong("commodityId", commodityId);
        bundle.putString("commodityName", commodityName);

        IntentUtil.intentToActivity(context, ShopListAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // bundle is read without a null check, so this screen expects to be opened through
        // actionStart.
        commodityId = bundle.getLong("commodityId");
        commodityName = bundle.getString("commodityName");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
