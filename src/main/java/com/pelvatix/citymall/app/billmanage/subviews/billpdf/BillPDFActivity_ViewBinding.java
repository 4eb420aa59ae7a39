/*
 * Binds and clears BillPDFActivity's WebView field. The constructor finds R.id.pdf_layout in the
 * source view and fails if it is missing or not a WebView; unbind nulls the field again.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class BillPDFActivity_ViewBinding implements Unbinder {
  private BillPDFActivity target;

  @UiThread
  public BillPDFActivity_ViewBinding(BillPDFActivity target, View source) {
    this.target = target;

    target.mPdfLayout = Utils.findRequiredViewAsType(source, R.id.pdf_layout, "field 'mPdfLayout'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillPDFActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfLayout = null;
  }
}
