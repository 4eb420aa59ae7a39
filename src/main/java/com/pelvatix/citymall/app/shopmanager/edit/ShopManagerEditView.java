/*
 * Screen callbacks for shop editing: showing loaded shop data, reacting to a save, and showing an
 * image URL.
 */
package com.pelvatix.citymall.app.shopmanager.edit;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;

public interface ShopManagerEditView extends LoadView {
    void showShopInfo(ShopInfoResp shopInfoResp);

    void onSaveSuccess();

    void onImagePicked(String url);
}
