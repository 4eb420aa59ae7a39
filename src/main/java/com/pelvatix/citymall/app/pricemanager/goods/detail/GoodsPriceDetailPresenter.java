/*
 * Fetches the per-shop price details for one product spec and holds the result as the full list
 * the detail screen filters. The spec ID is fixed at construction, attachView must come before
 * start, and start just triggers the single load. goodsList stays null until a load succeeds while
 * the view is active, and getGoodsList hands out that same list.
 */
package com.pelvatix.citymall.app.pricemanager.goods.detail;

import android.text.TextUtils;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.api.QuotationApi;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsDetailResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsPriceDetailPresenter implements Presenter {

    private GoodsPriceDetailView view;
    private String productSpecId;
    /**
     * Replaced on each successful load and read by the activity as the unfiltered source.
     */
    private List<PriceGoodsDetailResp> goodsList;

    private GoodsPriceDetailPresenter(String productSpecId) {
        this.productSpecId = productSpecId;
    }

    /**
     * Package-private, so only code in this package, such as the detail activity, creates these
     * presenters.
     */
    static GoodsPriceDetailPresenter newInstance(String productSpecId) {
        return new GoodsPriceDetailPresenter(productSpecId);
    }

    public void attachView(GoodsPriceDetailView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        this.loadGoodsDetail();
    }

    public void loadGoodsDetail() {
        // Without a spec ID or a cached user nothing is requested and the list stays as it was.
        if (TextUtils.isEmpty(productSpecId)) {
            return;
        }

        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        BaseReq<QuotationReq> reqBase = new BaseReq<>();
        QuotationReq req = new QuotationReq();
        req.setProductSpecID(this.productSpecId);
        req.setPurchaserID(userBean.getPurchaserID());
        reqBase.setData(req);

        // The indicator is shown on subscribe and hidden in doFinally on success, failure or
        // disposal.
        QuotationApi.api.getPriceGoodsDetails(reqBase)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<List<PriceGoodsDetailResp>>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showToast(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<PriceGoodsDetailResp> priceGoodsDetailResps) {
                        // A result arriving after the view became inactive is discarded and not
                        // stored.
                        if (view.isActive()) {
                            goodsList = priceGoodsDetailResps;
                            view.showGoodsList(goodsList);
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    public List<PriceGoodsDetailResp> getGoodsList() {
        return this.goodsList;
    }
}
