/*
 * Shows a paged list of local market prices filtered by province, market and produce kind, with
 * side popups for picking each filter. createView binds the views, creates and attaches the
 * presenter, then runs initViews. loadData later builds the shared request with the default
 * province and asks the presenter for prices, markets and kinds. Each filter callback changes that
 * single LocalPriceReq and passes it back to the presenter, which adds paging and answers through
 * the show methods. Pickers are built lazily on first click, so market and kind results that
 * arrive earlier are kept in fields and handed over then.
 */
package com.pelvatix.citymall.app.marketprice.fragments.LocalPrice;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.base.widget.FadePopupWindow;
import com.pelvatix.citymall.bean.marketprice.KindBean;
import com.pelvatix.citymall.bean.marketprice.LocalPriceReq;
import com.pelvatix.citymall.bean.marketprice.LocalPriceResp;
import com.pelvatix.citymall.bean.marketprice.MarketsListBean;
import com.pelvatix.citymall.bean.shop.AreaBean;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;
import lib.common.base.utils.FileUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalPriceFragment extends BaseLazyFragment implements LocalPriceView {

   @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;
   @BindView(R.id.recycler_view) RecyclerView mList;

   @BindView(R.id.title) TextView mTitle;

   @BindView(R.id.text_area) TextView mSelectArea;
   @BindView(R.id.text_market) TextView mSelectMarket;
   @BindView(R.id.text_kind) TextView mSelectKind;

   private LocalPriceAdapter adapter;
   private Unbinder unbinder;
   private LocalPricePresenter presenter;

   // area
   private SelectTypePopup<AreaBean> areaPicker;
   // 市场
   private SelectTypePopup<MarketsListBean> marketPicker;
   /**
    * Last market list received, kept so that a picker built after the response can still be
    * filled; it includes the leading all-markets entry added by the presenter.
    */
   private List<MarketsListBean> markets;

   // 品类
   private SelectTypePopup<KindBean> kindPicker;
   /**
    * Last kind list received, kept for the same reason as markets; it includes the leading
    * all-kinds entry added by the presenter.
    */
   private List<KindBean> kinds;

   /**
    * Single request shared by all filters and by paging; it stays null until loadData runs, so the
    * retry and selection callbacks that read it depend on loadData having run first.
    */
   private LocalPriceReq request;

   /**
    * Lazily built empty view for the price list, reused both for the network-error retry state and
    * for the nothing-found title.
    */
   private EmptyView netErrorView;

   /**
    * Empty view shared by the kind and market pickers; it is reset before each reconfiguration so
    * that one picker's title or retry handler is replaced rather than combined.
    */
   private EmptyView tipsView;

   private EmptyView getNetErrorView() {
      if (netErrorView == null) {
         netErrorView = EmptyView.builder(getActivity()).build();
      }
      return netErrorView;
   }

   private EmptyView getTipsView() {
      if (tipsView == null) {
         tipsView = EmptyView.builder(getActivity()).build();
      }
      return tipsView;
   }

   /**
    * Parses the bundled city.json asset into areas with Gson; an empty read returns an empty list
    * without parsing.
    */
   private List<AreaBean> loadAreas() {
      String content = FileUtils.readAssetFile("city.json", getActivity());
      if (TextUtils.isEmpty(content)) {
         return new ArrayList<>();
      }
      Type type = new TypeToken<ArrayList<AreaBean>>() {}.getType();
      return new Gson().fromJson(content, type);
   }

   /**
    * Binds one price row: the kind and market names, the max and min prices through formatPrice,
    * and the average price shown exactly as returned.
    */
   private class LocalPriceAdapter extends BaseQuickAdapter<LocalPriceResp.LocalPriceBean, BaseViewHolder> {

      public LocalPriceAdapter(@Nullable List<LocalPriceResp.LocalPriceBean> data) {
         super(R.layout.list_item_local_price, data);
      }

      @Override
      protected void convert(BaseViewHolder holder, LocalPriceResp.LocalPriceBean item) {
         TextView txtKind = holder.getView(R.id.txt_kind);
         TextView txtMarket = holder.getView(R.id.txt_market);

         TextView txtMaxPrice = holder.getView(R.id.txt_max_price);
         TextView txtMinPrice = holder.getView(R.id.txt_min_price);
         TextView txtBulkPrice = holder.getView(R.id.txt_bulk_price);

         View itemView = holder.getView(R.id.list_item);

         txtKind.setText(item.getFarmProduceName());
         txtMarket.setText(item.getMarketName());

         txtMaxPrice.setText(CollectionUtils.formatPrice(item.getMaxPrice()));
         txtMinPrice.setText(CollectionUtils.formatPrice(item.getMinPrice()));
         txtBulkPrice.setText(item.getAveragePrice());

         // Alternates row backgrounds by adapter position: positions 0, 2 and 4 get opaque white,
         // while 1, 3 and 5 get a half-transparent grey-blue.
         int position = holder.getAdapterPosition();
         itemView.setBackgroundColor(Color.parseColor(position % 2 == 0? "#FFFFFFFF" : "#80F1F3F7"));
      }
   }

   private void initViews() {
      // Load-more advances one page, and pull-to-refresh restarts at page 1. Both pass false, so
      // the presenter skips showLoading2 while the refresh header or footer shows progress.
      mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
         @Override
         public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            presenter.loadNextPage(request);
         }

         @Override
         public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            presenter.refreshLocalPrices(request, false);
         }
      });
      mList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
      // Starts with no data; showLocalPrices later fills it through setNewData or addData.
      adapter = new LocalPriceAdapter(null);
      mList.setAdapter(adapter);

      // The title shows today's date in the pattern given here.
      mTitle.setText(DateUtils.format(new Date(), "yyyy年MM月dd日价格行情"));
   }

   /**
    * Retry hooked into the kind picker's empty view after a kind load fails.
    */
   private void onKindRetry(View view) {
      presenter.loadKinds();
   }

   private void onMarketRetry(View view) {
      // Reloads markets for whichever province is currently selected in the request.
      presenter.loadMarkets(request.getProvinceCode());
   }

   /**
    * A new province invalidates the chosen market, so the market filter goes back to the all entry
    * (empty code) before prices are refetched. Markets for the new province are then reloaded, and
    * showMarkets replaces the picker's items.
    */
   private void onAreaSelected(AreaBean bean) {
      request.setProvinceCode(bean.getCode());
      mSelectArea.setText(bean.getName());

      mSelectMarket.setText("全部");
      request.setMarketCode("");

      presenter.refreshLocalPrices(request, true);
      presenter.loadMarkets(request.getProvinceCode());
   }

   private void onMarketSelected(MarketsListBean bean) {
      request.setMarketCode(bean.getMarketCode());
      mSelectMarket.setText(bean.getMarketName());

      presenter.refreshLocalPrices(request, true);
   }

   /**
    * Changing the kind keeps the current province and market and restarts prices from page 1 with
    * the loader shown.
    */
   private void onKindSelected(KindBean bean) {
      request.setFatherCode(bean.getFatherCode());
      mSelectKind.setText(bean.getFatherName());

      presenter.refreshLocalPrices(request, true);
   }

   /**
    * Re-requests prices with the loader shown, using the presenter's current page number.
    */
   private void onListRetry(View view) {
      presenter.loadLocalPrices(request, true);
   }

   /**
    * Only NET-level errors install the retry empty view on the list; other levels are handled by
    * the base class alone.
    */
   @Override
   public void showError(UseCaseException e) {
      super.showError(e);
      if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
         getNetErrorView().setNetError(view -> onListRetry(view));
         adapter.setEmptyView(getNetErrorView());
      }
   }

   /**
    * Does nothing if the kind picker has not been opened yet. Otherwise it sets a retry that calls
    * loadKinds as the empty view and clears the items.
    */
   @Override
   public void showKindError() {
      if(null ==kindPicker) return;
      getTipsView().reset();
      getTipsView().setNetError(view -> onKindRetry(view));
      kindPicker.setEmptyView(getTipsView());
      kindPicker.setItems(null);
   }

   /**
    * The list is stored before the null check on the picker, so a picker created later still
    * receives it in onClick.
    */
   @Override
   public void showKinds(List<KindBean> list) {
      kinds = list;
      if(null ==kindPicker) return;
         if (list.size() > 0) {
            kindPicker.setItems(kinds);
         } else {
            getTipsView().reset();
            getTipsView().setTipsTitle("哿，这里什么都没有哦");
            kindPicker.setEmptyView(getTipsView());
            kindPicker.setItems(null);
         }
   }

   /**
    * Stores the markets for a later-built picker. It fills an existing picker, or shows the
    * nothing-here title when the list is empty.
    */
   @Override public void showMarkets(List<MarketsListBean> list) {
      markets = list;
      if(null ==marketPicker) return;
      if (list.size() > 0) {
         marketPicker.setItems(markets);
      } else {
         getTipsView().reset();
         getTipsView().setTipsTitle("哿，这里什么都没有哦");
         marketPicker.setEmptyView(getTipsView());
         marketPicker.setItems(null);
      }
   }

   /**
    * First load: page 1 of prices with the loader shown, plus the market list for the same default
    * province and the full kind list.
    */
   @Override
   protected void loadData() {
      // 默认省份编号：11
      request = new LocalPriceReq();
      request.setProvinceCode("11");
      presenter.loadLocalPrices(request, true);

      presenter.loadMarkets("11");
      presenter.loadKinds();
   }

   /**
    * Each selector builds its popup on first click and toggles it afterwards. A click while the
    * popup is showing dismisses it; otherwise it opens against the window's end edge.
    */
   @OnClick({R.id.text_area, R.id.text_market, R.id.text_kind})
   public void onClick(View view) {
      int id = view.getId();
      FadePopupWindow popup = null;
      switch (id) {
         case R.id.text_area:
            if (areaPicker == null) {
               List<AreaBean> areas = loadAreas();

               areaPicker = new SelectTypePopup<>(getActivity());
               areaPicker.setTitle("选择地区");
               areaPicker.setItems(areas);
               // The first area from the asset starts out marked as selected.
               areaPicker.setSelectedItem(areas.get(0));
               areaPicker.setSelectListener(bean -> onAreaSelected(bean));
            }
            popup = areaPicker;
            break;
         case R.id.text_market:
            if (marketPicker == null) {
               marketPicker = new SelectTypePopup<>(getActivity());
               marketPicker.setTitle("选择市场");
               // markets may still be null if the market request has not returned yet; showMarkets
               // fills the picker when it does.
               marketPicker.setItems(markets);
               marketPicker.setSelectListener(bean -> onMarketSelected(bean));
            }
            popup = marketPicker;
            break;
         case R.id.text_kind:
            if (kindPicker == null) {
               kindPicker = new SelectTypePopup<>(getActivity());
               kindPicker.setTitle("选择品类");
               kindPicker.setItems(kinds);
               kindPicker.setSelectListener(bean -> onKindSelected(bean));
            }
            popup = kindPicker;
            break;
      }
      if (null == popup) return;
      else if (popup.isShowing()) {
         popup.dismiss();
      } else {
         popup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.END, 0, 0);
      }
   }

   /**
    * Releases the view references and click listeners taken in createView.
    */
   @Override
   public void onDestroyView() {
      unbinder.unbind();
      super.onDestroyView();
   }

   @Override
   protected View createView(LayoutInflater inflater, @Nullable ViewGroup container,
         @Nullable Bundle savedInstanceState) {
      View contentView = inflater.inflate(R.layout.fragment_local_price, null);
      unbinder = ButterKnife.bind(this, contentView);

      // The presenter is attached here, before loadData can start any request, because every
      // presenter callback reads its view.
      presenter = LocalPricePresenterImpl.newInstance();
      presenter.attachView(this);

      initViews();
      return contentView;
   }

   /**
    * Besides the base loader, this ends both the refresh header and the load-more footer; the
    * presenter's doFinally calls it after each price request, whether it succeeds or fails.
    */
   @Override
   public void hideLoading() {
      super.hideLoading();
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMore();
   }

   /**
    * Mirrors showKindError for markets; the retry reloads markets for the current province.
    */
   @Override
   public void showMarketError() {
      if(null ==marketPicker) return;
      getTipsView().reset();
      getTipsView().setNetError(view -> onMarketRetry(view));
      marketPicker.setEmptyView(getTipsView());
      marketPicker.setItems(null);
   }

   /**
    * isLoadMore is computed by the presenter as pageNum > 1. Page 1 replaces the list and installs
    * the nothing-here title when it is empty; later pages append only non-empty results.
    */
   @Override
   public void showLocalPrices(LocalPriceResp r, boolean isLoadMore) {
      List<LocalPriceResp.LocalPriceBean> data = r.getLocalPriceBeans();
      if (isLoadMore) {
         if (!CollectionUtils.isEmpty(data)) {
            adapter.addData(data);
         }
      } else {

         if (CollectionUtils.isEmpty(data)) {
            getNetErrorView().setTipsTitle("哿，这里什么都没有哦");
            adapter.setEmptyView(getNetErrorView());
         }
         adapter.setNewData(data);
      }

      // Load-more stays enabled only when a full page came back. With pageSize 20, 20 rows enable
      // it, while 13 rows or a null list disable it.
      mRefreshLayout.setEnableLoadMore(null != data && data.size() == presenter.getPageSize());
   }
}
