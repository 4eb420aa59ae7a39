/*
 * Fills the confirm activity's order field from the intent extra keyed "parcelable" when injection
 * is requested, logging an error rather than failing when that extra is absent.
 */
package com.pelvatix.citymall.app.order.confirm;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActionConfirmActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be the confirm activity; any other object makes this cast throw
        // ClassCastException.
        com.pelvatix.citymall.app.order.confirm.OrderActionConfirmActivity substitute = (com.pelvatix.citymall.app.order.confirm.OrderActionConfirmActivity) target;
        substitute.order = substitute.getIntent().getParcelableExtra("parcelable");
        if (null == substitute.order) {
            Log.e("ARouter::", "The field 'mResp' is null, in class '" + OrderActionConfirmActivity.class.getName() + "!");
        }
    }
}
