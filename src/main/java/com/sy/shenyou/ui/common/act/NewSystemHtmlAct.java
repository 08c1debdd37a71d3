/*
 * Shows one notice, fetched by its id, as HTML in a WebView. actionStart puts the id in the bundle
 * and initData reads it back; initViewAndUtil applies the WebView settings. initNetLink sends the
 * request, and its callback loads the "content" field into the WebView on the UI thread and uses
 * the "title" field as the screen title. The request uses id, so initData must have run before
 * initNetLink.
 */
package com.sy.shenyou.ui.common.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.font.WebViewUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;

import org.json.JSONObject;

public class NewSystemHtmlAct extends MyTitleBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    private AboutAppUtil aboutAppUtil;
    private String id;

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initTitle() {
        // The title stays empty until the notice response sets it.
        setTitle(true, "");
    }

    @Override
    public void initViewAndUtil() {
        aboutAppUtil = new AboutAppUtil(getActivity());

        initWebView();
    }

    @Override
    public void initNetLink() {
        httpProtocol();
    }

    private void initWebView() {
        WebViewUtil.setWebViewSetting(webView);
    }

    private void httpProtocol() {
        aboutAppUtil.httpNoticeContentGet(id, new RequestCallBack() {
            @Override
            public void success(Object obj) {
                JSONObject json = (JSONObject) obj;
                // optString returns "" for a missing key, so a response without content loads an
                // empty page.
                showViewData(json.optString("content"));
                setTitle(true, json.optString("title"));
            }
        });
    }

    private void showViewData(final String desc) {
        // WebView calls must run on the UI thread; runOnUiThread runs at once if already there and
        // posts otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml(desc);
            }
        });
    }

    private void LoadHtml(String content) {
        WebViewUtil.loadHtml(content, webView);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // getString gives null when no "id" was put, and that null is then passed to the request.
        id = bundle.getString("id");
    }

    /**
     * The notice id is the only extra this screen reads.
     */
    public static void actionStart(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentUtil.intentToActivity(context, NewSystemHtmlAct.class, bundle);
    }
}
