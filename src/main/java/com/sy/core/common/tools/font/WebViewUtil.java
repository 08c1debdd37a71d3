/*
 * Sets WebView options for showing HTML fragments fitted to the screen, and wraps fragments in a
 * page with a viewport and image scaling.
 */
package com.sy.core.common.tools.font;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewUtil {
    public static void setWebViewSetting(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps links that are clicked inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /** Shows an HTML fragment with images fitted to the width. */
    public static void loadHtml(String content, WebView webView) {
        // A null fragment gives an empty body.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the fragment do not resolve.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
