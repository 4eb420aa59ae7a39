/*
 * Connects ManagerWarehouseShopActivity to its layout. Required views go into the activity's
 * fields, and clicks on the confirm text and the back icon both reach onViewClicked through
 * debouncing listeners. unbind reverses each step.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ManagerWarehouseShopActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this first, so calling unbind twice throws IllegalStateException.
   */
  private ManagerWarehouseShopActivity target;

  private View viewTxtConfirm;

  private View viewImgBack;

  @UiThread
  public ManagerWarehouseShopActivity_ViewBinding(final ManagerWarehouseShopActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The select-all box gets no click listener here; the activity sets its checked-change handler
    // itself.
    target.mCbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'mCbAllSelect'", CheckBox.class);
    // Confirm is both a field and a click target, so it is looked up once and cast separately.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    ManagerWarehouseShopActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mRecyclerview = null;
    target.mCbAllSelect = null;
    target.mTxtConfirm = null;
    // Removing the listeners stops the views from referencing the activity after unbinding.
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
