/*
 * Shows one product by its goodsId, which actionStart puts in the bundle and initData reads back.
 * initNetLink loads the details through XPShopUtil and fills the image, name, price and sales
 * count. The loaded bean is kept so the buy button can pass it, with goodsId, to ConfirmOrderAct.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.num.DoubleUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.bean.CommodityBean;
import com.sy.shenyou.ui.shop.util.XPShopUtil;
import com.sy.shenyou.utils.GlideUtil;

/**
 * 商品详情：图片、名称、价格、销量，立即购买进入确认下单
 */
public class CommodityDetailsAct extends MyTitleBarActivity {
    private long goodsId;
    private CommodityBean bean;

    public static void actionStart(Context context, long goodsId) {
        Bundle bundle = new Bundle();
        bundle.putLong("goodsId", goodsId);
        IntentUtil.intentToActivity(context, CommodityDetailsAct.class, bundle);
    }

    @Override
    protected void initData(Bundle bundle) {
        goodsId = bundle.getLong("goodsId");
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "商品详情");
    }

    @Override
    public void initViewAndUtil() {
        findViewById(R.id.tv_buy).setOnClickListener(v -> {
            // bean stays null until the details arrive, so taps before then, or after a failed
            // load, do nothing.
            if (bean != null) ConfirmOrderAct.actionStart(getActivity(), goodsId, bean, "");
        });
    }

    @Override
    public void initNetLink() {
        new XPShopUtil(getActivity()).requestGoodsDetail(goodsId, new RequestCallBack<CommodityBean>() {
            @Override
            public void success(CommodityBean data) {
                // Kept before the views are filled, so the buy button works as soon as success has
                // run.
                bean = data;
                // Image6 is treated as a file-server path and cropped to fill the view.
                GlideUtil.loadImageAppUrlBG(getActivity(), data.getImage6(), (ImageView) findViewById(R.id.iv_image));
                ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
                ((TextView) findViewById(R.id.tv_price)).setText("¥" + DoubleUtil.toFormatString(data.getPrice()));
                ((TextView) findViewById(R.id.tv_sales_volume)).setText("已售 " + data.getSellCount());
            }
        });
    }
}
