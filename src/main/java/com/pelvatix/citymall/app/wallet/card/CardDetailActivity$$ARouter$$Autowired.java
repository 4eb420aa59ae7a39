/*
 * Reads the "detail" card extra from the launching intent into CardDetailActivity.cardBean during
 * ARouter injection. Unlike the bank list injector, it logs nothing when the extra is missing and
 * leaves the field null.
 */
package com.pelvatix.citymall.app.wallet.card;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.wallet.WalletCardListResp;

public class CardDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CardDetailActivity substitute = (CardDetailActivity)target;
    substitute.cardBean = (WalletCardListResp.CardBean) substitute.getIntent().getParcelableExtra("detail");
  }
}
