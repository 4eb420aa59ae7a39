/*
 * Binds SubAcountInfoFragment's text views and its two linear layouts by resource id, writing each
 * view into a field of the fragment. Clicks on the email view are debounced and routed to the
 * fragment's onClick. The constructor must run on the UI thread once the fragment's view exists.
 * unbind clears every bound field and detaches the email listener, and it may be called only once
 * per binding.
 */
package com.pelvatix.citymall.app.groupinfo.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SubAcountInfoFragment_ViewBinding implements Unbinder {
  private SubAcountInfoFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it; the fragment's own mEmail field
   * is cleared separately.
   */
  private View emailView;

  @UiThread
  public SubAcountInfoFragment_ViewBinding(final SubAcountInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type, so a layout change fails here at bind time.
    target.mPurchaserName = Utils.findRequiredViewAsType(source, R.id.txt_purchaserName, "field 'mPurchaserName'", TextView.class);
    target.mPurchaserUserName = Utils.findRequiredViewAsType(source, R.id.txt_purchaserUserName, "field 'mPurchaserUserName'", TextView.class);
    target.mPurchaserUserCode = Utils.findRequiredViewAsType(source, R.id.txt_purchaserUserCode, "field 'mPurchaserUserCode'", TextView.class);
    target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.txt_loginPhone, "field 'mLoginPhone'", TextView.class);
    // The email view is looked up once as a plain View so the same reference can be cast into the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_email, "field 'mEmail' and method 'onClick'");
    target.mEmail = Utils.castView(view, R.id.txt_email, "field 'mEmail'", TextView.class);
    emailView = view;
    // The debouncing listener ignores repeat taps that arrive while a click is still being handled
    // before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLLRoles = Utils.findRequiredViewAsType(source, R.id.ll_roles, "field 'mLLRoles'", LinearLayout.class);
    target.mShop = Utils.findRequiredViewAsType(source, R.id.txt_shop, "field 'mShop'", TextView.class);
    target.mLLShops = Utils.findRequiredViewAsType(source, R.id.ll_shops, "field 'mLLShops'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAcountInfoFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPurchaserName = null;
    target.mPurchaserUserName = null;
    target.mPurchaserUserCode = null;
    target.mLoginPhone = null;
    target.mEmail = null;
    target.mLLRoles = null;
    target.mShop = null;
    target.mLLShops = null;

    emailView.setOnClickListener(null);
    emailView = null;
  }
}
