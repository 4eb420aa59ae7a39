/*
 * Loads one recipe and handles the cart changes that come from its ingredient lists. attachView
 * must come first, because every other method uses the view. loadCookDetail reads the current user
 * and requests the recipe by the view's id. It shows loading while the request runs and hands the
 * response to showCookDetail. The spec callbacks send cart updates for a single spec and update
 * the local cart cache. Each result is applied only while the view reports it is active.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import com.pelvatix.citymall.app.main.cart.CartListUtils;
import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.CookDetailReq;
import com.pelvatix.citymall.bean.category.CookDetailResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ProductApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class CookDetailPresenter implements ICookDetailPresenter, ListAdapter.OnSpecChangeListener {

    /**
     * Set only by attachView; nothing here ever clears it.
     */
    private CookDetailView view;

    private void showAddingLoading(Disposable disposableShopList) throws Exception {
        // Shows loading without checking isActive, unlike the hide methods. The disposable is
        // ignored.
        view.showLoading2();
    }

    private void hideAddingProgress() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void hideRemovingProgress() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public static CookDetailPresenter newInstance() {
        return new CookDetailPresenter();
    }

    private void showRemovingLoading(Disposable disposableShopList) throws Exception {
        view.showLoading2();
    }

    @Override
    public void loadCookDetail() {

        UserBean userBean = CacheStore.getCurrentUser();
        // With no logged-in user, nothing is requested and no loading is shown.
        if (userBean == null) {
            return;
        }
        CookDetailReq req = new CookDetailReq();
        req.setId(view.getCookId());
        req.setPurchaserID(userBean.getPurchaserID());
        req.setPurchaserShopID(userBean.getShopID());

        BaseReq<CookDetailReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        // Loading is shown on subscribe and hidden in doFinally, after either success or error.
        // AutoDispose ends the subscription with the view's lifecycle owner.
        ProductApi.Instance.getCookDetail(baseReq)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideProgress())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<CookDetailResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Errors are shown only while the view is active.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CookDetailResp cookDetailResp) {
                        if (view.isActive()) {
                            view.showCookDetail(cookDetailResp);
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideProgress() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void attachView(CookDetailView view) {
        this.view = view;
    }

    @Override
    public void onSpecsSelectChanged(List<ProductBean.SpecsBean> specs) {
        // Passes this presenter to the cart helper along with the new spec selection.
        CartListUtils.updateSpecs(this, specs);
    }

    @Override
    public void onSpecIncrease(ProductBean.SpecsBean specs) {
        UserBean user = CacheStore.getCurrentUser();
        // Without a logged-in user, the increase is dropped.
        if (user == null) {
            return;
        }
        CartPresenter.updateCartInfo(Collections.singletonList(specs), user)
                .doOnSubscribe(disposable -> showAddingLoading(disposable))
                .doFinally(() -> hideAddingProgress())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            // Once the server accepts the change, shopcartNumCopy becomes the
                            // confirmed cart quantity and the cache is updated to match.
                            specs.setShopcartNum(specs.getShopcartNumCopy());
                            CartUtil.CartCache.updateSpec(specs, true);
                        }
                    }
                });
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean specs) {
        // A null spec returns early, before the user lookup.
        if (specs == null) {
            return;
        }
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        CartPresenter.syncCartSpecs(Collections.singletonList(specs), user)
                .doOnSubscribe(disposable -> showRemovingLoading(disposable))
                .doFinally(() -> hideRemovingProgress())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            // After a successful removal, the quantity is set to 0 and the cache
                            // is updated with it.
                            specs.setShopcartNum(0d);
                            CartUtil.CartCache.updateSpec(specs, true);
                        }
                    }
                });
    }
}
