/*
 * Fills OrderDetailActivity's orderId and orderFlag from the launching intent's extras, using the
 * keys "id" and "flag", as the routing library's injector for that activity. Each field keeps its
 * current value when the intent has no extras bundle or the key is absent.
 */
package com.pelvatix.citymall.app.order.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderDetailActivity activity = (OrderDetailActivity) target;
        activity.orderId = activity.getIntent().getExtras() == null ? activity.orderId
                : activity.getIntent().getExtras().getString("id", activity.orderId);
        activity.orderFlag = activity.getIntent().getExtras() == null ? activity.orderFlag
                : activity.getIntent().getExtras().getString("flag", activity.orderFlag);
    }
}
