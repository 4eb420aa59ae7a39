/*
 * Binds SupplierListActivity's seven view fields from the layout and routes clicks on six views to
 * onViewClicked, the same set its @OnClick names. Each clickable view is also kept in its own
 * field so unbind can detach that view's listener. unbind then nulls every activity field and the
 * target, and a second call throws. The constructor needs the activity's content view already in
 * place, since every lookup is a required one.
 */
package com.pelvatix.citymall.app.suppplier.my;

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

public class SupplierListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private SupplierListActivity target;

  private View viewFlSearch;

  private View viewImgBack;

  private View viewTxtSearch;

  private View viewImgAdd;

  private View viewTxtTitle;

  private View viewImgSearchClose;

  @UiThread
  public SupplierListActivity_ViewBinding(final SupplierListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is missing or its view
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click binding, so its description names both.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    viewFlSearch = view;
    // ButterKnife's debouncing listener ignores a repeat click arriving before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    viewTxtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'mTitle' and method 'onViewClicked'");
    target.mTitle = Utils.castView(view, R.id.txt_title, "field 'mTitle'", TextView.class);
    viewTxtTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewTitleDivider = Utils.findRequiredView(source, R.id.view_title_divider, "field 'mViewTitleDivider'");
    // img_back is bound only for clicks, with no activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    viewImgSearchClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    viewImgAdd = view;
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
    SupplierListActivity target = this.target;
    // Example: the first unbind takes the target and nulls it, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;
    target.mTitle = null;
    target.mViewTitleDivider = null;

    // Listeners are cleared before the references are dropped so these views no longer call back
    // into the activity.
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewTxtTitle.setOnClickListener(null);
    viewTxtTitle = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearchClose.setOnClickListener(null);
    viewImgSearchClose = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
  }
}
