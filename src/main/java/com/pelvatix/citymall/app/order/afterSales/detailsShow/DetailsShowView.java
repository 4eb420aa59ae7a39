/*
 * Callbacks the presenter uses to deliver a loaded record or group info, and to signal that data
 * changed and must be reloaded.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

public interface DetailsShowView extends LoadView {
    void onDataChanged();

    void onRecordLoaded(OrderListResp.RecordsBean record);

    void showGroupInfo(GroupInfoResp groupInfoResp);
}
