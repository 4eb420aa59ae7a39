/*
 * Fetches the shops linked to an object id page by page and hands each page to the attached view.
 * The private constructor leaves newInstance as the only way to build it. attachView must run
 * before start, refresh or loadMore, because the response callback reads the view. start and
 * refresh reset the counter to 1, and loadMore fetches whatever page the counter holds.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.invoice.RelevanceShopBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.InvoiceService;

import lib.common.base.utils.CollectionUtils;

public class RelevanceShopPresenterImpl implements RelevanceShopPresenter {

  private String objectId;

  private RelevanceShopView view;

  private int pageNo;

  private RelevanceShopPresenterImpl() {
  }

  private void fetchShops(boolean loadMore) {
    InvoiceService.getRelevantShops(
        objectId,
        pageNo,
        new ActivityObserver<SingleListResp<RelevanceShopBean>>(view, loadMore) {
          @Override
          public void onNext(SingleListResp<RelevanceShopBean> resp) {
            view.showShops(resp.getRecords(), pageNo > 1);
            // only advance to the next page when this page returned data
            if (CollectionUtils.isEmpty(resp.getRecords())) {
              return;
            }
            // An empty page returns before this line, so the counter stays put and the next
            // loadMore requests that same page again.
            RelevanceShopPresenterImpl.this.pageNo++;
          }
        }
    );
  }

  public static RelevanceShopPresenterImpl newInstance(String objectId) {
    RelevanceShopPresenterImpl impl = new RelevanceShopPresenterImpl();
    impl.objectId = objectId;
    return impl;
  }

  @Override
  public void refresh() {
    pageNo = 1;
    fetchShops(false);
  }

  @Override
  public void loadMore() {
    fetchShops(false);
  }

  @Override
  public void attachView(RelevanceShopView relevanceShopView) {
    CollectionUtils.checkNotNull(relevanceShopView);
    this.view = relevanceShopView;
  }

  @Override
  public void start() {
    pageNo = 1;
    fetchShops(true);
  }

}
