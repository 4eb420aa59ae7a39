/*
 * Fetches the driver's location trail for a bill and plate number, and reports it to the attached
 * OrderTrailView. The request shows loading on subscribe and hides it when it ends, if the view is
 * still active. A failure shows the empty state and then the error; a success passes the raw array
 * data to showTrail. The view must be attached before requestDriverLocation, because every
 * callback dereferences it.
 */
package com.pelvatix.citymall.app.order.trail;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDriverLocationResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class OrderTrailPresenterImpl implements OrderTrailPresenter {

  private OrderTrailView view;

  public static OrderTrailPresenterImpl newInstance() {
    return new OrderTrailPresenterImpl();
  }

  @Override
  public void attachView(OrderTrailView view) {
    this.view = view;
  }

  @Override
  public void requestDriverLocation(String billNo, String plateNumber) {
    // The bill number and plate number are sent under the keys billID and plateNumber.
    BaseMapReq req = BaseMapReq.newBuilder().put("billID", billNo).put("plateNumber", plateNumber).create();

    OrderApi.service.getDriverLocation(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            // This call runs without an isActive check, unlike the callbacks below.
            view.showLoading2();
          }
        })
        .doFinally(new Action() {
          @Override
          public void run() throws Exception {
            // doFinally runs after both success and failure, so loading is hidden once either way.
            if (view.isActive()) view.hideLoading();
          }
        })
        .subscribe(new ApiObserver<OrderDriverLocationResp>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              // Showing empty first lets the list take its map-less layout before the error
              // appears.
              view.showEmpty();
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(OrderDriverLocationResp data) {
            if (view.isActive()) {
              // An empty or null array still reaches showTrail, which turns it into the empty
              // state.
              view.showTrail(data.getArrayData());
            }
          }
        });
  }
}
