/*
 * Fragment-side contract: receives each page of shops, with more set for appended pages, and
 * supplies the search keyword.
 */
package com.pelvatix.citymall.app.collect.supplier;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.collect.CollectShopResp;

import java.util.List;

public interface CollectSupplierView extends LoadView {
    void showShops(List<CollectShopResp> shops, boolean more);

    String getSearchKeyword();
}
