/*
 * Wires a ProductDepositInfo to its views with ButterKnife: the constructor assigns the two text
 * fields and the row layout, keeps the row view and gives it a debouncing click listener that
 * forwards taps to the target's onClick. unbind nulls the target fields, detaches the listener and
 * drops the row reference, and it may run only once.
 */
package com.pelvatix.citymall.app.main.category.productDetail.subviews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class ProductDepositInfo_ViewBinding implements Unbinder {
  private ProductDepositInfo target;

  private View depositLayoutView;

  @UiThread
  public ProductDepositInfo_ViewBinding(final ProductDepositInfo target, View source) {
    this.target = target;

    target.mdepositInfo = Utils.findRequiredViewAsType(source, R.id.depositInfo, "field 'mdepositInfo'", TextView.class);
    target.mdepositPrice = Utils.findRequiredViewAsType(source, R.id.depositPrice, "field 'mdepositPrice'", TextView.class);
    View view;
    // The row is looked up once as a plain View so the same reference serves the cast field, the
    // click listener and the later listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.productDepositLayout, "field 'mproductDepositLayout' and method 'onClick'");
    target.mproductDepositLayout = Utils.castView(view, R.id.productDepositLayout, "field 'mproductDepositLayout'", RelativeLayout.class);
    depositLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDepositInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdepositInfo = null;
    target.mdepositPrice = null;
    target.mproductDepositLayout = null;

    depositLayoutView.setOnClickListener(null);
    depositLayoutView = null;
  }
}
