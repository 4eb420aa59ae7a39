/*
 * Binds PurchaseFilterWindow's supplier filter view, reset and confirm labels, bottom bar and
 * category container from the inflated content. Reset and confirm each get a debouncing listener
 * that forwards to the window's onViewClicked. unbind nulls the five fields and detaches both
 * listeners, and throws on any later call.
 */
package com.pelvatix.citymall.wigdet.purchase;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class PurchaseFilterWindow_ViewBinding implements Unbinder {
  private PurchaseFilterWindow target;

  private View resetView;

  private View confirmView;

  @UiThread
  public PurchaseFilterWindow_ViewBinding(PurchaseFilterWindow target,
      View source) {
    this.target = target;

    // The supplier group is declared in the layout, so it is already built by inflation, through
    // its attribute-set constructor, before this lookup.
    target.mSupply = Utils.findRequiredViewAsType(source, R.id.supply, "field 'mSupply'", PurchaseFilterView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'mTxtReset' and method 'onViewClicked'");
    target.mTxtReset = Utils.castView(view, R.id.txt_reset, "field 'mTxtReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The constructor calls populateCategories after binding and adds its groups to this
    // container, so the lookup must succeed first.
    target.mLlCategoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_category_container, "field 'mLlCategoryContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFilterWindow target = this.target;
    // Nulling the target first makes a second unbind fail here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupply = null;
    target.mTxtReset = null;
    target.mTxtConfirm = null;
    target.mLlBottom = null;
    target.mLlCategoryContainer = null;

    // Listeners are detached so the reset and confirm views stop calling back into the window.
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
