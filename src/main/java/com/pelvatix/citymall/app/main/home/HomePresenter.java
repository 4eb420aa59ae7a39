/*
 * Drives the home screen: each load method builds a request from the cached current user, calls a
 * remote service, and hands the result to the attached MainHomeView. attachView must run before
 * start or any load, because every callback reads the view. start fires all seven requests at
 * once, and they complete independently. Each callback re-checks view.isActive before touching the
 * view, and the five list loads also hide the loading indicator when they end either way. When
 * nobody is logged in, the user-scoped lists are cleared at once without a request, banners load
 * with empty region codes, and the warehouse request is skipped.
 */
package com.pelvatix.citymall.app.main.home;

import com.pelvatix.citymall.app.warehousemanager.WarehouseStartActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.main.BannerReq;
import com.pelvatix.citymall.bean.main.BannerResp;
import com.pelvatix.citymall.bean.main.FlipOrderBean;
import com.pelvatix.citymall.bean.main.FlipOrderReq;
import com.pelvatix.citymall.bean.main.IsHasActivityResp;
import com.pelvatix.citymall.bean.main.LastOrderReq;
import com.pelvatix.citymall.bean.main.MainResp;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MainApi;
import com.pelvatix.citymall.api.MessageApi;

import io.reactivex.Observable;

import java.util.List;

import lib.common.base.utils.CollectionUtils;

/**
 * Created only through newInstance; the attached view is its only state.
 */
public class HomePresenter implements MainHomePresenter {

  /**
   * Set by attachView and null until then, so a load started before attaching fails at its first
   * view access.
   */
  private MainHomeView view;

  private HomePresenter() {
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  /**
   * Static so it can be used without a presenter instance. It only builds the request and returns
   * the Observable, and nothing is sent until a caller subscribes, as checkActivity does. A
   * logged-out user still produces a request, but one carrying no IDs.
   */
  public static Observable<IsHasActivityResp> checkHasActivity() {
    UserBean user = CacheStore.getCurrentUser();
    BaseMapReq.Builder builder = BaseMapReq.newBuilder();
    if (user != null) {
      builder
          .put("purchaserID", user.getPurchaserID())
          .put("purchaserShopID", user.getShopID());
    }
    BaseMapReq req = builder.create();
    return MainApi.service.checkHasActivity(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>());
  }

  /**
   * Both codes are sent as given, including the empty strings loadShopBanners passes for a
   * logged-out user. On failure the view keeps whatever banner it had; load-more is disabled and
   * the error is shown.
   */
  public void loadBanners(String provinceCode, String cityCode) {
    BaseReq<BannerReq> req = new BaseReq<>();
    BannerReq bannerReq = new BannerReq();
    bannerReq.setProvinceCode(provinceCode);
    bannerReq.setCityCode(cityCode);
    req.setData(bannerReq);
    // doFinally runs the finish handler after success, failure or disposal, so the loading
    // indicator is hidden even when the isActive checks in the callbacks skip everything else.
    MainApi.service.getBanners(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(this::onBannersFinished)
        .subscribe(new ApiObserver<BannerResp>() {

          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.disableLoadMore();
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(BannerResp bannerResp) {
            if (view.isActive()) {
              view.showBanner(bannerResp);
            }
          }
        });
  }

  /**
   * Without a user the message area is cleared immediately and no request is made. The employee ID
   * sent is the purchaser user ID, and the source is fixed to purchaser.
   */
  public void loadMessages() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      view.showMessages(null);
      return;
    }
    BaseMapReq req = BaseMapReq.newBuilder()
        .put("employeeID", user.getPurchaserUserID())
        .put("source", "purchaser")
        .create();
    MessageApi.service.listMessages(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(this::onMessagesFinished)
        .subscribe(new ApiObserver<List<MessageBean>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
              view.disableLoadMore();
              // Passing null on failure clears messages shown earlier, whereas a failed banner or
              // main-page load leaves the old content in place.
              view.showMessages(null);
            }
          }

          @Override
          public void onSuccess(List<MessageBean> data) {
            if (view.isActive()) {
              view.showMessages(data);
            }
          }
        });
  }

  /**
   * Sends the purchaser, shop and purchaser-user IDs; a logged-out user gets an empty product area
   * at once.
   */
  public void loadLastOrders() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      view.showProducts(null);
      return;
    }
    BaseReq<LastOrderReq> req = new BaseReq<>();
    LastOrderReq lastOrderReq = new LastOrderReq();
    lastOrderReq.setPurchaserID(user.getPurchaserID());
    lastOrderReq.setShopID(user.getShopID());
    lastOrderReq.setPurchaserUserID(user.getPurchaserUserID());
    req.setData(lastOrderReq);
    MainApi.service.listLastOrderProducts(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(this::onLastOrdersFinished)
        .subscribe(new ApiObserver<List<ProductBean>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
              view.disableLoadMore();
              view.showProducts(null);
            }
          }

          @Override
          public void onSuccess(List<ProductBean> data) {
            if (view.isActive()) {
              view.showProducts(data);
            }
          }
        });
  }

  /**
   * Always sends a request with an empty LastOrderReq, whether or not a user is logged in. Only
   * the records of the response reach the view.
   */
  public void loadMain() {
    BaseReq<LastOrderReq> req = new BaseReq<>();
    req.setData(new LastOrderReq());
    MainApi.service.getMainPage(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(this::onMainFinished)
        .subscribe(new ApiObserver<MainResp>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.disableLoadMore();
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(MainResp data) {
            if (view.isActive()) {
              view.showRecords(data.getRecords());
            }
          }
        });
  }

  /**
   * Leaves the request itself to WarehouseStartActivity and only reports the outcome. A logged-out
   * user causes nothing, not even an error, and no loading indicator is hidden on this path.
   */
  public void openWarehouse() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    WarehouseStartActivity.requestOpenWarehouse(user.getShopID(), user.getPurchaserID())
        .subscribe(new ApiObserver<WarehouseOpenResp>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(WarehouseOpenResp data) {
            if (view.isActive()) {
              view.showWarehouseState(data);
            }
          }
        });

  }

  /**
   * Follows the same pattern as loadLastOrders with the purchaser and shop IDs; a failure clears
   * the flip order list.
   */
  public void loadFlipOrders() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      view.showFlipOrders(null);
      return;
    }
    BaseReq<FlipOrderReq> req = new BaseReq<>();
    FlipOrderReq flipOrderReq = new FlipOrderReq();
    flipOrderReq.setPurchaserID(user.getPurchaserID());
    flipOrderReq.setShopID(user.getShopID());
    req.setData(flipOrderReq);
    MainApi.service.listFlipOrders(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(this::onFlipOrdersFinished)
        .subscribe(new ApiObserver<List<FlipOrderBean>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
              view.disableLoadMore();
              view.showFlipOrders(null);
            }
          }

          @Override
          public void onSuccess(List<FlipOrderBean> data) {
            if (view.isActive()) {
              view.showFlipOrders(data);
            }
          }
        });
  }

  /**
   * requireNonNull rejects a null view, so the later isActive calls cannot meet a null. Calling it
   * again replaces the view for any responses still in flight.
   */
  @Override
  public void attachView(MainHomeView view) {
    CollectionUtils.requireNonNull(view);
    this.view = view;
  }

  /**
   * Subscribes to checkHasActivity; unlike the list loads there is no doFinally, so the loading
   * indicator is left alone.
   */
  public void checkActivity() {
    checkHasActivity().subscribe(new ApiObserver<IsHasActivityResp>() {
      @Override
      public void onFailure(UseCaseException e) {
        if (view.isActive()) {
          view.showError(e);
        }
      }

      @Override
      public void onSuccess(IsHasActivityResp data) {
        if (view.isActive()) {
          view.showActivityState(data);
        }
      }
    });
  }

  @Override
  public void start() {
    // The seven loads are fired back to back without waiting, so responses can reach the view in
    // any order and hideLoading may run up to five times.
    loadShopBanners();
    loadFlipOrders();
    loadMessages();
    loadLastOrders();
    loadMain();
    openWarehouse();
    checkActivity();
  }

  /**
   * A logged-in user whose shop is null triggers no banner request at all; empty codes are sent
   * only when there is no user.
   */
  private void loadShopBanners() {
    UserBean user = CacheStore.getCurrentUser();
    if (user != null) {
      PurchaseShop shop = user.getShop();
      if (shop != null) {
        loadBanners(shop.getShopProvinceCode(), shop.getShopCityCode());
      }
    } else {
      loadBanners("", "");
    }
  }

  /**
   * The five finish handlers are identical, and each guards hideLoading with isActive because
   * doFinally also fires once the view is no longer active.
   */
  private void onBannersFinished() {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onMessagesFinished() {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onFlipOrdersFinished() {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onLastOrdersFinished() {
    if (view.isActive()) {
      view.hideLoading();
    }
  }


  private void onMainFinished() {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

}
