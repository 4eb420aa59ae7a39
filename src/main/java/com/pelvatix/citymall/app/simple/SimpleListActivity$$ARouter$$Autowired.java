/*
 * Copies the "title" and "list" intent extras into a SimpleListActivity when it calls
 * ARouter.getInstance().inject(this).
 */
package com.pelvatix.citymall.app.simple;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class SimpleListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SimpleListActivity substitute = (SimpleListActivity)target;
    // Keeps the field's current value both when the intent has no extras and when the "title" key
    // is absent.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.list = (ArrayList)substitute.getIntent().getSerializableExtra("list");
  }
}
