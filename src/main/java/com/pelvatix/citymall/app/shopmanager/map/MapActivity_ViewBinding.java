/*
 * Connects MapActivity to its layout: it assigns mMapView from R.id.map and attaches debounced
 * click listeners to three views. Back and save call onViewClicked(View), which switches on the
 * view id, and the location button calls the no-argument onViewClicked. The clicked views are kept
 * in fields so that unbind can detach their listeners and drop every reference to the activity.
 */
package com.pelvatix.citymall.app.shopmanager.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hll_mall_app.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View imgBackView;

  private View saveView;

  private View locationView;

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is of another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of touching views that were already
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMapView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
