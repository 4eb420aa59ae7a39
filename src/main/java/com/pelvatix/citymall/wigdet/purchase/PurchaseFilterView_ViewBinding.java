/*
 * Binds PurchaseFilterView's expand label, flow layout and title from its inflated content. The
 * expand label gets a debouncing listener that calls the no-argument onViewClicked. unbind nulls
 * the three fields and detaches that listener, and throws if called again.
 */
package com.pelvatix.citymall.wigdet.purchase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PurchaseFilterView_ViewBinding implements Unbinder {
  private PurchaseFilterView target;

  private View expandView;

  @UiThread
  public PurchaseFilterView_ViewBinding(PurchaseFilterView target, View source) {
    this.target = target;

    View view;
    // If txt_open is missing from the source, the lookup fails with this description in its
    // message.
    view = Utils.findRequiredView(source, R.id.txt_open, "field 'mTxtSupplyOpen' and method 'onViewClicked'");
    target.mTxtSupplyOpen = Utils.castView(view, R.id.txt_open, "field 'mTxtSupplyOpen'", TextView.class);
    // Kept only so unbind can remove the listener.
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFilterView target = this.target;
    // Nulling the target first makes a repeated unbind fail here rather than on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSupplyOpen = null;
    target.mFlowLayout = null;
    target.mTxtTitle = null;

    expandView.setOnClickListener(null);
    expandView = null;
  }
}
