/*
 * Fills HistoryDetailActivity.record from the launching intent's Parcelable extra under the key
 * "parcelable" when ARouter.getInstance().inject is called on the activity. The target must be a
 * HistoryDetailActivity or the cast fails, and an absent extra leaves record null.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;

public class HistoryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryDetailActivity substitute = (HistoryDetailActivity)target;
    substitute.record = (ReturnHistoryResp.RecordsBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}
