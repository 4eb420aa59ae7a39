/*
 * Fills AddActivity's complainParams from the Intent's Parcelable extra named "parcelable" when
 * inject is given the activity. The field is marked required, but a missing extra only leaves it
 * null and writes an error log.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;

public class AddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddActivity substitute = (AddActivity)target;
    substitute.complainParams = substitute.getIntent().getParcelableExtra("parcelable");
    // Injection does not stop here, so the activity still runs with a null field.
    if (null == substitute.complainParams) {
      Log.e("ARouter::", "The field '" + "complainParams" + "' is null, in class '" + AddActivity.class.getName() + "!");
    }
  }
}
