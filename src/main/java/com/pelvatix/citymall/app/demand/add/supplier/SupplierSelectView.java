/*
 * Contract that the supplier presenter drives: it pushes each page through showSuppliers and reads
 * getKeyword, where null means no filter.
 */
package com.pelvatix.citymall.app.demand.add.supplier;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.demand.SupplierListResp;

import java.util.List;

public interface SupplierSelectView extends LoadView {
    void showSuppliers(List<SupplierListResp> suppliers, boolean append);

    String getKeyword();
}
