/*
 * Loads the role-to-permission table and passes it to the attached view. attachView must come
 * before start, because the lifecycle scope and every callback read the view. The call is bound to
 * the view's lifecycle and shows loading on subscribe. It hides loading at the end if the view is
 * still active, and on failure shows the error message as a toast.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role.permission;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.staff.RolePermissionResp;
import com.pelvatix.citymall.bean.staff.RoleReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class RolePermissionPresenter implements Presenter {


    private RolePermissionView view;

    static RolePermissionPresenter create() {
        return new RolePermissionPresenter();
    }

    public void loadPermissions() {
        // The cached user is only checked, not sent; without one nothing loads and the view stays
        // empty.
        if (CacheStore.getCurrentUser() == null) {
            return;
        }
        BaseReq<RoleReq> baseReq = new BaseReq<>();
        // The request body is a RoleReq with no group set.
        RoleReq roleReq = new RoleReq();
        baseReq.setData(roleReq);
        StaffShopApi.Instance.getRolePermissions(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<List<RolePermissionResp>>() {
                    @Override
                    public void onFailure(UseCaseException use) {
                        if (view.isActive()) {
                            view.showToast(use.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<RolePermissionResp> response) {
                        // Results that arrive after the view becomes inactive are dropped.
                        if (view.isActive()) {
                            view.showPermissions(response);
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

    public void attachView(RolePermissionView page) {
        CollectionUtils.checkNotNull(page);
        view = page;
    }

    @Override
    public void start() {
        loadPermissions();
    }
}
