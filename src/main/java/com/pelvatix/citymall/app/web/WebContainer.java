/*
 * Owns one WebView placed inside a given FrameLayout and configures it from a Bundle of launch
 * arguments holding the URL, zoom flag and bridge name. A create method must run before canGoBack,
 * goBack, loadUrl or destroyWebView, because each of them calls the WebView directly.
 * destroyWebView detaches and destroys the view and then nulls the field, so another create is
 * needed before further use.
 */
package com.pelvatix.citymall.app.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.citymall.bean.web.JSBridge;

public class WebContainer {

    private Bundle args;
    private FrameLayout container;

    private WebView webView;

    public WebContainer(@NonNull Bundle args, @NonNull FrameLayout container) {
        this.args = args;
        this.container = container;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void destroyWebView() {
        container.removeAllViews();
        webView.destroy();

        webView = null;
    }

    public void goBack() {
        webView.goBack();
    }

    public void createDefaultWebView() {
        createWebViewWithClients(null, null);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void createWebView(@Nullable Activity activity, WebChromeClient chromeClient, WebViewClient webViewClient,String bridgeName) {
        // Built on the application context rather than the activity. Index 0 places it behind any
        // children already in the container.
        webView = new WebView(container.getContext().getApplicationContext());
        container.addView(webView, 0);

        if (chromeClient != null) {
            webView.setWebChromeClient(chromeClient);
        }

        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }

        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The bridge is added only when an activity is passed. Its name comes from the args under
        // JS_BRIDGE_NAME and falls back to bridgeName. createWebViewWithClients passes no
        // activity, so it never adds a bridge.
        if (activity != null) {
            webView.addJavascriptInterface(new JSBridge(activity), args.getString(WebActivity.JS_BRIDGE_NAME,bridgeName));
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDisplayZoomControls(false);
        // One flag turns on both zoom support and the built-in zoom gestures, while
        // setDisplayZoomControls(false) keeps the on-screen buttons hidden.
        boolean supportZooms = args.getBoolean(WebActivity.SUPPORT_ZOOM_KEY, false);
        webSettings.setSupportZoom(supportZooms);
        webSettings.setBuiltInZoomControls(supportZooms);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Mixed content mode needs Lollipop, so older versions keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        loadUrl(args.getString(WebActivity.URL_KEY));
    }

    public void createWebViewWithClients(WebChromeClient chromeClient, WebViewClient webViewClient) {
        createWebView(null, chromeClient, webViewClient,null);
    }

    public void loadUrl(String url) {
        // A null or empty URL is ignored, so a missing URL_KEY leaves the page blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }
}
