/*
 * Connects a ProductAttrView to its two text views through ButterKnife: the constructor finds each
 * required view by id and assigns it to the target's fields, and unbind clears those fields and
 * the target reference.
 */
package com.pelvatix.citymall.app.main.category.productDetail.subviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ProductAttrView_ViewBinding implements Unbinder {
  private ProductAttrView target;

  @UiThread
  public ProductAttrView_ViewBinding(ProductAttrView target, View source) {
    this.target = target;

    target.attr_attrValue = Utils.findRequiredViewAsType(source, R.id.attr_attrValue, "field 'attr_attrValue'", TextView.class);
    target.attr_keyNote = Utils.findRequiredViewAsType(source, R.id.attr_keyNote, "field 'attr_keyNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAttrView target = this.target;
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attr_attrValue = null;
    target.attr_keyNote = null;
  }
}
