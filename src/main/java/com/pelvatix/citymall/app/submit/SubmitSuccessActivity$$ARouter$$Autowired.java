/*
 * Reads the parcelable extra straight into params with no default value. Without that extra,
 * params becomes null, which onCreate allows for when it sets the description.
 */
package com.pelvatix.citymall.app.submit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubmitSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SubmitSuccessActivity substitute = (SubmitSuccessActivity)target;
        substitute.params = substitute.getIntent().getParcelableExtra("parcelable");
    }
}
