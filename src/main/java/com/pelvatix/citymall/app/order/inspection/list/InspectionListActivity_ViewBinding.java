/*
 * Binds the list activity's header bar, date label, refresh layout and recycler view as required
 * views of their types. unbind nulls them again so the activity stops referencing its views.
 */
package com.pelvatix.citymall.app.order.inspection.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectionListActivity_ViewBinding implements Unbinder {
  private InspectionListActivity target;

  @UiThread
  public InspectionListActivity_ViewBinding(InspectionListActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTime'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionListActivity target = this.target;
    // The target field marks whether bindings are live; a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeat call fails at the check above.
    this.target = null;

    target.mHeaderBar = null;
    target.mTime = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
