/*
 * Acts as a router with no screen of its own. After injection, onCreate asks for page 1 (size 1)
 * of the current user's demands, filtered by demandId. It then forwards and finishes: to the add
 * page when there is no user, on error, or when the total is 0; to the list page when demandId is
 * empty; otherwise to the detail page with the first record. The loading indicator is hidden in
 * doFinally.
 */
package com.pelvatix.citymall.app.demand;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.demand.DemandListReq;
import com.pelvatix.citymall.bean.demand.DemandListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DemandApi;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/user/demand", extras = 1)
public class ProductDemandActivity extends BaseLoadActivity {

    @Autowired(name = "object")
    String demandId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before loadDemandList, which reads demandId.
        ARouter.getInstance().inject(this);
        loadDemandList();
    }

    // 有需求时跳转列表或详情，无需求或未登录时跳转新增页
    private void loadDemandList() {
        // A page size of 1 is enough both to learn whether any demand exists and to take the first
        // record for the detail page.
        Observable<DemandListResp> observable = requestDemandList(demandId, 1, 1);
        if (observable != null) {
            // doFinally runs on success, error or disposal. AutoDispose ends the subscription with
            // this activity's lifecycle.
            ObservableSubscribeProxy<DemandListResp> as = observable
                    .doFinally(this::onRequestFinished)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)));
            as
                    .subscribe(new ApiObserver<DemandListResp>() {

                        @Override
                        public void onError(UseCaseException exception) {
                            openAddPage();
                        }

                        @Override
                        public void onSuccess(DemandListResp listResp) {
                            // Skips navigation if the activity is no longer active when the
                            // response arrives.
                            if (!isActive()) return;
                            if (listResp.getTotalSize() == 0) {
                                openAddPage();
                            } else {
                                if (TextUtils.isEmpty(demandId)) {
                                    RouterUtils.navigateAndFinish("/activity/user/demand/list", ProductDemandActivity.this);
                                } else if (!CollectionUtils.isEmpty(listResp.getRecords())) {
                                    // When demandId is set, the detail page opens only if records
                                    // is non-empty.
                                    RouterUtils.navigateWithParcelableAndFinish("/activity/user/demand/detail", ProductDemandActivity.this, listResp.getRecords().get(0));
                                }
                            }
                        }
                    });

        } else {
            // A null observable means no cached user, which leads to the add page as well.
            openAddPage();
        }
    }

    /**
     * Public and static so other screens can build the same request. It returns null when
     * CacheStore has no current user, and callers must check for that.
     */
    public static Observable<DemandListResp> requestDemandList(String demandId, int pageIndex, int pageSize) {
        UserBean currentUser = CacheStore.getCurrentUser();
        if (currentUser == null) return null;
        BaseReq<DemandListReq> req = new BaseReq<>();
        DemandListReq listReq = new DemandListReq();
        listReq.setPageNum(pageIndex);
        listReq.setId(demandId);
        listReq.setPageSize(pageSize);
        listReq.setPurchaserID(currentUser.getPurchaserID());
        req.setData(listReq);
        // The response is mapped through DataMapper into DemandListResp.
        return DemandApi.service.getDemandList(req).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>());
    }

    /**
     * Declared throws Exception so it can serve as the Action passed to doFinally.
     */
    private void onRequestFinished() throws Exception {
        if (!isActive()) return;
        hideLoading();
    }

    private void openAddPage() {
        RouterUtils.navigateAndFinish("/activity/user/demand/add", this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBar(this);
    }
}
