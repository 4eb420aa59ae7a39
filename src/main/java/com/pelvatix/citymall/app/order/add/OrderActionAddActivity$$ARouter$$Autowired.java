/*
 * Fills the activity's order and product-list fields from the launching Intent extras keyed
 * "parcelable" and "list". A missing extra is only logged, so injection goes on and leaves that
 * field null.
 */
package com.pelvatix.citymall.app.order.add;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.OrderResp;

import java.util.ArrayList;

public class OrderActionAddActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        OrderActionAddActivity substitute = (OrderActionAddActivity) target;
        // The key matches the one launch stores the order under with withParcelable.
        substitute.orderResp = (OrderResp) substitute.getIntent().getParcelableExtra("parcelable");
        if (null == substitute.orderResp) {

            Log.e("ARouter::", "The field 'mResp' is null, in class '" + OrderActionAddActivity.class.getName() + "!");
        }

        // The list is read back as a Serializable extra and cast to ArrayList of ProductBean.
        substitute.productList = (ArrayList<ProductBean>) substitute.getIntent().getSerializableExtra("list");
        if (null == substitute.productList) {

            Log.e("ARouter::", "The field 'mList' is null, in class '" + OrderActionAddActivity.class.getName() + "!");
        }

    }
}
