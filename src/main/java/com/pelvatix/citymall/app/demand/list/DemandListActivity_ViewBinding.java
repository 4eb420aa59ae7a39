/*
 * Connects DemandListActivity to its inflated layout. The constructor looks up the recycler and
 * refresh layout into the activity's fields and wires the back and add views to onViewClicked, and
 * unbind reverses all of it. The click listeners are ButterKnife debouncing listeners, which drop
 * a tap that comes right after another.
 */
package com.pelvatix.citymall.app.demand.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemandListActivity_ViewBinding implements Unbinder {
  private DemandListActivity target;

  private View viewImgBack;

  private View viewTxtAdd;

  @UiThread
  public DemandListActivity_ViewBinding(final DemandListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the layout or has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onViewClicked'");
    viewTxtAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;

    // Listeners are cleared as well as references, so the views stop calling into the finished
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtAdd.setOnClickListener(null);
    viewTxtAdd = null;
  }
}
