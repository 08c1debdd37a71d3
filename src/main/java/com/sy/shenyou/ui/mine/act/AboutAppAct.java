/*
 * Shows an about-the-app screen with an accent-colored title and status bar, the installed version
 * name, and an HTML body fetched from the server. initViewAndUtil creates the three helpers and
 * sets up the WebView. initNetLink uses those helpers, so it must run after initViewAndUtil. The
 * content response replaces the fixed title from initTitle with its "name" field and loads its
 * "content" field into the WebView. Every restart calls ApkInstallUtil.openAPKFile, and a
 * DOWNLOAD_FAILED event calls closeMustUpdateDialog.
 */
package com.sy.shenyou.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sy.api.appupdater.ApkInstallUtil;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.core.common.tools.bar.statusbar.StatusBarManager;
import com.sy.core.common.tools.font.WebViewUtil;
import com.sy.core.common.tools.utils.VersionUtil;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.config.MessageEvent;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;
import com.sy.shenyou.ui.setting.util.XPAboutUsUtil;
import com.sy.shenyou.utils.xp.XPVersionUtil;

import org.json.JSONObject;

public class AboutAppAct extends MyTitleBarActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and configured in initViewAndUtil before any server
     * HTML is loaded into it.
     */
    @BindView(R.id.webView_content)
    WebView webViewContent;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * All three helpers stay null until initViewAndUtil runs; initNetLink and onEventCallBack
     * dereference them.
     */
    private AboutAppUtil aboutAppUtil;
    private XPVersionUtil xpVersionUtil;
    private XPAboutUsUtil xpAboutUsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required-view lookups throw if the layout does not contain these ids, so the content
        // view must already be set here.
        ButterKnife.bind(this);
    }

    @Override
    public void initNetLink() {
        // The callback casts its data to boolean, so the helper must deliver a Boolean or the cast
        // throws.
        xpVersionUtil.httpCheckVersion(new RequestCallBack() {
            @Override
            public void success(Object data) {
                boolean isStart = (boolean) data;
            }
        });

        // optString yields an empty string for a missing key, so a response without "name" leaves
        // the title blank rather than failing.
        aboutAppUtil.httpContentGet(2, new RequestCallBack() {
            @Override
            public void success(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                setTitle(true, jsonObject.optString("name"));
                WebViewUtil.loadHtml(jsonObject.optString("content"), webViewContent);
            }
        });
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_app;
    }


    @Override
    public void initViewAndUtil() {
        // Same color as the title bar set in initTitle, so the two read as one band.
        StatusBarManager.newInstance().initStatusBar((AppCompatActivity) getActivity(), true, R.color.color0092F1);

        xpAboutUsUtil = new XPAboutUsUtil(this);
        aboutAppUtil = new AboutAppUtil(getActivity());
        // The version helper receives the app_name string resource along with the activity.
        xpVersionUtil = new XPVersionUtil(getActivity(), getActivity().getResources().getString(R.string.app_name));
        WebViewUtil.setWebViewSetting(webViewContent);
        // The version label comes from the installed package, not from the server response.
        tvVersion.setText(VersionUtil.getAppVersionName(getActivity()));
    }


    @Override
    protected void initTitle() {
        // Placeholder title, shown until the content request succeeds and overwrites it.
        setTitle(true, getString(R.string.aboutapp_act_title));
        setTitleBarBackgroundColor(R.color.color0092F1);
        setStatusBarColor(R.color.color0092F1);
        setLeftImageResource(R.drawable.back);
        getTitleView().setTextColor(getResources().getColor(R.color.white));
    }


    public static void actionStart(Context mContext) {
        IntentUtil.intentToActivity(mContext, AboutAppAct.class, new Bundle());
    }


    @Override
    protected void onRestart() {
        // openAPKFile runs before super.onRestart on every return to this screen.
        ApkInstallUtil.openAPKFile(this);
        super.onRestart();
    }

    /**
     * 通知消息
     */
    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Only DOWNLOAD_FAILED is acted on here; all other events are left to the base handler.
        if (messageEvent.getId() == MessageEvent.DOWNLOAD_FAILED) {
            xpAboutUsUtil.closeMustUpdateDialog();
        }

    }
}
