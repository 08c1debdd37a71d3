package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.font.WebViewUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;

import org.json.JSONObject;

/** 靓号购买：打开服务器给出的靓号商城页面 */
public class LianghaoWebViewAct extends MyTitleBarActivity {
    private WebView webView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_shop_webview;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "靓号购买");
    }

    @Override
    public void initViewAndUtil() {
        webView = findViewById(R.id.webView);
        WebViewUtil.setWebViewSetting(webView);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initNetLink() {
        new AboutAppUtil(this).httpNiceNumberShopWebMsg(new RequestCallBack() {
            @Override
            public void success(Object data) {
                webView.loadUrl(((JSONObject) data).optString("data"));
            }
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, LianghaoWebViewAct.class, new Bundle());
    }
}
