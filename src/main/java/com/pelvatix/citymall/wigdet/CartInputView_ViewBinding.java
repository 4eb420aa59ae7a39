/*
 * Binds the five child views of a CartInputView to its fields by id, and sets those fields back to
 * null in unbind.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class CartInputView_ViewBinding implements Unbinder {
  private CartInputView target;

  @UiThread
  public CartInputView_ViewBinding(CartInputView target, View source) {
    this.target = target;

    target.mEdtShopCartNum = Utils.findRequiredViewAsType(source, R.id.edt_shopcartNum, "field 'mEdtShopCartNum'", EditText.class);
    target.mImgSub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'mImgSub'", FrameLayout.class);
    // The add button must be a VerifyLoginFrameLayout. Each lookup is required and type-checked,
    // so a missing or mismatched view fails here instead of leaving a null field.
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", VerifyLoginFrameLayout.class);
    target.mTxtSaleUnitName = Utils.findRequiredViewAsType(source, R.id.txt_saleUnitName, "field 'mTxtSaleUnitName'", TextView.class);
    target.mConsCartNum = Utils.findRequiredViewAsType(source, R.id.cons_cartNum, "field 'mConsCartNum'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartInputView target = this.target;
    // Calling unbind twice throws, because the first call clears target. Only the fields are
    // cleared; click listeners already set on those views are not touched here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtShopCartNum = null;
    target.mImgSub = null;
    target.mImgAdd = null;
    target.mTxtSaleUnitName = null;
    target.mConsCartNum = null;
  }
}
