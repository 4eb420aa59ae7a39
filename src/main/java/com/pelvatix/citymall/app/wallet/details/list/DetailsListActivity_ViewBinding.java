/*
 * Binds the wallet details list screen's views from a source view onto the activity's fields and
 * routes clicks on the filter image to the activity's filter method through a debouncing listener.
 * The constructor does all lookups and wiring at once, and unbind reverses it by nulling every
 * bound field and removing the listener.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailsListActivity_ViewBinding implements Unbinder {
  private DetailsListActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was set on.
   */
  private View filterView;

  @UiThread
  public DetailsListActivity_ViewBinding(DetailsListActivity target, View source) {
    this.target = target;

    View view;
    target.wdlRefresh = Utils.findRequiredViewAsType(source, R.id.wdl_refresh, "field 'wdlRefresh'", SmartRefreshLayout.class);
    target.wdlList = Utils.findRequiredViewAsType(source, R.id.wdl_list, "field 'wdlList'", RecyclerView.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.wdl_header, "field 'mHeaderBar'", HeaderBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.wdl_empty, "field 'mEmptyView'", EmptyView.class);
    // One lookup serves both the typed field and the click listener, so the filter image must
    // exist in the layout or binding fails.
    view = Utils.findRequiredView(source, R.id.wdl_filter, "field 'wdlFilter' and method 'filter'");
    target.wdlFilter = Utils.castView(view, R.id.wdl_filter, "field 'wdlFilter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsListActivity target = this.target;
    // Clearing target first makes unbind callable once; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wdlRefresh = null;
    target.wdlList = null;
    target.mHeaderBar = null;
    target.mEmptyView = null;
    target.wdlFilter = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
