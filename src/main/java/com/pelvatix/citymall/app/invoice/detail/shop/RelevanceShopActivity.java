/*
 * Screen listing the shops linked to an invoice detail, reached by route with the detail id as its
 * "object" extra. onCreate binds views, injects detailId, builds the list, then creates the
 * presenter, which keeps that id. Pull gestures call the presenter's refresh or loadMore. The
 * presenter answers with showShops or showError, and hideLoading stops both refresh indicators.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.invoice.RelevanceShopBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import lib.common.base.utils.CollectionUtils;

@Route(path = "/activity/invoice/detail/shop")
public class RelevanceShopActivity extends BaseLoadActivity implements RelevanceShopView {

  @BindView(R.id.srl_title_bar)
  HeaderBar mTitleBar;
  @BindView(R.id.srl_list)
  RecyclerView mListView;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout mRefreshView;

  @Autowired(name = "object")
  String detailId;

  private RelevanceShopPresenter presenter;

  private RelevanceShopAdapter adapter;

  private void initPresenter() {
    presenter = RelevanceShopPresenterImpl.newInstance(detailId);
    presenter.attachView(this);
    presenter.start();
  }

  private void initView() {
    mTitleBar.setHeaderTitle("关联门店");

    adapter = new RelevanceShopAdapter();

    SimpleHorizontalDecoration listDecoration = new SimpleHorizontalDecoration(
        ContextCompat.getColor(this, R.color.border_eee),
        DensityUtils.dpToPx(1)
    );
    listDecoration.setOffsetsWithColor(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0, -1);

    mListView.addItemDecoration(listDecoration);
    mListView.setAdapter(adapter);

    mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        presenter.loadMore();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.refresh();
      }
    });

  }

  /**
   * Retry from the network-error empty view calls start, which sends the presenter back to page
   * one.
   */
  @SuppressWarnings({"UnusedParameters", "unused"})
  private void onRetry(View view) {
    presenter.start();
  }

  public static void start(String objectId) {
    RouterUtils.navigateWithObject("/activity/invoice/detail/shop", objectId);
  }

  @Override
  public void showShops(List<RelevanceShopBean> shops, boolean loadMore) {
    // An appended page that is empty leaves the list as it is. A first page replaces the data and
    // shows an empty tip when it has no shops.
    if (loadMore) {
      if (!CollectionUtils.isEmpty(shops)) {
        adapter.addData(shops);
      }
    } else {
      adapter.setNewData(shops);
      if (CollectionUtils.isEmpty(shops)) {
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTips2("没有门店数据");
        adapter.setEmptyView(builder.build());
      }
    }

    // a full page of 20 means more may follow
    mRefreshView.setEnableLoadMore(shops != null && shops.size() == 20);
  }

  @Override
  public void showError(UseCaseException e) {
    super.showError(e);
    // Only network errors swap in an empty view with a retry button; other levels get just the
    // base handling.
    if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
      EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
      builder.setRetryListener(this::onRetry);
      builder.setNetError2(true);
      this.adapter.setEmptyView(builder.build());
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_simple_refresh_list);
    // Views must be bound before initView uses them, and detailId injected before initPresenter
    // passes it on.
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    initView();
    initPresenter();
  }

  @Override
  public void hideLoading() {
    // Ends both the refresh and the load-more indicators, since either gesture may have started
    // the request.
    mRefreshView.finishRefresh();
    mRefreshView.finishLoadMore();
    super.hideLoading();
  }
}
