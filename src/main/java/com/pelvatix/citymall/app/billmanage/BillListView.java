/*
 * Callbacks the bill list presenter uses to show bills, shop and supplier filter lists, export
 * results and errors. The isLoadMore flags are true for any page after the first.
 */
package com.pelvatix.citymall.app.billmanage;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

public interface BillListView extends LoadView {
  void showBills(BillListResp data, boolean isLoadMore);

  void showError(String msg);

  void showExportLimitError();

  void showSupplyers(QuotationSupplierResp data);

  void showShops(List<ShopResp> data, boolean isLoadMore);

  void hideShopLoading();

  void showExportResult(ExportResp exportResp);
}
