/*
 * Looks up each view the activity needs by id, casts it to the field's type and stores it in the
 * activity, then routes clicks on five views to onViewClicked. Those five views are also kept here
 * so unbind can detach their listeners. unbind then nulls every field and the target, and a second
 * call throws.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.addshop;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Binds the activity's views and click handlers, and undoes them in unbind().
 */
public class SupplierAddShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-cleared check.
   */
  private SupplierAddShopActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View viewFlSearch;

  private View viewTxtSearch;

  private View viewTxtConfirm;

  private View viewImgBack;

  private View viewImgSearchClose;

  @UiThread
  public SupplierAddShopActivity_ViewBinding(final SupplierAddShopActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks the id or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // fl_search and txt_search both go to onViewClicked, which handles them identically.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    viewFlSearch = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // processed, so a fast double tap on search or confirm fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    viewTxtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    target.mCbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'mCbAllSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The back and search-close views get no field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    viewImgSearchClose = view;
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
    SupplierAddShopActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;
    target.mCbAllSelect = null;
    target.mTxtConfirm = null;
    target.mTxtTitle = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearchClose.setOnClickListener(null);
    viewImgSearchClose = null;
  }
}
