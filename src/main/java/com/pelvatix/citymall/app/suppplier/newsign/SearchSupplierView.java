/*
 * Declares what the search presenter calls back on: LoadView's loading, toast and activity checks,
 * plus delivery of a fetched supplier list.
 */
package com.pelvatix.citymall.app.suppplier.newsign;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.supplier.SearchSupplierBean;

import java.util.List;

/**
 * 商家供应商搜索
 */
public interface SearchSupplierView extends LoadView {
    void showSearchResults(List<SearchSupplierBean> supplierList);
}
