/*
 * Copies the route extras into DetailsListActivity's fields when ARouter.inject is called with
 * that activity. The detail comes from "parcelable"; this method only logs a missing value and
 * leaves the field null. The operation type comes from "serializable" as an Integer and stays null
 * when absent.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsList;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.afterSales.ReturnDetailResp;

/**
 * Fills the routed fields of DetailsListActivity from its intent: the return detail under
 * "parcelable" (required) and the operation type under "serializable".
 */
public class DetailsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailsListActivity substitute = (DetailsListActivity)target;
    substitute.returnDetail = (ReturnDetailResp) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.returnDetail) {
      Log.e("ARouter::", "The field 'returnDetail' is null, in class '" + DetailsListActivity.class.getName() + "!");
    }
    // The cast expects the Integer boxed by withSerializable; any other serializable type under
    // this key would throw.
    substitute.operationType = (Integer) substitute.getIntent().getSerializableExtra("serializable");
  }
}
