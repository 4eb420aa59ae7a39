/*
 * Deposit-return policy: it supplies the texts for this screen and puts refund bill type 4 on both
 * requests it builds through BaseOperation.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitReq;

import java.util.List;

public class DepositOperation extends BaseOperation {
    public DepositOperation(OperationParam param) {
        super(param);
    }

    @Override
    public String getTitle() {
        return "退押金";
    }

    @Override
    public String getActionName() {
        return "退回";
    }

    @Override
    public String getReasonTypeName() {
        // The reason label reuses the action name, while RefundOperation returns a separate text
        // for it.
        return getActionName();
    }

    @Override
    public String getTipsText() {
        return "温馨提示：\n" +
                "• 当商品出现质量问题（非人为）可以进行换货\n" +
                "• 填写换货信息发起换货申请，需等待供应商进行审核\n" +
                "• 审核通过后，等待司机送货";
    }

    @Override
    public OperationSubmitReq createSubmitRequest(List<DetailsBean> detailsBeans, String imgUrl, String explain, String reason) {
        OperationSubmitReq req = fillSubmitRequest(detailsBeans, imgUrl, explain, reason);
        // Bill type 4 is also the value OperationActivity.showRefundReasons uses to pick reasons
        // for any operation type other than 1.
        req.setRefundBillType(4);
        return req;
    }

    @Override
    public AfterSalesReq createAfterSalesRequest() {
        AfterSalesReq request = createBaseRequest();
        // Uses the same bill type as createSubmitRequest.
        request.setRefundBillType(4);
        return request;
    }

}
