/*
 * Sends AssociateReq to the association API and reports the outcome to the attached view. submit
 * stamps the request with the cached user's purchaser ID, wraps it in BaseReq and runs it on the
 * schedulers from RxSchedulers. DataMapper unwraps the response. Loading is shown on subscribe and
 * hidden in doFinally, and results reach the view only while it is active. attachView must precede
 * submit.
 */
package com.pelvatix.citymall.app.setting.associatesupplyergroup;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.setting.AssociateReq;
import com.pelvatix.citymall.bean.setting.AssociateResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AssociateApi;

import io.reactivex.disposables.Disposable;

public class AssociateSupplyerGroupPresenterImpl implements AssociateSupplyerGroupPresenter {

	/**
	 * Set by attachView; submit and its callbacks dereference it, so it must be set first.
	 */
	private AssociateSupplyerGroupView view;

	static AssociateSupplyerGroupPresenterImpl create() {
		return new AssociateSupplyerGroupPresenterImpl();
	}

	@Override
	public void attachView(AssociateSupplyerGroupView view) {
		this.view = view;
	}

	private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
		view.showLoading2();
	}

	private void hideLoadingOnFinally() throws Exception {
		// doFinally runs after success, failure or disposal, so the check guards each of those
		// cases.
		if (view.isActive()) {
			view.hideLoading();
		}
	}

	@Override
	public void submit(AssociateReq request) {
		UserBean userBean = CacheStore.getCurrentUser();
		// With no cached user nothing is sent and the view gets no callback, not even a loading
		// indicator.
		if (userBean == null) {
			return;
		}
		// Overwrites any group ID already on the request, on every call.
		request.setGroupID(userBean.getPurchaserID());
		BaseReq<AssociateReq> baseReq = new BaseReq<>();
		baseReq.setData(request);
		AssociateApi.api
				.getAssociate(baseReq)
				.compose(RxSchedulers.applySchedulersOnly())
				.map(new DataMapper<>())
				.doOnSubscribe(this::showLoadingOnSubscribe)
				.doFinally(this::hideLoadingOnFinally)
				.subscribe(new ApiObserver<AssociateResp>(){

					@Override
					public void onSuccess(AssociateResp data) {
						if (view.isActive()) {
							view.showGroupState(data);
						}
					}

					@Override
					public void onFailure(UseCaseException e) {
						if (view.isActive()) {
							view.showError(e);
						}
					}
				});
	}
}
