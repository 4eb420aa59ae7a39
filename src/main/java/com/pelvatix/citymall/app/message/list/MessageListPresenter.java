package com.pelvatix.citymall.app.message.list;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.message.MessageReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MessageApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageListPresenter implements Presenter<MessageListView> {
    private MessageListView view;
    /**
     * Updated only on success, so a failed load-more asks for the same page again. For example,
     * with lastPage 3, loadMore asks for 4. If that fails, the next loadMore asks for 4 again.
     */
    private int lastPage = 1;
    /**
     * The page being requested right now.
     */
    private int pageNum;

    static MessageListPresenter newInstance() {
        return new MessageListPresenter();
    }

    private void loadMessages(boolean isLoadMore) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        // doFinally hides loading on success, on error and on dispose.
        fetchMessages(userBean)
                .doOnSubscribe(d -> showLoadingIfNeeded(isLoadMore, d))
                .doFinally(this::onRequestFinished)
                .subscribe(new ApiObserver<List<MessageBean>>() {
                    @Override
                    public void onSuccess(List<MessageBean> list) {
                        // Results that arrive after the view is gone are dropped.
                        if (view.isActive()) {
                            lastPage = pageNum;
                            // any page after the first is appended
                            view.showMessageList(list, lastPage != 1);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    private Observable<List<MessageBean>> fetchMessages(UserBean userBean) {
        BaseReq<MessageReq> baseReq = new BaseReq<>();
        MessageReq req = new MessageReq();
        req.setPageNum(pageNum);
        // Must equal the full-page check in the activity, which decides whether more can be
        // loaded.
        req.setPageSize(20);
        req.setEmployeeID(userBean.getPurchaserUserID());
        req.setMessageTypeCode(view.getMessageTypeCode());
        baseReq.setData(req);
        return MessageApi.service.listMessagesByQuery(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Only start() passes true, so only the first load shows the indicator.
     */
    private void showLoadingIfNeeded(boolean isLoadMore, Disposable d) throws Exception {
        if (isLoadMore) {
            view.showLoading2();
        }
    }

    private void onRequestFinished() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public void refresh(boolean isLoadMore) {
        // If this request fails, lastPage keeps its old value, so a later loadMore continues from
        // that page.
        pageNum = 1;
        loadMessages(isLoadMore);
    }

    public void loadMore(boolean isLoadMore) {
        // request the page after the last loaded one
        pageNum = lastPage;
        pageNum++;
        loadMessages(isLoadMore);
    }

    public void attachView(MessageListView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }
}
