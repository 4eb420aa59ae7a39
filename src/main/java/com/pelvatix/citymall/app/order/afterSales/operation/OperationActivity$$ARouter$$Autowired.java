/*
 * When ARouter.inject is called, fills OperationActivity's routed fields from its launching
 * Intent: the OperationParam from the "parcelable" extra and the operation type from the "type"
 * int extra.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;

public class OperationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OperationActivity substitute = (OperationActivity)target;
    substitute.operationParam = substitute.getIntent().getParcelableExtra("parcelable");
    // A missing param is only logged; injection goes on and the field stays null.
    if (null == substitute.operationParam) {
      Log.e("ARouter::", "The field 'param' is null, in class '" + OperationActivity.class.getName() + "!");
    }
    // If the "type" extra is absent, the field keeps its current value, which is 0 on a new
    // activity.
    substitute.operationType = substitute.getIntent().getIntExtra("type", substitute.operationType);
  }
}
