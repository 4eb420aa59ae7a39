/*
 * Sets and clears the activity's header bar field. The constructor finds the view by id in the
 * given root and fails if it is absent or not a HeaderBar.
 */
package com.pelvatix.citymall.app.discount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  @UiThread
  public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
  }
}
