/*
 * Binds the bill dialog's views for ButterKnife: the constructor looks up each view by id and
 * stores it in the dialog's fields, and it wires the cancel button to dismiss(). unbind() reverses
 * this and may run only once per binding.
 */
package com.pelvatix.citymall.widgets.bill;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class BillActionDialog_ViewBinding implements Unbinder {
  private BillActionDialog target;

  /**
   * Kept so unbind can detach the cancel listener. The views themselves are referenced only
   * through the target's fields.
   */
  private View cancelView;

  @UiThread
  public BillActionDialog_ViewBinding(BillActionDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the layout lacks that id or the view has the wrong type,
    // so the layout and the field types must stay in step.
    target.mTitle = Utils
        .findRequiredViewAsType(source, R.id.dba_title, "field 'mTitle'", TextView.class);
    target.mSupplier = Utils
        .findRequiredViewAsType(source, R.id.dba_supplier, "field 'mSupplier'", TextView.class);
    target.mPeriod = Utils
        .findRequiredViewAsType(source, R.id.dba_period, "field 'mPeriod'", TextView.class);
    target.mAmount = Utils
        .findRequiredViewAsType(source, R.id.dba_amount, "field 'mAmount'", TextView.class);
    target.mConfirm = Utils
        .findRequiredViewAsType(source, R.id.dba_confirm, "field 'mConfirm'", TextView.class);
    target.mEdit = Utils
        .findRequiredViewAsType(source, R.id.dba_edit, "field 'mEdit'", EditText.class);
    view = Utils
        .findRequiredView(source, R.id.dba_cancel, "method 'dismiss'");
    cancelView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap dismisses
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActionDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mSupplier = null;
    target.mPeriod = null;
    target.mAmount = null;
    target.mConfirm = null;
    target.mEdit = null;

    // The listener is cleared as well as the fields, because the anonymous listener holds the
    // dialog through target.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
