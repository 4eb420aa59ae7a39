/*
 * Request that submits deposit refunds as a list of DepositListBean items, reusing the list
 * response's item type so that chosen items can be sent back unchanged.
 */
package com.pelvatix.citymall.bean.depositmanager;

import java.util.List;

public class ReturnDepositReq {
    private List<DepositManagerListResp.RecordsBean.DepositListBean> refundBillManagerSubmits;

    public List<DepositManagerListResp.RecordsBean.DepositListBean> getRefundBillManagerSubmits() {
        return refundBillManagerSubmits;
    }

    public void setRefundBillManagerSubmits(List<DepositManagerListResp.RecordsBean.DepositListBean> refundBillManagerSubmits) {
        this.refundBillManagerSubmits = refundBillManagerSubmits;
    }
}
