/*
 * Fills FrontImgActivity.groupInfo from the launching intent's Parcelable extra stored under
 * "parcelable". When the extra is absent it only logs an error, leaving groupInfo null.
 * FrontImgActivity calls it through ARouter.inject in onCreate, before initImageItems reads
 * groupInfo.
 */
package com.pelvatix.citymall.app.groupinfo.subviews;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;

public class FrontImgActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FrontImgActivity substitute = (FrontImgActivity)target;
    substitute.groupInfo = (GroupInfoResp) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.groupInfo) {
      Log.e("ARouter::", "The field 'mGroupInfoResp' is null, in class '" + FrontImgActivity.class.getName() + "!");
    }
  }
}
