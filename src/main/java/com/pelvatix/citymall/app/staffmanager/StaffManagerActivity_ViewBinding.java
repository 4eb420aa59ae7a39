/*
 * Finds the staff screen's views by id, assigns them to the activity's fields, and wires five
 * clickable views to onViewClicked through debouncing listeners. Each clickable view is kept in
 * its own field so unbind can detach its listener later. The required-view lookups throw if an id
 * is missing from the layout or has the wrong type. unbind nulls the activity fields and listener
 * references. It may run only once, because target is null afterwards.
 */
package com.pelvatix.citymall.app.staffmanager;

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

public class StaffManagerActivity_ViewBinding implements Unbinder {
  private StaffManagerActivity target;

  /**
   * These five view fields exist only so unbind can remove the click listeners; img_back, txt_add
   * and img_search_close have no matching field on the activity.
   */
  private View flSearchView;

  private View txtSearchView;

  private View imgBackView;

  private View txtAddView;

  private View imgSearchCloseView;

  @UiThread
  public StaffManagerActivity_ViewBinding(final StaffManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // fl_search and txt_search are both a field and a click target, so each is found once, cast
    // for the field and then given its listener.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    flSearchView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    // img_back, txt_add and img_search_close are only click targets, so they are found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "method 'onViewClicked'");
    txtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    imgSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManagerActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;

    // Removing the listeners drops the anonymous classes that captured the activity as target, so
    // the views no longer reach it.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;
    imgSearchCloseView.setOnClickListener(null);
    imgSearchCloseView = null;
  }
}
