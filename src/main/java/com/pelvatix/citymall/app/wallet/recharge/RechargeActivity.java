/*
 * Lets the user enter a wallet recharge amount, confirm it in a popup, and then pay in an embedded
 * web page. Typing is filtered against a money-format check, and the next button is enabled only
 * while the field is non-empty. Next opens a RechargeTypePopup showing the amount, and confirming
 * there asks the presenter to submit. The presenter reads the amount and settle unit id back
 * through the RechargeView methods. On success the form area is hidden and the returned HTML form
 * is loaded into the WebView and auto-submitted. When a requested URL contains the recharge
 * marker, the activity posts a wallet refresh event and finishes.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.ClearEditText;
import com.pelvatix.citymall.bean.event.RefreshWalletStatus;
import com.pelvatix.citymall.bean.wallet.RechargeResp;
import com.pelvatix.citymall.common.DensityUtils;

import lib.common.base.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/wallet/recharge")
public class RechargeActivity extends BaseLoadActivity implements RechargeView {
    /**
     * Filled by ARouter.inject in onCreate from the intent extra named "object", and handed to the
     * presenter through getSettleUnitId.
     */
    @Autowired(name = "object")
    String settleUnitId;

    private Unbinder unbinder;
    @BindView(R.id.edt_money)
    ClearEditText mEditMoney;
    @BindView(R.id.txt_next)
    TextView mNext;
    @BindView(R.id.ll_recharge)
    LinearLayout mRechargeLayout;
    @BindView(R.id.webview_container)
    WebView mWebView;
    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;

    private RechargePresenter presenter;
    /**
     * Created on the first tap of next and reused afterwards, so its callback is set only once.
     */
    private RechargeTypePopup rechargeTypePopup;

    // Wraps the returned form and submits it automatically once the page loads.
    private String buildSubmitHtml(String html) {
        // The script sits after the form markup, so the returned HTML must contain a form with id
        // rechargeSubmit for submit() to find it when the page parses.
        StringBuilder sb = new StringBuilder();
        sb.append("<html><body>")
                .append(html)
                .append("</body></html>")
                .append("<script language=\"javascript\" type=\"text/javascript\">document.getElementById(\"rechargeSubmit\").submit();</script>");
        return sb.toString();
    }

    private void addMoneyWatcher() {
        mEditMoney.setTextChangedListener(this::onMoneyTextChanged);
    }

    private void onMoneyTextChanged(Editable editable) {
        String money = editable.toString();
        mNext.setEnabled(money.length() > 0);
        // Only the final character is cut when the text fails the format check, and the cursor is
        // then put at the end of the shortened text.
        if (money.length() > 0 && !CollectionUtils.isMoneyFormat(money)) {
            String newMoney = money.substring(0, money.length() - 1);
            mEditMoney.setText(newMoney);
            mEditMoney.setSelection(newMoney.length());
        }
    }

    @Override
    public String getAmount() {
        return mEditMoney.getText().toString();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showRechargeInfo(RechargeResp rechargeResp) {
        // The popup is dismissed before the screen swaps from the amount form to the web view.
        rechargeTypePopup.dismiss();
        mRechargeLayout.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again for any later load that reports less than
                // 100.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
                // The payment page redirects to this marker when it is done.
                if (url.contains("22cityRecharge")) {
                    // The URL is checked against the redirect marker set in RechargePresenterImpl.
                    // A refresh event carrying false is posted and the activity finishes, but the
                    // request still goes on to default handling.
                    EventBus.getDefault().post(new RefreshWalletStatus(false));
                    finish();
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // Every navigation is loaded inside this WebView instead of being handed to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The wrapped form is loaded as inline data, so its trailing script submits it as soon as
        // the page loads.
        mWebView.loadData(buildSubmitHtml(rechargeResp.getPreRechargeInfo()), "text/html", "UTF-8");
    }

    @OnClick
    public void onClick(View v) {
        // Only the next button is handled; the binding class routes its clicks here.
        switch (v.getId()) {
            case R.id.txt_next: {
                if (rechargeTypePopup == null) {
                    rechargeTypePopup = new RechargeTypePopup(this);
                    rechargeTypePopup.setCallback(this::onRechargeConfirmed);
                }
                // The keyboard is hidden before the popup covers the window.
                DensityUtils.hideSoftInput(this);
                rechargeTypePopup.showWithAmount(getAmount());
                break;
            }
        }
    }

    private void onRechargeConfirmed() {
        presenter.submitRecharge();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything reads settleUnitId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_wallet_recharge);
        // Binding must follow setContentView, because the views are found in the inflated layout.
        unbinder = ButterKnife.bind(this);
        presenter = RechargePresenterImpl.newInstance();
        presenter.attachView(this);
        addMoneyWatcher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the click listener; unbinding twice would throw.
        unbinder.unbind();
    }

    @Override
    public String getSettleUnitId() {
        return settleUnitId;
    }
}
