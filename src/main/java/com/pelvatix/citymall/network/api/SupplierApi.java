/*
 * Sends supplier cooperation-list and supplier-status queries through SupplierService.Instance.
 * Each method reads the current user from CacheStore, returns without subscribing when none is
 * cached, and builds a BaseMapReq that includes the purchaser ID. The call then runs with a
 * loading indicator and is bound to the observer's owner lifecycle.
 */
package com.pelvatix.citymall.network.api;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.supplier.CooperationResp;
import com.pelvatix.citymall.bean.supplier.SupplierStatusResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.network.service.SupplierService;
import com.pelvatix.citymall.cache.CacheStore;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class SupplierApi {

  public static void listCooperations(String action,
      ActivityObserver<List<CooperationResp>> observer) {
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null) {
      return;
    }
    // The action passes through unchanged as actionType, while originator is always the fixed
    // string "0".
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("actionType", action)
        .put("originator", "0")
        .put("purchaserID", currentUser.getPurchaserID())
        .create();
    SupplierService.Instance.getCooperationList(body)
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void getSupplierStatus(String supplierId, ActivityObserver<SupplierStatusResp> observer) {
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null) {
      return;
    }
    // The supplier ID is sent under the groupID key, alongside the user's purchaser and shop IDs.
    BaseMapReq body = BaseMapReq.newBuilder()
        .put("groupID", supplierId)
        .put("purchaserID", currentUser.getPurchaserID())
        .put("shopID", currentUser.getShopID())
        .create();
    SupplierService.Instance.getSupplierStatus(body)
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }
}
