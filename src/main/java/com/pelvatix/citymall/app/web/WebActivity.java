/*
 * Opens a web page in a WebContainer built from the injected bundle, with a progress bar and
 * header driven by WebChromeClient callbacks. Back first walks the page history, and onDestroy
 * tears the web view down.
 */
package com.pelvatix.citymall.app.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

/**
 * In-app web page (help centre, flea market, agreements). Its "bundle" extra holds the url, the
 * title (the page's own title when none is given) and the WebContainer settings; the page reaches
 * the app through a JSBridge.
 */
@Route(path = "/activity/web")
public class WebActivity extends BaseLoadActivity {

    /**
     * Bundle keys that callers can use when building the bundle for this route.
     */
    public static final String URL_KEY = "url";
    public static final String SUPPORT_ZOOM_KEY = "supportZoom";
    public static final String JS_BRIDGE_NAME = "jsBridgeName";
    private static final String TITLE_KEY = "title";
    private static final String DEFAULT_BRIDGE_NAME = "JSBridge";

    @BindView(R.id.aw_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.aw_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.aw_web_view_container)
    FrameLayout mWebViewContainer;

    @Autowired
    Bundle bundle;

    private Unbinder unbinder;
    private WebContainer webContainer;

    /**
     * Puts only the title and url into the bundle before routing here.
     */
    public static void start(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(URL_KEY, url);
        RouterUtils.navigateWithBundle("/activity/web", bundle);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        unbinder = ButterKnife.bind(this);
        // Injection sets bundle, which is read on the next line, so the route must carry one.
        ARouter.getInstance().inject(this);

        // Kept final so the chrome client below can check whether a title was given.
        final String title = bundle.getString(TITLE_KEY);
        mTitleBar.setHeaderTitle(title);
        webContainer = new WebContainer(bundle, mWebViewContainer);
        webContainer.createWebView(this, new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    mTitleBar.setHeaderTitle(pageTitle);
                }
            }
        }, new WebViewClient(), DEFAULT_BRIDGE_NAME);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first and leaves the screen only when there is
        // none left.
        if (webContainer.canGoBack()) {
            webContainer.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the views are unbound and the activity is destroyed.
        webContainer.destroyWebView();
        unbinder.unbind();
        super.onDestroy();
    }
}
