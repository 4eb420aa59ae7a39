/*
 * Callbacks the presenter uses to drive the order detail screen. It delivers the order, its logs,
 * the after-sales list, complaint entry data and the pay countdown, and it can ask the screen to
 * open the cart or a chat, or to reload the order.
 */
package com.pelvatix.citymall.app.order.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp;
import com.pelvatix.citymall.bean.order.payCountdown.PayCountdownResp;

import java.util.List;

public interface OrderDetailView extends LoadView {
    void showOrder(OrderResp resp);

    void showOrderLogs(List<OrderLogListResp.OrderLogBean> logs);

    void openCart();

    void openChat(UserMessageBean msgGroup);

    void showComplainEntry(PlatformComplainListResp entity);

    void onAfterSalesList(OrderListResp orderListResp);

    void reload();

    void onPayCountdown(PayCountdownResp resp);
}
