/*
 * Adds three static aliases to the network-layer OrderApi. Each passes its arguments unchanged and
 * in the same order to the inherited call, so both names send the same request.
 */
package com.pelvatix.citymall.api2;

import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.network.ActivityObserver;

import java.util.List;

/**
 * The order calls of {@link com.pelvatix.citymall.network.api.OrderApi}, three of them under the
 * names the after-sales details use.
 */
public class OrderApi extends com.pelvatix.citymall.network.api.OrderApi {

    public static void submitRefundOperation(int action, String refundId, int refundAction, int refundType,
            String payType, String reason, ActivityObserver<Object> observer) {
        submitRefund(action, refundId, refundAction, refundType, payType, reason, observer);
    }

    /**
     * Goes through updateRefundPrice with price, item id and bill id in that order.
     */
    public static void modifyProductPrice(String price, String itemId, String billId, ActivityObserver<Object> observer) {
        updateRefundPrice(price, itemId, billId, observer);
    }

    /**
     * isBillNo tells listRefunds how to read billNoOrId.
     */
    public static void queryRefundDetail(boolean myBill, String billNoOrId, boolean isBillNo,
            ActivityObserver<List<OrderListResp.RecordsBean>> observer) {
        listRefunds(myBill, billNoOrId, isBillNo, observer);
    }
}
