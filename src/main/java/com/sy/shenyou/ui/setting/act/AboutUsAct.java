/*
 * The title starts as a string resource and is replaced by the server's "name" once the about
 * request succeeds. The "content" HTML from the same response goes into the web view set up in
 * initViewAndUtil. xpAboutUsUtil is created in initViewAndUtil and used by both the request and
 * the version-check button, so it must exist before either runs.
 */
package com.sy.shenyou.ui.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.font.WebViewUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.setting.util.XPAboutUsUtil;

import org.json.JSONObject;

/** About us: the page from the server, and a version check. */
public class AboutUsAct extends MyTitleBarActivity {
    @BindView(R.id.webView)
    WebView webView;

    private XPAboutUsUtil xpAboutUsUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.aboutapp_act_title));
    }

    @Override
    public void initViewAndUtil() {
        xpAboutUsUtil = new XPAboutUsUtil(this);
        WebViewUtil.setWebViewSetting(webView);
    }

    @Override
    public void initNetLink() {
        xpAboutUsUtil.httpAboutUs(new RequestCallBack() {
            @Override
            public void success(Object data) {
                // The cast assumes httpAboutUs passes a JSONObject. Missing keys give empty
                // strings, which can leave the title and page blank.
                JSONObject json = (JSONObject) data;
                setTitle(true, json.optString("name"));
                WebViewUtil.loadHtml(json.optString("content"), webView);
            }
        });
    }

    @OnClick(R.id.tv_check_version)
    public void onViewClicked() {
        // This screen only forwards the tap; XPAboutUsUtil handles the result of the check.
        xpAboutUsUtil.checkVersion();
    }

    public static void actionStart(Context context) {
        // The bundle is empty because the screen takes no arguments.
        IntentUtil.intentToActivity(context, AboutUsAct.class, new Bundle());
    }
}
