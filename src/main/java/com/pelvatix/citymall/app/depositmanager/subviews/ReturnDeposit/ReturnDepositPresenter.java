/*
 * Presenter contract for the return screen: one call sends a deposit item's refund request.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;

public interface ReturnDepositPresenter extends Presenter<ReturnDepositView> {
    void submitRefund(DepositManagerListResp.RecordsBean.DepositListBean depositItem);
}
