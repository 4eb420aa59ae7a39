/*
 * Fills OtherLicensesActivity.groupInfo from the intent's "parcelable" extra when ARouter injects
 * the activity. A missing extra is only logged and leaves the field null, so code that later reads
 * groupInfo will fail then.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;

public class OtherLicensesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means this injector only works when given an OtherLicensesActivity.
    OtherLicensesActivity substitute = (OtherLicensesActivity)target;
    substitute.groupInfo = (GroupInfoResp) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.groupInfo) {
      Log.e("ARouter::", "The field \'" + "mGroupInfoResp" + "\' is null, in class \'" + OtherLicensesActivity.class.getName() + "!");
    }
  }
}
