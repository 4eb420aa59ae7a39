/*
 * Hosts the warehouse-management home screen. onCreate binds views, creates a WarehousePresenter,
 * gives it this activity as its WarehouseQrView and starts it, then hooks the header's right
 * button to a popup of apply, sign-up and invite routes. Most entries in onViewClicked map a view
 * id to a route path and navigate there. The audit entry starts AuditActivity directly, and the
 * follow entry asks the presenter for a QR code, which comes back through showQrCode as a dialog.
 */
package com.pelvatix.citymall.app.warehousemanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.audit.AuditActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.widgets.WXFollowDialog;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.warehousemanager.WarehouseManagerAddWindow;

/**
 * Describe: 仓库管理主页面
 */
@Route(path = "/activity/user/warehouseManager", extras = 1)
public class WarehouseManagerActivity extends BaseLoadActivity implements WarehouseQrView {

  @BindView(R.id.txt_product_manager)
  TextView mTxtProductManager;
  @BindView(R.id.txt_wareHouse)
  TextView mTxtWareHouse;
  @BindView(R.id.txt_stock)
  TextView mTxtStock;
  @BindView(R.id.txt_stock_logcat)
  TextView mTxtStockLogcat;

  @BindView(R.id.rl_title)
  HeaderBar mHeaderBar;
  /**
   * Created and bound in onCreate; onViewClicked relies on it for the follow entry.
   */
  private WarehousePresenter presenter;

  private void initHeaderBar() {
    mHeaderBar.setRightBtnClick(v -> onHeaderRightClick(v));
  }

  private void onHeaderRightClick(View v) {
    showAddWindow();
  }

  private void showAddWindow() {
    WarehouseManagerAddWindow window = new WarehouseManagerAddWindow(this);
    window.setListener(new WarehouseManagerAddWindow.WarehouseManagerAddListener() {
      @Override
      public void onMyApply() {
        RouterUtils.navigate("/activity/user/warehouseManager/myApply");
      }

      @Override
      public void onNewSign() {

        RouterUtils.navigate("/activity/user/warehouseManager/newSign");
      }

      @Override
      public void onApply() {
        RouterUtils.navigate("/activity/user/warehouseManager/invite");
      }
    });
    // The popup drops down from the header bar, aligned to its end side.
    window.showAsDropDownWithGravity(mHeaderBar, Gravity.END);

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_warehouse_manager);
    ButterKnife.bind(this);
    // Binding comes before start, so the presenter already holds this view when it begins.
    presenter = WarehousePresenter.newInstance();
    presenter.bindView(this);
    presenter.start();

    // Header click wiring runs after ButterKnife.bind, which is what sets mHeaderBar.
    initHeaderBar();
  }

  @Override
  public void showQrCode(String url) {
    // A new dialog is created for each QR code shown.
    WXFollowDialog wxFollowDialog = new WXFollowDialog(this);
    wxFollowDialog.show(url);
  }

  @OnClick({R.id.txt_product_manager, R.id.txt_wareHouse, R.id.txt_stock, R.id.txt_stock_logcat,
      R.id.txt_check, R.id.txt_balance_form, R.id.txt_stock_alert,
      R.id.txt_out_form,  R.id.txt_account_statement,
      R.id.txt_group_pay_setting, R.id.txt_follow})
  public void onViewClicked(View view) {
    String url;
    // url is assigned in every case that reaches navigate. The two entries that do not route, and
    // any unknown id, return early, and the default return also lets the compiler accept url as
    // definitely assigned.
    switch (view.getId()) {
      case R.id.txt_product_manager:
        url = "/activity/user/warehouseManager/product";
        break;
      case R.id.txt_wareHouse:
        url = "/activity/user/warehouseManager/myWarehouse";
        break;
      case R.id.txt_stock:
        url = "/activity/user/warehouseManager/stockQuery";
        break;
      case R.id.txt_stock_logcat:
        url = "/activity/user/warehouseManager/stockLogcatQuery";
        break;
      case R.id.txt_check:
        // Opens through AuditActivity's own start method rather than a route, so it returns before
        // navigate.
        AuditActivity.start(this, false);
        return;
      case R.id.txt_follow:
        presenter.requestFollowQrCode();
        return;
      case R.id.txt_balance_form:
        url = "/activity/warehourse/balance/form";
        break;
      case R.id.txt_stock_alert:
        url = "/activity/warehouse/stock/alert";
        break;
      case R.id.txt_out_form:
        url = "/activity/warehouse/out/stock/form";
        break;
      case R.id.txt_account_statement:
        url = "/activity/warehouse/bill/";
        break;
      case R.id.txt_group_pay_setting:
        url = "/activity/pay/manage";
        break;
      default:
        return;
    }
    RouterUtils.navigate(url);

  }
}
