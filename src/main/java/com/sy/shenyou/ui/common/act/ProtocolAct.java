/*
 * Shows a server-provided HTML document, titled by its name, in a WebView. The type from the start
 * bundle picks the source: TYPE_REGISTER fetches through the user tool's httpZCXY. Any other value
 * goes to AboutAppUtil.httpContentGet as a document id. Both paths end in the same callback, which
 * reads name and content from a JSONObject.
 */
package com.sy.shenyou.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.http.okhttp.SimpleErrorResultListener;
import com.sy.core.common.tools.font.WebViewUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.http.HttpCenter;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;

import org.json.JSONObject;

/** Shows one of the server's documents (agreements, explanations) chosen by its id, or the registration agreement. */
public class ProtocolAct extends MyTitleBarActivity {
    /** The registration agreement (UserCloudApi.ZCXY), which the login and register screens link. */
    public static final int TYPE_REGISTER = -1;
    private WebView webView;
    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt gives 0 when "type" is absent, and that 0 then goes out as a content id.
        type = bundle.getInt("type");
    }

    @Override
    protected void initTitle() {
        // The title stays blank until the document's name arrives.
        setTitle(true, "");
    }

    @Override
    public void initViewAndUtil() {
        webView = findViewById(R.id.webView);
        WebViewUtil.setWebViewSetting(webView);
    }

    @Override
    public void initNetLink() {
        // Shared by both branches, so either source must deliver a JSONObject; the cast throws
        // ClassCastException for any other type.
        final RequestCallBack show = new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject json = (JSONObject) data;
                // optString gives "" for a missing key, so a reply without name leaves the title
                // empty.
                setTitle(true, json.optString("name"));
                WebViewUtil.loadHtml(json.optString("content"), webView);
            }
        };
        if (type != TYPE_REGISTER) {
            new AboutAppUtil(this).httpContentGet(type, show);
            // The early return keeps the registration request from also being sent for ordinary
            // ids.
            return;
        }
        HttpCenter.getInstance(this).getUserHttpTool().httpZCXY(new SimpleErrorResultListener(this) {
            @Override
            public void normal(int code, JSONObject json, Object[] objects) {
                // In this reply the document sits under data, so it is unwrapped before reaching
                // the shared callback.
                show.success(json.optJSONObject("data"));
            }
        });
    }

    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ProtocolAct.class, bundle);
    }
}
