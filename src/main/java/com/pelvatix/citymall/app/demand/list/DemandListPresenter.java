/*
 * Pages the current user's feedback list for a DemandListView, 20 entries per request. refresh and
 * loadMore only choose the page number in currentPage and share loadDemands. lastPage records the
 * last page that loaded successfully, so loadMore always asks for the page after it. attachView
 * must run before start, refresh or loadMore, because every callback reads view.
 */
package com.pelvatix.citymall.app.demand.list;

import com.pelvatix.citymall.app.demand.ProductDemandActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.demand.DemandListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;

public class DemandListPresenter implements Presenter{
  private DemandListView view;
  private int lastPage = 1;
  private int currentPage;

  static DemandListPresenter newInstance() {
    return new DemandListPresenter();
  }

  @Override
  public void start() {
    refresh(true);
  }

  private void loadDemands(boolean isLoading) {
    // With no signed-in user, nothing is requested and the loading state does not change.
    if (CacheStore.getCurrentUser() == null) return;

    Observable<DemandListResp> ob = ProductDemandActivity.requestDemandList(null, currentPage, 20);
    // A null observable from requestDemandList means no request and no callbacks at all.
    if (ob != null) {
      ob.doOnSubscribe(disposable -> onRequestStart(isLoading, disposable))
          .doFinally(this::hideLoadingIfActive)
          .subscribe(new ApiObserver<DemandListResp>() {
            @Override
            public void onSuccess(DemandListResp resp) {
              if (view.isActive()) {
                // lastPage moves only on success, so a failed load-more retries the same page. For
                // example, after page 1 loads, loadMore asks for page 2; success sets lastPage to
                // 2 and reports isLoadMore true, so the rows are appended.
                lastPage = currentPage;
                view.showDemandList(resp.getRecords(), lastPage != 1);
              }
            }

            @Override
            public void onFailure(UseCaseException e) {
              if (view.isActive()) {
                view.showToast(e.getMessage());
              }
            }
          });
    }
  }

  private void onRequestStart(boolean isLoading, io.reactivex.disposables.Disposable disposable) throws Exception {
    if (isLoading) {
      view.showLoading2();
    }
  }

  private void hideLoadingIfActive() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  public void refresh(boolean isLoading) {
    currentPage = 1;
    loadDemands(isLoading);
  }

  public void loadMore(boolean isLoading) {
    currentPage = lastPage + 1;
    loadDemands(isLoading);
  }

  public void attachView(DemandListView v) {
    CollectionUtils.checkNotNull(v);
    this.view = v;
  }
}
