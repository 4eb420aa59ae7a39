/*
 * Generated-style ButterKnife binder for the invite shop screen. The constructor assigns the list,
 * the select-all box and the confirm text to the activity's fields, and routes clicks on confirm
 * and back to onViewClicked. unbind clears those fields and click listeners, and may run only
 * once.
 */
package com.pelvatix.citymall.app.warehousemanager.invite.shop;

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

public class InviteWarehouseShopActivity_ViewBinding implements Unbinder {
  private InviteWarehouseShopActivity target;

  /**
   * Kept so unbind can remove the click listener from the confirm view.
   */
  private View txtConfirmView;

  private View imgBackView;

  @UiThread
  public InviteWarehouseShopActivity_ViewBinding(final InviteWarehouseShopActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted field description if the layout lacks the view or
    // it has the wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mCbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'mCbAllSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    txtConfirmView = view;
    // The debouncing listener drops repeated clicks that arrive close together before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    InviteWarehouseShopActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mCbAllSelect = null;
    target.mTxtConfirm = null;

    // Listeners are removed so the views no longer hold the activity.
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
