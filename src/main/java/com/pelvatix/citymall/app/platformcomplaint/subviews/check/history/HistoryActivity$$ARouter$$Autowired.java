/*
 * Copies the "object" string extra from the target activity's launch intent into its complaintId
 * field. The field keeps its existing value when the intent has no extras or lacks that key, and
 * an error is logged when it ends up null.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryActivity substitute = (HistoryActivity)target;
    substitute.complaintId = substitute.getIntent().getExtras() == null ? substitute.complaintId : substitute.getIntent().getExtras().getString("object", substitute.complaintId);
    // This only logs: injection still returns normally, and the activity runs on with a null id.
    if (null == substitute.complaintId) {
      Log.e("ARouter::", "The field 'complaintID' is null, in class '" + HistoryActivity.class.getName() + "!");
    }
  }
}
