/*
 * Attaches a debounced click listener on txt_export that calls
 * WarehouseProductAddWindow.onViewClicked, and removes it again in unbind.
 */
package com.pelvatix.citymall.wigdet.warehousemanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WarehouseProductAddWindow_ViewBinding implements Unbinder {
  private WarehouseProductAddWindow target;

  private View exportView;

  @UiThread
  public WarehouseProductAddWindow_ViewBinding(final WarehouseProductAddWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when txt_export is missing from source.
    view = Utils.findRequiredView(source, R.id.txt_export, "method 'onViewClicked'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exportView.setOnClickListener(null);
    exportView = null;
  }
}
