/*
 * Runs the payment step of checkout. Each public method builds a request from sub-bill IDs, the
 * pay type or the cached user, calls a CartApi endpoint, and unwraps the BaseResp payload with
 * DataMapper. Results go to the attached PayView. The methods cover fetching the payment-method
 * list, optionally filling in a balance item through a second settle-state call, opening a cash
 * desk, paying by method, paying by card after reading the card-pay status, and checking
 * settlement by order number. The only state they share is the view. Methods that need a user
 * return without any callback when CacheStore has none.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.text.TextUtils;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.cart.CardPayStatusResp;
import com.pelvatix.citymall.bean.cart.CashDeskResp;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.cart.PayListItem;
import com.pelvatix.citymall.bean.cart.PayListReq;
import com.pelvatix.citymall.bean.cart.PayListResp;
import com.pelvatix.citymall.bean.cart.SettleStatusResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.cache.CacheStore;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.Iterator;
import java.util.List;

/**
 * Presenter for the pay screen. Each request shows a loading state on subscribe and hides it in
 * doFinally, and results go to the view given to attachView. attachView must be called before any
 * request.
 */
public class PayPresenter implements Presenter<PayView> {
    /**
     * Set by attachView and read by every callback and loading hook, so it is null until
     * attachView runs.
     */
    private PayView view;

    static PayPresenter newInstance() {
        return new PayPresenter();
    }

    @Override
    public void attachView(PayView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * Chains two calls: getIp runs first, and its IP becomes terminalIp in the getCashDeskInfo
     * request built inside flatMap. A failure in either call reaches the same onFailure.
     */
    public void openCashDesk(List<String> subBillIds, String payType) {
        CartApi.Instance
                .getIp(BaseMapReq.newBuilder().create())
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(ipResp -> {
                    BaseMapReq req = BaseMapReq.newBuilder()
                            .put("payType", payType)
                            .put("subBillIDs", TextUtils.join(",", subBillIds))
                            .put("terminalIp", ipResp.getIp())
                            .put("client", "2")
                            .put("url", "BackToApp")
                            .create();

                    return CartApi.Instance
                            .getCashDeskInfo(req)
                            .compose(RxSchedulers.applySchedulersOnly())
                            .map(new DataMapper<>());
                }).doOnSubscribe(this::showRedirectLoading)
                .doFinally(this::hideRedirectLoading)
                .subscribe(new ApiObserver<CashDeskResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CashDeskResp resp) {
                        if (resp != null) {
                            // A null payload is dropped with no callback. The payType passed in is
                            // handed back so the view knows which method the cash desk is for.
                            view.onCashDeskLoaded(resp , payType);
                        }
                    }
                });
    }

    /**
     * A single-request variant that takes terminalIp from DensityUtils.getIpAddress instead of a
     * server call. An empty bill list returns at once with no loading state or callback.
     */
    public void openCashDeskForBills(List<String> mSubBillIds, String payType, String source) {
        if (CollectionUtils.isEmpty(mSubBillIds)) {
            return;
        }

        BaseMapReq req = BaseMapReq.newBuilder()
                .put("flag", mSubBillIds.size() == 1 ? "2" : "1")
                .put("payType", payType)
                .put("source", source)
                .put("subBillIDs", TextUtils.join(",", mSubBillIds))
                .put("url", "BackToApp")
                .put("terminalIp", DensityUtils.getIpAddress())
                .create();

        CartApi.Instance
                .getCashDesk(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showCashDeskLoading)
                .doFinally(this::hideCashDeskLoading)
                .subscribe(new ApiObserver<CashDeskResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CashDeskResp resp) {
                        if (resp != null) {
                            view.onCashDeskLoaded(resp , payType);
                        }
                    }
                });


    }


    /**
     * Fetches the payment methods for the cached purchaser and the given groups. The list reaches
     * onPayListLoaded either here or, for a balance item, from applyBalance.
     */
    public void loadPayList(String flag, String payType, List<PayBean.GroupList> groupList) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<PayListReq> baseReq = new BaseReq<>();
        PayListReq payList = new PayListReq();
        payList.setPayType(payType);
        payList.setSource("1");
        payList.setPurchaserID(user.getPurchaserID());
        payList.setGroupList(groupList);
        baseReq.setData(payList);

        CartApi.Instance.getPayList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showPayListLoading)
                .doFinally(this::hidePayListLoading)
                .subscribe(new ApiObserver<PayListResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(PayListResp resp) {
                        // With no records the view gets a toast and cancelPay instead of an empty
                        // list.
                        if (CollectionUtils.isEmpty(resp.getRecords())) {
                            view.showToast("暂无可用的支付方式");
                            view.cancelPay();
                            return;
                        }

                        // Set when the list has to wait for applyBalance, which then calls
                        // onPayListLoaded itself so the list is not shown twice.
                        boolean applyBalance = false;

                        Iterator<PayListItem> iterator = resp.getRecords().iterator();

                        // items "6" and "14" are removed when flag is "1", otherwise their balance is loaded before showing the list
                        while (iterator.hasNext()) {
                            PayListItem item = iterator.next();
                            // Because of the break, only the first item with id "6" or "14" is
                            // handled. For example, ids [3,6,14] with flag "1" leave [3,14]; with
                            // another flag, only item 6 gets its balance loaded.
                            if (TextUtils.equals("6", item.getId()) || TextUtils.equals("14", item.getId())) {
                                if (TextUtils.equals("1", flag)) {
                                    iterator.remove();
                                } else {
                                    applyBalance = true;
                                    applyBalance(resp, item);
                                }
                                break;
                            }
                        }

                        if (!applyBalance) {
                            view.onPayListLoaded(resp);
                        }
                    }
                });
    }

    /**
     * Queries the settle state with groupType "0" and the purchaser ID as groupID. On success it
     * copies the balance and status onto the given item, changing listResp in place, and then
     * passes the whole list to the view. A null payload produces no callback.
     */
    private void applyBalance(PayListResp listResp, PayListItem item) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        BaseMapReq req = BaseMapReq.newBuilder()
                .put("groupType", "0")
                .put("groupID", user.getPurchaserID())
                .create();
        CartApi.Instance.querySettleState(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showBalanceLoading)
                .doFinally(this::hideBalanceLoading)
                .subscribe(new ApiObserver<SettleStatusResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(SettleStatusResp resp) {
                        if (resp != null) {
                            item.setMoney(resp.getBalance());
                            item.setStatus(resp.getStatus());
                            view.onPayListLoaded(listResp);
                        }
                    }
                });
    }

    /**
     * Has no loading hooks. AutoDispose ties the subscription to view.getLifecycleOwner(), read at
     * call time, so it is disposed when that lifecycle ends. Results go to showCardPayStatus, and
     * errors to onCardPayError.
     */
    public void loadCardPayStatus(List<String> subBillIds) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }


        BaseMapReq req = BaseMapReq.newBuilder()
                .put("purchaserID", user.getPurchaserID())
                .put("subBillIDs", CollectionUtils.join(subBillIds, ","))
                .create();

        CartApi.Instance
                .getCardPayStatus(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<CardPayStatusResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        view.onCardPayError(e);
                    }

                    @Override
                    public void onSuccess(CardPayStatusResp resp) {
                        view.showCardPayStatus(resp);
                    }
                });
    }

    /**
     * The six show/hide pairs below differ only in name. Each show ignores the Disposable and
     * shows a loading state, and each hide clears it only while the view is active.
     */
    private void showPaymentLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hidePaymentLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showPayListLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hidePayListLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showBalanceLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideBalanceLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showSettleLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideSettleLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showRedirectLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideRedirectLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showCashDeskLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideCashDeskLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Submits the bills with the chosen paymentWay. The Object payload is ignored, and success
     * only triggers onPaySuccess while the view is active.
     */
    public void payWithMethod(List<String> subBillIDs, String paymentWay) {
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("subBillIDs", TextUtils.join(",", subBillIDs))
                .put("paymentWay", paymentWay)
                .create();
        Observable<BaseResp<Object>> observable = CartApi.Instance.submitPayment(req);
        observable.compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showPaymentLoading)
                .doFinally(this::hidePaymentLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            view.onPaySuccess();
                        }
                    }
                });
    }

    /**
     * Sends one querySettlePay request per call. Handling of the result is shared with
     * pollSettleStatusByNo through subscribeSettleStatus.
     */
    public void pollSettleStatus(String paymentOrderNo) {
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("payOrderNo", paymentOrderNo)
                .create();
        Observable<BaseResp<SettleStatusResp>> observable = CartApi.Instance.querySettlePay(req);
        subscribeSettleStatus(observable, paymentOrderNo);
    }

    /**
     * Shared by both settlement queries, so the outcome mapping below applies to both endpoints.
     */
    private void subscribeSettleStatus(Observable<BaseResp<SettleStatusResp>> observable, String paymentOrderNo) {
        observable.compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showSettleLoading)
                .doFinally(this::hideSettleLoading)
                .subscribe(new ApiObserver<SettleStatusResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(SettleStatusResp resp) {
                        // Outcomes: "SUCCESS" shows a toast and calls onPaySuccess without
                        // cancelPay. "FAILURE" or "ING" shows a toast and then calls cancelPay.
                        // Any other status does nothing. A null payload skips the toasts and goes
                        // straight to cancelPay.
                        if (view.isActive()) {
                            if (resp != null) {
                                if (TextUtils.equals(resp.getStatus(), "SUCCESS")) {
                                    view.showToast("支付成功");
                                    view.onPaySuccess();
                                    return;
                                } else if (TextUtils.equals(resp.getStatus(), "FAILURE")) {
                                    view.showToast("支付失败");
                                } else if (TextUtils.equals(resp.getStatus(), "ING")) {
                                    view.showToast("支付中");
                                } else {
                                    return;
                                }
                            }
                            view.cancelPay();
                        }
                    }
                });
    }

    /**
     * Same request body as pollSettleStatus, sent to getSettleStatus instead.
     */
    public void pollSettleStatusByNo(String paymentOrderNo) {
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("payOrderNo", paymentOrderNo)
                .create();
        Observable<BaseResp<SettleStatusResp>> observable = CartApi.Instance.getSettleStatus(req);
        subscribeSettleStatus(observable, paymentOrderNo);
    }


    /**
     * Pays by card using payToken, groupID and the shop names from a CardPayStatusResp, such as
     * the one loadCardPayStatus hands to showCardPayStatus. The password goes into the request map
     * as given. There is no loading pair: subscribe sets the card alert text and nothing here
     * clears it. The subscription is bound to the view's lifecycle like loadCardPayStatus.
     */
    public void payWithCard(PayBean payBean, CardPayStatusResp cardPayStatusResp, String paymentPassword) {

        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        BaseMapReq req = BaseMapReq.newBuilder()
                .put("purchaserID", user.getPurchaserID())
                .put("password", paymentPassword)
                .put("payToken", cardPayStatusResp.getPayToken())
                .put("groupID", cardPayStatusResp.getGroupID())
                .put("shopName", cardPayStatusResp.getShopName())
                .put("supplierShopName", cardPayStatusResp.getSupplierShopName())
                .put("subBillIDs", CollectionUtils.join(payBean.getmSubBillIDs(), ","))
                .create();

        CartApi.Instance
                .payWithCard(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showPayingToast)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        view.onCardPayError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        view.showPaySuccessAnimation();
                    }
                });

    }

    /**
     * Runs on subscribe and writes the in-progress message into the view's card alert rather than
     * a toast.
     */
    private void showPayingToast(Disposable disposable) throws Exception {
        view.setCardAlert("正在支付，请稍后......");
    }
}
