/*
 * Return screen's view contract: LoadView's loading and toasts plus a callback for a successful
 * submit.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.depositmanager.ReturnDepositResp;

public interface ReturnDepositView extends LoadView {
    void onSubmitSucceeded(ReturnDepositResp resp);
}
