/*
 * Runs three independent requests for the mine page: order counts, page parameters and unread
 * feedback count. Each sends its result or error to the attached MineView. The cached current user
 * gates each request. Only the order-count load has a guest branch, which clears the view's
 * badges; the other two return without telling the view. attachView must be called before start or
 * any load, since every callback dereferences view.
 */
package com.pelvatix.citymall.app.main.mine;

import com.pelvatix.citymall.api.FeedbackApi;
import com.pelvatix.citymall.api.MineApi;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.feedback.FeedbackUnreadMsgNumReq;
import com.pelvatix.citymall.bean.feedback.FeedbackUnreadMsgNumResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.mine.OrderNumReq;
import com.pelvatix.citymall.bean.mine.OrderNumResp;
import com.pelvatix.citymall.bean.mine.ParamsReq;
import com.pelvatix.citymall.bean.mine.ParamsResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Loads the order counters, the mine parameters and the unread feedback count of the cached user.
 * Without a cached user nothing is requested (the order badges are cleared).
 */
public class MinePresenterImpl implements MinePresenter {

    /**
     * Set only by attachView. Every load and callback reads it without a null check.
     */
    private MineView view;

    /**
     * The private constructor forces creation through newInstance.
     */
    private MinePresenterImpl() {
    }

    public static MinePresenterImpl newInstance() {
        return new MinePresenterImpl();
    }

    @Override
    public void attachView(MineView view) {
        this.view = view;
    }

    /**
     * The three requests are fired back to back without waiting for one another. The first two may
     * show the loading indicator, and the feedback count never does.
     */
    @Override
    public void start() {
        loadOrderNums(true);
        loadParams(true);
        loadFeedbackUnreadCount();
    }

    @Override
    public void loadOrderNums(boolean showLoading) {
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user, the view receives null rather than an empty list. showOrderNums
        // must therefore accept null.
        if (user == null) {
            // a guest has no orders: the last user's badges go
            view.showOrderNums(null);
            return;
        }
        BaseReq<OrderNumReq> req = new BaseReq<>();
        OrderNumReq orderNumReq = new OrderNumReq();
        orderNumReq.setPurchaserID(user.getPurchaserID());
        // The request carries the user's purchaser id and a one-element shop list built from that
        // user's shop id.
        orderNumReq.setShopIDList(Collections.singletonList(user.getShopID()));
        req.setData(orderNumReq);
        // The request goes through the shared scheduler transformer and then DataMapper.
        // doOnSubscribe may show the loading indicator, and doFinally hides it whether the call
        // succeeds, fails or is disposed.
        MineApi.service.listOrderNums(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<List<OrderNumResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Results are delivered only while the view reports itself active, so a
                        // page that has gone away is not updated.
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<OrderNumResp> data) {
                        if (view.isActive()) {
                            view.showOrderNums(data);
                        }
                    }
                });
    }

    @Override
    public void loadParams(boolean showLoading) {
        // A guest returns here without any call to the view, leaving whatever parameters were
        // shown before.
        if (CacheStore.getCurrentUser() == null) {
            return;
        }
        BaseReq<ParamsReq> req = new BaseReq<>();
        req.setData(new ParamsReq());
        MineApi.service.getParams(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<ParamsResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(ParamsResp data) {
                        if (view.isActive()) {
                            view.showParams(data);
                        }
                    }
                });
    }

    @Override
    public void loadFeedbackUnreadCount() {
        if (CacheStore.getCurrentUser() == null) {
            return;
        }
        BaseReq<FeedbackUnreadMsgNumReq> req = new BaseReq<>();
        req.setData(new FeedbackUnreadMsgNumReq());
        // Unlike the other two loads, this one has no doOnSubscribe or doFinally hooks, so it
        // never shows or hides the loading indicator.
        FeedbackApi.service.getUnreadFeedbackCount(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<FeedbackUnreadMsgNumResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(FeedbackUnreadMsgNumResp data) {
                        if (view.isActive()) {
                            view.showFeedbackUnreadCount(data);
                        }
                    }
                });
    }

    /**
     * The disposable is accepted to fit the doOnSubscribe consumer signature but is unused. A
     * false flag turns the load into a silent one.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Hiding checks isActive, which keeps an inactive view from being touched when a request ends
     * after it has gone away.
     */
    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
