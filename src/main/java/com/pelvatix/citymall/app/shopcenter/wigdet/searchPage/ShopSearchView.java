/*
 * View contract that receives one page of shop search results along with that page's number.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.SearchShopResp;

import java.util.List;

public interface ShopSearchView extends LoadView {
    void showShopResults(List<SearchShopResp> data, int currentPage);
}
