/*
 * Shows the current user's product feedback entries in a pull-to-refresh list and leaves paging to
 * DemandListPresenter, which reports back through showDemandList. The activity attaches itself as
 * the presenter's view and starts it, which loads page one with the loading indicator. Pull-down
 * refresh and pull-up load-more then ask for the first or next page without that indicator. It
 * also subscribes on the EventBus to RefreshDemandList, so a change made on another screen reloads
 * the list, and tapping a row opens the detail screen with that row's bean.
 */
package com.pelvatix.citymall.app.demand.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.demand.DemandListBean;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.event.RefreshDemandList;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @class describe 商品反馈列表
 */
@Route(path = "/activity/user/demand/list", extras = 1)
public class DemandListActivity extends BaseLoadActivity implements DemandListView {

  @BindView(R.id.recyclerview)
  RecyclerView mRecyclerview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  private DemandListAdapter adapter;
  private DemandListPresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_demand_list);
    // Fields must be bound before initViews touches the RecyclerView and the refresh layout.
    ButterKnife.bind(this);
    initViews();

    presenter = DemandListPresenter.newInstance();
    // start() requests page one at once, so attachView has to come first or the presenter has no
    // view to report to.
    presenter.attachView(this);
    presenter.start();

    // The isRegistered check keeps a second register call from throwing when the activity is
    // already subscribed.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
  }

  private void initViews() {
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    // Starts with no data; rows arrive later through showDemandList.
    adapter = new DemandListAdapter(null);
    adapter.setOnItemClickListener((adapter1, view, position) -> {
      DemandListBean demand = (DemandListBean) adapter1.getItem(position);
      if (demand != null) {
        RouterUtils.navigateWithParcelable("/activity/user/demand/detail", demand);
      }
    });
    EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
    emptyBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
    // The adapter shows this view whenever its data list is empty.
    adapter.setEmptyView(emptyBuilder.build());
    mRecyclerview.setAdapter(adapter);
    mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dp2px(this, 5)));

    mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passing false skips the presenter's loading dialog, since the pull header already shows
        // progress; hideLoading below ends that animation.
        presenter.refresh(false);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore(false);
      }
    });
  }

  @Override
  public void showDemandList(List<DemandListBean> demands, boolean isLoadMore) {
    if (isLoadMore) {
      adapter.addData(demands);
    } else {
      // A refresh replaces all rows, so a new page one never stacks on top of old data.
      adapter.setNewData(demands);
    }
    // only a full page of 20 may be followed by more
    mRefreshLayout.setEnableLoadMore(demands != null && demands.size() == 20);
  }

  /**
   * Posted after a demand changes elsewhere, for example by the detail screen after a cancel;
   * reloads page one with the loading indicator.
   */
  @Subscribe
  public void onEvent(RefreshDemandList event) {
    presenter.refresh(true);
  }

  @OnClick({R.id.img_back,R.id.txt_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.txt_add:
        // Pre-fills the add screen with the supplier of the last row shown; when the adapter
        // yields no item, the add screen opens with nothing passed.
        DemandListBean demand = adapter.getItem(adapter.getItemCount() - 1);
        if (demand == null) {
          RouterUtils.navigate("/activity/user/demand/add");
        } else {
          SupplierListResp supplier = new SupplierListResp();
          supplier.setGroupID(demand.getSupplyID());
          supplier.setGroupName(demand.getSupplyName());
          RouterUtils.navigateWithParcelable("/activity/user/demand/add", supplier);
        }
        break;
    }
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // Both finish calls run at the end of every request, so whichever gesture started it stops
    // animating, including after a failure.
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }
}
