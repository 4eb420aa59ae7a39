/*
 * Generated-style ButterKnife binder for the my-apply screen. The constructor assigns the list,
 * refresh layout, search entry, keyword text and result bar to the activity's fields. Clicks on
 * the search entry, keyword text, back and close views all go to onViewClicked through debouncing
 * listeners. unbind nulls those fields, detaches every click listener and throws if called a
 * second time.
 */
package com.pelvatix.citymall.app.warehousemanager.myapply;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWarehouseApplyActivity_ViewBinding implements Unbinder {
  private MyWarehouseApplyActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View flSearchView;

  private View txtSearchView;

  private View imgBackView;

  private View imgSearchCloseView;

  @UiThread
  public MyWarehouseApplyActivity_ViewBinding(final MyWarehouseApplyActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw with the quoted description when a view is missing or of the wrong type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The search entry is both a bound field and a click source, so it is looked up once and cast.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The result bar is only bound, and gets no click listener.
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    // Back and close are click-only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    imgSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWarehouseApplyActivity target = this.target;
    // The stored target is cleared first, so a repeat unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;

    // Detaching listeners drops the anonymous classes that reference the activity.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchCloseView.setOnClickListener(null);
    imgSearchCloseView = null;
  }
}
