/*
 * Fills ChatActivity's message field from the intent's parcelable extra when ARouter injects it.
 * ChatActivity calls this through ARouter's inject in onCreate.
 */
package com.pelvatix.citymall.app.message.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.message.UserMessageBean;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    // The cast yields null if the intent carries no parcelable extra under that key.
    substitute.message = (UserMessageBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
