/*
 * Binds the views of a BalanceFormActivity layout into the activity's fields and wires click
 * handling, then undoes all of it on unbind. The constructor looks up each view by ID in the
 * source view and assigns it to the target. Two of those views also get debounced click listeners
 * that forward to target.onClick. unbind can run only once after construction: it nulls every
 * bound field and detaches both listeners.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SyncHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceFormActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is set to null on unbind, which is how a
   * second unbind call is detected.
   */
  private BalanceFormActivity target;

  /**
   * Kept only so unbind can remove this view's click listener, like searchCloseView below.
   */
  private View searchView;

  private View searchCloseView;

  /**
   * The lookups use Butterknife's required-view helpers, so a missing ID or a view of the wrong
   * type throws here instead of leaving a null field.
   */
  @UiThread
  public BalanceFormActivity_ViewBinding(final BalanceFormActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    // The search frame is both a bound field and a click source, so it is found once and then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onClick'");
    target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
    searchView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so quick double taps reach
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mFlSearchResult'", RelativeLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mSearch'", TextView.class);
    target.mRlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'mRlCompany'", RelativeLayout.class);
    target.mRlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'mRlCategory'", RelativeLayout.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
    target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
    target.mTxtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'mTxtCategory'", TextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", TextView.class);
    target.mImgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'mImgCompany'", ImageView.class);
    target.mImgTime = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'mImgTime'", ImageView.class);
    target.mImgCategory = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'mImgCategory'", ImageView.class);
    target.mScrollTitle = Utils.findRequiredViewAsType(source, R.id.scroll_title, "field 'mScrollTitle'", SyncHorizontalScrollView.class);
    target.mScrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScrollContent'", SyncHorizontalScrollView.class);
    target.mRreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLLFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLLFilter'", LinearLayout.class);
    // The close icon has no field on the activity and only its listener is bound. Both click
    // sources share one onClick, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onClick'");
    searchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * target is cleared before the fields, so a second call finds it null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    BalanceFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mFlSearch = null;
    target.mFlSearchResult = null;
    target.mSearch = null;
    target.mRlCompany = null;
    target.mRlCategory = null;
    target.mRlTime = null;
    target.mTxtCompany = null;
    target.mTxtCategory = null;
    target.mTxtTime = null;
    target.mImgCompany = null;
    target.mImgTime = null;
    target.mImgCategory = null;
    target.mScrollTitle = null;
    target.mScrollContent = null;
    target.mRreshLayout = null;
    target.mRecyclerView = null;
    target.mLLFilter = null;

    // The listeners are removed before the references are dropped, so these views can no longer
    // call back into the unbound activity.
    searchView.setOnClickListener(null);
    searchView = null;
    searchCloseView.setOnClickListener(null);
    searchCloseView = null;
  }
}
