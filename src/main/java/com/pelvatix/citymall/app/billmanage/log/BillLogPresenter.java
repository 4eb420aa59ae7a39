/*
 * Loads a statement's operation log and hands it to the view. attachView or setView must run
 * before start, since start reads the statement id from the view and the success callback calls
 * back into it. The request shows loading through the observer and is disposed with the observer's
 * lifecycle owner.
 */
package com.pelvatix.citymall.app.billmanage.log;

import com.pelvatix.citymall.base.IPresenter;
import com.pelvatix.citymall.base.LifecycleHost;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.bill.BillLogBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.BillApi;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

class BillLogPresenter implements IPresenter {
    private BillLogView view;

    private BillLogPresenter() {

    }

    public static BillLogPresenter newInstance() {
        return new BillLogPresenter();
    }

    @Override
    public void attachView(LifecycleHost activity) {
        // The host must implement BillLogView or this cast throws ClassCastException.
        setView((BillLogView) activity);
    }

    public void setView(BillLogView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // The observer is built on the view, and its owner later scopes the subscription.
        // onSuccess passes the list unchanged to showLogs.
        ActivityObserver<List<BillLogBean>> observer = new ActivityObserver<List<BillLogBean>>(view) {
            @Override
            public void onSuccess(List<BillLogBean> value) {
                view.showLogs(value);
            }
        };

        // Load the operation log of the current statement
        BillApi.Instance.getBillLogs(BaseMapReq.newBuilder()
                .put("statementId", view.getStatementId())
                .create())
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }
}
