/*
 * Fetches the role list for the current user's purchaser group and hands it to the attached view,
 * with the staff member's existing roles pre-checked. attachView must be called before start,
 * because loadRoles reads the view for the lifecycle scope and in every callback. The request is
 * bound to the view's lifecycle through AutoDispose. It shows a loading indicator on subscribe and
 * hides it when the stream ends, and failures appear as a toast. Callbacks skip UI work once the
 * view reports inactive.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.staff.RoleReq;
import com.pelvatix.citymall.bean.staff.RoleResp;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoleListPresenter implements Presenter {

    /**
     * The staff member being edited. It may be null, in which case no role is pre-selected.
     */
    private StaffInfoResp staffInfo;
    private SelectRoleView view;

    private RoleListPresenter(StaffInfoResp staffInfo) {
        this.staffInfo = staffInfo;
    }

    static RoleListPresenter create(StaffInfoResp staffInfo) {
        return new RoleListPresenter(staffInfo);
    }

    /**
     * 标记员工已有的岗位为选中
     */
    private List<RoleResp.RecordsBean> markSelectedRoles(RoleResp response) {
        // A null response or empty records yields a new empty list, never null.
        if (response == null || CollectionUtils.isEmpty(response.getRecords())) {
            return new ArrayList<>();
        }
        // With no staff member or no held roles, the records are returned as received, keeping
        // whatever select flags they already carry.
        if (staffInfo == null) {
            return response.getRecords();
        }
        if (CollectionUtils.isEmpty(staffInfo.getRoles())) {
            return response.getRecords();
        }
        // Records are indexed by id in a LinkedHashMap, so each held role id is matched in
        // constant time and list order is kept. If two records share an id, the later one replaces
        // the earlier but keeps its position, so the result has one entry per id. Example: records
        // with ids 1, 2, 3 and staff roles 3 and 9 give the list 1, 2, 3 with 3 checked; 9 is
        // ignored.
        Map<Object, RoleResp.RecordsBean> map = new LinkedHashMap<>();
        for (RoleResp.RecordsBean roleInfo : response.getRecords()) {
            map.put(roleInfo.getId(), roleInfo);
        }
        for (StaffInfoResp.RolesBean roleInfo : staffInfo.getRoles()) {
            if (map.containsKey(roleInfo.getRoleID())) {
                map.get(roleInfo.getRoleID()).setSelect(true);
            }
        }
        return new ArrayList<>(map.values());

    }

    public void loadRoles() {
        // Without a cached user nothing is requested and the view is never told, so the list stays
        // empty.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        BaseReq<RoleReq> baseReq = new BaseReq<>();
        RoleReq roleReq = new RoleReq();
        roleReq.setGroupID(userBean.getPurchaserID());
        baseReq.setData(roleReq);
        StaffShopApi.Instance.getRole(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<RoleResp>() {
                    @Override
                    public void onFailure(UseCaseException use) {
                        if (view.isActive()) {
                            view.showToast(use.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RoleResp response) {
                        if (view.isActive()) {
                            view.showRoles(markSelectedRoles(response));
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public void attachView(SelectRoleView page) {
        CollectionUtils.checkNotNull(page);
        view = page;
    }

    @Override
    public void start() {
        loadRoles();
    }
}
