/*
 * The presenter uses this contract to read the keyword and date filters and to hand back each
 * page, with append marking pages after the first.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceSupplierBean;

import java.util.List;

public interface SupplierView extends LoadView {
    void showSuppliers(List<InvoiceSupplierBean> suppliers, boolean append);

    String getEndDate();

    String getStartDate();

    String getSearchKeyword();

}
