/*
 * Contract for loading, paging, refreshing and exporting bills, and for loading the supplier list
 * and paged shop list used as filters, with results going to a BillListView.
 */
package com.pelvatix.citymall.app.billmanage;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.bill.BillListReq;

public interface BillListPresenter extends Presenter<BillListView> {
  void loadMoreBills(BillListReq req);

  void queryBills(BillListReq req);

  void refreshBills(BillListReq req);

  void exportBills(BillListReq req, boolean isSigned, String email);

  int getShopPageSize();

  int getPageSize();

  void loadMoreShops();

  void loadSupplyers();

  void loadShops();
}
