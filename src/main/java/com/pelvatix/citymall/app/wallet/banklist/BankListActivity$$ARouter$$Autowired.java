/*
 * Copies the "parcelable" extra of the launching intent into BankListActivity.bankListBean when
 * ARouter injects the activity. Because that field is declared required, it logs an error when the
 * extra is absent.
 */
package com.pelvatix.citymall.app.wallet.banklist;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.wallet.BankListBean;

public class BankListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankListActivity substitute = (BankListActivity)target;
    // getParcelableExtra returns null when the key is missing, so the cast yields null rather than
    // throwing.
    substitute.bankListBean = (BankListBean) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.bankListBean) {
      Log.e("ARouter::", "The field 'mBankListBean' is null, in class '" + BankListActivity.class.getName() + "!");
    }
  }
}
