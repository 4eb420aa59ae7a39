/*
 * When ARouter injects a MainActivity, copies the Page parcelable stored under the "parcelable"
 * intent extra into its page field. The target must be a MainActivity, and page becomes null when
 * that extra is absent.
 */
package com.pelvatix.citymall.app.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.notification.Page;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.page = (Page) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
