/*
 * A small popup holding an export button. Tapping the button closes the popup and then passes the
 * same click to the listener given at construction.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;

public class AfterSalesExportWindow extends AdjustedPopupWindow {
  private View.OnClickListener listener;

  public AfterSalesExportWindow(Activity activity, @NonNull View.OnClickListener listener) {
    super(activity);
    View view = View.inflate(activity, R.layout.window_after_sales_export, null);
    // Binding before setContentView attaches the export click handler to the inflated view.
    ButterKnife.bind(this, view);
    setContentView(view);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    // An empty ColorDrawable gives a transparent background; together with focusable and
    // outside-touchable, a touch outside the popup dismisses it.
    setBackgroundDrawable(new ColorDrawable());
    this.listener = listener;
  }

  @OnClick(R.id.ase_export)
  public void export(View view) {
    // The popup is dismissed first, so it is already closed when the listener runs.
    this.dismiss();
    View.OnClickListener listener = this.listener;
    if (listener != null) listener.onClick(view);
  }
}
