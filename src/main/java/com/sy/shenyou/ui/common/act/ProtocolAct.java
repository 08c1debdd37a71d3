package com.sy.shenyou.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.font.WebViewUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;

import org.json.JSONObject;

/** Shows one of the server's documents (agreements, explanations) chosen by its id. */
public class ProtocolAct extends MyTitleBarActivity {
    private WebView webView;
    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    public void initViewAndUtil() {
        webView = findViewById(R.id.webView);
        WebViewUtil.setWebViewSetting(webView);
    }

    @Override
    public void initNetLink() {
        new AboutAppUtil(this).httpContentGet(type, new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject json = (JSONObject) data;
                setTitle(true, json.optString("name"));
                WebViewUtil.loadHtml(json.optString("content"), webView);
            }
        });
    }

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ProtocolAct.class, bundle);
    }
}
