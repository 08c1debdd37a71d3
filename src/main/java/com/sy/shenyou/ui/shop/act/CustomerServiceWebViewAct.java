/*
 * Opens a web page whose address comes from the server. initNetLink passes an AboutAppUtil and a
 * callback to request, which subclasses override to ask for a different page while keeping the
 * loading code. The reply's "data" string is loaded into the WebView that initViewAndUtil set up.
 */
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

/** Customer service: opens the page whose address the server gives. */
public class CustomerServiceWebViewAct extends MyTitleBarActivity {
    private WebView webView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "客户服务");
    }

    @Override
    public void initViewAndUtil() {
        webView = findViewById(R.id.webView);
        WebViewUtil.setWebViewSetting(webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initNetLink() {
        request(new AboutAppUtil(this), new RequestCallBack() {
            @Override
            public void success(Object data) {
                webView.loadUrl(((JSONObject) data).optString("data"));
            }
        });
    }

    /**
     * Package-private hook that subclasses override; by default it asks for the customer-service
     * page.
     */
    void request(AboutAppUtil util, RequestCallBack callBack) {
        util.httpCustomerServiceShopWebMsg(callBack);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, CustomerServiceWebViewAct.class, new Bundle());
    }
}
