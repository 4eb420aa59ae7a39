package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "object" extra into feedbackId. If there are no extras or no such key, the field
 * keeps its current value.
 */
public class CheckFeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckFeedbackActivity substitute = (CheckFeedbackActivity)target;
    substitute.feedbackId = substitute.getIntent().getExtras() == null ? substitute.feedbackId : substitute.getIntent().getExtras().getString("object", substitute.feedbackId);
    // A null id is only logged here; nothing is thrown despite required = true.
    if (null == substitute.feedbackId) {
      Log.e("ARouter::", "The field 'mFeedbackID' is null, in class '" + CheckFeedbackActivity.class.getName() + "!");
    }
  }
}
