/*
 * Lists the orders tied to one invoice page by page, with the invoice amount from the caller shown
 * at the bottom. onCreate injects the ID and amount, sets up the list and the refresh callbacks,
 * then starts a presenter built from the ID. The presenter answers through showOrders and
 * showError. hideLoading stops both the refresh spinner and the load-more spinner.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.pelvatix.citymall.app.invoice.select.order.SelectOrderAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

/**
 * 发票关联的订单，分页加载；底部显示发票金额。"object0" 为发票 ID，"object1" 为金额。
 */
@Route(path = "/activity/invoice/detail/order")
public class RelevanceOrderActivity extends BaseLoadActivity implements RelevanceOrderView {

  @BindView(R.id.iro_bottom_amount)
  TextView mBottomAmount;
  @BindView(R.id.iro_list_view)
  RecyclerView mListView;
  @BindView(R.id.iro_refresh_layout)
  SmartRefreshLayout mRefreshLayout;

  @Autowired(name = "object0")
  String invoiceId;
  @Autowired(name = "object1")
  double amount;

  /**
   * Assigned after the refresh listener is set. The listener reads this field only when a pull
   * happens, and by then onCreate has finished.
   */
  private RelevanceOrderPresenter presenter;
  private SelectOrderAdapter adapter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice_relevance_order);
    ButterKnife.bind(this);
    ARouter.getInstance().inject(this);
    // The bottom amount is set only here and is never updated from the loaded orders.
    mBottomAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(amount)));
    adapter = new SelectOrderAdapter();
    SimpleHorizontalDecoration decoration = new SimpleHorizontalDecoration(
        ContextCompat.getColor(this, R.color.border_eee), DensityUtils.dpToPx(1));
    mListView.addItemDecoration(decoration);
    mListView.setAdapter(adapter);
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
      }
    });
    presenter = RelevanceOrderPresenterImpl.newInstance(invoiceId);
    presenter.attachView(this);
    presenter.start();
  }

  @Override
  public void showOrders(List<InvoiceOrderBean> list, boolean loadMore) {
    // A load-more page is appended only when it is non-empty. A first page replaces the data and,
    // when empty, adds the no-orders empty view.
    if (loadMore) {
      if (!CollectionUtils.isEmpty(list)) {
        adapter.addData(list);
      }
    } else {
      adapter.setNewData(list);
      if (CollectionUtils.isEmpty(list)) {
        adapter.setEmptyView(EmptyView.builder(this).setTips2("没有订单数据").build());
      }
    }
    // Load-more stays on only after a full page of 20. A page of 20 allows another request, while
    // a page of 13 or a null list turns it off.
    mRefreshLayout.setEnableLoadMore(list != null && list.size() == 20);
  }

  @Override
  public void showError(UseCaseException e) {
    super.showError(e);
    // Only NET-level errors swap in the retry view; other levels get just the base handling.
    if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
      adapter.setEmptyView(EmptyView.builder(this)
          .setRetryListener(this::onRetry)
          .setNetError2(true)
          .build());
    }
  }

  /**
   * Retry restarts the presenter rather than calling refresh.
   */
  private void onRetry(View view) {
    presenter.start();
  }

  @Override
  public void hideLoading() {
    // Both finish calls run because the same hideLoading ends either a pull-to-refresh or a
    // load-more. The base class then ends its own loading state.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
    super.hideLoading();
  }
}
