/*
 * Defines the presenter contract that submits a recharge for the attached RechargeView.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import com.pelvatix.citymall.base.Presenter;

public interface RechargePresenter extends Presenter<RechargeView> {
    void submitRecharge();
}
