/*
 * Contract for a presenter that submits a withdrawal for a WithdrawView.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import com.pelvatix.citymall.base.Presenter;

public interface WithdrawPresenter extends Presenter<WithdrawView> {

  void submitWithdraw();
}
