/*
 * Fills UnusualProductActivity's two route-injected lists from its launching Intent when ARouter
 * injects that activity. Each list is read as a Serializable extra and cast without checking
 * element types. A missing extra leaves the field null and only logs an error, so the activity
 * still starts.
 */
package com.pelvatix.citymall.app.main.cart.confirm.unusual;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.ArrayList;

public class UnusualProductActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {

        // Looked up on every inject call, though neither field below is read through it.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        UnusualProductActivity substitute = (UnusualProductActivity) target;

        substitute.supplierList = (ArrayList<OrderNumCheckResp.SupplierListBean>) substitute.getIntent().getSerializableExtra("parcelable");
        if (null == substitute.supplierList) {
            Log.e("ARouter::", "The field 'list' is null, in class '" + UnusualProductActivity.class.getName() + "!");
        }

        substitute.productList = (ArrayList<ProductBean>) substitute.getIntent().getSerializableExtra("cart");

        if (null == substitute.productList) {
            Log.e("ARouter::", "The field 'productBeans' is null, in class '" + UnusualProductActivity.class.getName() + "!");
        }
    }
}
