/*
 * Callbacks the presenter needs: renderList takes one page and an append flag, and getKeyword
 * supplies the current filter.
 */
package com.pelvatix.citymall.app.suppplier.apply;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.demand.SupplierListResp;

import java.util.List;

public interface SupplierApplyView extends LoadView {
    void renderList(List<SupplierListResp> supplierList, boolean append);
    String getKeyword();
}
