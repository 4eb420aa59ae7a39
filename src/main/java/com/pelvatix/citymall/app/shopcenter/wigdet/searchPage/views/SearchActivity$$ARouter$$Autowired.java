/*
 * Fills SearchActivity.searchConfig from the Parcelable extra stored under the key "parcelable" in
 * the activity's launch intent, when ARouter's inject is called on that activity.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchConfig;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    // The target must be a SearchActivity, or the cast throws. If the extra is absent,
    // searchConfig ends up null.
    substitute.searchConfig = (SearchConfig) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
