/*
 * Fills SimpleSearchActivity.params from the launching intent's "parcelable" extra when ARouter's
 * inject runs. When that extra is missing it only logs an error and does not throw, which leaves
 * params null.
 */
package com.pelvatix.citymall.app.search;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SimpleSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleSearchActivity substitute = (SimpleSearchActivity)target;
    substitute.params = substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.params)
      Log.e("ARouter::", "The field 'mParams' is null, in class '" + SimpleSearchActivity.class.getName() + "!"); 
  }
}
