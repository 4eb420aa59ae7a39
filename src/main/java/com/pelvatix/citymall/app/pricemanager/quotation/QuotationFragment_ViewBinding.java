package com.pelvatix.citymall.app.pricemanager.quotation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b;
import butterknife.c.d;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views and routes three filter containers to onViewClicked. Listeners are
 * cleared in unbind.
 */
public class QuotationFragment_ViewBinding implements Unbinder {
  private QuotationFragment target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View supplierClickView;
  private View dateClickView;
  private View effectDateClickView;

  @UiThread
  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    this.target = target;

    target.mRecyclerview = d.d(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = d.d(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTxtSupplier = d.d(source, R.id.txt_supplier, "field 'mTxtSupplier'", TextView.class);
    target.mImgSupplier = d.d(source, R.id.img_supplier, "field 'mImgSupplier'", ImageView.class);
    target.mTxtDate = d.d(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mImgDate = d.d(source, R.id.img_date, "field 'mImgDate'", ImageView.class);
    target.mTxtEffectDate = d.d(source, R.id.txt_effectDate, "field 'mTxtEffectDate'", TextView.class);
    target.mImgEffectDate = d.d(source, R.id.img_effectDate, "field 'mImgEffectDate'", ImageView.class);
    // Bound as a plain View. It is only used as the anchor for popups.
    target.mViewDivider = d.c(source, R.id.view_divider, "field 'mViewDivider'");
    View view;
    view = d.c(source, R.id.ll_supplier, "method 'onViewClicked'");
    supplierClickView = view;
    // All three containers call the same method, which dispatches on view id.
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = d.c(source, R.id.ll_date, "method 'onViewClicked'");
    dateClickView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = d.c(source, R.id.ll_effectDate, "method 'onViewClicked'");
    effectDateClickView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationFragment target = this.target;
    // A second unbind throws. The fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that any later call hits the check above.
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

    // Detaching the listeners stops clicks from reaching the fragment after its fields are nulled.
    supplierClickView.setOnClickListener(null);
    supplierClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    effectDateClickView.setOnClickListener(null);
    effectDateClickView = null;
  }
}
