/*
 * View contract the recharge presenter uses to read the entered amount and settle unit id and to
 * show the payment form.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.RechargeResp;

public interface RechargeView extends LoadView {
    String getAmount();

    void showRechargeInfo(RechargeResp rechargeParamResp);

    String getSettleUnitId();
}
