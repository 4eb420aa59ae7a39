/*
 * Decides where the warehouse entry leads. With no logged-in user it closes at once. Otherwise it
 * asks the server for the sign state, shows loading while waiting, and routes a signed group to
 * the manager and any other to the introduction. On failure it shows the error and closes.
 */
package com.pelvatix.citymall.app.warehousemanager;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.utils.router.RouterUtils;

import io.reactivex.Observable;

/**
 * Describe: 代仓入口. Asks whether the purchaser's group has opened the 代仓 business: a signed
 * group goes on to the warehouse manager, any other to the service introduction. This screen
 * closes once the answer is in.
 */
@Route(path = "/activity/user/warehouseManager/start", extras = 1)
public class WarehouseStartActivity extends BaseLoadActivity {

    /**
     * Asks for the sign state of the group and of the shop, on the main thread.
     */
    public static Observable<WarehouseOpenResp> requestOpenWarehouse(String shopId, String purchaserId) {
        // The request carries the shop id and purchaser id of the current user.
        BaseReq<WarehouseOpenReq> req = new BaseReq<>();
        WarehouseOpenReq data = new WarehouseOpenReq();
        data.setShopID(shopId);
        data.setPurchaserID(purchaserId);
        req.setData(data);
        return WarehouseApi.service.openWarehouse(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            finish();
            return;
        }
        requestOpenWarehouse(user.getShopID(), user.getPurchaserID())
                .doOnSubscribe(disposable -> showLoading2())
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<WarehouseOpenResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // The screen may be gone by the time the answer comes, so nothing is shown
                        // or navigated if it is inactive.
                        if (isActive()) {
                            showError(e);
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseOpenResp resp) {
                        if (isActive()) {
                            // Only a group sign result of exactly 1 opens the manager; 0 or any
                            // other value opens the introduction.
                            RouterUtils.navigate(resp.getGroupSignResult() == 1
                                    ? "/activity/user/warehouseManager" : "/activity/user/warehouseIntroduce");
                            // The screen closes after navigating, so Back skips it.
                            finish();
                        }
                    }
                });
    }
}
