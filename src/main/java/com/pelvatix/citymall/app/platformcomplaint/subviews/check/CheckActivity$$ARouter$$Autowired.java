/*
 * Fills a CheckActivity's complainParams from the launching intent's parcelable extra stored under
 * the key "parcelable". When the extra is absent it logs an error rather than throwing.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;

public class CheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckActivity substitute = (CheckActivity)target;
    // getParcelableExtra gives null when the key is absent; the field is then left null and only
    // the log below reports it.
    substitute.complainParams = substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.complainParams) {
      Log.e("ARouter::", "The field 'complainParams' is null, in class '" + CheckActivity.class.getName() + "!");
    }
  }
}
