/*
 * Contract a bill list screen uses to load and filter pages of bills from one BillListReq, start
 * mail exports, and page through the shop list used for filtering.
 */
package com.pelvatix.citymall.app.warehousemanager.warehousebill;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.bill.BillListReq;

public interface BillListPresenter extends Presenter<BillListView> {
    void loadMoreBills(BillListReq req);

    void loadBills(BillListReq req);

    void filterBills(BillListReq req);

    void exportBills(BillListReq req, boolean det, String expEmail);

    int getPageSize();

    void loadMoreShops();

    void loadShops();

    void refreshShops();
}
