/*
 * Fills the activity's purchase list from the intent's serializable extra under the key
 * "parcelable", and runs when the activity calls ARouter inject.
 */
package com.pelvatix.citymall.app.purchase.edit;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;

import java.util.ArrayList;

public class PurchaseEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseEditActivity substitute = (PurchaseEditActivity) target;
    substitute.purchaseList =
        (ArrayList<PurchaseListResp>) substitute.getIntent().getSerializableExtra("parcelable");
    // A missing list is only logged: the field stays null and nothing is thrown.
    if (null == substitute.purchaseList) {
      Log.e("ARouter::", "The field 'mList' is null, in class '" + PurchaseEditActivity.class.getName() + "!");
    }
  }
}
