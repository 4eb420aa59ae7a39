/*
 * Lets a presenter push pages of shops to a screen and read the screen's current search keyword.
 */
package com.pelvatix.citymall.app.shopmanager;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

public interface ShopListView extends LoadView {
	void showShops(List<ShopResp> list, boolean isLoadMore);
	String getSearchKeyword();
}
