/*
 * Fetches markets, produce kinds and paged local prices from MarketPriceApi and reports results
 * back to the attached view. Paging state lives in pageNum: refreshLocalPrices resets it to 1 and
 * loadNextPage increments it, then both delegate to loadLocalPrices. That method writes the
 * current page and size onto the caller's request and sends it. Every callback checks
 * view.isActive() before touching the view, and attachView must run before any load.
 */
package com.pelvatix.citymall.app.marketprice.fragments.LocalPrice;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.marketprice.KindBean;
import com.pelvatix.citymall.bean.marketprice.KindListReq;
import com.pelvatix.citymall.bean.marketprice.LocalPriceReq;
import com.pelvatix.citymall.bean.marketprice.LocalPriceResp;
import com.pelvatix.citymall.bean.marketprice.MarketsListBean;
import com.pelvatix.citymall.bean.marketprice.MarketsListReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.MarketPriceApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class LocalPricePresenterImpl implements LocalPricePresenter {
   private LocalPriceView view;
   /**
    * One-based page index shared across calls; it steps back by one when a later page fails.
    */
   private int pageNum = 1;
   private int pageSize = 20;

   /**
    * Shows the blocking loader only when isLoadMore is true, which in the fragment means the
    * initial load, a retry or a filter change; pull-to-refresh and paging pass false.
    */
   private void onSubscribeLoading(boolean isLoadMore, Disposable disposable) throws Exception {
      if (view.isActive() && isLoadMore) {
         view.showLoading2();
      }
   }

   static LocalPricePresenterImpl newInstance() {
      return new LocalPricePresenterImpl();
   }

   /**
    * Runs through doFinally after success or error, so the fragment's refresh and load-more
    * indicators always end.
    */
   private void onLoadFinally() throws Exception {
      if (view.isActive()) view.hideLoading();
   }

   @Override
   public void loadMarkets(String provinceCode) {
      BaseReq<MarketsListReq> req = new BaseReq<>();
      MarketsListReq d = new MarketsListReq();
      d.setProvinceCode(provinceCode);
      req.setData(d);

      MarketPriceApi.service.listMarkets(req).compose(RxSchedulers.applySchedulersOnly())
            .map(new DataMapper<>())
            .subscribe(new ApiObserver<List<MarketsListBean>>() {
               @Override
               public void onError(UseCaseException e) {
                  if (view.isActive()) {
                     view.showMarketError();
                  }
               }

               @Override
               public void onSuccess(List<MarketsListBean> list) {
                  if (view.isActive()) {
                     // Prepends an all-markets entry with an empty code, the same empty code the
                     // fragment sets when a province change resets the market filter.
                     MarketsListBean bean = new MarketsListBean();
                     bean.setMarketCode("");
                     bean.setMarketName("全部");
                     list.add(0, bean);

                     view.showMarkets(list);
                  }
               }
            });
   }

   @Override
   public void loadLocalPrices(LocalPriceReq req, boolean isLoadMore) {
      BaseReq<LocalPriceReq> r = new BaseReq<>();
      // Changes the caller's request, so the fragment's shared object carries the page and size
      // that were sent.
      req.setPageNum(pageNum);
      req.setPageSize(pageSize);
      r.setData(req);
      MarketPriceApi.service.getLocalPrice(r).compose(RxSchedulers.applySchedulersOnly())
            .map(new DataMapper<>())
            .doOnSubscribe(disposable -> onSubscribeLoading(isLoadMore, disposable))
            .doFinally(() -> onLoadFinally())
            .subscribe(new ApiObserver<LocalPriceResp>() {
               // On failure the error goes to the view and pageNum steps back. If page 3 fails,
               // pageNum returns to 2, so the next loadNextPage asks for page 3 again; page 1
               // stays at 1.
               @Override
               public void onError(UseCaseException e) {
                  if (view.isActive()) view.showError(e);
                  // 请求失败时回退页码
                  if (pageNum > 1) pageNum--;
               }

               @Override
               public void onSuccess(LocalPriceResp r) {
                  if (view.isActive()) {
                     // The append-or-replace choice comes from pageNum, not from the isLoadMore
                     // argument, which only controls the loader.
                     view.showLocalPrices(r, pageNum > 1);
                  }
               }
            });
   }

   @Override
   public int getPageSize() {
      return pageSize;
   }

   @Override
   public void attachView(LocalPriceView contract) {
      this.view = contract;
   }

   @Override
   public void refreshLocalPrices(LocalPriceReq req, boolean isLoadMore) {
      pageNum = 1;
      loadLocalPrices(req, isLoadMore);
   }

   @Override
   public void loadNextPage(LocalPriceReq request) {
      // Increments before loading, so the request carries the next page number.
      pageNum++;
      loadLocalPrices(request, false);
   }

   @Override
   public void loadKinds() {
      BaseReq<KindListReq> req = new BaseReq<>();
      req.setData(new KindListReq());

      MarketPriceApi.service.listKinds(req).compose(RxSchedulers.applySchedulersOnly())
            .map(new DataMapper<>())
            .subscribe(new ApiObserver<List<KindBean>>() {
               @Override
               public void onError(UseCaseException e) {
                  if (view.isActive()) {
                     view.showKindError();
                  }
               }

               @Override
               public void onSuccess(List<KindBean> list) {
                  if (view.isActive()) {
                     // Prepends an all-kinds entry with an empty father code, so choosing it
                     // clears the kind filter.
                     KindBean bean = new KindBean();
                     bean.setFatherCode("");
                     bean.setFatherName("全部");
                     list.add(0, bean);
                     view.showKinds(list);
                  }
               }
            });
   }
}
