/*
 * Fetches one status's coupons for the cached user and hands them to the attached view. Both
 * public load calls go through requestDiscounts. It builds the request, shows the loading view
 * only when asked, and hides it when the stream ends. On success it passes the raw response first
 * and then the flattened section list. Every view call is skipped once view.isActive() is false.
 */
package com.pelvatix.citymall.app.discount;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.discount.DiscountListReq;
import com.pelvatix.citymall.bean.discount.DiscountListResp;
import com.pelvatix.citymall.bean.discount.DiscountSectionEntity;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DiscountApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DiscountPresenterImpl implements DiscountPresenter {

    /**
     * Set by attachView. It must be set before any load or refresh, since every callback
     * dereferences it.
     */
    private DiscountView view;

    private void requestDiscounts(int status, boolean showLoading) {
        UserBean user = CacheStore.getCurrentUser();
        // Without a cached user, nothing is requested and no view method is called.
        if (user == null)
            return;
        DiscountListReq req = new DiscountListReq();
        req.setCouponStatus(status);
        req.setPurchaserID(user.getPurchaserID());
        req.setShopID(user.getShopID());

        BaseReq<DiscountListReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        DiscountApi.service.getDiscountList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> onSubscribeLoading(showLoading, disposable))
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<DiscountListResp>() {
                    @Override
                    public void onFailure(UseCaseException throwable) {
                        if (view.isActive()) {
                            view.showError(throwable);
                        }
                    }

                    @Override
                    public void onSuccess(DiscountListResp discountListResp) {
                        if (view.isActive()) {
                            // The response goes first so the host's count updates before the list
                            // is replaced.
                            view.showResponse(discountListResp);
                            view.showDiscounts(toSectionEntities(discountListResp));
                        }
                    }
                });
    }

    private void onSubscribeLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading && view.isActive()) {
            view.showLoading2();
        }
    }


    private List<DiscountSectionEntity> toSectionEntities(DiscountListResp resp) {

        List<DiscountListResp.DiscountItem> items = resp.getList();

        List<DiscountSectionEntity> list = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            DiscountSectionEntity entity = new DiscountSectionEntity(true, items.get(i).getShopName());
            entity.setGroupID(items.get(i).getGroupID());
            entity.setLogoUrl(items.get(i).getLogoUrl());
            entity.setShopID(items.get(i).getShopID());
            list.add(entity);
            List<DiscountListResp.CouponBean> couponList = items.get(i).getCouponList();
            // The second argument is true only for a shop's last coupon. For example, a shop with
            // two coupons followed by a shop with one yields header, false, true, header, true:
            // five entries. A shop without coupons yields just its header.
            for (int j = 0, size = couponList.size(); j < size; j++) {
                list.add(new DiscountSectionEntity(couponList.get(j), j + 1 == size));
            }
        }

        return list;
    }


    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void loadDiscounts(int status) {
        requestDiscounts(status, true);
    }

    @Override
    public void attachView(DiscountView view) {
        this.view = view;
    }

    @Override
    public void refreshDiscounts(int status) {
        requestDiscounts(status, false);
    }

    @Override
    public void start() {

    }
}
