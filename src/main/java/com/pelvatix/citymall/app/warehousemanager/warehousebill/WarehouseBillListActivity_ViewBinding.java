/*
 * Connects WarehouseBillListActivity's annotated fields to views in its layout and routes clicks
 * on the three filter containers to the activity's onClick. The constructor looks each view up by
 * id, checking its type, and keeps the three containers so that unbind can later detach their
 * listeners. unbind nulls every field and listener, releasing the activity, and a second call
 * throws.
 */
package com.pelvatix.citymall.app.warehousemanager.warehousebill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehouseBillListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private WarehouseBillListActivity target;

  /**
   * Kept only so unbind can remove this container's click listener; the other two container fields
   * serve the same purpose.
   */
  private View selectShopContainerView;

  private View selectDateContainerView;

  private View selectStatusContainerView;

  @UiThread
  public WarehouseBillListActivity_ViewBinding(WarehouseBillListActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", LinearLayout.class);
    target.mSelectShopText = Utils.findRequiredViewAsType(source, R.id.select_shop_text, "field 'mSelectShopText'", TextView.class);
    target.mSelectDateText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'mSelectDateText'", TextView.class);
    target.mSelectStatusText = Utils.findRequiredViewAsType(source, R.id.select_status_text, "field 'mSelectStatusText'", TextView.class);
    target.mSelectShopArrow = Utils.findRequiredViewAsType(source, R.id.select_shop_arrow, "field 'mSelectShopArrow'", ImageView.class);
    target.mSelectDateArrow = Utils.findRequiredViewAsType(source, R.id.select_date_arrow, "field 'mSelectDateArrow'", ImageView.class);
    target.mSelectStatusArrow = Utils.findRequiredViewAsType(source, R.id.select_status_arrow, "field 'mSelectStatusArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_shop_container, "field 'mSelectShopContainer' and method 'onClick'");
    target.mSelectShopContainer = Utils.castView(view, R.id.select_shop_container, "field 'mSelectShopContainer'", LinearLayout.class);
    selectShopContainerView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a quick double tap cannot open and then shut a popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_container, "field 'mSelectDateContainer' and method 'onClick'");
    target.mSelectDateContainer = Utils.castView(view, R.id.select_date_container, "field 'mSelectDateContainer'", LinearLayout.class);
    selectDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_status_container, "field 'mSelectStatusContainer' and method 'onClick'");
    target.mSelectStatusContainer = Utils.castView(view, R.id.select_status_container, "field 'mSelectStatusContainer'", LinearLayout.class);
    selectStatusContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The amount title and value are plain lookups with no listener.
    target.mMoneyTitle = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'mMoneyTitle'", TextView.class);
    target.mBillMoney = Utils.findRequiredViewAsType(source, R.id.bill_money, "field 'mBillMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarehouseBillListActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views after destruction.
    target.mSmartRefreshLayout = null;
    target.mHeaderBar = null;
    target.mRecyclerView = null;
    target.mFilterLayout = null;
    target.mSelectShopText = null;
    target.mSelectDateText = null;
    target.mSelectStatusText = null;
    target.mSelectShopArrow = null;
    target.mSelectDateArrow = null;
    target.mSelectStatusArrow = null;
    target.mSelectShopContainer = null;
    target.mSelectDateContainer = null;
    target.mSelectStatusContainer = null;
    target.mMoneyTitle = null;
    target.mBillMoney = null;

    // Removing each listener also drops its reference back to the activity.
    selectShopContainerView.setOnClickListener(null);
    selectShopContainerView = null;
    selectDateContainerView.setOnClickListener(null);
    selectDateContainerView = null;
    selectStatusContainerView.setOnClickListener(null);
    selectStatusContainerView = null;
  }
}
