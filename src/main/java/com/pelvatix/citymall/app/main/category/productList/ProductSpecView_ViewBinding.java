/*
 * Binds ProductSpecView's six view fields by id from the inflated item layout. Each lookup fails
 * with the named field if the view is missing or has the wrong type. unbind nulls every field and
 * the stored target, and it throws IllegalStateException if it runs a second time.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.ProductArriveAlertTextView;

public class ProductSpecView_ViewBinding implements Unbinder {
  private ProductSpecView target;

  @UiThread
  public ProductSpecView_ViewBinding(ProductSpecView target, View source) {
    this.target = target;

    target.mSpecContent = Utils.findRequiredViewAsType(source, R.id.specContent, "field 'mSpecContent'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'mProductPrice'", TextView.class);
    target.mSpecStatus = Utils.findRequiredViewAsType(source, R.id.specStatus, "field 'mSpecStatus'", TextView.class);
    target.cartInputView = Utils.findRequiredViewAsType(source, R.id.shopCartNum, "field 'cartInputView'", CartInputView.class);
    target.mOldProductPrice = Utils.findRequiredViewAsType(source, R.id.old_productPrice, "field 'mOldProductPrice'", TextView.class);
    target.mAlertText = Utils.findRequiredViewAsType(source, R.id.txt_arrive_alert, "field 'mAlertText'", ProductArriveAlertTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecView target = this.target;
    // The null check detects a repeated unbind, because the target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpecContent = null;
    target.mProductPrice = null;
    target.mSpecStatus = null;
    target.cartInputView = null;
    target.mOldProductPrice = null;
    target.mAlertText = null;
  }
}
