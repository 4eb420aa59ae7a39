/*
 * Fills EntryActivity's order field from the launching intent's "parcelable" extra. If that extra
 * is missing, the field stays null and an error is logged under the "ARouter::" tag.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.OrderResp;

public class EntryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntryActivity substitute = (EntryActivity)target;
    // The extra must be an OrderResp, and its key must match the name given in the field's
    // Autowired annotation.
    substitute.order = (OrderResp) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.order) {
      Log.e("ARouter::", "The field 'mResp' is null, in class '" + EntryActivity.class.getName() + "!");
    }
  }
}
