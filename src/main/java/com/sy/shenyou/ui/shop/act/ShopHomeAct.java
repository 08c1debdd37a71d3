/*
 * Builds the shop home screen: a banner of ad images, a five-column grid of goods labels and a
 * two-column, pull-to-refresh grid of goods. initViewAndUtil creates the XPShopUtil first, because
 * the label, goods and banner requests all go through it. It then starts the label request, the
 * goods paging and the banner request, in that order. Each request fills its own list in its
 * callback and only then builds the matching view, so the tab grid and banner stay empty until
 * their replies arrive. Tapping a goods cell opens its details, tapping a label opens ShopListAct
 * for that label, and the search box and its row both open the search screen.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.compat.StatusBarCompat;
import com.sy.core.common.tools.tools.GsonUtil;
import com.sy.core.common.tools.utils.LayoutManagerTool;
import com.sy.core.common.widget.adapter.listadapter.BaseRecyclerAdapter;
import com.sy.core.common.widget.adapter.viewholder.ViewHolder;
import com.sy.core.common.widget.edittext.MyClearEditText;
import com.sy.core.common.widget.scrollview.NoScrollRecyclerView;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.AderImageBean;
import com.sy.shenyou.bean.CommodityBean;
import com.sy.shenyou.bean.NextBean;
import com.sy.shenyou.http.api.BaseCloudApi;
import com.sy.shenyou.ui.shop.util.XPShopUtil;
import com.sy.shenyou.utils.GlideUtil;
import com.sy.shenyou.utils.xp.XPRefreshLoadUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能：商城首页
 */
public class ShopHomeAct extends MyTitleBarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    MyClearEditText edtSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerVIew_tab)
    NoScrollRecyclerView recyclerVIewTab;
    @BindView(R.id.recyclerView_product)
    NoScrollRecyclerView recyclerViewProduct;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Wraps the shop requests; it is created in initViewAndUtil before any request is sent and is
     * null until then.
     */
    private XPShopUtil xpShopUtil;
    private GridLayoutManager layoutManager;
    private GridLayoutManager layoutManagerTab;
    private XPRefreshLoadUtil<CommodityBean> xpRefreshLoadUtil;
    private BaseRecyclerAdapter<CommodityBean> adapter;
    private BaseRecyclerAdapter<NextBean> adapterTab;
    /**
     * The same list object is passed to the goods adapter and to xpRefreshLoadUtil, so reassigning
     * this field after initContent would leave both holding the old list.
     */
    private List<CommodityBean> dataList;
    /**
     * Replaced by the parsed label reply before initTab builds adapterTab over it; the empty list
     * set in initDataList is only there until that reply arrives.
     */
    private List<NextBean> dataListTab;
    /**
     * Full image URLs built from bannerList, in the same order, which the banner shows one per
     * page.
     */
    private List<String> imageList = new ArrayList<>();
    private List<AderImageBean> bannerList = new ArrayList<>();


    @Override
    public void initViewAndUtil() {
        hideTitleBar();
        StatusBarCompat.translucentStatusBar(getActivity(), true);

        // Must come before initDataList and httpGetBannerDataAndInit, which both send requests
        // through xpShopUtil.
        xpShopUtil = new XPShopUtil(getActivity());

        initDataList();

        httpGetBannerDataAndInit();

        llSearch.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.fillet_all_ffffff_5_f1f1f1_05));

        // With focus switched off, a tap on the box reaches onViewClicked and opens the search
        // screen instead of raising the keyboard here.
        edtSearch.setFocusable(false);
        edtSearch.setFocusableInTouchMode(false);
    }

    private void initDataList() {
        dataList = new ArrayList<>();
        dataListTab = new ArrayList<>();
        initRecyclerView();
    }

    /**
     * Requests the ads with argument 1, and on success turns each AderImageBean's image path into
     * a full URL via BaseCloudApi.getFileUrl before starting the banner; three ads give three URLs
     * and three banner pages. initBanner is only called from success, so the banner is not started
     * when the request fails.
     */
    private void httpGetBannerDataAndInit() {
        xpShopUtil.httpGetShopIndexAds(1, new RequestCallBack() {
            @Override
            public void success(Object data) {

                bannerList.clear();
                // Unlike the label and goods replies, which are read as a JSONObject, this reply
                // is cast straight to a JSONArray.
                bannerList = GsonUtil.gsonToList((JSONArray) data, AderImageBean.class);
                for (AderImageBean bean : bannerList) {
                    imageList.add(BaseCloudApi.getFileUrl(bean.getImage()));
                }
                initBanner();
            }
        });
    }

    /**
     * The loader and the image list must be set before start(), which begins showing the pages.
     */
    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.start();

    }


    /**
     * The Banner library calls this for every page, passing the URL from imageList as path, and
     * the image is loaded with GlideUtil.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.loadImage(context, path, 0, imageView);
        }
    }


    /**
     * Starts the label request and, without waiting for its reply, builds the goods grid; the tab
     * grid is only built once the label reply arrives.
     */
    private void initRecyclerView() {
        //获取tab
        xpShopUtil.requestGoodsLabel(new RequestCallBack() {
            @Override
            public void success(Object data) {
                dataListTab.clear();
                // The labels sit under the reply's "data" key; that array is turned back into text
                // and parsed into NextBean objects.
                dataListTab = GsonUtil.gsonToList(((JSONObject) data).optJSONArray("data").toString(), NextBean.class);
                initTab();
            }
        });

        initContent();

    }

    private void initContent() {
        // Two columns with spacing 14 and canScroll(false); nine goods fill five rows, the last
        // holding one cell.
        layoutManager = new LayoutManagerTool.Builder(this, recyclerViewProduct)
                .size(2)
                .space(14)
                .canScroll(false)
                .build()
                .gridLayoutMgr();
        // Each cell shows the image, the name (empty text when the name is null), the price and
        // the sales count, and a tap opens CommodityDetailsAct with that goods id.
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
        recyclerViewProduct.setAdapter(adapter);

        // startRefresh receives the list and adapter and calls httpListRecord with a page number
        // and page size for each refresh or load; the reply goes back through refreshListData.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), smartRefreshLayout);
        //开始刷新请求
        xpRefreshLoadUtil.startRefresh(dataList, adapter, new XPRefreshLoadUtil.RefreshLoadCallBack() {
            @Override
            public void httpListRecord(int pager, int pageSize) {
                // Passes null and -1 in the first two slots, where ShopListAct passes null and its
                // category id, along with the session id and the paging values.
                xpShopUtil.requestGoodsList(null, -1, getSessionId(), pager, pageSize, new RequestCallBack() {
                    @Override
                    public void success(Object data) {
                        JSONObject object = (JSONObject) data;
                        // A reply with no "data" object leaves the list as it was; stopRefreshLoad
                        // runs on both success and error, so the refresh or load indicator ends in
                        // either case.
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

    private void initTab() {
        // Five columns with spacing 40; twelve labels make three rows, the last with two cells.
        layoutManagerTab = new LayoutManagerTool.Builder(this, recyclerVIewTab)
                .size(5)
                .space(40)
                .canScroll(false)
                .build()
                .gridLayoutMgr();
        adapterTab = new BaseRecyclerAdapter<NextBean>(this, R.layout.item_shop_tab, dataListTab) {
            @Override
            public void convert(ViewHolder holder, final NextBean bean, int position) {
                ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);

                GlideUtil.loadImageAppUrlBG(getActivity(), bean.getImage(), ivImg);
                bean.getName();
                tvName.setText(bean.getName());

                holder.setOnRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the label's id and its shown name to ShopListAct, which uses the
                        // name as its title; a null text becomes an empty string.
                        ShopListAct.actionStart(getActivity(), bean.getId(), tvName.getText() != null ? String.valueOf(tvName.getText()) : "");
                    }
                });

            }

        };
        recyclerVIewTab.setAdapter(adapterTab);
    }

    @Override
    protected void initTitle() {
        hideStatusBar(true);
        hideTitleBar();
    }

    @Override
    public void initNetLink() {

    }


    /**
     * Opens this screen with an empty Bundle, since it reads no arguments.
     */
    public static void actionStart(Context context) {

        Bundle bundle = new Bundle();

        IntentUtil.intentToActivity(context, ShopHomeAct.class, bundle);
    }


    @Override
    protected int layoutResID() {
        return R.layout.activity_shop_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The search row and the search box share one case, so tapping either one opens SearchShopAct.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
            case R.id.edt_search:
                SearchShopAct.actionStart(getActivity());
                break;
        }
    }
}
