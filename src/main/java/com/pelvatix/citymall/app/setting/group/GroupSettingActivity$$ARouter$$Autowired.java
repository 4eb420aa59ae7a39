/*
 * Copies the route extras of a GroupSettingActivity into three of its fields: object0 into title,
 * object1 into parameTypes and object2 into updateRight. A missing bundle, or a missing key,
 * leaves the field at its current value, so a route that omits object2 leaves updateRight as it
 * was.
 */
package com.pelvatix.citymall.app.setting.group;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupSettingActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupSettingActivity substitute = (GroupSettingActivity)target;
        // The extras are read as strings, which is why the sender passes every value, the type
        // included, as text.
        substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("object0", substitute.title);
        substitute.parameTypes = substitute.getIntent().getExtras() == null ? substitute.parameTypes : substitute.getIntent().getExtras().getString("object1", substitute.parameTypes);
        substitute.updateRight = substitute.getIntent().getExtras() == null ? substitute.updateRight : substitute.getIntent().getExtras().getString("object2", substitute.updateRight);
    }
}
