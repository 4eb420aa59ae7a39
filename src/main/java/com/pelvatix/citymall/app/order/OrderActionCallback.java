/*
 * Callback that receives a sub-bill ID together with a cancel reason.
 */
package com.pelvatix.citymall.app.order;

/**
 * Description: 订单操作回调
 */

public interface OrderActionCallback {
    void onResult(String subBillId, String cancelReason);
}
