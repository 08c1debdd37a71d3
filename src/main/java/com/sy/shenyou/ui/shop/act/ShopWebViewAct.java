/*
 * Shows the shop web page inside this screen. When initNetLink runs, httpProtocol asks
 * AboutAppUtil for the shop details. The reply's data.shopUrl and data.token go through
 * showViewData onto the UI thread, and LoadHtml then loads the URL with the token added as a query
 * parameter. While pages load, the WebViewClient watches for the customer-service path and opens
 * an in-app chat in its place. The left title button steps back through web history before it
 * closes the screen. aboutAppUtil is created in initViewAndUtil, so that method must have run
 * before initNetLink sends the request.
 */
package com.sy.shenyou.ui.shop.act;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.sy.api.util.IntentUtil;
import com.sy.api.util.RequestCallBack;
import com.sy.shenyou.R;
import com.sy.shenyou.base.MyTitleBarActivity;
import com.sy.shenyou.ui.mine.util.AboutAppUtil;
import com.sy.shenyou.ui.session.SessionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商城
 */
public class ShopWebViewAct extends MyTitleBarActivity
{
    
    /**
     * Created in initViewAndUtil and dereferenced in httpProtocol, so the network step depends on
     * view setup having run first.
     */
    private AboutAppUtil aboutAppUtil;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_shop_webview;
    }
    
    @Override
    protected void initTitle()
    {
        setTitle(true , "商城" , "关闭");
        // The right-hand "关闭" text is the close control that initRightListener wires up.
        getRightTextView().setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
    }
    
    @Override
    public void initViewAndUtil()
    {
        aboutAppUtil = new AboutAppUtil(getActivity());
        
        initWebView();
        initRightListener();
    }
    
    private void initRightListener()
    {
        // Close finishes the screen at once, skipping any pages still in the WebView history.
        getRightTextView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        
        // Works like a browser back button: after opening shop home and then a product page, the
        // first press returns to home and the second press finishes the screen.
        setLeftLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (webView.canGoBack())
                {
                    webView.goBack();
                }else
                {
                    finish();
                }
            }
        });
    }
    
    @Override
    public void initNetLink()
    {
        httpProtocol();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    private void initWebView()
    {
        // setMixedContentMode only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient()
        {
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
                // Any certificate error cancels that load without asking the user.
                handler.cancel();
            }
            
            @Override
            public void onPageFinished(WebView view, String url)
            {
                // The chat opens with the customer-service account id, and the WebView goes back
                // so that returning from chat shows the previous shop page rather than the
                // intercepted URL.
                if(url.contains("/to-customer-service"))
                {
                    //切换到对话页面
                    SessionHelper.startCustomerP2PSession(getActivity(), NimUIKit.getCustomerServiceId());
                    webView.goBack();
                }else
                {
                    super.onPageFinished(view, url);
                }
            }
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setBackgroundResource(R.drawable.ic_launcher);
        webView.getBackground().setAlpha(0);
        webView.setWebChromeClient(new WebChromeClient() {
            // Replaces the default JavaScript alert with a native dialog. Returning true tells the
            // WebView the alert is handled, and result.confirm() must be called or the page's
            // script stays blocked.
            public boolean onJsAlert(WebView view, String url,String message, final android.webkit.JsResult result)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(ShopWebViewAct.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();}});
                // Not cancelable, so the OK button is the only way out, and it always confirms the
                // result.
                builder.setCancelable(false);
                builder.create().show();
                return true;
            };});
    }

    public static void actionStart(Context context)
    {
        // An empty Bundle is passed because the screen reads no extras.
        IntentUtil.intentToActivity(context , ShopWebViewAct.class , new Bundle());
    }

    private void httpProtocol()
    {
        aboutAppUtil.httpShopWebMsg(new RequestCallBack() {
            @Override
            public void success(Object object) {
                // The reply must contain a "data" object; its shopUrl and token are forwarded
                // without checks.
                JSONObject obj = (JSONObject) object;
                JSONObject objData = obj.optJSONObject("data");
                String url = objData.optString("shopUrl");
                String token = objData.optString("token");
                showViewData(url , token);
            }
        });
    }
    private void showViewData(final String url,final String token) {
        // WebView methods must run on the UI thread, so loading is posted there regardless of
        // which thread the callback arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml(url ,token);
            }
        });
    }

    private void LoadHtml(String url , String token)
    {
        Map<String, String> extraHeaders = new HashMap<>();
        // The token is appended as a query, for example "/shop" with token "abc" becomes
        // "/shop?token=abc"; no extra headers are sent.
        webView.loadUrl(url+"?token="+token, extraHeaders);
    }
    
    /**
     * Enables cookie acceptance, stores each cookie string for the given URL and then persists
     * them. A null list skips storing but still persists.
     */
    private void syncCookieToWebView(String webviewUrl, List<String> lstCookie)
    {
        
        CookieSyncManager cookieSyncManager = null;
        CookieManager cookieManager = null;
        
        cookieSyncManager = CookieSyncManager.createInstance ( this );//同步 Cookie
        
        
        cookieManager = CookieManager.getInstance ( );
        
        cookieManager.setAcceptCookie ( true );
        
        if (lstCookie != null)
        {
            for (String cookieStr : lstCookie)
            {
                cookieManager.setCookie ( webviewUrl ,  cookieStr );
            }
        }
        
        // flush() replaces CookieSyncManager from API 22, so older devices fall back to sync().
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 )
        {
            CookieManager.getInstance ( ).flush ( );
        } else
        {
            CookieSyncManager.getInstance ( ).sync ( );
        }
    }


}
