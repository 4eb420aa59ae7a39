/*
 * Callbacks the pay-management presenter drives: payment records first, then the settlement bean
 * or a failure signal, alongside LoadView's loading and error display.
 */
package com.pelvatix.citymall.app.paymanage;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.paymanage.PayManageBean;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;

import java.util.List;

public interface PayManageView extends LoadView {
    // 结算信息
    public void showSettlement(SettlementBean settlement);

    // 结算信息获取失败
    public void onSettlementFailed();

    // 支付记录
    public void showPayRecords(List<PayManageBean> records);
}
