/*
 * Presenter contract for the pay list screen, whose single action loads settlement data.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import com.pelvatix.citymall.base.Presenter;

public interface ShowPayListPresenter extends Presenter<ShowPayListView> {
    void loadSettlement();
}
