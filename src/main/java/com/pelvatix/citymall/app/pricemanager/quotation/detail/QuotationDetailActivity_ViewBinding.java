/*
 * Binds QuotationDetailActivity's views and click handlers. The constructor finds each required
 * view in source and assigns the four fields. It routes clicks on the shop name, close, reject and
 * agree views to onViewClicked through debouncing listeners. unbind reverses this by clearing the
 * fields and removing the listeners.
 */
package com.pelvatix.citymall.app.pricemanager.quotation.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class QuotationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private QuotationDetailActivity target;

  /**
   * The four click views are kept so that unbind can remove their listeners.
   */
  private View viewShopName;

  private View viewClose;

  private View viewReject;

  private View viewAgree;

  @UiThread
  public QuotationDetailActivity_ViewBinding(final QuotationDetailActivity target, View source) {
    this.target = target;

    View view;
    // The shop name view is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.txt_shopName, "field 'mTxtShopName' and method 'onViewClicked'");
    target.mTxtShopName = Utils.castView(view, R.id.txt_shopName, "field 'mTxtShopName'", TextView.class);
    viewShopName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_groupName, "field 'mTxtGroupName'", TextView.class);
    target.mTxtPriceDate = Utils.findRequiredViewAsType(source, R.id.txt_priceDate, "field 'mTxtPriceDate'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reject, "method 'onViewClicked'");
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_agree, "method 'onViewClicked'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown below, so a repeated call fails at the check above instead of
    // running twice.
    this.target = null;

    target.mTxtShopName = null;
    target.mTxtGroupName = null;
    target.mTxtPriceDate = null;
    target.mRecyclerview = null;

    viewShopName.setOnClickListener(null);
    viewShopName = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
