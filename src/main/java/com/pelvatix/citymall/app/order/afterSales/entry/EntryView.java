/*
 * Callbacks from the entry presenter: tips, opening either operation screen, and showing
 * return-period info.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.afterSales.AgingResp;

public interface EntryView extends LoadView {
    void showTips(String tips);

    void openDepositOperation();

    void openReturnOperation();

    void showAgingInfo(AgingResp data);
}
