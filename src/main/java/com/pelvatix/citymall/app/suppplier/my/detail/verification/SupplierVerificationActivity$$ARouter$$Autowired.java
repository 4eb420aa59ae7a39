/*
 * Fills SupplierVerificationActivity's shopReq field from the launching Intent's "parcelable"
 * extra when ARouter injects the activity. If that extra is absent, it logs an error and leaves
 * the field null.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.verification;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.shop.ShopReq;

public class SupplierVerificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierVerificationActivity substitute = (SupplierVerificationActivity)target;
    // The key must match both the name in the activity's @Autowired annotation and the key under
    // which the caller put the ShopReq.
    substitute.shopReq = substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.shopReq) {
      Log.e("ARouter::", "The field \'" + "mShopReq" + "\' is null, in class \'" + SupplierVerificationActivity.class.getName() + "!");
    }
  }
}
