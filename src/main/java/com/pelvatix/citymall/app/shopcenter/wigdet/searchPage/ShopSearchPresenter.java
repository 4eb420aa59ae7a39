package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import com.pelvatix.citymall.base.Presenter;

/**
 * Presenter for shop search results, with paging and recording of searched words.
 */
public interface ShopSearchPresenter extends Presenter<ShopSearchView> {
    void searchShops(String s,boolean isRecord);

    void loadMoreShops(String s);

    void recordSearchWord(String s);

    /**
     * Page that the last shop search or load-more reached.
     */
    int getCurrentPage();
}
