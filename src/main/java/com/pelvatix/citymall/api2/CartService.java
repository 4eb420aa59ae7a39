/*
 * Builds cart and order-pricing requests for the current purchaser and sends them for an
 * ActivityObserver. updateCartInfo turns order detail lines into a one-shop cart update filled
 * from CacheStore and UserSession, calculateCoupon sends a flat key map, and getOrderDiscount
 * forwards a prepared request. Each then applies the observer's RxSchedulers transformer, ties
 * disposal to the observer's lifecycle owner through AutoDispose, and subscribes to start the
 * call.
 */
package com.pelvatix.citymall.api2;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.CalCouponResp;
import com.pelvatix.citymall.bean.cart.ChangeCartInfoReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddDiscountReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddDiscountResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

public class CartService {

    public static void updateCartInfo(String shopId, String shopName, List<OrderDetailBean> orderDetailList, ActivityObserver<Object> observer) {
        UserBean bean = CacheStore.getCurrentUser();
        // With no cached user the method returns before building a request, so the observer gets
        // no callback at all.
        if (bean == null) {
            return;
        }
        ChangeCartInfoReq req = new ChangeCartInfoReq();
        req.setPurchaserUserID(bean.getPurchaserUserID());

        List<ChangeCartInfoReq.ListBean> list = new ArrayList<>();
        // Only this one ListBean is built, so every passed line is sent under the single shop
        // given by shopId and shopName.
        ChangeCartInfoReq.ListBean listBean = new ChangeCartInfoReq.ListBean();
        listBean.setPurchaserShopID(shopId);
        listBean.setPurchaserShopName(shopName);
        listBean.setStallID(UserSession.getStallsId());
        listBean.setStallName(UserSession.getStallsName());
        // isStall is 0 when the session's stall ID is null or empty and 1 otherwise, so it always
        // agrees with the stall ID sent beside it.
        listBean.setIsStall(!TextUtils.isEmpty(listBean.getStallID()) ? 1 : 0);

        List<ChangeCartInfoReq.ListBean.ShopcartsBean> shopcarts = new ArrayList<>();
        // Each order line becomes one cart entry with spec ID and quantity as strings; an empty
        // list sends the shop with no entries, and a null list throws before any request.
        for (OrderDetailBean orderDetailBean : orderDetailList) {
            ChangeCartInfoReq.ListBean.ShopcartsBean shopcartsBean = new ChangeCartInfoReq.ListBean.ShopcartsBean();
            shopcartsBean.setProductID(orderDetailBean.getProductID());
            shopcartsBean.setProductSpecID(String.valueOf(orderDetailBean.getProductSpecID()));
            shopcartsBean.setShopcartNum(String.valueOf(orderDetailBean.getProductNum()));
            shopcarts.add(shopcartsBean);
        }
        listBean.setShopcarts(shopcarts);

        list.add(listBean);
        req.setList(list);

        CartApi.Instance.updateCartInfo(new BaseReq<>(req))
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }


    public static void calculateCoupon(String groupID, String userId, String shopId, double totalPrice, ActivityObserver<CalCouponResp> observer) {
        // String.valueOf(double) always keeps a decimal part and uses exponent form from ten
        // million up: 12.5 sends "12.5", 20 sends "20.0", 10000000 sends "1.0E7".
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("groupID", groupID)
                .put("purchaserID", userId)
                .put("shopID", shopId)
                .put("totalPrice", String.valueOf(totalPrice))
                .create();

        CartApi.Instance.getCalCoupon(req)
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getOrderDiscount(OrderAddDiscountReq req, ActivityObserver<OrderAddDiscountResp> observer) {
        CartApi.Instance.addOrderDiscount(new BaseReq<>(req))
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }
}
