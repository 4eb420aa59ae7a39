/*
 * Loads one quotation's detail by bill number, and submits approve or reject audits for the detail
 * screen. setView must run before start or audit, since the subscribe and result callbacks read
 * the view. loadDetail shows the loading indicator on subscribe, hides it when finished, and
 * passes non-null data to showDetail. audit sends the caller's request wrapped in BaseReq and uses
 * its reviewType to choose onAuditPassed or onAuditRejected.
 */
package com.pelvatix.citymall.app.pricemanager.quotation.detail;

import android.text.TextUtils;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationAuditReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationDetailResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.QuotationApi;
import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

public class QuotationDetailPresenter implements Presenter {

    private QuotationDetailView view;
    /**
     * Fixed at construction; a null or empty value makes loadDetail return without sending
     * anything.
     */
    private String billNo;

    private QuotationDetailPresenter(String billNo) {
        this.billNo = billNo;
    }

    static QuotationDetailPresenter newInstance(String billNo) {
        return new QuotationDetailPresenter(billNo);
    }

    public void loadDetail() {
        if (TextUtils.isEmpty(billNo)) {
            return;
        }
        BaseReq<QuotationReq> req = new BaseReq<>();
        QuotationReq bean = new QuotationReq();
        bean.setBillNo(billNo);
        req.setData(bean);
        QuotationApi.api.getQuotationDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onRefreshSubscribe)
                .doFinally(this::onRefreshFinally)
                .subscribe(new ApiObserver<QuotationDetailResp>() {
                    @Override
                    public void onSuccess(QuotationDetailResp data) {
                        // Null data is ignored without any message, while errors become a toast.
                        if (view.isActive()) {
                            if (data != null) {
                                view.showDetail(data);
                            }
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    private void onRefreshSubscribe(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void onRefreshFinally() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    public void setView(QuotationDetailView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        loadDetail();
    }

    /**
     * reviewType only picks the success callback: 1 calls onAuditPassed and 2 calls
     * onAuditRejected. Any other value ends with the loading hidden and no callback.
     */
    public void audit(QuotationAuditReq req, final int reviewType) {
        BaseReq<QuotationAuditReq> r = new BaseReq<>();
        r.setData(req);
        // The request is sent as the caller built it; this method only wraps it in BaseReq.
        QuotationApi.api.auditQuotation(r)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onAuditSubscribe)
                .doFinally(this::onAuditFinally)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            if (reviewType == 1) {
                                view.onAuditPassed();
                            } else if (reviewType == 2) {
                                view.onAuditRejected();
                            }
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    private void onAuditSubscribe(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    /**
     * The isActive check skips hiding the indicator on a view that is gone.
     */
    private void onAuditFinally() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }
}
