/*
 * Copies the launching Intent's "object" string extra into ProductDetailActivity.productId when
 * ARouter.getInstance().inject is called on that activity. It fetches ARouter's
 * SerializationService on each call and logs an error when productId ends up null.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
        ProductDetailActivity substitute = (ProductDetailActivity)target;
        // If the Intent has no extras, or no "object" key, the field keeps whatever value it
        // already had.
        substitute.productId = substitute.getIntent().getExtras() == null?substitute.productId:substitute.getIntent().getExtras().getString("object", substitute.productId);
        if(null != substitute.productId) {
            ;
        } else {
            Log.e("ARouter::", "The field \'" + "mProductID" + "\' is null, in class \'" + ProductDetailActivity.class.getName() + "!");
        }
    }
}
