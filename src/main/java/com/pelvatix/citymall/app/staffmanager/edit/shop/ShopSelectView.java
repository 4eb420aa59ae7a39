/*
 * The contract the presenter pushes the loaded and preselected shop list into, on top of LoadView.
 */
package com.pelvatix.citymall.app.staffmanager.edit.shop;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

public interface ShopSelectView extends LoadView {
    void showShops(List<ShopResp> shopList);
}
