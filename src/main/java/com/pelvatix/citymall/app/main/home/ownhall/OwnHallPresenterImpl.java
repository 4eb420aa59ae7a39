/*
 * Drives the own-hall screen. On start it checks, depending on login state, the user's
 * product-group access, then loads cached top-level categories and whether any activity items
 * exist, and it pages products from one of two endpoints. Both loaders share paging state: pageNum
 * is the page most recently requested, lastLoadedPage the last one delivered, and useAlternateList
 * records which loader ran last so refresh and load-next stay on the same list. Cart changes go
 * through the cart presenter and, on success, update the spec, the cart cache, an EventBus refresh
 * event and the view. attachView must be called first, because no method checks view for null.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.app.main.home.HomePresenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.ProductCategoryDao;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.main.IsHasActivityResp;
import com.pelvatix.citymall.bean.main.SelfGroupReq;
import com.pelvatix.citymall.bean.main.SelfGroupResp;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MainApi;
import com.pelvatix.citymall.api.ProductApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自营馆页面 presenter
 */
public class OwnHallPresenterImpl implements OwnHallPresenter {
  /* 最后加载成功的页码 */
  private int lastLoadedPage = 1;
  /* 当前请求的页 */
  private int pageNum;
  /* 是否加载备选列表 */
  private boolean useAlternateList;
  /**
   * Set only by attachView; response callbacks check isActive before touching it, since a response
   * can arrive after the screen is no longer active.
   */
  private OwnHallView view;

  static OwnHallPresenterImpl create() {
    return new OwnHallPresenterImpl();
  }

  @Override
  public void loadNextPage(boolean showLoading) {
    // pageNum starts at 0 and lastLoadedPage at 1, so a first loadNextPage without a refresh asks
    // for page 2; after page 2 has arrived the next call asks for page 3.
    this.pageNum = lastLoadedPage + 1;
    if (useAlternateList) {
      loadAlternateProducts(showLoading);
    } else {
      loadProducts(showLoading);
    }
  }

  @Override
  public void setUseAlternateList(boolean useAlternateList) {
    this.useAlternateList = useAlternateList;
  }

  /**
   * 加载活动状态，如果有活动品显示，否则隐藏
   */
  public void loadActivityStatus() {
    HomePresenter.checkHasActivity()
        .subscribe(new ApiObserver<IsHasActivityResp>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.setHasActivity(false);
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(IsHasActivityResp resp) {
            if (view.isActive()) {
              // Any positive total counts as having activity items; zero hides them.
              view.setHasActivity(resp.getTotalSize() > 0);
            }
          }
        });
  }

  public void loadCategories() {
    // Only level-1 categories are shown; an empty result switches the screen to the empty page.
    List<ProductCategory> categories = CacheStore
        .queryProductCategories(ProductCategoryDao.Properties.CategoryLevel.eq(1));
    if (CollectionUtils.isEmpty(categories)) {
      view.showEmptyCategories();
    } else {
      view.showCategories(categories);
    }
  }

  /**
   * 加载用户拥有访问权限的商品组列表。
   */
  public void loadSelfGroups() {
    UserBean user = CacheStore.getCurrentUser();
    // Without a cached user no request is made and the login prompt is shown instead.
    if (user == null) {
      view.setLoginPrompt(true);
    } else {
      BaseReq<SelfGroupReq> req = new BaseReq<>();
      SelfGroupReq req1 = new SelfGroupReq();
      req.setData(req1);
      req1.setPurchaserID(user.getPurchaserID());
      req1.setPurchaserShopID(user.getShopID());
      // doFinally runs after either observer callback, so the loading indicator is hidden on
      // success and on failure alike.
      MainApi.service.listSelfGroups(req)
          .compose(RxSchedulers.applySchedulersOnly())
          .map(new DataMapper<>())
        .doFinally(this::onSelfGroupFinally)
        .subscribe(new ApiObserver<List<SelfGroupResp>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.setLoginPrompt(true);
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(List<SelfGroupResp> list) {
            if (view.isActive()) {
              // Success with no groups shows the empty page but leaves the login prompt as it was;
              // only a non-empty list hides the prompt and goes on to categories and activity
              // status, the same pair start loads for a logged-out user.
              if (CollectionUtils.isEmpty(list)) {
                view.showEmptyCategories();
              } else {
                view.setLoginPrompt(false);
                loadCategories();
                loadActivityStatus();
              }
            }
          }
        });
    }
  }

  @Override
  public void addToCart(final ProductBean.SpecsBean spec) {
    // A null spec or no signed-in user returns with no request and no feedback.
    if (spec == null) {
      return;
    }
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    // doOnError redraws the cart view before onFailure shows the toast, and doFinally hides the
    // indicator after both; the spec's count is left unchanged on failure.
    CartPresenter.updateCartInfo(Collections.singletonList(spec), user)
        .doOnError(this::onAddCartError)
        .doOnSubscribe(this::onAddCartSubscribe)
      .doFinally(this::onAddCartFinally)
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object result) {
            if (view.isActive()) {
              // shopcartNumCopy replaces shopcartNum only after the update succeeds; with a copy
              // of 3 and a count of 2, the count becomes 3.
              spec.setShopcartNum(spec.getShopcartNumCopy());
              updateCartAfterChange(spec);
            }
          }
        });
  }

  @Override
  public void removeFromCart(final ProductBean.SpecsBean spec) {
    if (spec == null) {
      return;
    }
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    // Removal goes through syncCartSpecs instead of updateCartInfo, and on success the count is
    // set to zero locally.
    CartPresenter.syncCartSpecs(Collections.singletonList(spec), user)
        .doOnError(this::onRemoveCartError)
        .doOnSubscribe(this::onRemoveCartSubscribe)
      .doFinally(this::onRemoveCartFinally)
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object result) {
            if (view.isActive()) {
              spec.setShopcartNum(0D);
              updateCartAfterChange(spec);
            }
          }
        });
  }

  @Override
  public void loadAlternateProducts(boolean showLoading) {
    // Marking the alternate list here keeps later loadNextPage and refreshProducts calls on this
    // list until loadProducts runs.
    useAlternateList = true;
    UserBean user = CacheStore.getCurrentUser();
    BaseReq<ProductListReq> request = new BaseReq<>();
    ProductListReq req = new ProductListReq();
    // The alternate request carries no category, sort or warehouse filter, only the action type,
    // user IDs and paging.
    req.setActionType("ownHall");
    if (user != null) {
      req.setPurchaserID(user.getPurchaserID());
      req.setPurchaserShopID(user.getShopID());
    }
    // Captured so the response can be compared against the page most recently requested.
    final int requestedPage = pageNum;
    req.setPageNum(requestedPage);
    req.setPageSize(20);
    request.setData(req);

    ProductApi.Instance
        .getProductSearchList(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> onLoadMoreSubscribe(showLoading, disposable))
        .doFinally(this::onLoadAlternateFinally)
        .subscribe(new ApiObserver<List<ProductBean>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(List<ProductBean> list) {
            // A response is kept only if no newer page was requested in the meantime: if page 3 is
            // in flight and refreshProducts sets pageNum to 1, page 3's result is dropped. The
            // flag passed is false for page 1 and true for later pages.
            if (view.isActive() && requestedPage == pageNum) {
              lastLoadedPage = requestedPage;
              view.appendProducts(list, lastLoadedPage != 1);
            }
          }
        });
  }

  @Override
  public void start() {
    // Logged-in users first have their product-group access checked, and only a non-empty result
    // loads categories and activity status; other users get both directly.
    if (UserSession.isLoggedIn()) {
      loadSelfGroups();
    } else {
      loadCategories();
      loadActivityStatus();
    }
  }

  @Override
  public void refreshProducts(boolean showLoading) {
    // Restarts from page 1 on whichever list was loaded last.
    pageNum = 1;
    if (useAlternateList) {
      loadAlternateProducts(showLoading);
    } else {
      loadProducts(showLoading);
    }
  }

  @Override
  public void attachView(OwnHallView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }

  private void loadProducts(boolean showLoading) {
    // Marks the normal list as current, the counterpart of the flag set in loadAlternateProducts.
    useAlternateList = false;

    final BaseReq<ProductListReq> request = new BaseReq<>();
    ProductListReq req = new ProductListReq();
    final int requestedPage = pageNum;
    req.setPageNum(requestedPage);
    req.setPageSize(20);
    req.setIsWareHourse("0");
    req.setActionType("ownHall");

    UserBean user = CacheStore.getCurrentUser();
    if (user != null) {
      req.setPurchaserID(user.getPurchaserID());
      req.setPurchaserShopID(user.getShopID());
    }

    req.setOrderType("desc");
    // Sort field and category filters are read from the view at request time, so after the user
    // changes them, a call to refreshProducts reloads with the new values.
    req.setOrderField(view.getOrderField());
    req.setCategoryID(view.getCategoryId());
    req.setCategoryThreeID(view.getCategoryThreeId());
    request.setData(req);

    ProductApi.Instance
        .getProductList(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> onLoadSubscribe(showLoading, disposable))
        .doFinally(this::onLoadFinally)
        .subscribe(new ApiObserver<List<ProductBean>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(List<ProductBean> list) {
            // Same stale-response check as in the alternate loader.
            if (view.isActive() && requestedPage == pageNum) {
              lastLoadedPage = requestedPage;
              view.appendProducts(list, lastLoadedPage != 1);
            }
          }
        });
  }

  ///////////////////////////////////////////////////////////////////////////
  // Helpers
  ///////////////////////////////////////////////////////////////////////////

  private void onSelfGroupFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * The indicator is shown only when the caller asks for it, but the finally step hides it either
   * way.
   */
  private void onLoadSubscribe(boolean showLoading, Disposable disposable) throws Exception {
    if (showLoading) {
      view.showLoading2();
    }
  }

  private void onLoadFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onLoadAlternateFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * Shared success path for add and remove: updates the cached spec, posts RefreshCart on the
   * default EventBus for other subscribers, then redraws this view's cart.
   */
  private void updateCartAfterChange(ProductBean.SpecsBean spec) {
    CartUtil.CartCache.updateSpec(spec, false);
    EventBus.getDefault().post(new RefreshCart());
    view.updateCartView();
  }

  private void onLoadMoreSubscribe(boolean showLoading, Disposable disposable) throws Exception {
    if (showLoading) {
      view.showLoading2();
    }
  }

  private void onRemoveCartSubscribe(Disposable disposable) throws Exception {
    // Unlike the product-loading hooks, cart changes always show the indicator and do not check
    // isActive first.
    view.showLoading2();
  }

  private void onRemoveCartFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onRemoveCartError(Throwable e) throws Exception {
    // Redraws the cart view on error, when the spec's count has not been changed.
    if (view.isActive()) {
      view.updateCartView();
    }
  }

  private void onAddCartSubscribe(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void onAddCartFinally() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void onAddCartError(Throwable e) throws Exception {
    if (view.isActive()) {
      view.updateCartView();
    }
  }
}
