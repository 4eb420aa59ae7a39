/*
 * Presenter for the order detail screen (订单详情). Each public method builds a request from its
 * arguments and, where needed, the cached current user. It sends the request through an API helper
 * or a reactive service chain and hands the result to the attached OrderDetailView. The view field
 * is shared state that only attachView sets, so attachView must run before any other call. Methods
 * that read the current user return without sending anything when no user is cached. The
 * stream-based calls show a loading indicator on subscribe and hide it when the stream ends, and
 * they touch the view in their callbacks only while it is active.
 */
package com.pelvatix.citymall.app.order.detail;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListByIdReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.orderAction.OrderActionReq;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailReq;
import com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp;
import com.pelvatix.citymall.bean.order.payCountdown.PayCountDownReq;
import com.pelvatix.citymall.bean.order.payCountdown.PayCountdownResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api2.CartService;
import com.pelvatix.citymall.api2.MessageService;
import com.pelvatix.citymall.network.api.OrderApi;
import com.pelvatix.citymall.api.ComplainApi;
import com.pelvatix.citymall.network.service.OrderService;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 订单详情
 */
public class OrderDetailPresenter2 implements OrderDetailPresenter {

    /**
     * Target of every callback and loading hook; null until attachView stores a view.
     */
    private OrderDetailView view;

    /**
     * Private so that instances come only from newInstance.
     */
    private OrderDetailPresenter2() {
    }

    /**
     * The signature matches Consumer<Disposable> so this can serve as a doOnSubscribe method
     * reference; the disposable is ignored, and unlike hideLoading there is no isActive check.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Used with doFinally, which runs after success, failure or disposal; the isActive check stops
     * it from touching a view that is no longer active.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public static OrderDetailPresenter2 newInstance() {
        return new OrderDetailPresenter2();
    }

    /**
     * Shared by updateRemark (action 3) and finishSubBill (action 4). The canceler is fixed at 1
     * and the acting user is the cached purchaser user ID; with no cached user nothing is sent.
     */
    private void updateOrderStatus(String subBillID, int actionType, @Nullable String cancelReason) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;

        OrderActionReq req = new OrderActionReq();
        req.setActionType(actionType);
        req.setSubBillIds(subBillID);
        req.setCancelReason(cancelReason);
        req.setCanceler(1);
        req.setActionBy(userBean.getPurchaserUserID());

        OrderApi.doOrderAction(req, new ActivityObserver<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                // action type 4 confirms receipt, otherwise the order was cancelled
                view.showToast(req.getActionType() == 4 ? "确认收货成功" : "订单取消成功");
                // Reloads after either action so the screen reflects the new order state.
                view.reload();
            }
        });
    }

    @Override
    public void updateRemark(String subBillID, String cancelReason) {
        // Sends action 3 with the given reason; since 3 is not 4, the success toast reports a
        // cancellation.
        updateOrderStatus(subBillID, 3, cancelReason);
    }

    @Override
    public void finishSubBill(String subBillID) {
        // Action 4 carries no reason, so null is passed as the cancel reason.
        updateOrderStatus(subBillID, 4, null);
    }

    @Override
    public void loadReturnDetail(String billID) {
        // Requests page 1 with a page size of 200 for this sub-bill with flag 0, so at most 200
        // records come back in one call.
        OrderListByIdReq req = new OrderListByIdReq();
        req.setFlag(0);
        req.setPageNum(1);
        req.setPageSize(200);
        req.setSubBillID(billID);
        OrderApi.listOrdersById(req, new ActivityObserver<OrderListResp>(view) {
            @Override
            public void onSuccess(OrderListResp orderListResp) {
                view.onAfterSalesList(orderListResp);
            }
        });
    }

    @Override
    public void attachView(OrderDetailView view) {
        // Hands the view to CollectionUtils.checkNotNull before storing it; the stored reference
        // is the one every later callback uses.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void trackOrder(String billId) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;

        // Asks for one record (page 1, size 1) of platform complaints for this bill, scoped to the
        // current purchaser and shop and targeted at suppliers.
        PlatformComplainListReq req = new PlatformComplainListReq();
        req.setPageNum(1);
        req.setPageSize(1);
        req.setBillID(billId);
        req.setPurchaserID(userBean.getPurchaserID());
        req.setPurchaserShopID(userBean.getShopID());
        req.setTarget(PlatformComplainListReq.TARGET_SUPPLIER);
        BaseReq<PlatformComplainListReq> baseReq = new BaseReq<>();
        baseReq.setData(req);

        // Uses the shared showLoading and hideLoading helpers as method references; failures go to
        // showError, whereas startPayCountdown reports them as a toast.
        ComplainApi.service
                .getPlatformComplainList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<PlatformComplainListResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(PlatformComplainListResp o) {
                        if (view.isActive()) {
                            view.showComplainEntry(o);
                        }
                    }
                });
    }

    @Override
    public void loadOrder(String billID, String flag) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        OrderDetailReq req = new OrderDetailReq();
        req.setFlag(flag);
        // TextUtils.equals is null-safe, so flag "1" sets billID as the sub-bill ID, while flag
        // "0", any other value or null sets it as the sub-bill number.
        if (TextUtils.equals(flag, "1")) {
            req.setSubBillID(billID);
        } else {
            req.setSubBillNo(billID);
        }
        req.setPurchaserID(userBean.getPurchaserID());
        OrderApi.getOrderDetail(req, new ActivityObserver<OrderResp>(view) {
            @Override
            public void onSuccess(OrderResp resp) {
                view.showOrder(resp);
            }
        });
    }

    @Override
    public void contactGroup(String groupId) {
        // On success the returned message bean goes straight to openChat.
        MessageService.startIM(groupId, new ActivityObserver<UserMessageBean>(view) {
            @Override
            public void onSuccess(UserMessageBean o) {
                view.openChat(o);
            }
        });
    }

    @Override
    public void startPayCountdown(String orderId) {
        // Wraps the sub-bill ID in a PayCountDownReq inside BaseReq, the same envelope pattern
        // trackOrder uses.
        BaseReq<PayCountDownReq> req = new BaseReq<>();
        PayCountDownReq data = new PayCountDownReq();
        data.setSubBillID(orderId);
        req.setData(data);
        OrderService.service.getPayCountdown(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        view.showLoading2();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view.isActive()) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new ApiObserver<PayCountdownResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            // Failures appear as a toast of the exception message rather than
                            // through showError.
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PayCountdownResp payCountdownResp) {
                        if (view.isActive()) {
                            view.onPayCountdown(payCountdownResp);
                        }
                    }
                });
    }

    @Override
    public void repurchase(OrderResp resp) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;

        // Sends the order's detail lines to the cart for the current shop, using the shop ID and
        // name; the cart opens only on success.
        CartService.updateCartInfo(userBean.getShopID(), userBean.getShop().getShopName(), resp.getDetailList(), new ActivityObserver<Object>(view) {
            @Override
            public void onSuccess(Object o) {
                view.openCart();
            }
        });
    }

    @Override
    public void markViewed(String billId) {
        // Builds a map request with the single key billID and fetches the order log list for that
        // bill.
        BaseMapReq req = BaseMapReq.newBuilder().put("billID", billId).create();
        OrderService.service.getOrderLogs(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        view.showLoading2();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (view.isActive()) {
                            view.hideLoading();
                        }
                    }
                })
                .subscribe(new ApiObserver<OrderLogListResp>() {

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(OrderLogListResp o) {
                        if (view.isActive()) {
                            // Only the list inside the response reaches the view.
                            view.showOrderLogs(o.getList());
                        }
                    }
                });
    }
}
