/*
 * Copies route extras into DetailsShowActivity's fields when the activity calls ARouter's inject:
 * the "object" string goes to idOrNo and the "asNo" boolean goes to queryByNo. Each read falls
 * back to the field's current value.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailsShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailsShowActivity substitute = (DetailsShowActivity)target;
    // getExtras() is checked first because the intent may carry no bundle. In that case idOrNo
    // keeps its prior value.
    substitute.idOrNo = substitute.getIntent().getExtras() == null ? substitute.idOrNo : substitute.getIntent().getExtras().getString("object", substitute.idOrNo);
    if (substitute.idOrNo == null) {
      Log.e("ARouter::", "The field \'idOrNo\' is null, in class \'" + DetailsShowActivity.class.getName() + "!");
    }
    substitute.queryByNo = substitute.getIntent().getBooleanExtra("asNo", substitute.queryByNo);
  }
}
