/*
 * Copies the "object0" and "object1" string extras of the launching intent into
 * SupplierStatusActivity's groupId and groupName when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.suppplier.status;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SupplierStatusActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SupplierStatusActivity substitute = (SupplierStatusActivity)target;
        // When the intent has no extras bundle, or the key is absent, each field keeps the value
        // it already had.
        substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("object0", substitute.groupId);
        substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("object1", substitute.groupName);
    }
}
