/*
 * Loads the current user's complaints page by page and passes each result to a
 * PlatformComplainView. attachView must come before start, refresh or loadMore, because every
 * request reads the view for its target and bill id. pageNum is the page being requested and
 * lastPageNum is the last page that arrived. A successful page 1 replaces the list, and any later
 * page is appended. Callbacks reach the view only while it reports itself active.
 */
package com.pelvatix.citymall.app.platformcomplaint;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ComplainApi;

import io.reactivex.disposables.Disposable;

public class PlatformComplainPresenterImpl implements PlatformComplainPresenter {

    private PlatformComplainView view;
    private int pageNum;
    /**
     * Starts at 1 and changes only on success, so a failed load-more is requested again. For
     * example, with page 2 loaded, loadMore requests page 3; if that fails, the next loadMore
     * requests page 3 again.
     */
    private int lastPageNum = 1;

    static PlatformComplainPresenterImpl newInstance() {
        return new PlatformComplainPresenterImpl();
    }

    @Override
    public void attachView(PlatformComplainView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadData(false);
    }

    @Override
    public void loadMore() {
        pageNum = lastPageNum;
        pageNum++;
        loadData(false);
    }

    @Override
    public void loadData(boolean showLoading) {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user, nothing is sent and the loading state is not touched.
        if (userBean == null) {
            return;
        }
        PlatformComplainListReq req = new PlatformComplainListReq();
        req.setPageNum(pageNum);
        req.setPageSize(20);
        req.setPurchaserID(userBean.getPurchaserID());
        req.setPurchaserShopID(userBean.getShopID());
        req.setTarget(view.getTarget());
        req.setBillID(view.getBillID());

        BaseReq<PlatformComplainListReq> baseReq = new BaseReq<>();
        baseReq.setData(req);

        ComplainApi.service.getPlatformComplainList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(d -> showLoading(showLoading, d))
                .doFinally(this::onRequestFinished)
                .subscribe(new ApiObserver<PlatformComplainListResp>() {
                    @Override
                    public void onSuccess(PlatformComplainListResp resp) {
                        if (view.isActive()) {
                            lastPageNum = pageNum;
                            view.showComplainList(resp, lastPageNum != 1);
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }
                });
    }

    /**
     * The full loading indicator appears only for start and retry. Refresh and load-more pass
     * false and rely on the refresh layout's own animation.
     */
    private void showLoading(boolean showLoading, Disposable d) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    private void onRequestFinished() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void start() {
        pageNum = 1;
        loadData(true);
    }
}
