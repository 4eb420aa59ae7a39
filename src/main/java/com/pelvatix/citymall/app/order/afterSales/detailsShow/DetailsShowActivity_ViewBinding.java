/*
 * Connects DetailsShowActivity to its layout. The constructor looks up the header bar, list and
 * actions view into the activity's fields and hooks seven action views to onActionClick, keeping
 * each view so unbind can detach its listener. unbind clears those fields and listeners and may
 * run only once.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.order.afterSales.AfterSalesActionsView;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class DetailsShowActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private DetailsShowActivity target;

  private View cancelView;

  private View contactView;

  private View rejectView;

  private View customerServiceView;

  private View reapplyView;

  private View financeView;

  private View closeView;

  @UiThread
  public DetailsShowActivity_ViewBinding(final DetailsShowActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, so each id must exist in the layout passed in.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.sds_header, "field 'mHeaderBar'", HeaderBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.sds_list, "field 'listView'", RecyclerView.class);
    target.mActionsView = Utils.findRequiredViewAsType(source, R.id.sds_actions, "field 'mActionsView'", AfterSalesActionsView.class);
    // Each of the seven action ids gets the same handler, and onActionClick branches on the
    // clicked view's id. The debouncing listener keeps quick repeat taps from firing twice.
    view = Utils.findRequiredView(source, R.id.after_sales_actions_contact, "method 'onActionClick'");
    // The view is kept in a field so unbind can remove this listener later.
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_actions_cancel, "method 'onActionClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_actions_reject, "method 'onActionClick'");
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_actions_customer_service, "method 'onActionClick'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_actions_finance, "method 'onActionClick'");
    financeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_actions_reapply, "method 'onActionClick'");
    reapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sales_actions_close, "method 'onActionClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsShowActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout once unbound.
    target.mHeaderBar = null;
    target.listView = null;
    target.mActionsView = null;

    // Each listener reaches the activity through target, so removing it breaks that link before
    // the view reference is dropped.
    contactView.setOnClickListener(null);
    contactView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    financeView.setOnClickListener(null);
    financeView = null;
    reapplyView.setOnClickListener(null);
    reapplyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
