/*
 * Contract through which the supplier list presenter reads the current option and search keyword
 * and pushes loaded pages.
 */
package com.pelvatix.citymall.app.suppplier.my;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.demand.SupplierListResp;

import java.util.List;

public interface SupplierListView extends LoadView {
    int getSelectedIndex();

    void showSuppliers(List<SupplierListResp> suppliers, boolean loadMore);

    String getSearchKeyword();
}
