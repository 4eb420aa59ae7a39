/*
 * Callbacks the presenter drives: showing loaded pages, moving on after each confirm path
 * succeeds, and supplying the search keyword read before each list request.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.addshop;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

public interface SupplierAddShopView extends LoadView {
    void showShops(List<ShopResp> shops, boolean showMore);

    void onAddSuccess();

    void submitSupplierEdit();

    void goToVerification();

    void openSupplierDetail();

    void openSupplierDetailAfterAgree();

    String getSearchKeyword();
}
