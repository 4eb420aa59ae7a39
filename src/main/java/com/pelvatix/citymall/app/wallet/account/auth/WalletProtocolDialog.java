/*
 * Modal agreement dialog for the wallet service terms, showing a bundled HTML page in a WebView
 * that it creates and owns. The WebView lives from construction until dismiss, and both buttons
 * end in dismiss; reject also finishes the hosting activity, so the user cannot reach the
 * authentication without agreeing.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

/**
 * 钱包服务协议: shown before a wallet is first opened. Agreeing closes the dialog, refusing closes
 * it and the authentication screen.
 */
public class WalletProtocolDialog extends BaseDialog {

    @BindView(R.id.dwp_reject)
    TextView mReject;
    @BindView(R.id.dwp_web_view_container)
    FrameLayout mWebViewContainer;

    private WebView webView;

    public WalletProtocolDialog(@NonNull AuthAccountActivity activity) {
        super(activity);
        // Back and outside taps cannot close it, so the user must pick one of the two buttons.
        setCancelable(false);
        // The page is added here rather than in the layout so that it is destroyed with the dialog.
        webView = new WebView(activity);
        mWebViewContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Loaded from the app's assets, so no network is needed to show the terms.
        webView.loadUrl("file:///android_asset/walletProtocol.html");
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_wallet_protocol, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.dwp_agree)
    void agree() {
        dismiss();
    }

    @OnClick(R.id.dwp_reject)
    void reject() {
        dismiss();
        // Dismissing first releases the WebView before the activity goes away.
        activity.finish();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detached before destroy so the container no longer holds the destroyed view.
        mWebViewContainer.removeView(webView);
        webView.destroy();
    }
}
