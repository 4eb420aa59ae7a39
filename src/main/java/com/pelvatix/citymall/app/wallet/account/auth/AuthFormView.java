/*
 * Contract for an authentication form screen: it supplies the entered account number and displays
 * the bank lists, OCR results, notices and area lists handed to it.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;

import java.util.List;

public interface AuthFormView {

  String getAccountNumber();

  void showBankList(BankListBean bankListBean);

  void showOcrImage(OcrImageResp ocrResp);

  void showNotice(String notice);

  void showAreas(List<AreaBean> areas);
}
