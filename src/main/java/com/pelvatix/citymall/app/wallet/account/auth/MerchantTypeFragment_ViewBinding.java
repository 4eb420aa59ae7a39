/*
 * Connects `MerchantTypeFragment`'s fields to views looked up by id in the inflated layout. It
 * then routes taps on both rows to the fragment's `onClick` through a debouncing listener, and
 * fills the four-view list. The superclass binding runs first in the constructor and last in
 * `unbind`. `unbind` nulls every field it set and detaches both click listeners, so the fragment
 * can no longer be called from these views.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class MerchantTypeFragment_ViewBinding extends BaseAuthFragment_ViewBinding {
  private MerchantTypeFragment target;

  /**
   * Kept separately from the fragment's field so `unbind` can still detach the listener after
   * nulling `mLlPerson`.
   */
  private View llPersonView;

  private View llCompanyView;

  @UiThread
  public MerchantTypeFragment_ViewBinding(final MerchantTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'mLlPerson' and method 'onClick'");
    target.mLlPerson = view;
    llPersonView = view;
    // The debouncing listener guards against rapid repeated taps before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPerson = Utils.findRequiredView(source, R.id.txt_person, "field 'mPerson'");
    target.mCompany = Utils.findRequiredView(source, R.id.txt_company, "field 'mCompany'");
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onClick'");
    target.mLlCompany = view;
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Looks up the same row views again for the list; `listFilteringNull` leaves out any null
    // entries.
    target.mButtonViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.ll_company, "field 'mButtonViews'"), 
        Utils.findRequiredView(source, R.id.ll_person, "field 'mButtonViews'"), 
        Utils.findRequiredView(source, R.id.txt_company, "field 'mButtonViews'"), 
        Utils.findRequiredView(source, R.id.txt_person, "field 'mButtonViews'"));
  }

  @Override
  public void unbind() {
    MerchantTypeFragment target = this.target;
    // Guards against clearing twice; the second call throws instead of touching already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPerson = null;
    target.mPerson = null;
    target.mCompany = null;
    target.mLlCompany = null;
    target.mButtonViews = null;

    // Removing listeners stops a late tap from calling into a fragment whose view fields are
    // already null.
    llPersonView.setOnClickListener(null);
    llPersonView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;

    // Superclass bindings are released last, after this class's own fields.
    super.unbind();
  }
}
