/*
 * Drives the wallet screen by loading wallet info and a paged card list through WalletApi and
 * pushing the results to the attached WalletView. It also submits a card id with its code and then
 * reloads the info. attachView must be called before any load or submit, since every observer and
 * callback uses the view. pageIndex is the shared paging cursor: reset sets it back to 1, and each
 * non-empty page advances it.
 */
package com.pelvatix.citymall.app.wallet;

import com.pelvatix.citymall.bean.wallet.WalletCardListResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.api2.WalletApi;

import lib.common.base.utils.CollectionUtils;

/**
 * 钱包
 */
public class WalletPresenterImpl implements WalletPresenter {


  private WalletView view;
  /**
   * The next page to request, counted from 1.
   */
  private int pageIndex = 1;

  public static WalletPresenterImpl newInstance() {
    return new WalletPresenterImpl();
  }

  @Override
  public void loadCards(boolean isInit) {
    WalletApi.listWalletCards(pageIndex,
        new ActivityObserver<WalletCardListResp>(view, isInit) {

          @Override
          public void onNext(WalletCardListResp resp) {

            // On the first load pageIndex is 1, so isAppend is false and the list is replaced.
            // After a non-empty page pageIndex becomes 2, so the next page is appended. An empty
            // page leaves pageIndex unchanged, so loadMore requests the same page again.
            view.showCardList(resp, pageIndex > 1);
            if (CollectionUtils.isEmpty(resp.getRecords())) {
              return;
            }
            pageIndex++;
          }
        });

  }

  @Override
  public void loadInfo(boolean isInit) {
    WalletApi.getWalletInfo(new ActivityObserver<WalletInfo>(view, isInit) {
      @Override
      public void onNext(WalletInfo walletInfo) {
        view.showWalletInfo(walletInfo);
      }
    });
  }

  @Override
  public void reset() {
    pageIndex = 1;
    loadCards(false);
  }

  @Override
  public void loadMore() {
    loadCards(false);
  }

  @Override
  public int getPageSize() {
    // This value is only reported to callers; the card request here passes just the page index.
    return 20;
  }

  @Override
  public void submit(String id, String code) {
    WalletApi.settleDocument(id, code, new ActivityObserver<ResultWrapper<Object>>(view) {
      @Override
      public void onNext(ResultWrapper<Object> wrapper) {
        view.showToast(wrapper.getMessage());
        // A successful submit reloads only the wallet info, not the card list.
        loadInfo(true);
      }
    });
  }

  @Override
  public void attachView(WalletView view) {
    this.view = view;
  }
}
