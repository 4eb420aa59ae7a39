/*
 * Loads a paged product list for fixed request parameters. Every load first refreshes the cart
 * cache through CartUtil.loadCart, then requests either the discount list or the normal list. The
 * shared pageNum drives paging: refresh resets it to 1, loadMore increments it, a failed request
 * rolls it back, and replies for pages above the current pageNum are dropped. addToCart and
 * removeFromCart send one spec to the cart API and, on success, write the spec into CartCache,
 * which posts the refresh events. attachView must be called before any of these methods, because
 * the subscribe hooks use view directly.
 */
package com.pelvatix.citymall.app.main.category.productList;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.event.RefreshProductList;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ProductApi;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductListPresenterImpl implements ProductListPresenter {
  /**
   * One-based number of the page most recently requested.
   */
  private int pageNum = 1;
  private int pageSize = 20;
  private ProductListView view;
  /**
   * Request filters supplied at creation; onRefreshEvent changes some of them in place.
   */
  private ProductListReqParams params;

  /**
   * Runs as a doOnError side effect, in addition to the subscriber's onError toast, so a failure
   * can both show the error state and raise a toast.
   */
  private void onAddCartError(Throwable throwable) throws Exception {
    if (view.isActive()) {
      view.showError();
    }
  }

  private void onAddCartFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onRemoveCartError(Throwable throwable) throws Exception {
    if (view.isActive()) {
      view.showError();
    }
  }

  /**
   * Shows loading without checking isActive, unlike the finally hooks.
   */
  private void onRemoveCartSubscribe(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void onRemoveCartFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * Runs once loadCart has finished, whatever its outcome. It also posts a RefreshCarNumber
   * without a spec so cart badges refresh. Nothing happens at all if the view is no longer active.
   */
  private void syncCartAndList(boolean showLoading) {
    if (view.isActive()) {
      view.hideLoading();
      if (params.isDiscount()) {
        requestDiscountProducts(showLoading);
      } else {
        requestProducts(showLoading);
      }
      EventBus.getDefault().post(new RefreshCarNumber());
    }
  }

  private void onDiscountListFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * The loading indicator appears only when the caller asked for it; the finally hook hides
   * loading either way.
   */
  private void onDiscountListSubscribe(boolean showLoading, Disposable disposable) throws Exception {
    if (showLoading) {
      view.showLoading2();
    }
  }

  private void onProductListSubscribe(boolean showLoading, Disposable disposable) throws Exception {
    if (showLoading) {
      view.showLoading2();
    }
  }

  private void onProductListFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onAddCartSubscribe(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  /**
   * Unlike requestProducts, the discount request sends only purchaser, paging and supplier fields,
   * with no category, sort or name filters.
   */
  private void requestDiscountProducts(boolean showLoading) {
    BaseReq<ProductListReq> req = new BaseReq<>();
    ProductListReq data = new ProductListReq();
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean != null) {
      data.setPurchaserID(userBean.getPurchaserID());
      data.setPurchaserShopID(userBean.getShopID());
    }
    // The page is captured here so the callbacks compare against the page this request asked for,
    // even if pageNum changes while it is in flight.
    final int requestPage = pageNum;
    data.setPageNum(requestPage);
    data.setPageSize(pageSize);
    data.setSupplierShopId(params.getSupplierShopId());
    data.setSupplierID(params.getSupplierID());
    req.setData(data);
    ProductApi.Instance
        .getProductSearchList(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> {
          onDiscountListSubscribe(showLoading, disposable);
        })
        .doFinally(() -> {
          onDiscountListFinally();
        })
        .subscribe(new ApiObserver<List<ProductBean>>() {
          @Override
          public void onError(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
            }
            // 没加载到数据需要回滚pageNum
            if (pageNum == requestPage && requestPage > 1) {
              --pageNum;
            }
          }

          @Override
          public void onSuccess(List<ProductBean> productBeans) {
            // a reply overtaken by a refresh is dropped
            if (requestPage <= pageNum && view.isActive()) {
              view.showProducts(productBeans, requestPage);
            }
          }
        });
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static ProductListPresenterImpl newInstance(ProductListReqParams params) {
    return new ProductListPresenterImpl(params);
  }

  private ProductListPresenterImpl(ProductListReqParams params) {
    this.params = params;
  }

  /**
   * The normal list always sorts in descending order on the field from params and forwards every
   * category, shop-category, warehouse, supplier, action and name filter.
   */
  private void requestProducts(boolean showLoading) {
    BaseReq<ProductListReq> req = new BaseReq<>();
    ProductListReq data = new ProductListReq();
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean != null) {
      data.setPurchaserID(userBean.getPurchaserID());
      data.setPurchaserShopID(userBean.getShopID());
    }
    final int requestPage = pageNum;
    data.setPageNum(requestPage);
    data.setPageSize(pageSize);
    data.setOrderType("desc");
    data.setOrderField(params.getOrderField());
    data.setCategoryID(params.getCategoryID());
    data.setCategorySubID(params.getCategorySubID());
    data.setCategoryThreeID(params.getCategoryThreeID());
    data.setShopProductCategorySubID(params.getShopProductCategorySubID());
    data.setShopProductCategoryThreeID(params.getShopProductCategoryThreeID());
    data.setIsWareHourse(params.getIsWareHourse());
    data.setSupplierShopId(params.getSupplierShopId());
    data.setSupplierID(params.getSupplierID());
    data.setActionType(params.getActionType());
    data.setProductName(params.getProductName());
    req.setData(data);
    ProductApi.Instance
        .getProductList(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> {
          onProductListSubscribe(showLoading, disposable);
        })
        .doFinally(() -> {
          onProductListFinally();
        })
        .subscribe(new ApiObserver<List<ProductBean>>() {
          @Override
          public void onError(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
            }
            // 没加载到数据需要回滚pageNum
            if (pageNum == requestPage && requestPage > 1) {
              --pageNum;
            }
          }

          @Override
          public void onSuccess(List<ProductBean> productBeans) {
            // a reply overtaken by a refresh is dropped
            if (requestPage <= pageNum && view.isActive()) {
              view.showProducts(productBeans, requestPage);
            }
          }
        });
  }

  @Override
  public int getPageSize() {
    return pageSize;
  }

  @Override
  public void addToCart(ProductBean.SpecsBean spec) {
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean == null) {
      return;
    }
    // Sends the single spec through CartPresenter.updateCartInfo. The spec's pending quantity
    // becomes its cart quantity only after the server succeeds.
    CartPresenter.updateCartInfo(Collections.singletonList(spec), userBean)
        .doOnError(throwable -> {
          onAddCartError(throwable);
        })
        .doOnSubscribe(disposable -> {
          onAddCartSubscribe(disposable);
        })
        .doFinally(() -> {
          onAddCartFinally();
        })
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onError(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object s) {
            if (view.isActive()) {
              // shopcartNumCopy holds the requested quantity. It is committed, and the cache
              // updated with events, only when the view is still active.
              spec.setShopcartNum(spec.getShopcartNumCopy());
              CartUtil.CartCache.updateSpec(spec, true);
            }
          }
        });
  }

  @Override
  public void removeFromCart(ProductBean.SpecsBean spec) {
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean == null) {
      return;
    }
    // On success the quantity is set to 0, which makes updateSpec remove the spec from the cache.
    CartPresenter.syncCartSpecs(Collections.singletonList(spec), userBean)
        .doOnError(throwable -> {
          onRemoveCartError(throwable);
        })
        .doOnSubscribe(disposable -> {
          onRemoveCartSubscribe(disposable);
        })
        .doFinally(() -> {
          onRemoveCartFinally();
        })
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onError(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object s) {
            if (view.isActive()) {
              spec.setShopcartNum(0);
              CartUtil.CartCache.updateSpec(spec, true);
            }
          }
        });
  }

  @Override
  public void refresh(boolean showLoading) {
    pageNum = 1;
    loadProducts(showLoading);
  }

  @Override
  public void onRefreshEvent(RefreshProductList event) {
    // No request is sent; the next loadProducts or refresh uses these filters starting from page
    // 1.
    pageNum = 1;
    params.setIsWareHourse(String.valueOf(event.getCurrentIsWareHourse()));
    params.setShopProductCategoryThreeID(event.getShopProductCategoryThreeID());
    params.setShopProductCategorySubID(event.getShopProductCategorySubID());
  }

  @Override
  public void attachView(ProductListView view) {
    this.view = view;
  }

  @Override
  public void loadMore(boolean showLoading) {
    // The page is advanced before the request; if the request fails, the error handler rolls it
    // back.
    pageNum++;
    loadProducts(showLoading);
  }

  @Override
  public void loadProducts(boolean showLoading) {
    // Every load, including loadMore, reloads the cart first. The list request is issued in the
    // callback, which loadCart fires even when there is no user or the cart request fails.
    CartUtil.loadCart(() -> {
      syncCartAndList(showLoading);
    });
  }
}
