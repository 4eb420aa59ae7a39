package com.pelvatix.citymall.app.wallet.account.auth;

import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.bean.wallet.WalletInfo;

/**
 * Lets authentication fragments reach their host for wallet data, area lookups, ID card OCR and
 * completion.
 */
public interface AuthCallback {

  void onAuthDone();

  WalletInfo getWalletInfo();

  void loadAreaList(AreaListReq areaListReq);

  void ocrImage(int side, String imageUrl);
}
