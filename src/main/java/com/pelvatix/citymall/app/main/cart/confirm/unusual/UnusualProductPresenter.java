/*
 * Holds the sectioned product list for the unusual-products screen and sends quantity updates and
 * removals to the server through CartPresenter. The constructor flattens the supplier list once
 * into header and product entries, and the activity's adapter displays that same list. Both
 * request methods need a non-empty spec list and a cached current user, and otherwise return
 * silently. Each shows loading on subscribe and hides it when the request ends, then on success
 * refreshes the view and posts RefreshCart. attachView must come before any request, since every
 * callback uses view.
 */
package com.pelvatix.citymall.app.main.cart.confirm.unusual;

import android.text.TextUtils;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.ProductBean.SpecsBean;
import com.pelvatix.citymall.bean.cart.WrapperProduct;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnusualProductPresenter implements Presenter<UnusualProductView> {

    private UnusualProductView view;

    private List<WrapperProduct> wrapperProducts;


    private UnusualProductPresenter(ArrayList<OrderNumCheckResp.SupplierListBean> list) {

        wrapperProducts = buildWrapperList(list);
    }

    // Each supplier becomes a header entry followed by its products
    private List<WrapperProduct> buildWrapperList(ArrayList<OrderNumCheckResp.SupplierListBean> list) {

        List<WrapperProduct> wrapperList = new ArrayList<>();

        // A null or empty list gives an empty result. A supplier without products still gets its
        // header entry.
        if (!CollectionUtils.isEmpty(list)) {

            for (OrderNumCheckResp.SupplierListBean bean : list) {

                wrapperList.add(new WrapperProduct(true, bean.getSupplyShopName()));

                if (!CollectionUtils.isEmpty(bean.getProductList())) {

                    for (ProductBean product : bean.getProductList()) {

                        // Only the first spec is prepared: specID takes the sale unit ID, and
                        // shopcartNumCopy is seeded from shopcartNum so updateSpecs can commit or
                        // roll back the copy.
                        if (!CollectionUtils.isEmpty(product.getSpecs())) {
                            product.getSpecs().get(0).setSpecID(product.getSpecs().get(0).getSaleUnitId());

                            product.getSpecs().get(0).setShopcartNumCopy(product.getSpecs().get(0).getShopcartNum());

                        }
                        wrapperList.add(new WrapperProduct(product));
                    }

                }
            }
        }

        return wrapperList;
    }

    private void onRequestStart(Disposable disposable) throws Exception {

        view.showLoading2();
    }


    private void onUpdateFinally() throws Exception {

        // The isActive check guards against the request finishing after the screen has gone.
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void onRemoveError(Throwable error) throws Exception {

        if (view.isActive()) {
            view.notifyDataChanged();
        }
    }

    private void onSubscribeStart(Disposable disposable) throws Exception {

        view.showLoading2();
    }


    private void onRemoveFinally() throws Exception {

        if (view.isActive()) {
            view.hideLoading();
        }
    }

    static UnusualProductPresenter create(ArrayList<OrderNumCheckResp.SupplierListBean> list) {

        return new UnusualProductPresenter(list);
    }

    private void onUpdateError(Throwable error) throws Exception {

        if (view.isActive()) {

            view.notifyDataChanged();
        }
    }

    /**
     * Returns without a request when specs is empty or no user is cached.
     */
    public void removeSpecs(List<SpecsBean> specs) {

        if (CollectionUtils.isEmpty(specs)) {
            return;
        }

        UserBean userBean = CacheStore.getCurrentUser();

        if (null == userBean) {
            return;
        }

        // doOnSubscribe shows loading before the request, and doFinally hides it after success,
        // error or dispose.
        CartPresenter.syncCartSpecs(specs, userBean)
                .doOnError(throwable -> onRemoveError(throwable))
                .doOnSubscribe(disposable -> onSubscribeStart(disposable))
                .doFinally(() -> onRemoveFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {

                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {

                        if (view.isActive()) {

                            if (!CollectionUtils.isEmpty(specs)) {

                                // For each spec, the first non-header entry with the same product
                                // ID is removed from the shared list. The supplier header stays
                                // even when no products are left under it.
                                for (SpecsBean bean : specs) {

                                    if (!CollectionUtils.isEmpty(wrapperProducts)) {

                                        Iterator<WrapperProduct> iterator = wrapperProducts.iterator();

                                        while (iterator.hasNext()) {

                                            WrapperProduct product = iterator.next();

                                            if (!product.isHeader && TextUtils.equals(product.t.getProductID(), bean.getProductID())) {
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }

                            }

                            // The activity passes one spec at a time, so only the first spec's
                            // product is dropped from its productList.
                            view.removeProduct(specs.get(0).getProductID());

                            // Lets other EventBus subscribers reload the cart.
                            EventBus.getDefault().post(new RefreshCart());
                        }
                    }
                });
    }

    /**
     * Returns the list built in the constructor; the parameter is not read.
     */
    public List<WrapperProduct> getWrapperProducts(ArrayList<OrderNumCheckResp.SupplierListBean> list) {

        return wrapperProducts;
    }

    public void updateSpecs(List<SpecsBean> specs) {
        if (CollectionUtils.isEmpty(specs)) {
            return;
        }

        UserBean userBean = CacheStore.getCurrentUser();

        if (null == userBean) {
            return;
        }

        // updateCartInfo is given the specs, while the local confirm or rollback below uses each
        // spec's shopcartNumCopy.
        CartPresenter.updateCartInfo(specs, userBean)
                .doOnError(throwable -> onUpdateError(throwable))
                .doOnSubscribe(disposable -> onRequestStart(disposable))
                .doFinally(() -> onUpdateFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {

                        if (view.isActive()) {

                            if (!CollectionUtils.isEmpty(specs)) {
                                for (SpecsBean spec : specs) {

                                    // Rolls the pending copy back. For example, with shopcartNum 3
                                    // and copy 5, failure resets the copy to 3 before redrawing.
                                    spec.setShopcartNumCopy(spec.getShopcartNum());
                                }
                            }
                            view.notifyDataChanged();

                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {

                            if (!CollectionUtils.isEmpty(specs)) {
                                for (SpecsBean spec : specs) {

                                    // Confirms the pending copy. For example, with shopcartNum 3
                                    // and copy 5, success sets shopcartNum to 5.
                                    spec.setShopcartNum(spec.getShopcartNumCopy());
                                }
                            }
                            view.notifyDataChanged();

                            EventBus.getDefault().post(new RefreshCart());

                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void attachView(UnusualProductView view) {

        CollectionUtils.checkNotNull(view);

        this.view = view;
    }
}
