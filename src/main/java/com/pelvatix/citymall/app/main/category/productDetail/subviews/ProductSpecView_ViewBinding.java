/*
 * Attaches ButterKnife lookups for ProductSpecView: the constructor finds each of the twelve bound
 * views by id in the given source and stores it in the matching target field, and unbind nulls
 * those fields so the target no longer holds them. The lookups are required, so a missing id or a
 * view of another type fails at bind time rather than later in bindSpec.
 */
package com.pelvatix.citymall.app.main.category.productDetail.subviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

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

    target.mproductDepositView = Utils.findRequiredViewAsType(source, R.id.productDepositView, "field 'mproductDepositView'", LinearLayout.class);
    target.mDepositTip = Utils.findRequiredViewAsType(source, R.id.deposit_tip, "field 'mDepositTip'", TextView.class);
    target.mspecPrice = Utils.findRequiredViewAsType(source, R.id.specPrice, "field 'mspecPrice'", TextView.class);
    target.mspecContent = Utils.findRequiredViewAsType(source, R.id.specContent, "field 'mspecContent'", TextView.class);
    target.massistUnitPrice = Utils.findRequiredViewAsType(source, R.id.assistUnitPrice, "field 'massistUnitPrice'", TextView.class);
    target.mstock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'mstock'", TextView.class);
    target.mminBuy = Utils.findRequiredViewAsType(source, R.id.minBuy, "field 'mminBuy'", TextView.class);
    target.mcartInput = Utils.findRequiredViewAsType(source, R.id.cartInput, "field 'mcartInput'", CartInputView.class);
    // The divider needs no cast because its field is a plain View.
    target.mdividing = Utils.findRequiredView(source, R.id.dividing, "field 'mdividing'");
    target.mSpecStatus = Utils.findRequiredViewAsType(source, R.id.specStatus, "field 'mSpecStatus'", TextView.class);
    // The promotion list must be a RecyclerView, matching the layout manager and adapter calls in
    // bindSpec.
    target.mActivityList = Utils.findRequiredViewAsType(source, R.id.rcy_activity, "field 'mActivityList'", RecyclerView.class);
    // The alert view is cast to its own type so bindSpec can pass it the product and spec beans.
    target.mAlterTxtView = Utils.findRequiredViewAsType(source, R.id.txt_arrive_alert, "field 'mAlterTxtView'", ProductArriveAlertTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSpecView target = this.target;
    // Calling unbind twice throws, because the first call cleared the target reference before
    // nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mproductDepositView = null;
    target.mDepositTip = null;
    target.mspecPrice = null;
    target.mspecContent = null;
    target.massistUnitPrice = null;
    target.mstock = null;
    target.mminBuy = null;
    target.mcartInput = null;
    target.mdividing = null;
    target.mSpecStatus = null;
    target.mActivityList = null;
    target.mAlterTxtView = null;
  }
}
