/*
 * Presenter contract for rejecting an order: submitting the rejection, and uploading a proof image
 * whose URL goes back to the view.
 */
package com.pelvatix.citymall.app.order.reject;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.order.OrderResp;

public interface OrderRejectPresenter extends Presenter<OrderRejectView> {

    void submitReject(int reason, String explain, String voucher, OrderResp resp);

    void uploadImage(String imgUrl);
}
