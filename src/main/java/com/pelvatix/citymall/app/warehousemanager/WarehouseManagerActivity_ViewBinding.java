/*
 * Binds the warehouse home screen's views through ButterKnife. The constructor stores four text
 * views and the header bar on the activity, and routes clicks on eleven views, including those
 * four, to the activity's single onViewClicked, which switches on the view id. Each clicked view
 * is also kept in a field here so unbind can remove its listener. unbind clears the activity's
 * fields first, then the listeners, and throws if run a second time.
 */
package com.pelvatix.citymall.app.warehousemanager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class WarehouseManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind, so null means the bindings are already
   * cleared.
   */
  private WarehouseManagerActivity target;

  /**
   * These private references to the click sources exist only so unbind can detach their listeners.
   */
  private View productManagerView;

  private View wareHouseView;

  private View stockView;

  private View stockLogcatView;

  private View checkView;

  private View balanceFormView;

  private View stockAlertView;

  private View outFormView;

  private View accountStatementView;

  private View groupPaySettingView;

  private View followView;

  @UiThread
  public WarehouseManagerActivity_ViewBinding(final WarehouseManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; the description names both, so a
    // missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.txt_product_manager, "field 'mTxtProductManager' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a change of view type in the layout
    // fails at bind time rather than later.
    target.mTxtProductManager = Utils.castView(view, R.id.txt_product_manager, "field 'mTxtProductManager'", TextView.class);
    productManagerView = view;
    // Each listener forwards the clicked view to onViewClicked; the debouncing base class ignores
    // further clicks until the main thread re-enables it, so a double tap yields one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wareHouse, "field 'mTxtWareHouse' and method 'onViewClicked'");
    target.mTxtWareHouse = Utils.castView(view, R.id.txt_wareHouse, "field 'mTxtWareHouse'", TextView.class);
    wareHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_stock, "field 'mTxtStock' and method 'onViewClicked'");
    target.mTxtStock = Utils.castView(view, R.id.txt_stock, "field 'mTxtStock'", TextView.class);
    stockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_stock_logcat, "field 'mTxtStockLogcat' and method 'onViewClicked'");
    target.mTxtStockLogcat = Utils.castView(view, R.id.txt_stock_logcat, "field 'mTxtStockLogcat'", TextView.class);
    stockLogcatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header bar gets a field but no click listener here; the activity wires its right button
    // itself.
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mHeaderBar'", HeaderBar.class);
    // From here on, views get listeners only and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.txt_check, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_balance_form, "method 'onViewClicked'");
    balanceFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_stock_alert, "method 'onViewClicked'");
    stockAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_out_form, "method 'onViewClicked'");
    outFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account_statement, "method 'onViewClicked'");
    accountStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_group_pay_setting, "method 'onViewClicked'");
    groupPaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A click on the follow view asks the presenter for a QR code rather than navigating.
    view = Utils.findRequiredView(source, R.id.txt_follow, "method 'onViewClicked'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    WarehouseManagerActivity target = this.target;
    // A second unbind reaches this throw, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds the views once unbound.
    target.mTxtProductManager = null;
    target.mTxtWareHouse = null;
    target.mTxtStock = null;
    target.mTxtStockLogcat = null;
    target.mHeaderBar = null;

    // Each listener is removed before its reference is dropped, since the view must still be held
    // here to remove it.
    productManagerView.setOnClickListener(null);
    productManagerView = null;
    wareHouseView.setOnClickListener(null);
    wareHouseView = null;
    stockView.setOnClickListener(null);
    stockView = null;
    stockLogcatView.setOnClickListener(null);
    stockLogcatView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    balanceFormView.setOnClickListener(null);
    balanceFormView = null;
    stockAlertView.setOnClickListener(null);
    stockAlertView = null;
    outFormView.setOnClickListener(null);
    outFormView = null;
    accountStatementView.setOnClickListener(null);
    accountStatementView = null;
    groupPaySettingView.setOnClickListener(null);
    groupPaySettingView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
