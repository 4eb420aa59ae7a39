/*
 * Presenter contract for the my-account screen, adding a wallet info load.
 */
package com.pelvatix.citymall.app.wallet.account.my;

import com.pelvatix.citymall.base.Presenter;

public interface MyAccountPresenter extends Presenter<MyAccountView> {

  void loadWalletInfo();
}
