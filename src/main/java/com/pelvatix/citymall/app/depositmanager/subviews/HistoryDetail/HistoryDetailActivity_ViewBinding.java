/*
 * Connects HistoryDetailActivity's annotated fields to the views in its layout and routes clicks
 * on the refund and bill numbers to its onClick. The constructor looks up every view by id. unbind
 * reverses this by clearing the fields and the two click listeners, and it may run only once per
 * binding.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class HistoryDetailActivity_ViewBinding implements Unbinder {
  private HistoryDetailActivity target;

  private View returnNoView;

  private View billNoView;

  @UiThread
  public HistoryDetailActivity_ViewBinding(final HistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.returnNo, "field 'mReturnNo' and method 'onClick'");
    target.mReturnNo = Utils.castView(view, R.id.returnNo, "field 'mReturnNo'", TextView.class);
    // The view is kept so that unbind can detach its listener.
    returnNoView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billNo, "field 'mBillNo' and method 'onClick'");
    target.mBillNo = Utils.castView(view, R.id.billNo, "field 'mBillNo'", TextView.class);
    billNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSupplyer = Utils.findRequiredViewAsType(source, R.id.supplyer, "field 'mSupplyer'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.deposit, "field 'mDeposit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnNo = null;
    target.mBillNo = null;
    target.mSupplyer = null;
    target.mTime = null;
    target.mDeposit = null;

    returnNoView.setOnClickListener(null);
    returnNoView = null;
    billNoView.setOnClickListener(null);
    billNoView = null;
  }
}
