/*
 * Connects StockAlertActivity to its layout. The constructor finds each required view by id,
 * assigns the activity's view fields, and routes clicks on seven views to onViewClicked through
 * debouncing listeners. unbind undoes this: it clears the fields and removes the listeners, and it
 * throws if called a second time. Views that are bound only for clicks are held here, so unbind
 * can still reach them.
 */
package com.pelvatix.citymall.app.warehousemanager.stockalert;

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

public class StockAlertActivity_ViewBinding implements Unbinder {
  private StockAlertActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View flSearchView;
  private View imgSearchCloseView;
  private View imgBackView;
  private View llTitleView;
  private View txtExportView;
  private View txtSearchView;
  private View txtSaveView;

  @UiThread
  public StockAlertActivity_ViewBinding(final StockAlertActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is missing or the view is of another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Search frame and keyword text are both fields and click targets, so a single lookup serves
    // both the assignment and the listener.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    flSearchView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The back, close, title, export and save views only forward clicks and are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
    imgSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_export, "method 'onViewClicked'");
    txtExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    txtSaveView = view;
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
    StockAlertActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
    target.mFlSearch = null;
    target.mTxtSearch = null;
    target.mRlSearchResult = null;
    target.mTxtTitle = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgSearchCloseView.setOnClickListener(null);
    imgSearchCloseView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    txtExportView.setOnClickListener(null);
    txtExportView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
