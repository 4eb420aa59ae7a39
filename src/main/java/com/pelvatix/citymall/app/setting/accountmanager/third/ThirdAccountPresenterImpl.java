/*
 * Sends a third-account request for the current user and tells the attached view when it succeeds.
 * Instances are created only through newInstance. attachView must run before queryThirdAccount,
 * because the request's observer is built from the stored view and that view's lifecycle owner
 * scopes the subscription.
 */
package com.pelvatix.citymall.app.setting.accountmanager.third;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import lib.common.base.utils.CollectionUtils;

class ThirdAccountPresenterImpl implements ThirdAccountPresenter {

	private ThirdAccountPresenterImpl() { }

	public static ThirdAccountPresenterImpl newInstance() {
		return new ThirdAccountPresenterImpl();
	}

	@Override public void start() { }

	private ThirdAccountView view;

	@Override public void attachView(ThirdAccountView view) {
		CollectionUtils.requireNonNull(view);
		this.view = view;
	}

	@Override public void queryThirdAccount(int type) {
		ActivityObserver<Object> observer = new ActivityObserver<Object>(this.view) {
			@Override public void onSuccess(Object data) {
				// The response body is ignored; only the fact of success reaches the view.
				view.onThirdAccountLoaded();
			}
		};
		// Sends the type as a string under thirdType, along with the cached user's purchaser user
		// ID. The loading transformer uses the same observer, and AutoDispose ends the
		// subscription with the owner's lifecycle.
		LoginApi.Instance.submitLoginExtra(
				BaseMapReq.newBuilder()
						.put("thirdType", String.valueOf(type))
						.put("userID", CacheStore.getCurrentUser().getPurchaserUserID()).create()
		)
				.compose(RxSchedulers.applyWithLoading(observer))
				.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
				.subscribe(observer);
	}

}
