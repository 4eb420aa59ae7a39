/*
 * Binds QuotationFragment's view fields and filter-header clicks to its inflated layout, and
 * undoes both in unbind. The constructor looks up each view by ID and keeps the three clickable
 * headers, so their listeners can be removed later. unbind clears the target reference first, so a
 * second call throws; it then nulls every bound field and detaches the click listeners.
 */
package com.pelvatix.citymall.app.pricemanager.quotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationFragment_ViewBinding implements Unbinder {
  private QuotationFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View supplierClickView;
  private View dateClickView;
  private View effectDateClickView;

  @UiThread
  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or has the
    // wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTxtSupplier = Utils.findRequiredViewAsType(source, R.id.txt_supplier, "field 'mTxtSupplier'", TextView.class);
    target.mImgSupplier = Utils.findRequiredViewAsType(source, R.id.img_supplier, "field 'mImgSupplier'", ImageView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mImgDate = Utils.findRequiredViewAsType(source, R.id.img_date, "field 'mImgDate'", ImageView.class);
    target.mTxtEffectDate = Utils.findRequiredViewAsType(source, R.id.txt_effectDate, "field 'mTxtEffectDate'", TextView.class);
    target.mImgEffectDate = Utils.findRequiredViewAsType(source, R.id.img_effectDate, "field 'mImgEffectDate'", ImageView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    View view;
    view = Utils.findRequiredView(source, R.id.ll_supplier, "method 'onViewClicked'");
    supplierClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_effectDate, "method 'onViewClicked'");
    effectDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationFragment target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mTxtSupplier = null;
    target.mImgSupplier = null;
    target.mTxtDate = null;
    target.mImgDate = null;
    target.mTxtEffectDate = null;
    target.mImgEffectDate = null;
    target.mViewDivider = null;

    // Removing the listeners drops their references to the fragment held by the anonymous classes.
    supplierClickView.setOnClickListener(null);
    supplierClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    effectDateClickView.setOnClickListener(null);
    effectDateClickView = null;
  }
}
