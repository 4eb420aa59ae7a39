/*
 * Connects ReturnDepositActivity's fields to views found by id in the given root, and routes
 * clicks on the submit view to the activity's onClick. Each lookup is required, so a missing id or
 * a wrong view type fails at bind time rather than later. unbind reverses this by nulling the
 * fields and the click listener. A second call throws, because target is already null.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ReturnDepositActivity_ViewBinding implements Unbinder {
  private ReturnDepositActivity target;

  private View submitView;

  @UiThread
  public ReturnDepositActivity_ViewBinding(final ReturnDepositActivity target, View source) {
    this.target = target;

    target.mSupplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'mSupplierName'", TextView.class);
    target.mDepositName = Utils.findRequiredViewAsType(source, R.id.deposit_name, "field 'mDepositName'", TextView.class);
    target.mReturnNumber = Utils.findRequiredViewAsType(source, R.id.return_number, "field 'mReturnNumber'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClick(view1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnDepositActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSupplierName = null;
    target.mDepositName = null;
    target.mReturnNumber = null;
    target.mSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
