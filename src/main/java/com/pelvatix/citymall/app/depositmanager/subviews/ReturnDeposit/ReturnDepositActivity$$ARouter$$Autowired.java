/*
 * Fills ReturnDepositActivity's depositItem field from the Parcelable extra keyed "parcelable" in
 * its launching intent; ARouter runs it when inject is called on the activity.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReturnDepositActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ReturnDepositActivity substitute = (ReturnDepositActivity)target;
        substitute.depositItem = substitute.getIntent().getParcelableExtra("parcelable");
    }
}
