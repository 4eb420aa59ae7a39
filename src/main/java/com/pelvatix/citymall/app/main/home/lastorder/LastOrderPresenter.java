/*
 * Drives a last-order screen. It loads the cart, then lists the products from the current user's
 * last order. The user can add the selected specs to the cart, or send them for settlement and go
 * on to order confirmation. Each network flow shows a loading indicator on subscribe and hides it
 * in doFinally, and each callback checks view.isActive() before touching the view, because results
 * can arrive after the view has gone. attachView must run before start or any other method, since
 * every method dereferences the view field.
 */
package com.pelvatix.citymall.app.main.home.lastorder;

import android.text.TextUtils;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SettlementResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.main.LastOrderPurchaseReq;
import com.pelvatix.citymall.bean.main.LastOrderReq;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MainApi;
import com.pelvatix.citymall.utils.router.RouterUtils;
import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LastOrderPresenter implements Presenter<LastOrderView> {

    /**
     * Holds the screen this presenter talks to; it is set only by attachView and is null until
     * then.
     */
    private LastOrderView view;

    static LastOrderPresenter newInstance() {
        return new LastOrderPresenter();
    }

    public void attachView(LastOrderView view) {
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // The indicator shown here is hidden by reloadAfterStart once the cart load calls back,
        // and loadLastOrder then shows its own.
        view.showLoading2();
        // The last-order request is made only from this callback, so the cart load and the list
        // load run one after the other, never in parallel.
        CartUtil.loadCart(this::reloadAfterStart);
    }

    private void reloadAfterStart() {
        if (view.isActive()) {
            view.hideLoading();
            // Drops any selection made before the reload, so specs picked from the old list do not
            // carry over into the new one.
            view.clearSelectedSpecs();
            loadLastOrder();
        }
    }

    public void addToCart() {
        List<ProductBean.SpecsBean> specs = view.getSelectedSpecs();
        // With an empty selection the user gets a toast and no request is sent.
        if (CollectionUtils.isEmpty(specs)) {
            view.showToast("您还没有选择商品");
            return;
        }
        UserBean user = CacheStore.getCurrentUser();
        // Without a cached user the method returns silently: no toast and no request.
        if (user == null) {
            return;
        }

        // The indicator is shown on subscribe and hidden in doFinally, which runs after success
        // and after error alike.
        CartPresenter.updateCartInfo(specs, user)
                .doOnSubscribe(this::onAddCartStart)
                .doFinally(this::onAddCartFinish)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            view.showToast("加入进货单成功");
                            //加入产品成功后，更新一下购物车
                            //更新后需要取消选择加入购物车的产品
                            view.showLoading2();
                            // The cart is reloaded under a new indicator; only when that reload
                            // calls back does resetSelection hide the indicator and clear the
                            // chosen specs.
                            CartUtil.loadCart(this::resetSelection);
                        }
                    }

                    private void resetSelection() {
                        if (view.isActive()) {
                            view.hideLoading();
                            view.clearSelectedSpecs();
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                });
    }

    /**
     * The disposable is not kept; this method exists only to match the consumer that doOnSubscribe
     * expects.
     */
    private void onAddCartStart(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onAddCartFinish() throws Exception {
        // The stream can end after the screen is gone, so hiding is guarded by isActive.
        if (view.isActive()) {
            view.hideLoading();
        }
    }



    public void loadLastOrder() {
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user the list is set to null and no request is made.
        if (user==null){
            view.showLastOrderList(null);
            return;
        }
        // Wraps the current user's purchaser ID, shop ID and purchaser-user ID in the BaseReq
        // envelope the service takes.
        BaseReq<LastOrderReq> requestBody = new BaseReq<>();
        LastOrderReq cartQueryDetailParam = new LastOrderReq();
        cartQueryDetailParam.setPurchaserID(user.getPurchaserID());
        cartQueryDetailParam.setShopID(user.getShopID());
        cartQueryDetailParam.setPurchaserUserID(user.getPurchaserUserID());
        requestBody.setData(cartQueryDetailParam);


        MainApi.service.listLastOrderProducts(requestBody)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onLastOrderStart)
                .doFinally(this::onLastOrderFinish)
                .subscribe(new ApiObserver<List<ProductBean>>() {
                    @Override
                    public void onSuccess(List<ProductBean> productBeans) {
                        if (view.isActive()) {
                            view.showLastOrderList(productBeans);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                            // On failure the error is shown and the list is set to null, the same
                            // as on the no-user path.
                            view.showLastOrderList(null);
                        }
                    }
                });
    }

    private void onLastOrderStart(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onLastOrderFinish() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * 勾选提交结算
     **/
    public void submitSettlement() {
        List<ProductBean.SpecsBean> specs = view.getSelectedSpecs();
        if (CollectionUtils.isEmpty(specs)) {
            view.showToast("您还没有选择商品");
            return;
        }
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<LastOrderPurchaseReq> requestBody = new BaseReq<>();
        LastOrderPurchaseReq productReq = new LastOrderPurchaseReq();
        productReq.setStallID(UserSession.getStallsId());
        // IsStall is 1 when the session holds a stall ID and 0 when that ID is null or empty,
        // because TextUtils.isEmpty treats both as empty.
        productReq.setIsStall(!TextUtils.isEmpty(productReq.getStallID())? 1 : 0);
        productReq.setPurchaserID(user.getPurchaserID());
        productReq.setPurchaserName(user.getPurchaserName());
        productReq.setShopID(user.getShopID());
        productReq.setShopName(user.getShop().getShopName());
        List<LastOrderPurchaseReq.SpecsBean> specsBeans = new ArrayList<>();
        // Each selected spec becomes one request entry: its product ID, its cart count as the
        // quantity, and its spec ID. For example, a count of 3 and a spec ID of 12 become the
        // strings "3" and "12".
        for (ProductBean.SpecsBean productSpecsListBean : specs) {
            LastOrderPurchaseReq.SpecsBean specsBean = new LastOrderPurchaseReq.SpecsBean();
            specsBean.setProductID(productSpecsListBean.getProductID());
            specsBean.setProductNum(String.valueOf(productSpecsListBean.getShopcartNum()));
            specsBean.setProductSpecID(String.valueOf(productSpecsListBean.getSpecID()));
            specsBeans.add(specsBean);
        }
        productReq.setSpecs(specsBeans);
        requestBody.setData(productReq);

        MainApi.service.getLastOrderSettlement(requestBody)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onSettlementStart)
                .doFinally(this::onSettlementFinish)
                .subscribe(new ApiObserver<SettlementResp>() {
                    @Override
                    public void onSuccess(SettlementResp settlementResp) {
                        // A null response is ignored: there is no navigation and no message.
                        if (view.isActive() && settlementResp != null) {
                            // Tags the settlement with source value "2" before passing it as a
                            // parcelable to the order-confirm route.
                            settlementResp.setIsFromShopcart("2");
                            RouterUtils.navigateWithParcelable("/activity/order/confirm", settlementResp);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }
                });
    }

    private void onSettlementStart(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onSettlementFinish() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
