/*
 * Copies the route's extras into a ShowPayListActivity's fields. The activity calls inject in
 * onCreate, before it reads groupId, payStatus or wareSettlement.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills groupId, payStatus and wareSettlement from the "groupId", "bean" and "wareBean" extras
 * when ARouter.inject runs in onCreate; an absent extra leaves its field as it was or null.
 */
public class ShowPayListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a ShowPayListActivity; any other object fails this cast with a
    // ClassCastException.
    ShowPayListActivity substitute = (ShowPayListActivity)target;
    // The null check covers an intent with no extras at all, and getString with a default keeps
    // the current groupId when the key is missing.
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
    substitute.payStatus = substitute.getIntent().getParcelableExtra("bean");
    substitute.wareSettlement = substitute.getIntent().getParcelableExtra("wareBean");
  }
}
