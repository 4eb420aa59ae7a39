/*
 * Static wrappers that send order, export, after-sales refund and inspection-group requests
 * through OrderService. Each method builds a body, either by wrapping a request bean in BaseReq or
 * by assembling a BaseMapReq of named string fields. It then composes
 * RxSchedulers.applyWithLoading with the same observer, ties the subscription to the observer's
 * owner lifecycle through AutoDispose, and subscribes that observer. Methods that need the
 * logged-in user read it from CacheStore and return before subscribing when none is cached, so the
 * observer then gets no callback at all. The three refund-list entry points all funnel into
 * queryOrderList, which chooses between a single-bill lookup and a paged, filtered query.
 */
package com.pelvatix.citymall.network.api;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderExportReq;
import com.pelvatix.citymall.bean.order.OrderExportResp;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.ActionReq;
import com.pelvatix.citymall.bean.order.afterSales.ExportBillReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListByIdReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.orderAction.OrderActionReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailReq;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.network.service.OrderService;
import com.pelvatix.citymall.cache.CacheStore;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderApi {

  public static void exportBill(ExportBillReq req, ActivityObserver<OrderExportResp> observer) {
    OrderService.service.exportBill(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void exportOrder(OrderExportReq req, ActivityObserver<OrderExportResp> observer) {
    // The flag is written into the caller's own request object before it is wrapped, so a reused
    // req still carries flag 1 afterwards.
    req.setFlag(1);
    OrderService.service.exportOrders(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void listOrdersById(OrderListByIdReq req, ActivityObserver<OrderListResp> observer) {
    OrderService.service.getOrderListById(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void getOrderDetail(OrderDetailReq req, ActivityObserver<OrderResp> observer) {
    OrderService.service.getOrderDetail(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void submitRefund(
      int action, String refundId, int refundAction, int refundType,
      String payType, String reason,
      ActivityObserver<Object> observer) {

    ActionReq req = new ActionReq();
    req.setOrderAction(action);
    req.setRefundBillID(refundId);
    req.setRefundBillStatus(refundAction);
    req.setRefundBillType(refundType);
    req.setPayType(payType);
    // Only one of the two text fields is filled: action 1 puts the reason into the custom audit
    // note, and any other action value puts it into the reason field.
    if (action == 1) {
      req.setCustomAuditNote(reason);
    } else {
      req.setReason(reason);
    }

    OrderService.service.performAfterSalesAction(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void doOrderAction(OrderActionReq req, ActivityObserver<Object> observer) {
    OrderService.service.performOrderAction(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void updateRefundPrice(String price, String itemId, String billId,
      ActivityObserver<Object> observer) {
    // The body is a map of three named string fields rather than a wrapped bean, so the key
    // spellings here are what the server receives.
    OrderService.service.submitOrderOperationByMap(BaseMapReq.newBuilder()
        .put("productPrice", price)
        .put("refundBillDetailID", itemId)
        .put("refundBillID", billId)
        .create())
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void listRefunds(boolean myBill, String billNoOrId, boolean isBillNo,
      ActivityObserver<List<OrderListResp.RecordsBean>> observer) {
    // The list is custom only when myBill is true, and page 1 is requested; when billNoOrId is
    // non-empty, the page is not sent at all.
    queryOrderList(null, null, null, null, myBill, billNoOrId, isBillNo, 1, observer);
  }

  public static void listRefundsByPage(int page,
      ActivityObserver<List<OrderListResp.RecordsBean>> observer) {
    // With every filter null and isCustom false, the request carries only the purchaser ID and the
    // page.
    queryOrderList(null, null, null, null, false, null, false, page, observer);
  }

  public static void listShopRefunds(int pageNum, String startTime,
      String endTime, Integer status, String shopID,
      ActivityObserver<List<OrderListResp.RecordsBean>> observer) {
    // Always custom and never a bill lookup, so the time range, status, purchaser shop and shop
    // list filters are all applied.
    queryOrderList(startTime, endTime, status, shopID, true, null,
        false, pageNum, observer);
  }

  private static void queryOrderList(String refundStartTime, String refundEndTime,
      Integer refundBillStatus, String purchaserShopID, boolean isCustom, String billNoOrId,
      boolean isBillNo, int page, ActivityObserver<List<OrderListResp.RecordsBean>> observer) {
    // A missing user ends the call here with no request and no observer callback.
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null) {
      return;
    }
    OrderListReq orderListReq = new OrderListReq();
    orderListReq.setPurchaserID(currentUser.getPurchaserID());
    if (isCustom) {
      // In a custom query the shipper ID is set to the same purchaser ID as the purchaser field.
      orderListReq.setShipperID(currentUser.getPurchaserID());
      // Filters are applied only when no bill number or ID is given; a single-bill lookup ignores
      // the time range, status and shop filters.
      if (TextUtils.isEmpty(billNoOrId)) {
        orderListReq.setStartTime(refundStartTime);
        orderListReq.setEndTime(refundEndTime);
        List<String> shopIDList = new ArrayList<>();
        // Collects the ID of each shop cached on the user, so the query covers every shop the
        // purchaser has.
        for (PurchaseShop purchaseShop : currentUser.getPurchaseShops()) {
          shopIDList.add(purchaseShop.getShopID());
        }
        orderListReq.setShopIDList(shopIDList);
        orderListReq.setRefundBillStatus(refundBillStatus);
        orderListReq.setPurchaserShopID(purchaserShopID);
      }
    }
    // A given bill number or ID looks up that single bill instead of a page
    if (!TextUtils.isEmpty(billNoOrId)) {
      // Sign 2 marks a single-bill lookup, and isBillNo chooses whether the text is sent as the
      // bill number or as the bill ID; no page size or number is set on this branch.
      orderListReq.setSign(2);
      if (isBillNo) {
        orderListReq.setRefundBillNo(billNoOrId);
      } else {
        orderListReq.setRefundBillID(billNoOrId);
      }
    } else {
      // The page size is fixed at 20, so only the page number varies between calls.
      orderListReq.setPageSize(20);
      orderListReq.setPageNum(page);
    }
    OrderService.service.listOrderRecords(new BaseReq<>(orderListReq))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void addOrder(OrderAddReq req, ActivityObserver<OrderAddResp> observer) {
    OrderService.service.addOrder(new BaseReq<>(req))
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }

  public static void createInspectionGroup(String groupId, String groupName, String photo,
      String remark, ActivityObserver<Object> observer) {
    // The purchaser ID, purchaser name and shop ID come from the cached user, so the call is
    // dropped when no user is cached.
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null) {
      return;
    }
    OrderService.service.submitOrderByMap(BaseMapReq.newBuilder()
        .put("groupID", groupId)
        .put("groupName", groupName)
        .put("inspectionImgUrl", photo)
        .put("purchaserID", currentUser.getPurchaserID())
        .put("purchaserName", currentUser.getPurchaserName())
        .put("shopID", currentUser.getShopID())
        .put("remark", remark)
        .create())
        .compose(RxSchedulers.applyWithLoading(observer))
        .as(autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
        .subscribe(observer);
  }
}
