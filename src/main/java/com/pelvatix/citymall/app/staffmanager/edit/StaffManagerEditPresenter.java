/*
 * Runs the network calls for the staff edit screen: loading a record, adding, updating and
 * uploading an image, with results reported through StaffManagerEditView. Each request wraps its
 * payload in a BaseReq and applies the shared schedulers. DataMapper unwraps the response, a
 * loading indicator is shown on subscribe and hidden in doFinally. The view is touched only while
 * isActive. attachView must be called before any request, since every path dereferences view. Add
 * and update are also tied to the view's lifecycle through AutoDispose.
 */
package com.pelvatix.citymall.app.staffmanager.edit;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.bean.staff.StaffResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;
import com.pelvatix.citymall.api2.ImageUploader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

public class StaffManagerEditPresenter implements Presenter {

    /**
     * Null until attachView; no request may run before it is set.
     */
    private StaffManagerEditView view;

    static StaffManagerEditPresenter create() {
        return new StaffManagerEditPresenter();
    }

    public void loadStaffInfo(String id) {
        BaseReq<StaffResp> req = new BaseReq<StaffResp>();
        // The lookup request carries only the employee id.
        StaffResp resp = new StaffResp();
        resp.setEmployeeID(id);
        req.setData(resp);

        StaffShopApi.Instance.getStaffInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showQueryLoading)
                .doFinally(this::hideQueryLoading)
                .subscribe(new ApiObserver<StaffInfoResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(StaffInfoResp data) {
                        // A null record leaves the form unchanged.
                        if (view.isActive() && data != null) {
                            view.showStaffInfo(data);
                        }
                    }
                });
    }

    public void uploadImage(String path) {
        // The uploaded path is delivered to showEmployeeImage.
        ImageUploader.upload(view, path, view::showEmployeeImage);
    }

    public void attachView(StaffManagerEditView v) {
        // A null view is rejected here, not later in a callback.
        CollectionUtils.checkNotNull(v);
        view = v;
    }

    public void addStaff(StaffInfoResp data) {
        BaseReq<StaffInfoResp> req = new BaseReq<StaffInfoResp>();
        req.setData(data);

        StaffShopApi.Instance.updateStaffInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showAddLoading)
                .doFinally(this::hideAddLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // A null result produces no success callback, so the screen stays open.
                        if (view.isActive() && data != null) {
                            view.onSaveSuccess();
                        }
                    }
                });
    }

    public void updateStaff(StaffInfoResp data) {
        BaseReq<StaffInfoResp> req = new BaseReq<StaffInfoResp>();
        req.setData(data);

        StaffShopApi.Instance.modifyStaffInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showUpdateLoading)
                .doFinally(this::hideUpdateLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive() && data != null) {
                            view.onSaveSuccess();
                        }
                    }
                });
    }

    private void showQueryLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideQueryLoading() throws Exception {
        // The hide steps check isActive because doFinally may run after the screen is gone.
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showAddLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideAddLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideUpdateLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
