/*
 * Fills CardDealDetailListActivity's cardNo from its launching intent when ARouter.inject is
 * called.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CardDealDetailListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Casts without checking, so the target must be a CardDealDetailListActivity.
    CardDealDetailListActivity substitute = (CardDealDetailListActivity)target;
    // The card number that start() puts under "object"; without it the field keeps its value.
    substitute.cardNo = substitute.getIntent().getExtras() == null ? substitute.cardNo : substitute.getIntent().getExtras().getString("object", substitute.cardNo);
  }
}
