/*
 * Fills NegotiationHistoryActivity's record field from the intent's "parcelable" extra. If that
 * extra is missing, the field stays null and an error is logged under the "ARouter::" tag.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

public class NegotiationHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NegotiationHistoryActivity substitute = (NegotiationHistoryActivity)target;
    // The extra must be an OrderListResp.RecordsBean, and its key matches the name given in the
    // field's Autowired annotation.
    substitute.record = (OrderListResp.RecordsBean) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.record) {
      Log.e("ARouter::", "The field 'mResp' is null, in class '" + NegotiationHistoryActivity.class.getName() + "!");
    }
  }
}
