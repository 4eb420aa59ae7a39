/*
 * Callbacks a presenter uses to push results to the bill list screen: bill and shop pages flagged
 * as appended or replacing, export outcomes, and the prompt shown when no email is bound.
 */
package com.pelvatix.citymall.app.warehousemanager.warehousebill;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;

public interface BillListView extends LoadView {
    void showEmailNotBound();

    void showExportSuccess(ExportResp exportResp);

    void showBillList(BillListResp body, boolean isLoadingMore);

    void showExportError(String s);

    void showShopList(WareHouseShopBean body, boolean isLoadingMore);
}
