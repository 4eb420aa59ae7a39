/*
 * Drives the message screen. It fetches message titles for the cached current user, then requests
 * that user's first page of messages, and pushes both to the attached MessageView. Page state is
 * shared by both load paths: pageNum is the page requested and loadedPageNum the page last shown.
 * attachView must run before start or any load, because every callback uses view without a null
 * check. Marking messages read zeroes the stored unread count and restarts the whole
 * title-and-messages load.
 */
package com.pelvatix.citymall.app.message;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.message.MessageReq;
import com.pelvatix.citymall.bean.message.MessageTitleBean;
import com.pelvatix.citymall.bean.message.UserMessageReq;
import com.pelvatix.citymall.bean.message.UserMessageResp;
import com.pelvatix.citymall.common.SettingsManager;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MessageApi;
import com.pelvatix.citymall.api.UserMessageApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class MessagePresenter implements Presenter<MessageView> {
    /**
     * Page to request, read by requestMessages when it builds each request and set to 1 by both
     * first-page paths.
     */
    private int pageNum;
    /**
     * Page of the last list delivered to the view. It is copied from pageNum only on success, so a
     * failed request leaves it unchanged.
     */
    private int loadedPageNum = 1;
    private MessageView view;

    static MessagePresenter newInstance() {
        return new MessagePresenter();
    }

    public void attachView(MessageView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        fetchMessages(true);
    }

    // Reloads the first page of messages without the titles
    public void loadFirstPage(boolean isRefresh){
        pageNum = 1;
        loadMessages(isRefresh);
    }

    // Loads the titles, then the first page of messages
    public void fetchMessages(boolean fetchTitle) {

        UserBean currentUser = CacheStore.getCurrentUser();
        if (currentUser == null) {
            return;
        }

        BaseReq<MessageReq> req = new BaseReq<>();
        MessageReq data = new MessageReq();
        data.setEmployeeID(currentUser.getPurchaserUserID());
        req.setData(data);

        // The title request runs first. Its mapped list feeds flatMap, which shows the titles and
        // chains the page-1 message request, so the observer receives only the messages response,
        // and a failure in either request reaches onFailure.
        MessageApi.service.listMessageTitles(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(titleBeans -> loadTitlesThenMessages(currentUser, titleBeans))
                .doOnSubscribe(disposable -> showLoadingIfNeeded(fetchTitle, disposable))
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<UserMessageResp>() {
                    @Override
                    public void onSuccess(UserMessageResp data) {
                        if (view.isActive()) {
                            // Example: a first-page load sets pageNum to 1, so loadedPageNum
                            // becomes 1 and isLoadMore is false, telling the view to replace its
                            // list; a pageNum of 2 would give true.
                            loadedPageNum = pageNum;
                            view.showMessages(data.getList(), loadedPageNum != 1);
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException t) {
                        if (view.isActive()) {
                            view.showError(t);
                        }
                    }
                });
    }
    /**
     * Backs loadFirstPage with the same message request as fetchMessages, minus the titles, and
     * reports errors as a toast rather than through showError.
     */
    private void loadMessages(boolean fetch){
        UserBean currentUser = CacheStore.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        requestMessages(currentUser)
                .doOnSubscribe(disposable -> showLoadingForRefresh(fetch, disposable))
                .doFinally(this::hideLoadingOnFinish)
                .subscribe(new ApiObserver<UserMessageResp>() {
                    @Override
                    public void onSuccess(UserMessageResp data) {
                        if (view.isActive()) {
                            loadedPageNum = pageNum;
                            view.showMessages(data.getList(), loadedPageNum != 1);
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException t) {
                        if (view.isActive()) {
                            view.showToast(t.getMessage());
                        }
                    }
                });
    }
    /**
     * Marks the current user's messages read by group and employee ID. On success it shows the
     * server's message, zeroes the stored unread count and restarts the full load through start.
     */
    public void confirmAndReload() {
        ActivityObserver<ResultWrapper<Object>> observer = new ActivityObserver<ResultWrapper<Object>>(view) {
            @Override
            public void onSuccess(ResultWrapper<Object> data) {
                view.showToast(data.getMessage());
                SettingsManager.getInstance().setUnreadCount(0);
                start();
            }
        };
        UserBean currentUser = CacheStore.getCurrentUser();
        MessageApi.service.markMessagesRead(BaseMapReq.newBuilder()
                .put("groupID", currentUser.getPurchaserID())
                .put("employeeID", currentUser.getPurchaserUserID())
                .create())
                .compose(RxSchedulers.applyWithMessageResult(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    /**
     * Builds a request for page pageNum with a fixed page size of 20, scoped by the user's
     * purchaser and purchaser user IDs. pageNum is read now, so callers set it first.
     */
    private Observable<UserMessageResp> requestMessages(UserBean currentUser) {
        BaseReq<UserMessageReq> req = new BaseReq<>();
        UserMessageReq data = new UserMessageReq();
        data.setPageNum(pageNum);
        data.setPageSize(20);
        data.setGroupID(currentUser.getPurchaserID());
        data.setUserID(currentUser.getPurchaserUserID());
        req.setData(data);

        return UserMessageApi.service.getUserMessage(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }
    /**
     * Runs inside flatMap once titles arrive. It hands the titles to the view, then resets to page
     * 1 before building the message request, since requestMessages reads pageNum at that point.
     */
    private ObservableSource<UserMessageResp> loadTitlesThenMessages(UserBean currentUser, List<MessageTitleBean> titles) throws Exception {
        view.showTitles(titles);
        pageNum = 1;

        return requestMessages(currentUser);
    }

    private void showLoadingIfNeeded(boolean fetch, Disposable disposable) throws Exception {
        // The indicator is shown only when the caller asks for it; start always passes true.
        if (fetch) {
            view.showLoading2();
        }
    }

    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
    private void showLoadingForRefresh(boolean fetch, Disposable disposable) throws Exception {
        if (fetch) {
            view.showLoading2();
        }
    }

    private void hideLoadingOnFinish() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}
