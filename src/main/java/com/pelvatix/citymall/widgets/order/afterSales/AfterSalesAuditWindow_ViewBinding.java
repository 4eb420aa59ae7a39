/*
 * Connects the after-sales audit window to its layout. A tap on the method selector calls select.
 * Every edit of the remark field passes the new text to textChanged. The cancel and ok views call
 * cancel and ok. mRemainLength is bound only as a field for the target to update. unbind removes
 * the same click listeners and text watcher that were attached, then clears all references.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class AfterSalesAuditWindow_ViewBinding implements Unbinder {
  private AfterSalesAuditWindow target;

  private View viewSelectMethod;

  private View viewRemark;

  /**
   * The exact watcher instance is kept because removeTextChangedListener removes only that same
   * object.
   */
  private TextWatcher remarkTextWatcher;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public AfterSalesAuditWindow_ViewBinding(final AfterSalesAuditWindow target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, because one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.asa_select_method, "field 'mSelectMethod' and method 'select'");
    target.mSelectMethod = Utils.castView(view, R.id.asa_select_method, "field 'mSelectMethod'", TextView.class);
    viewSelectMethod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.select();
      }
    });
    view = Utils.findRequiredView(source, R.id.asa_remark, "field 'mRemark' and method 'textChanged'");
    target.mRemark = Utils.castView(view, R.id.asa_remark, "field 'mRemark'", EditText.class);
    viewRemark = view;
    // Only onTextChanged forwards; it gets the field's full current text after each change, for
    // example "ab" after typing b into "a".
    remarkTextWatcher = new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.textChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(remarkTextWatcher);
    // No listener here; the target only writes to this view.
    target.mRemainLength = Utils.findRequiredViewAsType(source, R.id.asa_remain_length, "field 'mRemainLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.asa_cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.asa_ok, "method 'ok'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesAuditWindow target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSelectMethod = null;
    target.mRemark = null;
    target.mRemainLength = null;
    viewSelectMethod.setOnClickListener(null);
    viewSelectMethod = null;
    ((TextView) viewRemark).removeTextChangedListener(remarkTextWatcher);
    // Nulled only after removal, since removal needs the reference.
    remarkTextWatcher = null;
    viewRemark = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
