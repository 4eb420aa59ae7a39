/*
 * Loads pages of orders for one status tab and runs order actions for the current cached user,
 * reporting results to an attached OrderListView. A host creates it with newInstance, calls
 * attachView, and then calls start or refresh. loadMore advances pageNum, and loadOrders builds
 * the list request from the view's OrderSearchParams and the tab code. pageNum is shared state: it
 * is raised before a load and rolled back when the load is skipped or fails, so the next loadMore
 * retries the same page. Detail, action, by-ID and inspection calls go through the api2 OrderApi
 * or CartService with ActivityObserver callbacks.
 */
package com.pelvatix.citymall.app.order;

import androidx.annotation.Nullable;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderListReq;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListByIdReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.orderAction.OrderActionReq;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailReq;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;
import com.pelvatix.citymall.api2.CartService;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class OrderListPresenter implements OrderListPresenterContract {

    /**
     * Set only by attachView; every load and callback dereferences it, so attachView must run
     * before start, refresh or loadMore.
     */
    private OrderListView view;
    private OrderTab tab;
    /**
     * One-based page index of the latest list request; refresh resets it to 1 and loadMore
     * increments it before loading.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private List<OrderResp> processOrders(List<OrderResp> orders) {
        return orders;
    }

    /**
     * Runs from doFinally after both success and failure, so the loading indicator is hidden on
     * either path, but only while the view reports itself active.
     */
    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * The tab is fixed per instance, and its code becomes the sub-bill status filter on every list
     * request.
     */
    public static OrderListPresenter newInstance(OrderTab orderTab) {
        OrderListPresenter p = new OrderListPresenter();
        p.tab = orderTab;
        return p;
    }

    private void loadOrders(boolean loading) {
        UserBean user = CacheStore.getCurrentUser();
        OrderSearchParams searchParams = view.getSearchParams();
        // Without a user or search params nothing is sent, and the decrement undoes loadMore's
        // increment: loadMore raises pageNum from 1 to 2, the user is missing, so pageNum returns
        // to 1 and the next loadMore asks for page 2 again.
        if (user == null || searchParams == null) {
            if (pageNum > 1) pageNum--;
            return;
        }
        // Captured so the failure handler can tell whether pageNum still refers to this request.
        final int requestedPage = pageNum;

        // Tab code 0 (ALL) sends an empty status, so no status filter applies; any positive code,
        // such as 9 for TO_BE_PAID, is sent as its decimal string.
        String bsString = tab.getCode() > 0 ? String.valueOf(tab.getCode()) : "";
        BaseReq<OrderListReq> req = new BaseReq<>();

        OrderListReq data = new OrderListReq();
        data.setGroupIDs("");
        data.setOrderTotal(0);
        data.setPageNum(pageNum);
        data.setPageSize(pageSize);
        data.setPurchaserID(Long.valueOf(user.getPurchaserID()));
        data.setShopID(searchParams.getShopId());
        data.setShopIDList(UserSession.getShopIds());
        data.setSubBillStatus(bsString);

        // Type 0 sends either the free search words or, when a supply shop is set (not the
        // Integer.MIN_VALUE sentinel), that shop ID instead of the words; type 1 sends the words
        // as a sub-bill number; any other type adds neither.
        switch (searchParams.getSubBillType()) {
            case 0: // 商品/订单
                if (searchParams.getSupplyShopId() == Integer.MIN_VALUE) {
                    data.setSearchWords(searchParams.getSearchWords());
                } else {
                    data.setSupplyShopID(String.valueOf(searchParams.getSupplyShopId()));
                }

                break;
            case 1: // 子单号
                data.setSubBillNo(searchParams.getSearchWords());
                break;
        }

        // getCreateTime falls back to its default, so a range is normally sent. Date type 0
        // filters on creation day with 8-digit yyyyMMdd values, and any other type filters on
        // execute date with hour precision (yyyyMMddHH). The start always comes from the create
        // time and the end from the execute time.
        if (searchParams.getCreateTime() > 0) {
            if (searchParams.getDateType() == 0) {
                data.setSubBillCreateTimeStart(searchParams.formatCreateTime("yyyyMMdd"));
                data.setSubBillCreateTimeEnd(searchParams.formatExecuteTime("yyyyMMdd"));
            } else {
                data.setSubBillExecuteDateStart(searchParams.formatCreateTime("yyyyMMddHH"));
                data.setSubBillExecuteDateEnd(searchParams.formatExecuteTime("yyyyMMddHH"));
            }
        }

        req.setData(data);

        // The reply is mapped through DataMapper into the order list. doOnSubscribe shows the
        // loading indicator only when loading is true, so loadMore, which passes false, loads
        // silently.
        OrderApi.service.listOrders(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> {
                    if (loading) view.showLoading2();
                })
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<List<OrderResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Rolls back a failed page so the next loadMore retries it: page 3 fails
                        // and pageNum returns to 2. Page 1 is never decremented, and if a refresh
                        // has already reset pageNum, the value is left alone.
                        if (requestedPage > 1 && pageNum == requestedPage) pageNum--;
                        if (view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<OrderResp> data) {
                        // pageNum > 1 marks the result as a load-more page, so the view can tell
                        // it apart from a first page.
                        if (view.isActive()) view.showOrderList(processOrders(data), pageNum > 1);
                    }
                });
    }

    @Override
    public void getOrderDetail(String subBillId) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        OrderDetailReq req = new OrderDetailReq();
        req.setSubBillID(subBillId);
        req.setPurchaserID(user.getPurchaserID());

        // The fully qualified name selects the api2 OrderApi, not the imported api one.
        com.pelvatix.citymall.network.api2.OrderApi.getOrderDetail(req, new ActivityObserver<OrderResp>(this.view) {
            @Override
            public void onSuccess(OrderResp data) {
                view.showOrderDetail(data);
            }
        });
    }

    @Override
    public void operateOrder(String subBillId, int actionType, @Nullable String reason) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        OrderActionReq req = new OrderActionReq();
        req.setActionType(actionType);
        req.setSubBillIds(subBillId);
        req.setCancelReason(reason);
        // The canceler is always sent as 1, and the acting user is the cached purchaser user ID.
        req.setCanceler(1);
        req.setActionBy(user.getPurchaserUserID());

        com.pelvatix.citymall.network.api2.OrderApi.doOrderAction(req, new ActivityObserver<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                // Action type 4 shows the receipt-confirmed toast; every other action type shows
                // the order-cancelled toast.
                view.showToast(req.getActionType() == 4 ? "确认收货成功" : "订单取消成功");
                view.onOrderActionSuccess();
            }
        });
    }

    @Override
    public void loadMore() {
        // Raised before loading; loadOrders rolls it back if the request is skipped or fails.
        pageNum++;
        loadOrders(false);
    }

    @Override
    public void getOrderListById(OrderListByIdReq req) {
        com.pelvatix.citymall.network.api2.OrderApi.listOrdersById(
                req, new ActivityObserver<OrderListResp>(view) {
                    @Override
                    public void onSuccess(OrderListResp data) {
                        view.showOrderListById(data);
                    }
                });
    }

    @Override
    public void attachView(OrderListView orderListView) {
        CollectionUtils.checkNotNull(orderListView);
        this.view = orderListView;
    }

    @Override
    public void refresh(boolean loading) {
        // Restarting at page 1 makes the result a first page, so isLoadMore is false.
        pageNum = 1;
        loadOrders(loading);
    }

    @Override
    public void start() {
        // The first load shows the loading indicator.
        refresh(true);
    }

    @Override
    public void inspectOrder(OrderResp order) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        // Sends the order's detail lines with the cached user's shop ID and shop name to
        // CartService; the view is told only on success.
        CartService.updateCartInfo(
                user.getShopID(),
                user.getShop().getShopName(),
                order.getDetailList(),
                new ActivityObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onInspectionSuccess();
                    }
                });
    }

}
