/*
 * Supplies the withdrawal's settle unit and amount and receives its success.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import com.pelvatix.citymall.base.LoadView;

public interface WithdrawView extends LoadView {

  String getSettleUnitId();

  String getAmount();

  void onWithdrawSuccess();
}
