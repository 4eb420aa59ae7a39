/*
 * Screen contract driven by AuthPresenter: beyond LoadView, it shows areas, messages, OCR results
 * and wallet info, reports auth success and supplies the current WalletInfo.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;

import java.util.List;

public interface AuthView extends LoadView{

  void showAreaList(List<AreaBean> areas);

  WalletInfo getWalletInfo();

  void showMessage(String message);

  void onAuthSuccess();

  void showOcrResult(OcrImageResp ocrResp);

  void showWalletInfo(WalletInfo walletInfo);
}
