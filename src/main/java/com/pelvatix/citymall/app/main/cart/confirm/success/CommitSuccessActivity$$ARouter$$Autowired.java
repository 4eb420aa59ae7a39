/*
 * Fills the activity's commitResp field from the launching intent's parcelable extra named
 * "parcelable" when ARouter injects it. A missing extra only logs an error; the field stays null
 * and the activity carries on.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;

public class CommitSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommitSuccessActivity substitute = (CommitSuccessActivity)target;
    substitute.commitResp = (OrderCommitResp) substitute.getIntent().getParcelableExtra("parcelable");
    // A null here makes the presenter's commitOrder return early, so no order list is loaded.
    if (null == substitute.commitResp) {
      Log.e("ARouter::" ,"The field 'resp' is null, in class '" + CommitSuccessActivity.class.getName() + "!");
    }
  }
}
