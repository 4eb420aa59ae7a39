/*
 * Fills PayAccountManageActivity's four route fields from its launch intent when
 * ARouter.getInstance().inject is called on it. A missing extra, or no extras at all, leaves the
 * field as it was.
 */
package com.pelvatix.citymall.app.paymanage.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayAccountManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayAccountManageActivity substitute = (PayAccountManageActivity)target;
    // object0 to object3 as the pay settings screen puts them; a missing extra keeps the field.
    substitute.payType = substitute.getIntent().getExtras() == null ? substitute.payType : substitute.getIntent().getExtras().getString("object0", substitute.payType);
    substitute.payTermType = substitute.getIntent().getExtras() == null ? substitute.payTermType : substitute.getIntent().getExtras().getString("object1", substitute.payTermType);
    // Read as a String, matching the String.valueOf that the pay settings screen puts under
    // "object2".
    substitute.payTerm = substitute.getIntent().getExtras() == null ? substitute.payTerm : substitute.getIntent().getExtras().getString("object2", substitute.payTerm);
    // getBooleanExtra returns the field's own value when the intent has no extras, so no null
    // check is needed here.
    substitute.checked = substitute.getIntent().getBooleanExtra("object3", substitute.checked);
  }
}
