/*
 * Binds SelectSupplierActivity's views and the date button click from a root view, and clears them
 * again on unbind. The constructor looks up each id with the findRequired helpers, which throw
 * when the id is missing or the view has another type. Clicks on iss_date_btn go to selectDate
 * through a debouncing listener. unbind may run only once: it nulls target and the activity's
 * bound fields and detaches the listener.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.SearchView;
import com.pelvatix.citymall.wigdet.TriangleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectSupplierActivity_ViewBinding implements Unbinder {
  private SelectSupplierActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View dateButtonView;

  @UiThread
  public SelectSupplierActivity_ViewBinding(final SelectSupplierActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.iss_search_view, "field 'mSearchView'", SearchView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iss_arrow, "field 'mArrow'", TriangleView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.iss_date, "field 'mDate'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.iss_list_view, "field 'mListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.iss_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iss_date_btn, "method 'selectDate'");
    dateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSupplierActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mArrow = null;
    target.mDate = null;
    target.mListView = null;
    target.mRefreshLayout = null;

    dateButtonView.setOnClickListener(null);
    dateButtonView = null;
  }
}
