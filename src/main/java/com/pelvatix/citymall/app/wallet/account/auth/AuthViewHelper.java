/*
 * Static helpers, one for each kind of data (areas, account, OCR result, bank list), each taking
 * the AuthFormView to fill; the final class keeps no state.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;

import java.util.List;

public final class AuthViewHelper {

  public static void fillAreas(AuthFormView view, List areas) {
  }

  public static void fillAccount(AuthFormView view, String account) {
  }

  public static void fillOcrResult(AuthFormView view, OcrImageResp ocrResp) {
  }

  public static void fillBankList(AuthFormView view, BankListBean bankListBean) {
  }
}
