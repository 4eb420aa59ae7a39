/*
 * Builds the network requests behind the product detail screen and updates the attached view from
 * their results. Each static method fills a request from the cached current user and the session
 * flag. User fields stay unset when no one is logged in. It then wraps the request in BaseReq,
 * calls ProductApi, applies the shared schedulers and maps the response through DataMapper. The
 * instance methods subscribe to these streams, show loading on subscribe, and hide it in doFinally
 * while the view is active. On success they update the product or spec bean, then the view.
 * attachView must run before any callback method, because every subscriber dereferences the view
 * field.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.AddCollectProductReq;
import com.pelvatix.citymall.bean.category.AddPurchaseTemplateReq;
import com.pelvatix.citymall.bean.category.CancelCollectProductReq;
import com.pelvatix.citymall.bean.event.RefreshCarNumber;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.productDetail.ProductDetailReq;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ProductApi;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailPresenterImpl implements ProductDetailPresenter {

    /**
     * Set only by attachView and null until then. The anonymous observers read this field when
     * their callbacks run, not when they subscribe.
     */
    private ProductDetailView view;

    /**
     * Requests the full detail of one product. Forward and getResource are always sent as 1. The
     * purchaser and shop IDs are sent only when a user is cached.
     */
    public static Observable<ProductBean> getProductDetail(String productId) {

        BaseReq<ProductDetailReq> baseReq = new BaseReq<>();
        ProductDetailReq req = new ProductDetailReq();

        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            req.setPurchaserID(user.getPurchaserID());
            req.setPurchaserShopID(user.getShopID());
        }
        req.setFlag(UserSession.getParamValue());
        req.setForward(1);
        req.setGetResource(1);
        req.setProductID(productId);

        baseReq.setData(req);

        // DataMapper turns the API response into the ProductBean payload. Subscribers use
        // ApiObserver, so failures reach them as UseCaseException.
        return ProductApi.Instance.getProductDetail(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Adds one spec of the product to the purchaser's template. String.format turns the spec ID
     * into text whatever its type, so a null ID would be sent as the string "null".
     */
    public static Observable<Object> addPurchaseTemplate(ProductBean product, ProductBean.SpecsBean spec) {

        UserBean user = CacheStore.getCurrentUser();

        AddPurchaseTemplateReq req = new AddPurchaseTemplateReq();

        req.setFlag(UserSession.getParamValue());
        if (user != null) {
            req.setPurchaserID(user.getPurchaserID());
            req.setPurchaserShopID(user.getShopID());
        }

        req.setProductID(product.getProductID());
        req.setProductSpecID(String.format("%s", spec.getProductSpecID()));
        req.setSupplyShopID(product.getSupplierShopID());
        // The category three ID is set only here. The removal request built by
        // deletePurchaseTemplate leaves it unset.
        req.setProductCategoryID(product.getCategoryThreeID());

        BaseReq<AddPurchaseTemplateReq> baseReq = new BaseReq<>();
        baseReq.setData(req);

        return ProductApi.Instance.addPurchaseTemplate(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Removes a spec from the template. It builds the same request type as addPurchaseTemplate,
     * without the category, and sends it to the updatePurchaseTemplate endpoint.
     */
    public static Observable<Object> deletePurchaseTemplate(ProductBean product, ProductBean.SpecsBean spec) {
        UserBean user = CacheStore.getCurrentUser();

        AddPurchaseTemplateReq req = new AddPurchaseTemplateReq();

        if (user != null) {
            req.setPurchaserID(user.getPurchaserID());
            req.setPurchaserShopID(user.getShopID());
        }

        req.setFlag(UserSession.getParamValue());
        req.setProductID(product.getProductID());
        req.setProductSpecID(String.format("%s", spec.getProductSpecID()));
        req.setSupplyShopID(product.getSupplierShopID());

        BaseReq<AddPurchaseTemplateReq> baseReq = new BaseReq<>();
        baseReq.setData(req);

        return ProductApi.Instance.updatePurchaseTemplate(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    public void attachView(ProductDetailView detailView) {
        // Replacing the view also redirects callbacks of requests already in flight, since they
        // read the field when they fire.
        this.view = detailView;
    }

    @Override
    public void onCollectResult(boolean collected, String productId) {
        // Reloads the detail for productId and passes the fresh bean to showProductBrief. Loading
        // is shown for the whole request.
        getProductDetail(productId)
                .doOnSubscribe(disposable -> onDetailSubscribe(disposable))
                .doFinally(() -> onDetailFinally())
                .subscribe(new ApiObserver<ProductBean>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Results are dropped once the view is inactive, so a closed screen gets
                        // no toast.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ProductBean productBean) {
                        if (view.isActive()) {
                            view.showProductBrief(productBean);
                        }
                    }
                });
    }

    @Override
    public void onProductLoaded(ProductBean product) {
        // Collects the product on the server. On success it sets the bean's collection flag and
        // the view's collected state to true together, so the model and the UI agree.
        addCollectProduct(product.getProductID())
                .doOnSubscribe(disposable -> onAddCollectSubscribe(disposable))
                .doFinally(() -> onAddCollectFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        view.showToast("添加收藏商品成功");

                        product.setCollection(true);
                        view.setCollected(true);
                    }
                });
    }

    private void onAddCollectSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        // Shown on subscribe and hidden in doFinally, which runs after success, error or disposal.
        // An active view's indicator is therefore cleared after every outcome.
        view.showLoading2();
    }

    private void onAddCollectFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Collects one product for the logged-in purchaser. The employee ID comes from the user's
     * purchaser user ID, and both IDs are left unset without a user.
     */
    public static Observable<Object> addCollectProduct(String productId) {
        UserBean user = CacheStore.getCurrentUser();

        AddCollectProductReq collectProductReq = new AddCollectProductReq();
        if (user != null) {
            collectProductReq.setEmployeeID(user.getPurchaserUserID());
            collectProductReq.setPurchaserID(user.getPurchaserID());
        }
        collectProductReq.setProductID(productId);

        BaseReq<AddCollectProductReq> baseReq = new BaseReq<>();
        baseReq.setData(collectProductReq);

        return ProductApi.Instance.addCollectProduct(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    public void onProductRefresh(ProductBean product) {
        // Uncollects the product by sending a one-element list to the batch cancel call. On
        // success it clears the collection flag on both the bean and the view.
        cancelCollectProducts(Arrays.asList(product.getProductID()))
                .doOnSubscribe(disposable -> onCancelCollectSubscribe(disposable))
                .doFinally(() -> onCancelCollectFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        view.showToast("删除收藏商品成功");

                        product.setCollection(false);
                        view.setCollected(false);
                    }
                });
    }

    private void onCancelCollectSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onCancelCollectFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Accepts any number of product IDs and passes the list into the request as given.
     */
    public static Observable<Object> cancelCollectProducts(List<String> productIds) {
        UserBean user = CacheStore.getCurrentUser();

        CancelCollectProductReq collectProductReq = new CancelCollectProductReq();

        if (user != null) {
            collectProductReq.setEmployeeID(user.getPurchaserUserID());
            collectProductReq.setPurchaserID(user.getPurchaserID());
        }
        collectProductReq.setProductIDs(productIds);

        BaseReq<CancelCollectProductReq> baseReq = new BaseReq<>();
        baseReq.setData(collectProductReq);

        return ProductApi.Instance.cancelCollectProduct(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    public void onAddToCart(ProductBean product, ProductBean.SpecsBean spec) {
        // Adds the spec to the purchase template. On success the spec's join flag becomes 1 and
        // the whole product is redrawn through showProduct.
        addPurchaseTemplate(product, spec)
                .doOnSubscribe(disposable -> onAddTemplateSubscribe(disposable))
                .doFinally(() -> onAddTemplateFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        view.showToast("添加采购模板成功");
                        // The template adapter treats 1 as joined. onBuyNow sets 2 after removal.
                        spec.setIsJionPurchaseList(1);
                        view.showProduct(product);
                    }
                });
    }

    private void onAddTemplateSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onAddTemplateFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void onSpecChanged(ProductBean.SpecsBean spec) {
        // A null spec or a missing user returns before any request, so no loading indicator
        // appears.
        if (spec == null) {
            return;
        }

        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        // Sends the single spec through syncCartSpecs. On success the local quantity is set to 0
        // to match.
        CartPresenter.syncCartSpecs(Collections.singletonList(spec), user)
                .doOnSubscribe(disposable -> onCartRemoveSubscribe(disposable))
                .doFinally(() -> onCartRemoveFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        if (view.isActive()) {
                            // The zero quantity and the cart cache update happen only while the
                            // view is active. On error the spec is left unchanged.
                            spec.setShopcartNum(0);
                            CartUtil.CartCache.updateSpec(spec, true);
                        }
                    }
                });
    }

    private void onCartRemoveSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onCartRemoveFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void onSpecSelected(ProductBean.SpecsBean spec) {
        if (spec == null) {
            return;
        }

        // Like onSpecChanged, this returns without a request when no user is cached.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        // Pushes the spec's pending quantity to the cart. shopcartNumCopy holds the edited amount
        // and shopcartNum the last confirmed one. With 2 confirmed and 5 entered, success commits
        // 5. Failure resets the copy to 2 and posts RefreshCarNumber, so listeners redraw with 2.
        CartPresenter.updateCartInfo(Collections.singletonList(spec), user)
                .doOnSubscribe(disposable -> onCartAddSubscribe(disposable))
                .doFinally(() -> onCartAddFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            // The pending amount is rolled back before the event is built, so
                            // listeners receive the restored value.
                            spec.setShopcartNumCopy(spec.getShopcartNum());

                            RefreshCarNumber refreshCarNumber = new RefreshCarNumber();
                            refreshCarNumber.setSpecsBean(spec);
                            //刷新购物车数据
                            EventBus.getDefault().post(refreshCarNumber);
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        if (view.isActive()) {
                            // Commits the pending amount and writes the spec into the shared cart
                            // cache. Both steps are skipped if the view is no longer active.
                            spec.setShopcartNum(spec.getShopcartNumCopy());
                            CartUtil.CartCache.updateSpec(spec, true);
                        }
                    }
                });
    }

    private void onCartAddSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onCartAddFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void onBuyNow(ProductBean product, ProductBean.SpecsBean spec) {
        // Removes the spec from the purchase template. On success its join flag is set to 2, which
        // the template adapter shows as not joined, and the product is redrawn.
        deletePurchaseTemplate(product, spec)
                .doOnSubscribe(disposable -> onDeleteTemplateSubscribe(disposable))
                .doFinally(() -> onDeleteTemplateFinally())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object res) {
                        view.showToast("取消采购模板成功");
                        spec.setIsJionPurchaseList(2);
                        view.showProduct(product);
                    }
                });
    }

    private void onDeleteTemplateSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onDeleteTemplateFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * The detail reload uses the same show-on-subscribe, hide-if-active loading hooks as the other
     * requests.
     */
    private void onDetailSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void onDetailFinally() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }
}
