/*
 * When ARouter.inject runs, fills CategoryProductListActivity.productListReqParams from the
 * launching intent's parcelable extra named parcelable. If the extra is missing, this is only
 * logged and the field stays null. The serialization service is fetched on each inject but not
 * needed for this parcelable field.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.category.ProductListReqParams;

public class CategoryProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryProductListActivity substitute = (CategoryProductListActivity) target;
    substitute.productListReqParams = (ProductListReqParams) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.productListReqParams) {
      Log.e("ARouter::", "The field 'productListReqParams' is null, in class '" + CategoryProductListActivity.class.getName() + "!");
    }
  }
}
