/*
 * Screen contract for the pay list: supplies the group id and mode for the settlement request and
 * receives the combined payment and settlement result.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.paymanage.PayResp;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;

public interface ShowPayListView extends LoadView {
    boolean isGroupMode();

    String getGroupId();

    void showPayResult(PayResp payResp, SettlementBean settlementBean);
}
