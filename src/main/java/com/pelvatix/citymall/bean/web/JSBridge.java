/*
 * Lets a web page finish the activity the bridge was built with.
 */
package com.pelvatix.citymall.bean.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The object an in-app web page reaches under the bridge name (WebActivity.JS_BRIDGE_NAME).
 */
public class JSBridge {

    private Activity activity;

    public JSBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * Closes the page.
     */
    @JavascriptInterface
    public void close() {
        // JavaScript calls arrive on a WebView thread, not the UI thread, so finish is posted to
        // the UI thread.
        activity.runOnUiThread(activity::finish);
    }
}
