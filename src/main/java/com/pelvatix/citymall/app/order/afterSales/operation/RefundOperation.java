/*
 * Return-and-refund policy: it supplies the texts for this screen and puts refund bill type 3 on
 * both requests it builds through BaseOperation.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitReq;

import java.util.List;

public class RefundOperation extends BaseOperation {

    /**
     * Package-private, unlike DepositOperation's public constructor, so only code in this package
     * can create it.
     */
    RefundOperation(OperationParam param) {
        super(param);
    }

    @Override
    public String getTitle() {
        return "退货退款";
    }

    @Override
    public String getActionName() {
        return "退货";
    }

    @Override
    public String getReasonTypeName() {
        return "退货退款";
    }

    @Override
    public String getTipsText() {
        return "温馨提示：\n" +
                "• 如果您付款时选择的是现金、刷卡等线下支付方式时，退货款项请联系供应商线下处理！\n" +
                "• 如果您付款时选择账期支付时，退货款项会在结算时自动扣除！\n" +
                "• 供货商完成退款后，相关款项会根据订单的支付方式原路返还！";
    }

    @Override
    public OperationSubmitReq createSubmitRequest(List<DetailsBean> detailsBeans, String imgUrl, String explain, String reason) {
        OperationSubmitReq req = fillSubmitRequest(detailsBeans, imgUrl, explain, reason);
        // Bill type 3 matches the one OperationActivity uses to pick reasons when the operation
        // type is 1.
        req.setRefundBillType(3);
        return req;
    }

    @Override
    public AfterSalesReq createAfterSalesRequest() {
        AfterSalesReq request = createBaseRequest();
        // Uses the same bill type as createSubmitRequest.
        request.setRefundBillType(3);
        return request;
    }

}
