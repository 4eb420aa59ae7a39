/*
 * Contract for the search-results presenter: page requests, refresh, load-more, and the page size
 * the view compares results against.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder.SearchResult;

import com.pelvatix.citymall.base.Presenter;

public interface ProductListForOrderSearchPresenter extends Presenter<ProductListForOrderSearchView> {
    void requestProducts(boolean showLoading);

    void refresh(boolean showLoading);

    void loadMore(boolean showLoading);

    int getPageSize();
}
