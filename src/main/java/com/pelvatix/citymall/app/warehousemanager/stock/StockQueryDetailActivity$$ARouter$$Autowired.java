/*
 * Copies the launch extras of StockQueryDetailActivity into its fields when the route injector
 * runs on it. The group and house IDs keep their current values when the intent has no extras
 * bundle or lacks the key, while the product bean is read straight from the intent and stays null
 * when absent.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import com.alibaba.android.arouter.launcher.ARouter;

public class StockQueryDetailActivity$$ARouter$$Autowired
    implements com.alibaba.android.arouter.facade.template.ISyringe {

  private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(
        com.alibaba.android.arouter.facade.service.SerializationService.class);
    StockQueryDetailActivity substitute = (StockQueryDetailActivity) target;
    substitute.groupId =
        substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent()
            .getExtras()
            .getString("groupID", substitute.groupId);
    substitute.houseId =
        substitute.getIntent().getExtras() == null ? substitute.houseId : substitute.getIntent()
            .getExtras()
            .getString("houseID", substitute.houseId);
    substitute.stockQueryBean =
        (com.pelvatix.citymall.bean.warehousemanager.StockQueryBean) substitute.getIntent()
            .getParcelableExtra("stockQueryBean");
  }
}
