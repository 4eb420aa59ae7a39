/*
 * Looks up the four views of the deposit detail layout by id and stores them on the activity's
 * fields. unbind clears those fields and may run only once.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.youth.banner.Banner;

public class DepositProductDetailActivity_ViewBinding implements Unbinder {
  private DepositProductDetailActivity target;

  @UiThread
  public DepositProductDetailActivity_ViewBinding(DepositProductDetailActivity target, View source) {
    this.target = target;

    // This throws if the id is absent from the source view or is not of the requested type, so the
    // layout must contain all four ids.
    target.mDepositBanner = Utils.findRequiredViewAsType(source, R.id.deposit_banner, "field 'mDepositBanner'", Banner.class);
    target.mDepositProductName = Utils.findRequiredViewAsType(source, R.id.deposit_product_name, "field 'mDepositProductName'", TextView.class);
    target.mDepositSpecContent = Utils.findRequiredViewAsType(source, R.id.depositSpecContent, "field 'mDepositSpecContent'", TextView.class);
    target.mDepositSpecPrice = Utils.findRequiredViewAsType(source, R.id.depositSpecPrice, "field 'mDepositSpecPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositProductDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepositBanner = null;
    target.mDepositProductName = null;
    target.mDepositSpecContent = null;
    target.mDepositSpecPrice = null;
  }
}
