/*
 * Builds and sends paged inspection list requests for an attached view. pageNum and pageSize are
 * its only state: loadMore resets to page 1 and refresh advances by one, and both then call
 * setRefreshing. setRefreshing reads the cached user and the view's date filter at call time and
 * passes the response or error back to the view. A failed later page rolls the counter back.
 */
package com.pelvatix.citymall.app.order.inspection.list;

import com.pelvatix.citymall.app.order.t.InspectionListView;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.inspection.InspectionListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class InspectionListPresenter implements
        com.pelvatix.citymall.app.order.t.InspectionListPresenter {

    /**
     * This is the shared request path: the observer both feeds the loading transformer and
     * supplies the lifecycle owner that AutoDispose ties the subscription to.
     */
    public static void request(final BaseMapReq req,
                               ActivityObserver<InspectionListResp> activityObserver) {
        OrderApi.service.listInspections(req)
                .compose(RxSchedulers.applyWithLoading(activityObserver))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from
                        (activityObserver.getOwner())))
                .subscribe(activityObserver);
    }

    public static InspectionListPresenter newInstance() {
        return new InspectionListPresenter();
    }

    private InspectionListView view;

    //分页页面大小
    private int pageSize = 20;
    //分页页码
    private int pageNum = 1;

    @Override
    public void setRefreshing(boolean refreshing) {
        // Without a cached user, no request is sent and the view gets no callback.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;
        BaseMapReq req = BaseMapReq.newBuilder().put("pageNum", String.valueOf(pageNum))
                .put("pageSize", String.valueOf(pageSize))
                .put("purchaserID", userBean.getPurchaserID())
                .put("shopID", userBean.getShopID())
                .put("startTime", view.getKeyword())
                .put("endTime", view.getStatus())
                .create();
        request(req, new ActivityObserver<InspectionListResp>(view, refreshing) {

            @Override
            public void onError(UseCaseException ex) {
                super.onError(ex);
                view.showError(ex);
                // Undoes the increment from refresh so a retry asks for the same page; for
                // example, a failed page 3 leaves pageNum at 2, and page 1 is never decremented.
                if (pageNum > 1)
                    pageNum--;
            }

            @Override
            public void onSuccess(InspectionListResp data) {
                view.showList(data);
            }
        });
    }

    /**
     * Returns the page size of 20, which the view compares against the returned item count.
     */
    @Override
    public int getPageNo() {
        return pageSize;
    }


    @Override
    public void loadMore() {
        pageNum = 1;
        setRefreshing(false);
    }

    @Override
    public void refresh() {
        pageNum++;
        setRefreshing(false);
    }

    @Override
    public void attachView(InspectionListView view) {
        this.view = view;
    }

    /**
     * Returns the current page number, and the view treats 1 as a fresh list.
     */
    @Override
    public int getPageSize() {
        return pageNum;
    }

}
