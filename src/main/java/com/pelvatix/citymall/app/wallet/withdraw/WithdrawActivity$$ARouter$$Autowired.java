/*
 * Copies the wallet being withdrawn from out of the launching intent's "parcelable" extra into
 * WithdrawActivity when ARouter injects it, which happens in onCreate.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.wallet.WalletInfo;

public class WithdrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Only a WithdrawActivity can be the target; any other object fails this cast.
    WithdrawActivity substitute = (WithdrawActivity)target;
    // The wallet the withdraw is made from, put by the wallet screen under "parcelable".
    substitute.walletInfo = (WalletInfo) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
