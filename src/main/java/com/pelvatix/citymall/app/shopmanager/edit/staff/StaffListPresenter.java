/*
 * Loads staff in pages of 20, filtered by the view's search keyword. start and refresh reset to
 * page one, and loadNextPage requests the current page. The counter advances only after a
 * non-empty page arrives, so an empty reply leaves it in place.
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.staff.StaffResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;

import lib.common.base.utils.CollectionUtils;
import com.uber.autodispose.AutoDispose;

import java.util.List;

public class StaffListPresenter implements Presenter {
    private StaffSelectView view;
    /**
     * Next page to request; zero until start or refresh runs.
     */
    private int page;

    private StaffListPresenter() {
    }

    static StaffListPresenter create() {
        return new StaffListPresenter();
    }

    public void refresh() {
        page = 1;
        fetchStaff(false);
    }

    public void loadNextPage() {
        fetchStaff(false);
    }

    /**
     * The loading flag goes to ActivityObserver. start passes true, while refresh and loadNextPage
     * pass false.
     */
    private void fetchStaff(boolean loading) {
        ActivityObserver<List<StaffResp>> staffObserver = new ActivityObserver<List<StaffResp>>(view, loading) {
            @Override
            public void onSuccess(List<StaffResp> staffResps) {
                // Example: start sets page 1, the reply is shown with false so it replaces the
                // list, and page becomes 2. The next loadNextPage fetches page 2 and passes true
                // to append, and page becomes 3.
                StaffListPresenter.this.view.showStaffList(staffResps, page > 1);
                if (CollectionUtils.isEmpty(staffResps)) return;
                page++;
            }
        };
        BaseReq<ShopReq> reqBaseReq = new BaseReq<>();
        ShopReq req = new ShopReq();
        req.setPageNum(page);
        req.setPageSize(20);
        req.setSearchParam(view.getSearchKeyword());
        reqBaseReq.setData(req);
        StaffShopApi.Instance.getStaffList(reqBaseReq)
                .compose(RxSchedulers.applyWithLoading(staffObserver))
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(staffObserver);
    }

    public void attachView(StaffSelectView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        page = 1;
        fetchStaff(true);
    }
}
