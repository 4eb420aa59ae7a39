/*
 * Screen contract: the getters supply the order query parameters, and onOrdersLoaded receives the
 * fetched result.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderResp;

interface SelectOrderView extends LoadView {

    String getShopId();

    String getStartTime();

    String getEndTime();

    /**
     * 加载订单列表基础信息
     */
    void onOrdersLoaded(InvoiceOrderResp response);
}
