/*
 * Connects WalletProtocolDialog to its layout. The reject view is stored in the dialog and
 * forwards clicks to reject(). The web view container is stored for the dialog to use. The agree
 * view has no dialog field and only forwards clicks to agree(). unbind() clears those fields and
 * listeners, and a second call throws.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.hll_mall_app.R;

public class WalletProtocolDialog_ViewBinding implements Unbinder {
  private WalletProtocolDialog target;

  /**
   * Both clickable views are kept so unbind() can remove their listeners.
   */
  private View rejectView;

  private View agreeView;

  @UiThread
  public WalletProtocolDialog_ViewBinding(final WalletProtocolDialog target, View source) {
    this.target = target;
    View view = butterknife.internal.Utils.findRequiredView(source, R.id.dwp_reject, "field 'mReject' and method 'reject'");
    target.mReject = butterknife.internal.Utils.castView(view, R.id.dwp_reject, "field 'mReject'", TextView.class);
    this.rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.reject();
      }
    });
    target.mWebViewContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dwp_web_view_container, "field 'mWebViewContainer'", FrameLayout.class);
    // Agree has no field on the dialog, so this binding holds the only reference used to detach it
    // later.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.dwp_agree, "method 'agree'");
    this.agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param1View) {
        target.agree();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind() already ran, so a second call throws instead of unbinding again.
    final WalletProtocolDialog target = this.target;
    if (target != null) {
      this.target = null;
      target.mReject = null;
      target.mWebViewContainer = null;
      // Removing the anonymous listeners, which capture the dialog, stops them from calling into
      // it once unbound.
      this.rejectView.setOnClickListener(null);
      this.rejectView = null;
      this.agreeView.setOnClickListener(null);
      this.agreeView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
