/*
 * Binds the three text fields of a CartDepositView to its child views by id, and sets them back to
 * null in unbind.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class CartDepositView_ViewBinding implements Unbinder {
  private CartDepositView target;

  @UiThread
  public CartDepositView_ViewBinding(CartDepositView target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a wrong view type fails here
    // instead of leaving a null field.
    target.mTxtDepositProductName = Utils.findRequiredViewAsType(source, R.id.txt_deposit_productName, "field 'mTxtDepositProductName'", TextView.class);
    target.mTxtDepositProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_deposit_productPrice, "field 'mTxtDepositProductPrice'", TextView.class);
    target.mTxtDepositNum = Utils.findRequiredViewAsType(source, R.id.txt_deposit_num, "field 'mTxtDepositNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartDepositView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepositProductName = null;
    target.mTxtDepositProductPrice = null;
    target.mTxtDepositNum = null;
  }
}
