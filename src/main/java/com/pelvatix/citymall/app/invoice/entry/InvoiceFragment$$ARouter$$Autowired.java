/*
 * Fills InvoiceFragment.status from the argument bundle under the key "object" and keeps the
 * field's current value when the key is absent; InvoiceFragment.onCreate triggers this through
 * ARouter.inject.
 */
package com.pelvatix.citymall.app.invoice.entry;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceFragment substitute = (InvoiceFragment)target;
    substitute.status = substitute.getArguments().getInt("object", substitute.status);
  }
}
