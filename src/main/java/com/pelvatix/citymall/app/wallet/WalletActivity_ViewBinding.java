/*
 * Wires a WalletActivity to the views of its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches debounced click listeners to four
 * text views, and all four call the activity's single onClick. unbind reverses this: it nulls the
 * activity's view fields and detaches the listeners so the activity and its views can be released.
 * unbind may run only once per binding, because a second call finds the target already cleared and
 * throws.
 */
package com.pelvatix.citymall.app.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, which unbind sets to null; a null value means the bindings have already
   * been cleared.
   */
  private WalletActivity target;

  /**
   * Each of these four click-target views is kept only so that unbind can remove the listener set
   * on it.
   */
  private View viewMyAccount;

  private View viewRecharge;

  private View viewCash;

  private View viewDetail;

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.mUnsableUArea = Utils.findRequiredViewAsType(source, R.id.cst_status_unusable, "field 'mUnsableUArea'", ConstraintLayout.class);
    target.mUsableUArea = Utils.findRequiredViewAsType(source, R.id.cst_status_usable, "field 'mUsableUArea'", ConstraintLayout.class);
    target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
    target.mTxtSubStatus = Utils.findRequiredViewAsType(source, R.id.txt_sub_status, "field 'mTxtSubStatus'", TextView.class);
    target.mTxtOption = Utils.findRequiredViewAsType(source, R.id.txt_option, "field 'mTxtOption'", TextView.class);
    target.mTxtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'mTxtBalance'", TextView.class);
    target.mTxtUsable = Utils.findRequiredViewAsType(source, R.id.txt_usable, "field 'mTxtUsable'", TextView.class);
    target.mTxtUnusable = Utils.findRequiredViewAsType(source, R.id.txt_unusable, "field 'mTxtUnusable'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCardListView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mCardListView'", RecyclerView.class);
    target.mContaienr = Utils.findRequiredViewAsType(source, R.id.coor_container, "field 'mContaienr'", CoordinatorLayout.class);
    // All four click targets go to the same target.onClick, so the activity tells them apart by
    // the clicked view passed in; the debouncing listener drops a click that follows another too
    // closely.
    view = Utils.findRequiredView(source, R.id.txt_my_account, "method 'onClick'");
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_recharge, "method 'onClick'");
    viewRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cash, "method 'onClick'");
    viewCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_detail, "method 'onClick'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind a second time ends here with an IllegalStateException instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else so that the guard above trips on any later call.
    this.target = null;

    target.mUnsableUArea = null;
    target.mUsableUArea = null;
    target.mTxtStatus = null;
    target.mTxtSubStatus = null;
    target.mTxtOption = null;
    target.mTxtBalance = null;
    target.mTxtUsable = null;
    target.mTxtUnusable = null;
    target.mRefreshLayout = null;
    target.mCardListView = null;
    target.mContaienr = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewCash.setOnClickListener(null);
    viewCash = null;
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
