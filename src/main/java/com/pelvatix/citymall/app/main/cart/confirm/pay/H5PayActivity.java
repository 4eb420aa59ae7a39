/*
 * Renders a payment form HTML fragment received through routing in a WebView built in code, and
 * submits it at once with an inline script. onCreate injects payForm, inflates the layout and
 * binds the views. initViews then sets up the header and creates and loads the WebView, so every
 * view its callbacks use already exists. The back key, the header's left button and any page
 * request whose URL contains "BackToApp" all go through onBackPressed, which reports RESULT_OK
 * with an empty Intent.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.wigdet.HeaderBar;

import base.lib.core.utils.LogUtils;

@Route(path = "/activity/h5/pay", extras = 1)
public class H5PayActivity extends BaseLoadActivity {

    /**
     * Inserted unescaped into the page body, and the auto-submit script expects it to contain a
     * form named bankSubmit. It stays null when the extra is absent.
     */
    @Autowired(name = "object")
    String payForm;

    @BindView(R.id.web_content)
    FrameLayout mWebContent;
    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.web_progress)
    ProgressBar mWebProgress;
    /**
     * Created in initWebView rather than inflated, added to mWebContent, and destroyed in
     * onDestroy.
     */
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = new WebView(this);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The page's alert waits for the dialog's OK, which confirms the JsResult.
                // Returning true tells the WebView the alert was handled.
                new AlertDialog.Builder(H5PayActivity.this)
                        .setTitle("Alert")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> result.confirm())
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                LogUtils.log("H5Pay", "newProgress = " + newProgress);
                // The bar is hidden at 100 and otherwise shown with the current value; for
                // example, 40 sets the bar to 40.
                if (newProgress == 100) {
                    mWebProgress.setVisibility(View.GONE);
                } else {
                    mWebProgress.setVisibility(View.VISIBLE);
                    mWebProgress.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LogUtils.log("H5Pay", url);
                // The request itself still goes ahead, because the default response from super is
                // returned.
                if (url.contains("BackToApp")) {
                    H5PayActivity.this.onBackPressed();
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // upwrp: links go through ACTION_VIEW to whatever app handles them. Returning true
                // keeps the WebView from loading them, and with no handler the link is dropped.
                if (s.startsWith("upwrp:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    // only start when some app can handle the link
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
                // Any other URL is loaded in this same WebView.
                webView.loadUrl(s);
                return true;
            }
        });
        mWebContent.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private String buildPayHtml() {
        // The script follows the body so the form exists when it calls submit on
        // forms["bankSubmit"].
        return "<html><body>" + payForm + "</body></html>" +
                "<script language=\"javascript\" type=\"text/javascript\">document.forms[\"bankSubmit\"].submit();</script>";
    }

    private void initViews() {
        mHeaderBar.setLeftBtnClick(this::onLeftBtnClick);
        mHeaderBar.setHeaderTitle("支付订单");
        initWebView();
        // The page comes from the built string with no base URL, not from a network fetch.
        webView.loadDataWithBaseURL(null, buildPayHtml(), "text/html", "UTF-8", null);
    }

    private void onLeftBtnClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK however the screen is left, so it carries no payment outcome.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initViews so buildPayHtml sees payForm. ButterKnife.bind must
        // follow setContentView so the fields can be found.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_pay_h5);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The container is emptied first so the WebView is detached before it is stopped and
        // destroyed.
        mWebContent.removeAllViews();
        mWebContent = null;
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        super.onDestroy();
    }
}
