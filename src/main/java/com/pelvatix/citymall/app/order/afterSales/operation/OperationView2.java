/*
 * Screen callbacks the operation presenter calls: return detail, refund reasons, upload messages
 * and the submit result; loading, toast, error and isActive come from LoadView.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitResp;
import com.pelvatix.citymall.bean.order.afterSales.RefundReasonBean;
import com.pelvatix.citymall.bean.order.afterSales.ReturnDetailResp;

import java.util.List;

public interface OperationView2 extends LoadView {

    void showReturnDetail(ReturnDetailResp resp);

    void showRefundReasons(List<RefundReasonBean> refundReasonS);

    void showMessage(String msg);

    void onSubmitSuccess(OperationSubmitResp resp);
}
