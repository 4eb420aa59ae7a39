/*
 * Fills the notice detail activity's message field from the parcelable extra named "parcelable" on
 * the intent that launched it. The activity calls ARouter's inject on itself in onCreate, and
 * ARouter then runs inject here with the activity as target.
 */
package com.pelvatix.citymall.app.message.noticedetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.message.MessageBean;

public class MessageNoticeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageNoticeDetailActivity substitute = (MessageNoticeDetailActivity)target;
    // The cast requires target to be the notice detail activity. If the intent carries no such
    // extra, getParcelableExtra returns null and message is set to null.
    substitute.message = (MessageBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
