/*
 * Loads bank pages from the wallet service and feeds them to the attached view. pageNo is the
 * shared cursor: refresh resets it to 1, loadMore advances it, and a failed load rolls it back.
 * The view reads it to decide between replacing and appending rows.
 */
package com.pelvatix.citymall.app.wallet.banklist;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.BankListReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BankListPresenterImpl implements BankListPresenter {

    private BankListView view;

    /**
     * Also the threshold the view compares each page against to decide whether load-more stays
     * enabled.
     */
    private int pageSize = 20;

    private int pageNo = 1;

    private void showLoadingIfRequested(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) view.showLoading2();
    }

    static BankListPresenterImpl newInstance() {
        return new BankListPresenterImpl();
    }

    private void hideLoading() throws Exception {
        // Skips the callback once the view is no longer active.
        if (view.isActive()) view.hideLoading();
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void attachView(BankListView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        pageNo = 1;
        loadBankList(false);
    }

    @Override
    public void loadMore() {
        // Advances before requesting, so the request carries the new page, and a failure undoes
        // it.
        pageNo += 1;
        loadBankList(false);
    }

    @Override
    public void loadBankList(boolean showLoading) {
        BankListReq bankListReq = new BankListReq();
        bankListReq.setPageNo(pageNo);
        bankListReq.setPageSize(pageSize);
        BaseReq<BankListReq> req = new BaseReq<>();
        req.setData(bankListReq);
        // doFinally runs after both success and failure, so the view's spinners stop either way.
        WalletApi.service
                .getBankList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfRequested(showLoading, disposable))
                .doFinally(() -> hideLoading())
                .subscribe(new ApiObserver<List<BankListBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) view.showError(e);
                        // a failed page load must not advance the page counter
                        if (pageNo > 1) {
                            // Example: on page 3, loadMore sets 4, and if that fails the counter
                            // returns to 3. A failed first page stays at 1.
                            pageNo -= 1;
                        }
                    }

                    @Override
                    public void onSuccess(List<BankListBean> bankListBeans) {
                        if (view.isActive()) view.showBankList(bankListBeans);
                    }
                });
    }
}
