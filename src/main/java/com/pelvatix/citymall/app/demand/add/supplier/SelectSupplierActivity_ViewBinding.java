/*
 * Connects SelectSupplierActivity's @BindView fields to views found by id in the source view.
 * Clicks on the back button, search bar, search text and close icon go to onViewClicked through
 * debouncing listeners. The clickable views are kept so that unbind can detach their listeners and
 * drop every reference; an instance binds once and unbinds once.
 */
package com.pelvatix.citymall.app.demand.add.supplier;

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

public class SelectSupplierActivity_ViewBinding implements Unbinder {
  private SelectSupplierActivity target;

  private View searchLayoutView;

  private View searchTextView;

  private View backButtonView;

  private View closeSearchView;

  @UiThread
  public SelectSupplierActivity_ViewBinding(SelectSupplierActivity target, View source) {
    this.target = target;

    // findRequired* throws when the id is missing from the layout or the view has the wrong type,
    // so a layout change fails at bind time.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // fl_search and txt_search are each stored in a field and given a click handler; both reuse
    // the same view local.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    // The back and close views have no field in the activity; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    closeSearchView = view;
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
    SelectSupplierActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
  }
}
