/*
 * ARouter injector for LoginActivity. On inject it sets destination from the launching intent's
 * DESTINATION extra, and keeps the field's current value when there are no extras.
 */
package com.pelvatix.citymall.app.user.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginActivity substitute = (LoginActivity) target;
        // Bundle.getString with a default also keeps the current value when the key is absent or
        // holds null.
        substitute.destination = substitute.getIntent().getExtras() == null ? substitute.destination : substitute.getIntent().getExtras().getString("DESTINATION",substitute.destination);
    }
}
