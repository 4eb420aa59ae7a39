/*
 * Routes clicks on the export window's export view, with repeats debounced, to the window's export
 * method. It keeps the view only so unbind can detach that listener, and unbind may run once.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class AfterSalesExportWindow_ViewBinding implements Unbinder {
  private AfterSalesExportWindow target;

  private View viewExport;

  @UiThread
  public AfterSalesExportWindow_ViewBinding(final AfterSalesExportWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ase_export, "method 'export'");
    viewExport = view;
    // The listener captures the window, so it must be detached in unbind to release it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.export(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the other bindings, this one nulls the field directly, with the same effect: a second
    // call throws.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
    viewExport.setOnClickListener(null);
    viewExport = null;
  }
}
