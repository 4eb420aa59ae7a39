/*
 * Fills CardDealDetailActivity's route field from its launching intent when ARouter.inject is
 * called, reading the transaction parcelable into deal.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.wallet.WalletCardDealListResp;

public class CardDealDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any other target, so this injector only serves CardDealDetailActivity.
    CardDealDetailActivity substitute = (CardDealDetailActivity)target;
    // The transaction tapped in the list, put under "parcelable".
    substitute.deal = (WalletCardDealListResp.DealBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
