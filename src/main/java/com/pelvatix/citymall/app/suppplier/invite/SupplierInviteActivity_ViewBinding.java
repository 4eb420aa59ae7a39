/*
 * Binds the activity's views and click handlers from the inflated layout and can undo that
 * binding. The constructor fills the activity's view fields, keeps the four clickable views, and
 * routes their clicks to onViewClicked. unbind clears both again and may run only once.
 */
package com.pelvatix.citymall.app.suppplier.invite;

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

public class SupplierInviteActivity_ViewBinding implements Unbinder {

  private SupplierInviteActivity target;

  private View viewFlSearch;
  private View viewTxtSearch;

  private View viewImgBack;
  private View viewImgSearchClose;

  @UiThread
  public SupplierInviteActivity_ViewBinding(SupplierInviteActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field or method when the layout lacks
    // the id, so a missing view surfaces at bind time.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    viewFlSearch = view;
    // DebouncingOnClickListener drops clicks arriving right after one it just handled, so a double
    // tap cannot open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    viewTxtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    // img_back and img_search_close have no field on the activity; they are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    viewImgSearchClose = view;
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
    SupplierInviteActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    viewFlSearch.setOnClickListener(null);
    viewFlSearch = null;
    viewTxtSearch.setOnClickListener(null);
    viewTxtSearch = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearchClose.setOnClickListener(null);
    viewImgSearchClose = null;
  }
}
