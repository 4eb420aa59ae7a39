/*
 * Binds RolePermissionActivity's two list fields from the layout and routes back-button clicks to
 * onViewClicked through a debouncing listener. Missing views throw at bind time. unbind nulls the
 * fields, detaches the listener, and throws if called again.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class RolePermissionActivity_ViewBinding implements Unbinder {
  private RolePermissionActivity target;

  /**
   * Held only so unbind can detach the back listener.
   */
  private View viewImgBack;

  @UiThread
  public RolePermissionActivity_ViewBinding(final RolePermissionActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'mRecyclerviewLeft'", RecyclerView.class);
    target.mRecyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'mRecyclerviewRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target makes a repeat unbind fail instead of touching a cleared
    // activity.
    RolePermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewLeft = null;
    target.mRecyclerviewRight = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
