/*
 * Fetches one order's detail lines for the attached view and passes them to its showProducts.
 * attachView must come before start, because loadOrderDetail reads the view for the order number
 * and passes it to the request callback.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.BillListPresenter;
import com.pelvatix.citymall.api2.OrderApi;

public class SelectProductPresenter implements Presenter {

  private SelectProductView view;

  public static SelectProductPresenter newInstance() {
    return new SelectProductPresenter();
  }

  @Override
  public void start() {
    loadOrderDetail();
  }

  public void loadOrderDetail() {
    UserBean userBean = CacheStore.getCurrentUser();
    // With no cached user, nothing is requested and the view receives no call.
    if (userBean == null) return;
    OrderDetailReq req = new OrderDetailReq();
    req.setFlag("2");
    req.setPurchaserID(userBean.getPurchaserID());
    req.setSubBillNo(view.getSubBillNo());
    OrderApi.getOrderDetail(
        req,
        new BillListPresenter<OrderResp>(view) {
          @Override
          public void onSuccess(OrderResp orderResp) {
            SelectProductPresenter.this.view.showProducts(orderResp.getDetailList());
          }
        });
  }

  public void attachView(SelectProductView view) {
    this.view = view;
  }
}
