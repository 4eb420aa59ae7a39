/*
 * Operations the order detail screen asks of its presenter: loading an order by id and flag,
 * contacting a group, pay countdown, repurchase, tracking, return detail, finishing a sub-bill,
 * remark updates and marking an order viewed.
 */
package com.pelvatix.citymall.app.order.detail;

import androidx.annotation.Nullable;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.order.OrderResp;

public interface OrderDetailPresenter extends Presenter<OrderDetailView> {
    void loadOrder(String orderId, String flag);

    void contactGroup(String groupId);

    void startPayCountdown(String subBillID);

    void repurchase(OrderResp resp);

    void trackOrder(String subBillNo);

    void loadReturnDetail(String subBillID);

    void finishSubBill(String subBillID);

    void updateRemark(@Nullable String subBillID, @Nullable String remark);

    void markViewed(String subBillID);
}
