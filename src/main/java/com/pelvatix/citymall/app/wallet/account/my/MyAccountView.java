/*
 * View contract for the my-account screen: LoadView plus a way to show wallet info.
 */
package com.pelvatix.citymall.app.wallet.account.my;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.WalletInfo;

public interface MyAccountView extends LoadView{

  void showWalletInfo(WalletInfo walletInfo);
}
