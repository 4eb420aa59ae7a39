/*
 * Loads a wallet card's transaction history page by page. refresh and loadDeals restart at page 1
 * and loadMore advances one page, and all three send their request through setLoading. setLoading
 * reads the filters from the attached view, sends one request and reports the result back to that
 * view. attachView must be called first, since every request reads from view. pageNo and
 * committedPage together let a failed page load roll back.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.wallet.WalletCardDealListResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

import io.reactivex.disposables.Disposable;

public class CardDealDetailPresenter implements DealDetailPresenter {
    private DealDetailView view;

    // last page that loaded successfully; restored into pageNo on failure
    private int committedPage = 1;
    private int pageNo = 1;
    private int pageSize = 20;

    public static CardDealDetailPresenter newInstance() {
        return new CardDealDetailPresenter();
    }

    @Override
    public int getPageType() {
        // Returns the page size, 20.
        return pageSize;
    }

    @Override
    public void loadMore() {
        this.pageNo += 1;
        setLoading(false);
    }

    @Override
    public void attachView(DealDetailView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        this.pageNo = 1;
        setLoading(false);
    }

    /**
     * The flag only decides whether the loading indicator is shown: loadDeals passes true, while
     * refresh and loadMore pass false.
     */
    @Override
    public void setLoading(boolean loading) {
        // All values are sent as strings, and shopID is filled from the view's getOrderNo.
        BaseMapReq request = BaseMapReq.newBuilder()
                .put("cardNo", view.getCardNo())
                .put("endDate", view.getEndTime())
                .put("startDate", view.getStartTime())
                .put("pageNo", String.valueOf(pageNo))
                .put("pageSize", String.valueOf(pageSize))
                .put("shopID", view.getOrderNo())
                .put("tradeType", view.getDealType())
                .create();

        WalletApi.service.getWalletCardDeals(request)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(loading, disposable))
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<WalletCardDealListResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                            // Example: with page 2 committed, loadMore asks for page 3; if that
                            // fails, pageNo goes back to 2, so the next loadMore requests page 3
                            // again.
                            pageNo = committedPage;
                        }
                    }

                    @Override
                    public void onSuccess(WalletCardDealListResp resp) {
                        if (view.isActive()) {
                            // The second argument is false only for page 1, so the view can tell a
                            // first page from a further one.
                            view.showDealList(resp, pageNo > 1);
                            committedPage = pageNo;
                        }
                    }
                });
    }

    private void showLoadingIfNeeded(boolean loading, Disposable disposable) throws Exception {
        if (loading) {
            view.showLoading2();
        }
    }

    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void loadDeals() {
        this.pageNo = 1;
        setLoading(true);
    }
}
