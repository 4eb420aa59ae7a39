/*
 * Callbacks the invite shop presenter uses to hand loaded shops to the screen and to report a
 * successful approval.
 */
package com.pelvatix.citymall.app.warehousemanager.invite.shop;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

public interface InviteWarehouseShopView extends LoadView {

    void onShopsLoaded(List<ShopResp> shops);

    void onInviteSuccess();

}
