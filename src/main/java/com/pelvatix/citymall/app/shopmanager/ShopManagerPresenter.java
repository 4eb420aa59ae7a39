/*
 * Loads pages of shops for the current user's purchaser and hands them to a ShopListView.
 * attachView must run before start, reload or loadNextPage, because every request reads the view.
 * reload sets pageNum to 1, and loadNextPage sets it to loadedPage + 1. loadShops captures that
 * page number, builds the request with the view's keyword, and on success stores the page as
 * loadedPage and tells the view whether to append. Subscriptions are disposed along with the
 * view's lifecycle owner.
 */
package com.pelvatix.citymall.app.shopmanager;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;

import io.reactivex.Observable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class ShopManagerPresenter implements Presenter {

	private ShopListView view;
	// page currently being requested
	private int pageNum;
	public static final int PAGE_SIZE = 20;

	// last page that was loaded successfully
	private int loadedPage = 1;

	private void showLoadingIfNeeded(boolean shouldShowLoading, io.reactivex.disposables.Disposable disposable) throws Exception {
		// The disposable is not used; the indicator appears only when the caller asked for it.
		if (shouldShowLoading) view.showLoading2();
	}

	private void onRequestFinished() throws Exception {
		// doFinally runs this after both success and failure, and it skips an inactive view.
		if (view.isActive())
			view.hideLoading();
	}

	static ShopManagerPresenter newInstance() {
		return new ShopManagerPresenter();
	}

	private void loadShops(boolean shouldShowLoading) {
		UserBean user = CacheStore.getCurrentUser();
		// When no user is cached, nothing is requested and the loading state is left untouched.
		if (user == null) return;
		// The page is captured because a later reload or loadNextPage can change pageNum before
		// this response arrives.
		final int requestedPage = pageNum;
		buildShopRequest(user)
				.doOnSubscribe(disposable -> showLoadingIfNeeded(shouldShowLoading, disposable))
				.doFinally(this::onRequestFinished)
				.as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
				.subscribe(new ApiObserver<List<ShopResp>>() {
					@Override
					public void onFailure(UseCaseException e) {
						if (view.isActive()) view.showError(e);
					}

					@Override
					public void onSuccess(List<ShopResp> list) {
						if (view.isActive()) {
							loadedPage = requestedPage;
							// Page 1 replaces the list, and any later page is appended.
							view.showShops(list, loadedPage != 1);
						}
					}
				});
	}

	private Observable<List<ShopResp>> buildShopRequest(UserBean user) {
		BaseReq<ShopReq> req = new BaseReq<>();
		ShopReq shopReq =new ShopReq();
		shopReq.setPageNum(pageNum);
		shopReq.setPageSize(PAGE_SIZE);
		shopReq.setPurchaserID(user.getPurchaserID());
		// Outside search mode this value is null.
		shopReq.setSearchParam(view.getSearchKeyword());
		req.setData(shopReq);
		return StaffShopApi.Instance
				.getShopList(req)
				.compose(RxSchedulers.applySchedulersOnly())
				.map(new DataMapper<>());
	}

	public void loadNextPage(boolean shouldShowLoading) {
		pageNum = loadedPage + 1;
		loadShops(shouldShowLoading);
	}

	/**
	 * The shouldShowLoading flag decides whether the full loading indicator appears during the
	 * request.
	 */
	public void reload(boolean shouldShowLoading) {
		pageNum = 1;
		loadShops(shouldShowLoading);
	}

	public void attachView(ShopListView v) {
		CollectionUtils.checkNotNull(v);
		this.view = v;
	}

	@Override
	public void start() {
		reload(true);
	}
}
