/*
 * Sends the country price requests and returns the results to the attached CountryPriceView. Each
 * request is wrapped in a BaseReq, sent through MarketPriceApi, run through RxSchedulers and
 * unwrapped by DataMapper before an ApiObserver delivers it. Every callback first checks
 * view.isActive(), so results that arrive after the view is inactive are dropped. The two list
 * requests show a loading indicator only when asked to and always hide it when they finish.
 * attachView must be called before any request, since every callback uses the view.
 */
package com.pelvatix.citymall.app.marketprice.fragments.CountryPrice;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseReq;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseResp;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankReq;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankResp;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeBean;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MarketPriceApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CountryPricePresenterImpl implements CountryPricePresenter {
    /**
     * Set only by attachView; there is no detach, so the isActive checks are the only guard on
     * late results.
     */
    private CountryPriceView view;
    /**
     * Package-private factory; the fragment calls attachView right after creating the presenter.
     */
    static CountryPricePresenterImpl newInstance(){return new  CountryPricePresenterImpl();}
    @Override
    public void loadProductTypes(CountryProductTypeReq req) {
        BaseReq<CountryProductTypeReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        // DataMapper unwraps the response body into the payload list before ApiObserver splits it
        // into success and error.
        MarketPriceApi.service.listCountryProductTypes(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<List<CountryProductTypeBean>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.onProductTypeError();
                        }
                    }

                    @Override
                    public void onSuccess(List<CountryProductTypeBean> userInfoRsp) {
                        if (view.isActive()) {
                            view.onProductTypesLoaded(userInfoRsp);
                        }
                    }
                });
    }

    @Override
    public void loadIncrease(CountryInCreaseReq req,boolean showLoading) {
        BaseReq<CountryInCreaseReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        MarketPriceApi.service.getCountryIncrease(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showIncreaseLoading(showLoading,disposable))
                .doFinally(this::hideIncreaseLoading)
                .subscribe(new ApiObserver<CountryInCreaseResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Errors go to the view's showError, where network-level errors become a
                        // retry view.
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CountryInCreaseResp response) {
                        if (view.isActive()) {
                            view.onIncreaseLoaded(response);
                        }
                    }
                });
    }

    @Override
    public void loadPriceRank(CountryPriceRankReq req,boolean showLoading) {

        BaseReq<CountryPriceRankReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        MarketPriceApi.service.getCountryPriceRank(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showRankLoading(showLoading,disposable))
                .doFinally(this::hideRankLoading)
                .subscribe(new ApiObserver<CountryPriceRankResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(CountryPriceRankResp response) {
                        if (view.isActive()) {
                            view.onRankLoaded(response);
                        }
                    }
                });
    }

    /**
     * Called from doOnSubscribe, before the request is sent; the disposable argument is not used.
     */
    private void showIncreaseLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (view.isActive() && showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Runs from doFinally on every outcome, so a success, an error or a pull-to-refresh all end
     * the loading state.
     */
    private void hideIncreaseLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showRankLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (view.isActive() && showLoading) {
            view.showLoading2();
        }
    }

    private void hideRankLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void requestIncrease(CountryInCreaseReq req,boolean showLoading) {
        loadIncrease(req,showLoading);
    }

    @Override
    public void requestPriceRank(CountryPriceRankReq req,boolean showLoading) {
        loadPriceRank(req,showLoading);
    }

    @Override
    public void attachView(CountryPriceView view) {
        this.view = view;
    }
}
