/*
 * Lists what the presenter may ask of the product collection screen: show results or filter
 * popups, report search mode, the keyword and the current filters, reset filters and redraw the
 * list.
 */
package com.pelvatix.citymall.app.collect.product;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.collect.CollectProductResp;
import com.pelvatix.citymall.bean.collect.CollectProductTabResp;

public interface CollectProductView extends LoadView {
    boolean isSearchMode();

    void showProducts(CollectProductResp resp);

    String getCategoryId();

    String getSearchKeyword();

    void resetFilters();

    void showAllFilterItems(CollectProductTabResp resp);

    void showCategoryTabs(CollectProductTabResp resp);

    String getAllFilterValue();

    void refreshList();
}
