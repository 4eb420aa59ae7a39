/*
 * Sends edits from the change screen to the group info API and reports the outcome to the attached
 * view. It has three request paths: a whole loaded group record, a group field edit and a personal
 * field edit. The two edit paths fill in an ID taken from the cached user. On success the view is
 * told the info is saved; a personal edit first copies the email into the cached user. The
 * callbacks written here check isActive before touching the view.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoChangeReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.groupinfo.PersonInfoChangeReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.GroupInfoApi;

import io.reactivex.disposables.Disposable;

public class GroupInfoChangePresenterImpl implements GroupInfoPresenter {

    /**
     * Set by attachView; each request path uses it in its callbacks, so it must be attached before
     * any request.
     */
    private GroupInfoView view;

    public static GroupInfoChangePresenterImpl create() {
        return new GroupInfoChangePresenterImpl();
    }

    @Override
    public void onGroupInfoLoaded(GroupInfoResp data) {
        // With no cached user nothing is sent; otherwise the loaded group record is wrapped and
        // submitted as is.
        if (CacheStore.getCurrentUser() == null) {
            return;
        }
        BaseReq<GroupInfoResp> req = new BaseReq<>();
        req.setData(data);
        oberveUpdateGroupInfo(req);
    }

    private void oberveUpdateGroupInfo(BaseReq<GroupInfoResp> req) {
        // Schedulers are applied first, then DataMapper maps the raw response. The loading
        // indicator shows on subscribe and hides in doFinally, whether the call succeeds, fails or
        // is disposed.
        GroupInfoApi.service.submitGroupInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingOnSave)
                .doFinally(this::hideLoadingAfterSave)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            view.onInfoSaved();
                        }
                    }
                });
    }

    @Override
    public void attachView(GroupInfoView view) {
        this.view = view;
    }

    private void showLoadingOnSave(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }

    private void hideLoadingAfterSave() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void updatePersonInfo(PersonInfoChangeReq req) {
        UserBean bean = CacheStore.getCurrentUser();
        if (bean == null) {
            return;
        }
        // The observer is built before the request so that applyWithLoading can use it as well;
        // only the success case is handled here.
        ActivityObserver<Object> observer = new ActivityObserver<Object>(view) {
            @Override
            public void onSuccess(Object object) {
                if (view.isActive()) {
                    // After the server accepts, the request's email is copied into the cached user
                    // and saved before the view is told.
                    bean.setEmail(req.getEmail());
                    CacheStore.saveUser(bean);
                    view.onInfoSaved();
                }
            }
        };
        // The person is identified by the cached user's purchaser user ID, which overwrites any ID
        // already in the request.
        req.setEmployeeID(bean.getPurchaserUserID());
        BaseReq<PersonInfoChangeReq> reqMap = new BaseReq<>();
        reqMap.setData(req);

        GroupInfoApi.service.updatePersonInfo(reqMap)
                .compose(RxSchedulers.applyWithLoading(observer))
                .subscribe(observer);
    }

    /**
     * The same guarded show and hide pair as the save path, used by updateGroupInfo.
     */
    private void showLoadingOnChange(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }

    private void hideLoadingAfterChange() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void updateGroupInfo(GroupInfoChangeReq req) {
        UserBean bean = CacheStore.getCurrentUser();
        if (bean == null) {
            return;
        }
        BaseReq<GroupInfoChangeReq> reqMap = new BaseReq<>();
        // The group is identified by the cached user's purchaser ID; the caller supplies only the
        // edited field.
        req.setGroupID(bean.getPurchaserID());
        reqMap.setData(req);

        GroupInfoApi.service.updateGroupInfo(reqMap)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingOnChange)
                .doFinally(this::hideLoadingAfterChange)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            view.onInfoSaved();
                        }
                    }
                });
    }
}
