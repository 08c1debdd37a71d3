/*
 * Reuses the parent's WebView loading with its own layout and title; only request changes, asking
 * AboutAppUtil for the nice-number shop page.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;

/** 靓号购买：打开服务器给出的靓号商城页面 */
public class LianghaoWebViewAct extends CustomerServiceWebViewAct {

    @Override
    protected int layoutResID() {
        // This layout must still contain a WebView with id webView, because the parent's
        // initViewAndUtil looks it up.
        return R.layout.activity_shop_webview;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "靓号购买");
    }

    @Override
    void request(AboutAppUtil util, RequestCallBack callBack) {
        util.httpNiceNumberShopWebMsg(callBack);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, LianghaoWebViewAct.class, new Bundle());
    }
}
