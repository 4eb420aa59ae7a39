package com.pelvatix.citymall.app.message.list;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageListActivity substitute = (MessageListActivity)target;
    substitute.messageTypeCode = substitute.getIntent().getExtras() == null ? substitute.messageTypeCode : substitute.getIntent().getExtras().getString("object", substitute.messageTypeCode);
    // This only logs, even though the field is required, so a null value still reaches initTitle.
    if (null == substitute.messageTypeCode) {
      Log.e("ARouter::", "The field 'messageTypeCode' is null, in class '" + MessageListActivity.class.getName() + "!");
    }
  }
}
