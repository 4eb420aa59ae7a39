/*
 * When ARouter injects SearchResultActivity, fills its config field from the launching intent's
 * "parcelable" extra, leaving config null if that extra is absent.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.config = substitute.getIntent().getParcelableExtra("parcelable");
  }
}
