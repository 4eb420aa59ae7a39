/*
 * Runs the bill PDF screen's network calls and reports results to the attached BillPDFView. Each
 * request wraps its payload in BaseReq, runs on RxSchedulers' schedulers and is unwrapped by
 * DataMapper. It ends in an ApiObserver whose callbacks touch the view only while it is active.
 * attachView must come before any request, since every callback and loading hook reads the view
 * field.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.BillSealSignedReq;
import com.pelvatix.citymall.bean.bill.BillSealSignedResp;
import com.pelvatix.citymall.bean.bill.BillSealStatusReq;
import com.pelvatix.citymall.bean.bill.BillSealStatusResp;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AccountApi;
import com.pelvatix.citymall.api.BillApi;

import io.reactivex.disposables.Disposable;

public class BillPDFPresenterImpl implements BillPDFPresenter {

    /**
     * Null until attachView and never cleared here, so isActive is what guards late callbacks.
     */
    private BillPDFView view;

    @Override
    public void attachView(BillPDFView view) {
        this.view = view;
    }

    static BillPDFPresenterImpl create() {
        return new BillPDFPresenterImpl();
    }

    @Override
    public void loadSealStatus() {
        // Without a cached user nothing is sent and the view receives no callback at all.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<BillSealStatusReq> req = new BaseReq<>();
        BillSealStatusReq data = new BillSealStatusReq();
        data.setGroupID(user.getPurchaserID());
        req.setData(data);
        // Failures go to showError, so a network failure brings up the retry view; successes go to
        // onSealStatus.
        BillApi.Instance.getBillSealStatus(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<BillSealStatusResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(BillSealStatusResp o) {
                        if (view.isActive()) {
                            view.onSealStatus(o);
                        }
                    }
                });
    }

    /**
     * doOnSubscribe hook for signAgreement; shows the indicator as the request starts.
     */
    private void showLoadingForAgreement(Disposable d) throws Exception{
        if(view.isActive()){
            view.showLoading2();
        }
    }

    /**
     * doFinally hook, so it runs after success, failure or disposal alike.
     */
    private void hideLoadingForAgreement() throws Exception{
        if(view.isActive()){
            view.hideLoading();
        }
    }

    /**
     * Sends a group parameter of type 17 with value 2 for the current purchaser, and returns
     * before any request when no user is cached. Failures only toast; success lets the view query
     * the seal status again.
     */
    @Override
    public void signAgreement() {
        UserBean user = CacheStore.getCurrentUser();
        GroupParams param = new GroupParams();
        if(user == null){
            return;
        }
        BaseReq<GroupParams> req = new BaseReq<>();
        param.setParameValue(2);
        param.setParameType(17);
        param.setGroupID(user.getPurchaserID());
        req.setData(param);
        AccountApi.Instance.queryGroupParams(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForAgreement)
                .doFinally(this::hideLoadingForAgreement)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if(view.isActive()){
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if(view.isActive()){
                            view.onAgreementSigned();
                        }
                    }
                });
    }

    /**
     * doFinally hook for signBill; hides the indicator whichever way the request ends.
     */
    private void hideLoadingForSign() throws Exception{
        if(view.isActive()){
            view.hideLoading();
        }
    }

    private void showLoadingForSign(Disposable d) throws Exception{
        if(view.isActive()){
            view.showLoading2();
        }
    }

    /**
     * Unlike the other requests it needs no cached user; the statement number comes from the
     * view's parsed extra. Failures only toast, and success hands the signed PDF data to
     * onSealSigned.
     */
    @Override
    public void signBill(String billStatementNo) {
        BaseReq<BillSealSignedReq> req = new BaseReq<>();
        BillSealSignedReq param = new BillSealSignedReq();
        param.setBillStatementNo(billStatementNo);
        req.setData(param);
        BillApi.Instance.signBillSeal(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForSign)
                .doFinally(this::hideLoadingForSign)
                .subscribe(new ApiObserver<BillSealSignedResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if(view.isActive()){
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BillSealSignedResp billSealSignedResp) {
                        if(view.isActive()){
                            view.onSealSigned(billSealSignedResp);
                        }
                    }
                });
    }
}
