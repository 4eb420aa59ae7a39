/*
 * When ARouter.inject is called on the activity, this fills continueParam from the Parcelable
 * intent extra keyed "parcelable". A missing extra leaves it null, which the activity treats as
 * new feedback.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.app.setting.feedback.ContinueSumitParam;

public class AddFeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFeedbackActivity substitute = (AddFeedbackActivity)target;
    substitute.continueParam = substitute.getIntent().getParcelableExtra("parcelable");
  }
}
