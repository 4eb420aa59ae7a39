/*
 * Called by ARouter injection on a ProductListActivity, this reads the Parcelable extra stored
 * under "parcelable" in the launching intent into supplierGroup. A missing extra is only logged as
 * an error, and the field stays null; the activity reads it right after injection.
 */
package com.pelvatix.citymall.app.main.cart.confirm.list;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.SupplierGroupBean;

public class ProductListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductListActivity substitute = (ProductListActivity)target;
    substitute.supplierGroup = substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.supplierGroup) {
      Log.e("ARouter::", "The field \'" + "mResp" + "\' is null, in class \'" + ProductListActivity.class.getName() + "!");
    }
  }
}
