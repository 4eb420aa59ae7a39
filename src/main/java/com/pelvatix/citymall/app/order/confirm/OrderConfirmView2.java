/*
 * Extends the loading view with one callback that receives the server's reply to a submitted
 * inspection.
 */
package com.pelvatix.citymall.app.order.confirm;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmResp;

public interface OrderConfirmView2 extends LoadView {
    void onRejectOrConfirmLoaded(RejectOrConfirmResp resp);
}
