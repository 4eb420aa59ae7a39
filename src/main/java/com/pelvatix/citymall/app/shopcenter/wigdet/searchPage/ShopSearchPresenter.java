package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import com.pelvatix.citymall.base.Presenter;

/**
 * Presenter for shop search results, with refresh and load-more paging.
 */
public interface ShopSearchPresenter extends Presenter<ShopSearchView> {
    void searchShops(String s,boolean showLoading);

    void refreshShops(String s);

    void loadMoreShops(String s);

    /**
     * Number of shops asked for per page.
     */
    int getPageSize();
}
