/*
 * Binds RechargeActivity's amount field, next button, form layout, web view and progress bar from
 * the layout root. Clicks on the next button go to the activity's onClick through a debouncing
 * listener. unbind clears those fields and detaches the listener, and it may run only once.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.ClearEditText;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View nextView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.mEditMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'mEditMoney'", ClearEditText.class);
    View view;
    // The next button is looked up once and used both as the mNext field and as the click source,
    // so the cast and the listener share one view.
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.txt_next, "field 'mNext'", TextView.class);
    nextView = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive before the previous one is
    // handled, so a quick double tap does not open the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRechargeLayout = Utils.findRequiredViewAsType(source, R.id.ll_recharge, "field 'mRechargeLayout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditMoney = null;
    target.mNext = null;
    target.mRechargeLayout = null;
    target.mWebView = null;
    target.mProgressBar = null;

    // Removing the listener drops its reference to the activity along with the field.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
