/*
 * Presenter for a shopping-cart screen. It loads the cart for the cached current user through
 * CartApi and flattens the response into header and product rows for the view. Each edit
 * (quantities, selection, spec sync, clearing) is chained with flatMap to a fresh cart fetch.
 * Checkout runs removeSelected, a shortfall check against each shop's send price, an online check,
 * a location check and then an order-quantity check. The only shared state is the attached view,
 * so attachView must run before start or any other call, because every path dereferences view.
 */
package com.pelvatix.citymall.app.main.cart;

import android.text.TextUtils;

import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailPresenterImpl;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.CartBean;
import com.pelvatix.citymall.bean.cart.CartReq;
import com.pelvatix.citymall.bean.cart.CartResp;
import com.pelvatix.citymall.bean.cart.ChangeCartInfoReq;
import com.pelvatix.citymall.bean.cart.LocationCheckResp;
import com.pelvatix.citymall.bean.cart.OrderNumCheckReq;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SettlementReq;
import com.pelvatix.citymall.bean.cart.SettlementResp;
import com.pelvatix.citymall.bean.cart.WrapperProduct;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds nothing but the view. Create it with newInstance, then call attachView, then start for the
 * first load. Each network call is built fresh per request from CacheStore's current user and
 * UserSession's stall and shop values.
 */
public class CartPresenter implements CartPresenterContract {

    /**
     * Null until attachView sets it. Callbacks test isActive before most UI calls so a detached
     * screen is not updated.
     */
    private CartView view;

    /**
     * Private so that instances only come from newInstance.
     */
    private CartPresenter() {
    }

    public static CartPresenter newInstance() {
        return new CartPresenter();
    }

    /**
     * The Disposable parameter matches RxJava's Consumer<Disposable>, which lets the method be
     * passed to doOnSubscribe. It shows the indicator every time.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Shows the indicator only when the flag is true. start passes true through setAllSelected, so
     * the first load shows it.
     */
    private void showLoadingIf(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) view.showLoading2();
    }

    /**
     * Paired with showLoading through doFinally, so it runs after success, failure or disposal
     * alike.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * Flattens the response into rows and hands them to showTotal along with the response's total
     * discount formatted by formatMoney.
     */
    private void renderCart(CartResp resp) {
        List<WrapperProduct> wrapperProducts = wrapProducts(resp);
        view.showTotal(wrapperProducts, CollectionUtils.formatMoney(resp.getTotalDiscountMoney()));
    }

    /**
     * Builds a CartReq with exactly one ShopBean. If the user has no shop, that ShopBean is still
     * sent with none of its fields set. isStall is 1 when the session's stall id is non-empty and
     * 0 otherwise. The result runs on applySchedulersOnly's schedulers and is mapped to CartResp
     * by DataMapper.
     */
    private static Observable<CartResp> fetchCart(UserBean user) {
        BaseReq<CartReq> req = new BaseReq<>();
        CartReq reqData = new CartReq();
        reqData.setPurchaserUserID(user.getPurchaserUserID());
        List<SettlementReq.ShopBean> shopBeanList = new ArrayList<>();
        SettlementReq.ShopBean shopBean = new SettlementReq.ShopBean();
        if (user.getShop() != null) {
            shopBean.setShopID(user.getShop().getShopID());
            shopBean.setShopName(user.getShop().getShopName());
            shopBean.setStallID(UserSession.getStallsId());
            shopBean.setStallName(UserSession.getStallsName());
            shopBean.setIsStall(TextUtils.isEmpty(shopBean.getStallID()) ? 0 : 1);
        }
        shopBeanList.add(shopBean);
        reqData.setShopList(shopBeanList);
        req.setData(reqData);
        return CartApi.Instance.getCart(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Sends edited quantities and selection to updateCartInfo. The request holds one ListBean that
     * carries the session stall, the user's shop id and name (when a shop exists), and one
     * ShopcartsBean per spec. The emitted value is ignored by updateSpecs, which only uses it to
     * trigger a refetch.
     */
    public static Observable<Object> updateCartInfo(List<ProductBean.SpecsBean> specs, UserBean user) {
        BaseReq<ChangeCartInfoReq> req = new BaseReq<>();
        ChangeCartInfoReq reqData = new ChangeCartInfoReq();
        reqData.setPurchaserUserID(user.getPurchaserUserID());
        List<ChangeCartInfoReq.ListBean> listBeans = new ArrayList<>();
        ChangeCartInfoReq.ListBean listBean = new ChangeCartInfoReq.ListBean();
        listBean.setStallID(UserSession.getStallsId());
        listBean.setStallName(UserSession.getStallsName());
        // Reads back the stall id set two lines above, so the flag follows UserSession: an empty
        // id gives 0.
        listBean.setIsStall(TextUtils.isEmpty(listBean.getStallID()) ? 0 : 1);
        List<ChangeCartInfoReq.ListBean.ShopcartsBean> shopcartsBeans = new ArrayList<>();
        for (ProductBean.SpecsBean specsBean : specs) {
            ChangeCartInfoReq.ListBean.ShopcartsBean shopcartsBean = new ChangeCartInfoReq.ListBean.ShopcartsBean();
            shopcartsBean.setProductID(specsBean.getProductID());
            // Selection and quantity are sent as strings, for example isSelected 0 becomes "0".
            shopcartsBean.setIsSelected(String.valueOf(specsBean.getIsSelected()));
            shopcartsBean.setProductSpecID(specsBean.getSpecID());
            // The quantity comes from shopcartNumCopy, the edited value. updateSpecs copies it
            // into shopcartNum only after the server and the refetch succeed.
            shopcartsBean.setShopcartNum(String.valueOf(specsBean.getShopcartNumCopy()));
            shopcartsBeans.add(shopcartsBean);
        }
        if (user.getShop() != null) {
            listBean.setPurchaserShopID(user.getShop().getShopID());
            listBean.setPurchaserShopName(user.getShop().getShopName());
        }
        listBean.setShopcarts(shopcartsBeans);
        listBeans.add(listBean);
        reqData.setList(listBeans);
        req.setData(reqData);
        return CartApi.Instance.updateCartInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Variant of updateCartInfo sent to updateCartInfoDetail. Here the stall fields sit at the top
     * of the request rather than in the ListBean. Each ShopcartsBean carries only the spec id, and
     * the shop part carries only its id.
     */
    public static Observable<Object> syncCartSpecs(List<ProductBean.SpecsBean> specs, UserBean user) {
        BaseReq<ChangeCartInfoReq> req = new BaseReq<>();
        ChangeCartInfoReq reqData = new ChangeCartInfoReq();
        reqData.setStallID(UserSession.getStallsId());
        reqData.setStallName(UserSession.getStallsName());
        reqData.setIsStall(TextUtils.isEmpty(reqData.getStallID()) ? 0 : 1);
        reqData.setPurchaserUserID(user.getPurchaserUserID());
        List<ChangeCartInfoReq.ListBean> listBeans = new ArrayList<>();
        ChangeCartInfoReq.ListBean listBean = new ChangeCartInfoReq.ListBean();
        List<ChangeCartInfoReq.ListBean.ShopcartsBean> shopcartsBeans = new ArrayList<>();
        for (ProductBean.SpecsBean specsBean : specs) {
            ChangeCartInfoReq.ListBean.ShopcartsBean shopcartsBean = new ChangeCartInfoReq.ListBean.ShopcartsBean();
            shopcartsBean.setProductSpecID(specsBean.getSpecID());
            shopcartsBeans.add(shopcartsBean);
        }
        if (user.getShop() != null) {
            listBean.setPurchaserShopID(user.getShop().getShopID());
        }
        listBean.setShopcarts(shopcartsBeans);
        listBeans.add(listBean);
        reqData.setList(listBeans);
        req.setData(reqData);
        return CartApi.Instance.updateCartInfoDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Builds the same single-ShopBean shop list as fetchCart, plus the caller's commitContinue
     * value, and posts it to CartApi.settle.
     */
    public static Observable<SettlementResp> fetchSettlement(UserBean user, int commitContinue) {
        BaseReq<SettlementReq> req = new BaseReq<>();
        SettlementReq reqData = new SettlementReq();
        reqData.setCommitContinue(commitContinue);
        reqData.setPurchaserUserID(user.getPurchaserUserID());
        List<SettlementReq.ShopBean> shopBeanList = new ArrayList<>();
        SettlementReq.ShopBean shopBean = new SettlementReq.ShopBean();
        if (user.getShop() != null) {
            shopBean.setShopID(user.getShop().getShopID());
            shopBean.setShopName(user.getShop().getShopName());
            shopBean.setStallID(UserSession.getStallsId());
            shopBean.setStallName(UserSession.getStallsName());
            shopBean.setIsStall(TextUtils.isEmpty(shopBean.getStallID()) ? 0 : 1);
        }
        shopBeanList.add(shopBean);
        reqData.setShopList(shopBeanList);
        req.setData(reqData);
        return CartApi.Instance.settle(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * This and the show/hide pairs below behave exactly like showLoading and hideLoading. Each is
     * wired to its own operation's doOnSubscribe and doFinally.
     */
    private void showSyncLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideSyncLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showClearLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideClearLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideUpdateLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showUncollectLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideUncollectLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showCollectLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideCollectLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * Returns null instead of an Observable when the list is empty or no user is cached. Otherwise
     * it sends one SupplierListBean per row whose getList is non-empty, holding the supplier ids
     * from that row's CartBean and one ProductSpecBean per product.
     */
    public Observable<OrderNumCheckResp> checkOrderNum(List<WrapperProduct> products) {
        if (CollectionUtils.isEmpty(products)) return null;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return null;
        BaseReq<OrderNumCheckReq> req = new BaseReq<>();
        OrderNumCheckReq reqData = new OrderNumCheckReq();
        reqData.setPurchaserID(user.getPurchaserID());
        reqData.setShopID(user.getShopID());
        if (user.getShop() != null) reqData.setShopName(user.getShop().getShopName());
        List<OrderNumCheckReq.SupplierListBean> supplierListBeans = new ArrayList<>();
        for (WrapperProduct wrapperProduct : products) {
            // Rows with an empty product list are skipped, so a shop whose products were all
            // removed by removeSelected contributes no supplier entry.
            if (CollectionUtils.isEmpty(wrapperProduct.getList())) continue;
            OrderNumCheckReq.SupplierListBean supplierListBean = new OrderNumCheckReq.SupplierListBean();
            supplierListBean.setGroupID(wrapperProduct.getCartBean().getSupplierID());
            supplierListBean.setSupplyShopID(wrapperProduct.getCartBean().getSupplierShopID());
            supplierListBean.setSupplyShopName(wrapperProduct.getCartBean().getSupplierShopName());
            List<OrderNumCheckReq.SupplierListBean.ProductSpecBean> productSpecBeans = new ArrayList<>();
            for (ProductBean productBean : wrapperProduct.getList()) {
                OrderNumCheckReq.SupplierListBean.ProductSpecBean productSpecBean = new OrderNumCheckReq.SupplierListBean.ProductSpecBean();
                productSpecBean.setImgUrl(productBean.getImgUrl());
                // Only the first spec is copied. A product without specs is still sent, but with
                // only its image, id and name.
                if (!CollectionUtils.isEmpty(productBean.getSpecs())) {
                    productSpecBean.setPrice(String.valueOf(productBean.getSpecs().get(0).getProductPrice()));
                    productSpecBean.setSaleUnitName(productBean.getSpecs().get(0).getSaleUnitName());
                    productSpecBean.setShopcartNum(String.valueOf(productBean.getSpecs().get(0).getShopcartNum()));
                    productSpecBean.setSpecID(productBean.getSpecs().get(0).getSpecID());
                    productSpecBean.setStandardPrice(String.valueOf(productBean.getSpecs().get(0).getStandardPrice()));
                    productSpecBean.setStandardUnit(productBean.getSpecs().get(0).getStandardUnit());
                    productSpecBean.setBuyMinNum(productBean.getSpecs().get(0).getBuyMinNum());
                    productSpecBean.setMinOrder(productBean.getSpecs().get(0).getMinOrder());
                }
                productSpecBean.setProductID(productBean.getProductID());
                productSpecBean.setProductName(productBean.getProductName());
                productSpecBeans.add(productSpecBean);
            }
            supplierListBean.setProductSpecList(productSpecBeans);
            supplierListBeans.add(supplierListBean);
        }
        reqData.setSupplierList(supplierListBeans);
        req.setData(reqData);
        return CartApi.Instance.checkOrderNum(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Produces the flat row list the view renders. For each normal CartBean it adds a header row
     * titled with the supplier shop name, then a row per non-next-day product, then a row per
     * next-day product. Invalid products follow in their own group. The header's list holds both
     * product groups in that order. A null response yields an empty list.
     */
    private static List<WrapperProduct> wrapProducts(CartResp resp) {
        List<WrapperProduct> wrapperProducts = new ArrayList<>();
        if (resp == null) return wrapperProducts;
        List<CartBean> cartBeans = resp.getNormalProduct();
        if (!CollectionUtils.isEmpty(cartBeans)) {
            for (CartBean cartBean : cartBeans) {
                WrapperProduct wrapperProduct = new WrapperProduct(true, cartBean.getSupplierShopName());
                wrapperProduct.setCartBean(cartBean);
                // Header isChecked starts at 1. It drops to 0 if any product has isSelected 1, and
                // to -1 if it is 0 and some product has isStock 2.
                wrapperProduct.setIsChecked(1);
                List<ProductBean> checkedProductList = new ArrayList<>();
                wrapperProducts.add(wrapperProduct);
                List<ProductBean> firstProductBeans = cartBean.getNon_nextDayDeliveryProductList();
                List<ProductBean> nextProductBeans = cartBean.getNextDayDeliveryProductList();
                checkedProductList.addAll(firstProductBeans);
                checkedProductList.addAll(nextProductBeans);
                wrapperProduct.setList(checkedProductList);
                // sum of the selected, non-warehouse items of an open shop, checked against its send price
                double balance = 0.0d;
                if (!CollectionUtils.isEmpty(firstProductBeans)) {
                    for (int i = 0; i < firstProductBeans.size(); i++) {
                        ProductBean productBean = firstProductBeans.get(i);
                        WrapperProduct first = new WrapperProduct(productBean);
                        wrapperProducts.add(first);
                        // fistNormal goes on the first non-next-day product only when next-day
                        // products also exist. By contrast, the first next-day product is always
                        // flagged with fistNext.
                        if (i == 0 && !CollectionUtils.isEmpty(nextProductBeans)) productBean.setFistNormal(true);
                        // Each product copies the shop's open state from its CartBean.
                        productBean.setOpen(cartBean.isOpen());
                        // A single product with isSelected 1 is enough to set the header's
                        // isChecked to 0.
                        if (productBean.getIsSelected() == 1) wrapperProduct.setIsChecked(0);
                        if (!CollectionUtils.isEmpty(productBean.getSpecs())) {
                            productBean.setProductID(productBean.getProductID());
                            productBean.setIsSelected(productBean.getIsSelected());
                            productBean.getSpecs().get(0).setShopcartNum(productBean.getSpecs().get(0).getShopcartNum());
                        }
                        // Only items whose isSelected is 0 count toward the balance, and only when
                        // the shop is open, the item's isWareHourse is "0" and it has specs. Every
                        // spec and its deposit products are added.
                        if (cartBean.isOpen() && productBean.getIsSelected() == 0 && TextUtils.equals(productBean.getIsWareHourse(), "0")
                                && !CollectionUtils.isEmpty(productBean.getSpecs())) {
                            ProductBean.SpecsBean.DepositProductsBean depositProductsBean;
                            for (ProductBean.SpecsBean spec : productBean.getSpecs()) {
                                // Price times quantity is computed by CollectionUtils.multiply and
                                // then converted to double for the running sum.
                                balance += CollectionUtils.multiply(spec.getProductPrice(),
                                        spec.getShopcartNum()).doubleValue();
                                if (!CollectionUtils.isEmpty(spec.getDepositProducts())) {
                                    for (ProductBean.SpecsBean.DepositProductsBean depositProductsBean1 : spec.getDepositProducts()) {
                                        depositProductsBean = depositProductsBean1;
                                        balance += CollectionUtils.multiply(depositProductsBean.getProductPrice(),
                                                depositProductsBean.getShopcartNum()).doubleValue();
                                    }
                                }
                            }
                        }
                    }
                }
                // Same row building and balance rules as the loop above, applied to next-day
                // products.
                if (!CollectionUtils.isEmpty(nextProductBeans)) {
                    int i = 0;
                    while (i < nextProductBeans.size()) {
                        ProductBean productBean = nextProductBeans.get(i);
                        WrapperProduct first = new WrapperProduct(productBean);
                        wrapperProducts.add(first);
                        if (i == 0) productBean.setFistNext(true);
                        productBean.setOpen(cartBean.isOpen());
                        if (productBean.getIsSelected() == 1) wrapperProduct.setIsChecked(0);
                        if (!CollectionUtils.isEmpty(productBean.getSpecs())) {
                            productBean.setProductID(productBean.getProductID());
                            productBean.setIsSelected(productBean.getIsSelected());
                            productBean.getSpecs().get(0).setShopcartNum(productBean.getSpecs().get(0).getShopcartNum());
                        }
                        if (cartBean.isOpen() && productBean.getIsSelected() == 0 && TextUtils.equals(productBean.getIsWareHourse(), "0")
                                && !CollectionUtils.isEmpty(productBean.getSpecs())) {
                            ProductBean.SpecsBean.DepositProductsBean depositProductsBean;
                            for (ProductBean.SpecsBean spec : productBean.getSpecs()) {
                                balance += CollectionUtils.multiply(spec.getProductPrice(),
                                        spec.getShopcartNum()).doubleValue();
                                if (!CollectionUtils.isEmpty(spec.getDepositProducts())) {
                                    for (ProductBean.SpecsBean.DepositProductsBean depositProductsBean1 : spec.getDepositProducts()) {
                                        depositProductsBean = depositProductsBean1;
                                        balance += CollectionUtils.multiply(depositProductsBean.getProductPrice(),
                                                depositProductsBean.getShopcartNum()).doubleValue();
                                    }
                                }
                            }
                        }
                        i++;
                    }
                }
                // If nothing counted, the header balance stays 0 instead of the full send price,
                // so showProducts does not block that shop. A positive value is the amount still
                // missing, and a negative value means the send price is exceeded.
                if (balance == 0.0d) {
                    wrapperProduct.setBalance(0.0d);
                } else {
                    wrapperProduct.setBalance(CollectionUtils.subtract(cartBean.getSendPrice(), balance).doubleValue());
                }
                // The stock check only runs when isChecked is 0, that is when some product has
                // isSelected 1. For example, one such product plus another with isStock 2 gives
                // -1.
                if (!CollectionUtils.isEmpty(checkedProductList) && wrapperProduct.getIsChecked() == 0) {
                    for (ProductBean product : checkedProductList) {
                        if (product.getIsStock() == 2) {
                            wrapperProduct.setIsChecked(-1);
                            break;
                        }
                    }
                }
                // Marks the last row added for this shop. When the shop has no products, that row
                // is the header itself.
                wrapperProducts.get(wrapperProducts.size() - 1).setLastProduct(true);
            }
        }
        // Invalid products get a header marked with setIsInvalid(1) and holding them in its
        // invalid list, followed by one row each built with the two-argument constructor. The last
        // of those rows is flagged lastProduct.
        List<ProductBean> invalidProductList = resp.getInvalidProduct();
        if (!CollectionUtils.isEmpty(invalidProductList)) {
            WrapperProduct wrapperProduct = new WrapperProduct(true, "失效商品");
            wrapperProduct.setIsInvalid(1);
            wrapperProduct.setInvalidList(invalidProductList);
            wrapperProducts.add(wrapperProduct);
            for (ProductBean invalidProduct : invalidProductList) {
                invalidProduct.setProductID(invalidProduct.getProductID());
                invalidProduct.setIsSelected(invalidProduct.getIsSelected());
                wrapperProducts.add(new WrapperProduct(invalidProduct, 1));
            }
            wrapperProducts.get(wrapperProducts.size() - 1).setLastProduct(true);
        }
        return wrapperProducts;
    }

    /**
     * Used in updateSpecs as doOnError ahead of flatMap, so it sees only updateCartInfo's own
     * failures and not the refetch's. It calls view.showLoading when the view is active.
     */
    private void dismissOnError(Throwable throwable) throws Exception {
        if (view.isActive()) view.showLoading();
    }

    @Override
    public void attachView(CartView view) {
        // A null view is rejected here rather than failing later inside a callback.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    /**
     * Reloads the whole cart. The flag only decides whether the loading indicator is shown.
     * Without a cached user it hides loading and renders an empty CartResp, so the view gets an
     * empty list.
     */
    @Override
    public void setAllSelected(boolean allSelected) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            view.hideLoading();
            renderCart(new CartResp());
            return;
        }
        fetchCart(user)
                .doOnSubscribe(disposable -> showLoadingIf(allSelected, disposable))
                .doFinally(() -> hideLoadingIfActive())
                .subscribe(new ApiObserver<CartResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) view.showError(e);
                    }

                    // Rendering happens before CartUtil.syncCartSpecs receives the response. Both
                    // are skipped when the view is no longer active.
                    @Override
                    public void onSuccess(CartResp resp) {
                        if (view.isActive()) {
                            renderCart(resp);
                            CartUtil.syncCartSpecs(resp);
                        }
                    }
                });
    }

    /**
     * Sends the specs' ids through syncCartSpecs and then refetches the cart. isAll chooses
     * between showProductList with the bare rows and renderCart, which also updates the total.
     */
    @Override
    public void updateSpecsState(List<ProductBean.SpecsBean> specs, boolean isAll) {
        // The empty check also guarantees that specs.get(0) below exists.
        if (CollectionUtils.isEmpty(specs)) return;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        syncCartSpecs(specs, user)
                .flatMap(ignored -> fetchCart(user))
                .doOnSubscribe(disposable -> showSyncLoading(disposable))
                .doFinally(() -> hideSyncLoading())
                .subscribe(new ApiObserver<CartResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) view.showError(e);
                    }

                    @Override
                    public void onSuccess(CartResp resp) {
                        if (!view.isActive()) return;
                        if (isAll) {
                            view.showProductList(wrapProducts(resp));
                        } else {
                            renderCart(resp);
                        }
                        CartUtil.syncCartSpecs(resp);
                        // Only the first spec's edited quantity is committed to shopcartNum and
                        // pushed into CartUtil.CartCache.
                        specs.get(0).setShopcartNum(specs.get(0).getShopcartNumCopy());
                        CartUtil.CartCache.updateSpec(specs.get(0), true);
                    }
                });
    }

    /**
     * Saves edited quantities and selection with updateCartInfo, then refetches the cart. The
     * first spec's shopcartNumCopy is committed on success and rolled back on failure.
     */
    @Override
    public void updateSpecs(List<ProductBean.SpecsBean> specs) {
        if (CollectionUtils.isEmpty(specs)) return;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        updateCartInfo(specs, user)
                .doOnError(this::dismissOnError)
                .flatMap(ignored -> fetchCart(user))
                .doOnSubscribe(disposable -> showUpdateLoading(disposable))
                .doFinally(() -> hideUpdateLoading())
                .subscribe(new ApiObserver<CartResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            // Resets the edited copy to the last confirmed quantity, so the view's
                            // next edit starts from the server's value. For example, copy 5 with
                            // num 3 becomes copy 3.
                            specs.get(0).setShopcartNumCopy(specs.get(0).getShopcartNum());
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CartResp resp) {
                        if (view.isActive()) {
                            renderCart(resp);
                            CartUtil.syncCartSpecs(resp);
                            // Commits the edit: shopcartNum takes the copy's value, and the spec
                            // is stored in CartUtil.CartCache.
                            specs.get(0).setShopcartNum(specs.get(0).getShopcartNumCopy());
                            CartUtil.CartCache.updateSpec(specs.get(0), true);
                        }
                    }
                });
    }

    /**
     * Adds the product to the user's favourites through
     * ProductDetailPresenterImpl.addCollectProduct. If that returns null, nothing happens.
     */
    @Override
    public void showProduct(ProductBean productBean) {
        if (productBean == null) return;
        Observable<Object> observable = ProductDetailPresenterImpl.addCollectProduct(productBean.getProductID());
        if (observable == null) return;
        observable.doOnSubscribe(disposable -> showCollectLoading(disposable))
                .doFinally(() -> hideCollectLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // On success it shows a success toast, marks the bean as collected and
                        // calls view.showLoading.
                        view.showToast("收藏商品成功");
                        productBean.setCollection(true);
                        view.showLoading();
                    }
                });
    }

    /**
     * Checkout entry point. removeSelected first trims the caller's list in place, so the list
     * passed in is changed even when checkout stops early.
     */
    @Override
    public void showProducts(List<WrapperProduct> products) {
        removeSelected(products);
        if (CollectionUtils.isEmpty(products)) return;
        if (CacheStore.getCurrentUser() == null) return;
        for (WrapperProduct product : products) {
            // Any header with a positive shortfall stops checkout with a toast. For example, a
            // header balance of 35 blocks checkout, while 0 or a negative value lets it continue.
            if (product.isHeader && Double.compare(product.getBalance(), 0.0) == 1) {
                view.showToast("不满足起订金额要求，请检查后再去结算");
                return;
            }
        }
        // Offline users get view.showError() with no arguments, and no request is made.
        if (!UserSession.isOnline()) {
            view.showError();
            return;
        }
        // Runs the location check for the session's shop id, then the order-quantity check through
        // checkLocation, under a single loading indicator.
        CartApi.Instance.getLocationCheck(BaseMapReq.newBuilder().put("shopID", UserSession.getShopId()).create())
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(resp -> checkLocation(products, resp))
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> hideLoading())
                .subscribe(new ApiObserver<OrderNumCheckResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // "0x555" is raised by checkLocation, which has already informed the view
                        if (view.isActive() && !TextUtils.equals("0x555", e.getCode())) view.showError(e);
                    }

                    @Override
                    public void onSuccess(OrderNumCheckResp resp) {
                        if (!view.isActive()) return;
                        // An empty supplier list from the order check leads to
                        // showDeletedProducts. Otherwise the view gets the supplier list to
                        // compare with the rows.
                        if (CollectionUtils.isEmpty(resp.getSupplierList())) {
                            view.showDeletedProducts(products);
                        } else {
                            view.showSupplierList(products, resp.getSupplierList());
                        }
                    }
                });
    }

    /**
     * Mutates and returns the same list. The first pass drops every non-header row and removes
     * products with isSelected 1 from each header's list. The second pass drops headers left with
     * an empty list. Example: [H(A: p1 sel 0, p2 sel 1), p1, p2, H(B: p3 sel 1), p3] becomes [H(A:
     * p1)]. Returns null for empty input, or when nothing is left after the first pass.
     */
    public List<WrapperProduct> removeSelected(List<WrapperProduct> products) {
        if (CollectionUtils.isEmpty(products)) return null;
        for (Iterator<WrapperProduct> it = products.iterator(); it.hasNext(); ) {
            WrapperProduct product = it.next();
            if (product.isHeader) {
                List<ProductBean> productBeanList = product.getList();
                if (!CollectionUtils.isEmpty(productBeanList)) {
                    for (Iterator<ProductBean> it1 = productBeanList.iterator(); it1.hasNext(); ) {
                        ProductBean productBean = it1.next();
                        if (productBean.getIsSelected() == 1) {
                            // Removing through the iterator edits the header's own product list,
                            // the same list wrapProducts built.
                            it1.remove();
                        }
                    }
                }
            } else {
                it.remove();
            }
        }
        if (CollectionUtils.isEmpty(products)) return null;
        for (Iterator<WrapperProduct> it = products.iterator(); it.hasNext(); ) {
            WrapperProduct product = it.next();
            if (product.isHeader) {
                if (CollectionUtils.isEmpty(product.getList())) it.remove();
            }
        }
        return products;
    }

    /**
     * The first load always shows the loading indicator.
     */
    @Override
    public void start() {
        setAllSelected(true);
    }

    /**
     * Removes the product from favourites with a one-element id list via cancelCollectProducts. On
     * success it clears the bean's collected flag and calls view.showLoading.
     */
    @Override
    public void showSpecDetail(ProductBean productBean) {
        if (productBean == null) return;
        Observable<Object> observable = ProductDetailPresenterImpl.cancelCollectProducts(Collections.singletonList(productBean.getProductID()));
        if (observable == null) return;
        observable.doOnSubscribe(disposable -> showUncollectLoading(disposable))
                .doFinally(() -> hideUncollectLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.showToast("取消收藏商品成功");
                        productBean.setCollection(false);
                        view.showLoading();
                    }
                });
    }

    /**
     * Calls updateCart with only the purchaser id and then refetches. On success the refreshed
     * cart is rendered with a toast reporting that invalid items were cleared. Nothing happens
     * without a cached user.
     */
    @Override
    public void showEmpty() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        BaseReq<CartReq> req = new BaseReq<>();
        CartReq data = new CartReq();
        data.setPurchaserUserID(user.getPurchaserUserID());
        req.setData(data);
        CartApi.Instance.updateCart(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(ignored -> fetchCart(user))
                .doOnSubscribe(disposable -> showClearLoading(disposable))
                .doFinally(() -> hideClearLoading())
                .subscribe(new ApiObserver<CartResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) view.showError(e);
                    }

                    @Override
                    public void onSuccess(CartResp resp) {
                        if (view.isActive()) {
                            renderCart(resp);
                            view.showToast("已清空失效商品");
                            CartUtil.syncCartSpecs(resp);
                        }
                    }
                });
    }

    /**
     * Runs inside showProducts' flatMap. A failed location check hides the third loading variant
     * and throws, which ends the chain before the order check. A passed check hands off to
     * checkOrderNum.
     */
    private ObservableSource<OrderNumCheckResp> checkLocation(List<WrapperProduct> products, LocationCheckResp resp) throws Exception {
        if (!resp.isLocation()) {
            view.hideLoading3();
            throw new UseCaseException(UseCaseException.ErrorLevel.ERROR, "0x555", "incomplete information");
        } else {
            return checkOrderNum(products);
        }
    }
}
