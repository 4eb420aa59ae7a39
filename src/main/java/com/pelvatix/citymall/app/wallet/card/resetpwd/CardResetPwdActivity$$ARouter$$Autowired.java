/*
 * Fills CardResetPwdActivity's cardId from the launch intent's "object" string extra when ARouter
 * injection runs.
 */
package com.pelvatix.citymall.app.wallet.card.resetpwd;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CardResetPwdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CardResetPwdActivity substitute = (CardResetPwdActivity) target;
        // If there are no extras, or no "object" key, cardId keeps its current value instead of
        // turning null.
        substitute.cardId = substitute.getIntent().getExtras() == null ? substitute.cardId : substitute.getIntent().getExtras().getString("object", substitute.cardId);
    }
}
