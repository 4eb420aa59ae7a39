/*
 * Connects ModifyUnitPriceDialog's fields to its views by id: a title, the product name and spec,
 * a new-price input and the raw price. Edits to the new-price input reach the dialog's
 * afterTextChanged through a TextWatcher, and taps on the cancel and ok views reach cancel and ok
 * through debouncing listeners. The input view, its watcher and both button views are kept in
 * fields so that unbind can detach each of them and null out the dialog's fields.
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

public class ModifyUnitPriceDialog_ViewBinding implements Unbinder {
  private ModifyUnitPriceDialog target;

  private View editNewPriceView;

  private TextWatcher editNewPriceTextWatcher;

  private View cancelView;

  private View okView;

  @UiThread
  public ModifyUnitPriceDialog_ViewBinding(final ModifyUnitPriceDialog target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mup_title, "field 'mTitle'", TextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.mup_product_name, "field 'mProductName'", TextView.class);
    target.mProductSpec = Utils.findRequiredViewAsType(source, R.id.mup_product_spec, "field 'mProductSpec'", TextView.class);
    // The view is looked up once and then cast, since it serves both as the mEditNewPrice field
    // and as the listener host.
    view = Utils.findRequiredView(source, R.id.mup_edit_new_price, "field 'mEditNewPrice' and method 'afterTextChanged'");
    target.mEditNewPrice = Utils.castView(view, R.id.mup_edit_new_price, "field 'mEditNewPrice'", EditText.class);
    editNewPriceView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are deliberately empty.
    editNewPriceTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(editNewPriceTextWatcher);
    target.mRawPrice = Utils.findRequiredViewAsType(source, R.id.mup_raw_price, "field 'mRawPrice'", TextView.class);
    // The cancel and ok views are stored only for their click handlers; the dialog gets no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.mup_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mup_ok, "method 'ok'");
    okView = view;
    // The debounce also stops a quick double tap on ok from calling ok twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUnitPriceDialog target = this.target;
    // A second unbind call throws instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProductName = null;
    target.mProductSpec = null;
    target.mEditNewPrice = null;
    target.mRawPrice = null;

    ((TextView) editNewPriceView).removeTextChangedListener(editNewPriceTextWatcher);
    editNewPriceTextWatcher = null;
    editNewPriceView = null;

    // Clearing both click listeners releases their references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
