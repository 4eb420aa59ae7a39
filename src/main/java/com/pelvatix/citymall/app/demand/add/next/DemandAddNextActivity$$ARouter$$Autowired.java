/*
 * Copies the route's "parcelable" extra from the launching intent into DemandAddNextActivity.mReq
 * when ARouter.inject is called, and logs an error if that extra is absent.
 */
package com.pelvatix.citymall.app.demand.add.next;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.demand.DemandAddReq;

public class DemandAddNextActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DemandAddNextActivity demandAddNextActivity = (DemandAddNextActivity) obj;
        // The value is assigned with no default, so a missing extra leaves mReq null; the gap is
        // only logged and not rejected.
        demandAddNextActivity.mReq = (DemandAddReq) demandAddNextActivity.getIntent().getParcelableExtra("parcelable");
        if (demandAddNextActivity.mReq == null) {
            Log.e("ARouter::", "The field 'mReq' is null, in class '" + DemandAddNextActivity.class.getName() + "!");
        }
    }
}
