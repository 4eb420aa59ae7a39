/*
 * Binds the views of a bill list screen onto fields of a BillListActivity and sends taps on four
 * filter containers to its onClick, through ButterKnife's Unbinder contract. The constructor looks
 * up each view by id in the source view and assigns it to the activity. The four containers are
 * also kept in fields here, so unbind can later detach their listeners. unbind may run only once,
 * after binding, and it clears both the activity fields and those kept references.
 */
package com.pelvatix.citymall.app.billmanage;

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

public class BillListActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private BillListActivity target;

  /**
   * Kept only so unbind can remove this container's click listener. The next three fields do the
   * same for their containers.
   */
  private View selectSupplyerContainerView;

  private View selectShopContainerView;

  private View selectDateContainerView;

  private View selectStatusContainerView;

  /**
   * Runs on the UI thread. A required lookup throws if its id is missing from source or the view
   * has the wrong type, and the quoted text naming the field goes into the message. A layout
   * without any of these ids therefore fails here, not later through a null field.
   */
  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", LinearLayout.class);
    target.mSelectSupplyerText = Utils.findRequiredViewAsType(source, R.id.select_supplyer_text, "field 'mSelectSupplyerText'", TextView.class);
    target.mSelectShopText = Utils.findRequiredViewAsType(source, R.id.select_shop_text, "field 'mSelectShopText'", TextView.class);
    target.mSelectDateText = Utils.findRequiredViewAsType(source, R.id.select_date_text, "field 'mSelectDateText'", TextView.class);
    target.mSelectStatusText = Utils.findRequiredViewAsType(source, R.id.select_status_text, "field 'mSelectStatusText'", TextView.class);
    target.mSelectSupplyerArrow = Utils.findRequiredViewAsType(source, R.id.select_supplyer_arrow, "field 'mSelectSupplyerArrow'", ImageView.class);
    target.mSelectShopArrow = Utils.findRequiredViewAsType(source, R.id.select_shop_arrow, "field 'mSelectShopArrow'", ImageView.class);
    target.mSelectDateArrow = Utils.findRequiredViewAsType(source, R.id.select_date_arrow, "field 'mSelectDateArrow'", ImageView.class);
    target.mSelectStatusArrow = Utils.findRequiredViewAsType(source, R.id.select_status_arrow, "field 'mSelectStatusArrow'", ImageView.class);
    // Each container is first found as a plain View, so that one reference can be cast into the
    // activity field and also be given the listener. The description names both the field and the
    // onClick method it serves.
    view = Utils.findRequiredView(source, R.id.select_supplyer_container, "field 'mSelectSupplyerContainer' and method 'onClick'");
    target.mSelectSupplyerContainer = Utils.castView(view, R.id.select_supplyer_container, "field 'mSelectSupplyerContainer'", LinearLayout.class);
    selectSupplyerContainerView = view;
    // The debouncing listener ignores a tap that comes while an earlier click is still being
    // debounced. All four containers call the same onClick and differ only in the view passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_shop_container, "field 'mSelectShopContainer' and method 'onClick'");
    target.mSelectShopContainer = Utils.castView(view, R.id.select_shop_container, "field 'mSelectShopContainer'", LinearLayout.class);
    selectShopContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date_container, "field 'mSelectDateContainer' and method 'onClick'");
    target.mSelectDateContainer = Utils.castView(view, R.id.select_date_container, "field 'mSelectDateContainer'", LinearLayout.class);
    selectDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_status_container, "field 'mSelectStatusContainer' and method 'onClick'");
    target.mSelectStatusContainer = Utils.castView(view, R.id.select_status_container, "field 'mSelectStatusContainer'", LinearLayout.class);
    selectStatusContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mMoneyTitle = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'mMoneyTitle'", TextView.class);
    target.mBillMoney = Utils.findRequiredViewAsType(source, R.id.bill_money, "field 'mBillMoney'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because the first call nulls target. The
   * anonymous listeners hold the activity, so they are detached here so the views no longer reach
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mHeaderBar = null;
    target.mRecyclerView = null;
    target.mFilterLayout = null;
    target.mSelectSupplyerText = null;
    target.mSelectShopText = null;
    target.mSelectDateText = null;
    target.mSelectStatusText = null;
    target.mSelectSupplyerArrow = null;
    target.mSelectShopArrow = null;
    target.mSelectDateArrow = null;
    target.mSelectStatusArrow = null;
    target.mSelectSupplyerContainer = null;
    target.mSelectShopContainer = null;
    target.mSelectDateContainer = null;
    target.mSelectStatusContainer = null;
    target.mMoneyTitle = null;
    target.mBillMoney = null;

    // Listeners are cleared through this class's own fields because the activity's container
    // fields were already nulled above.
    selectSupplyerContainerView.setOnClickListener(null);
    selectSupplyerContainerView = null;
    selectShopContainerView.setOnClickListener(null);
    selectShopContainerView = null;
    selectDateContainerView.setOnClickListener(null);
    selectDateContainerView = null;
    selectStatusContainerView.setOnClickListener(null);
    selectStatusContainerView = null;
  }
}
