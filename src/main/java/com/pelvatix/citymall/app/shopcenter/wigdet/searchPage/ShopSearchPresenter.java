package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import com.pelvatix.citymall.base.Presenter;

/**
 * Presenter for shop search results, with refresh and load-more paging.
 */
public interface ShopSearchPresenter extends Presenter<ShopSearchView> {
    void searchShops(String s,boolean isRecord);

    void refreshShops(String s);

    void loadMoreShops(String s);

    /**
     * Page that the last shop search or load-more reached.
     */
    int getCurrentPage();
}
