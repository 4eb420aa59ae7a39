/*
 * Wires the views of a SelectShopActivity layout into the activity's fields, and routes taps on
 * the commit and select-all views to its commit() and selectAll(v) methods. The constructor looks
 * up each view in the source view by id and fails if a view is absent or has the wrong type.
 * unbind() later releases those fields and listeners. The two clicked views are kept in fields so
 * their listeners can be detached, and unbind() may run only once per binding.
 */
package com.pelvatix.citymall.app.invoice.select.shop;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectShopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks this binding as cleared.
   */
  private SelectShopActivity target;

  private View commitView;

  private View selectAllView;

  @UiThread
  public SelectShopActivity_ViewBinding(final SelectShopActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.iss_search_view, "field 'mSearchView'", SearchView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.iss_list_view, "field 'mListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.iss_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The descriptive string appears in the error if the id is missing. The same view serves as
    // both the mCommit field and the click target.
    view = Utils.findRequiredView(source, R.id.iss_commit, "field 'mCommit' and method 'commit'");
    target.mCommit = Utils.castView(view, R.id.iss_commit, "field 'mCommit'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener collapses taps that arrive in quick succession, so a double tap
    // does not fire commit() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iss_select_all, "field 'mSelectAll' and method 'selectAll'");
    target.mSelectAll = Utils.castView(view, R.id.iss_select_all, "field 'mSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectShopActivity target = this.target;
    // A second call throws, because the target reference was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mCommit = null;
    target.mSelectAll = null;

    commitView.setOnClickListener(null);
    commitView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
