/*
 * ButterKnife binding that attaches a debouncing click listener to txt_export and forwards clicks
 * to PriceManagerAddWindow.onViewClicked. unbind removes that listener and drops the references,
 * and it may run only once.
 */
package com.pelvatix.citymall.wigdet.pricemanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class PriceManagerAddWindow_ViewBinding implements Unbinder {
  private PriceManagerAddWindow target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View exportButton;

  @UiThread
  public PriceManagerAddWindow_ViewBinding(PriceManagerAddWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks txt_export; the string names the bound method for that error.
    view = Utils.findRequiredView(source, R.id.txt_export, "method 'onViewClicked'");
    exportButton = view;
    // The debouncing listener suppresses repeat clicks until it re-enables, so a double tap
    // triggers the export once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the constructor's target parameter, which hides the field that unbind later nulls.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exportButton.setOnClickListener(null);
    exportButton = null;
  }
}
