/*
 * Binds the cancel-order dialog for ButterKnife: it finds the name, phone and remark views, and it
 * routes clicks on the phone number, the cancel button and the confirm button to onViewClicked,
 * which tells them apart by view id. unbind() clears the fields and all three listeners, and it
 * throws if run twice.
 */
package com.pelvatix.citymall.widgets.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  /**
   * References to the three clickable views are kept only so unbind can remove their listeners.
   */
  private View phoneNumberView;
  private View cancelButtonView;
  private View confirmButtonView;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    target.mName = Utils
        .findRequiredViewAsType(source, R.id.order_contact_name, "field 'mName'", TextView.class);
    // The phone number view is both a field and a click target, so it is found once and then cast
    // into mNumber. The error description names both uses.
    view = Utils
        .findRequiredView(source, R.id.order_contact_phone_number, "field 'mNumber' and method 'onViewClicked'");
    target.mNumber = Utils
        .castView(view, R.id.order_contact_phone_number, "field 'mNumber'", TextView.class);
    phoneNumberView = view;
    // Every listener passes the clicked view itself, and onViewClicked switches on its id. Each is
    // debounced, so rapid double taps are not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRemark = Utils
        .findRequiredViewAsType(source, R.id.edt_remark, "field 'mRemark'", EditText.class);
    // The cancel and confirm buttons have no field in the dialog; they exist in the binding only
    // as click sources.
    view = Utils
        .findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils
        .findRequiredView(source, R.id.order_cancel_confirm_button, "method 'onViewClicked'");
    confirmButtonView = view;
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
    CancelOrderDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mName = null;
    target.mNumber = null;
    target.mRemark = null;

    // Each listener is cleared because it holds the dialog through target; the references are then
    // nulled with it.
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
