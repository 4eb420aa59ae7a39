/*
 * Lists the supplier cooperation applications of the current purchaser as a paged list with
 * pull-to-refresh, load-more and a keyword search. The activity serves as SupplierInviteView. The
 * presenter builds each request from its page state and from getSearchKeyword, then calls back
 * showSupplierList and hideLoading. The search keyword lives only in the search result bar, and
 * that bar's visibility decides whether a filter is sent. Returning from the search screen,
 * closing the search and any RefreshSupplierInvite event all reload page one, while tapping a row
 * or its agree button opens other screens through the router.
 */
package com.pelvatix.citymall.app.suppplier.invite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.suppplier.my.SupplierListActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.event.RefreshSupplierInvite;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.common.CommonUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/supplier/invite", extras = 1)
public class SupplierInviteActivity extends BaseLoadActivity implements SupplierInviteView {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.fl_search)
  FrameLayout mFlSearch;
  @BindView(R.id.txt_search)
  TextView mTxtSearch;
  @BindView(R.id.rl_search_result)
  RelativeLayout mRlSearchResult;
  private SupplierInviteAdapter adapter;
  private EmptyView emptyView;
  private SupplierInvitePresenter presenter;

  /**
   * Hides the result bar, so getSearchKeyword returns null and the next load is unfiltered.
   */
  private void resetSearchView() {
    mFlSearch.setVisibility(View.VISIBLE);
    mRlSearchResult.setVisibility(View.GONE);
  }

  private void initViews() {
    // Pull-to-refresh and load-more use the refresh layout's own spinner, so they pass false and
    // no separate loading dialog is shown; hideLoading stops both spinners.
    mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadNextPage(false);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh(false);
      }
    });

    EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
    emptyBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
    emptyView = emptyBuilder.build();

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new SupplierInviteAdapter(null);
    // The lambda's adapter parameter shadows the field, so the item is read from this.adapter;
    // getItem gives null for a stale position, and such taps are skipped.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      SupplierListResp data = this.adapter.getItem(position);
      if (data != null) {
        switch (view.getId()) {
          case R.id.txt_agree:
            // The agree button opens the add-shop screen for this supplier's group with the action
            // type allCooperationShop, while tapping the row body opens the supplier's detail.
            ShopReq req = new ShopReq();
            req.setGroupID(data.getGroupID());
            req.setActionType("allCooperationShop");
            RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/addShop", req);
            break;
          case R.id.ll_content:
            SupplierDetailReq req2 = new SupplierDetailReq();
            req2.setGroupID(data.getGroupID());
            RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/info", req2);
            break;
          default:
            break;
        }
      }
    });
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
  }

  private void showSearchResult(String key) {
    mFlSearch.setVisibility(View.GONE);
    mRlSearchResult.setVisibility(View.VISIBLE);
    mTxtSearch.setText(key);
  }

  @Override
  public void showSupplierList(List<SupplierListResp> list, boolean isLoadMore) {
    if (isLoadMore) {
      // A load-more page is appended, while a page-one result replaces the whole list, which also
      // drops rows loaded under an earlier keyword.
      adapter.addData(list);
    } else {
      adapter.setNewData(list);
    }
    // Setting the empty view here rather than in initViews keeps the placeholder hidden until the
    // first response has been handled.
    adapter.setEmptyView(emptyView);
    // 20 matches the presenter's page size: a full page of 20 rows keeps load-more on, while 7
    // rows or a null list mean the last page was reached.
    mRefreshLayout.setEnableLoadMore(list != null && list.size() == 20);
  }

  @Override
  public String getSearchKeyword() {
    // Returns the trimmed keyword only while the result bar is shown; otherwise null, so the
    // presenter sends no name filter.
    if (mRlSearchResult.getVisibility() == View.VISIBLE) {
      return mTxtSearch.getText().toString().trim();
    }
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 101 is the request code used when opening the search screen; the chosen keyword arrives in
    // the REMARK extra, is shown in the result bar, and page one is reloaded with the loading
    // dialog.
    if (requestCode == 101 && data != null) {
      showSearchResult(data.getStringExtra("REMARK"));
      presenter.refresh(true);
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Views must be bound and initialized before presenter.start(), because the first refresh
    // reads getSearchKeyword and later callbacks use the adapter and refresh layout.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_supplier_invite);
    ButterKnife.bind(this);
    initViews();
    presenter = SupplierInvitePresenter.newInstance();
    presenter.attachView(this);
    presenter.start();
    // Guarded so the activity is registered at most once; onDestroy removes it so events stop
    // reaching a destroyed screen.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe
  public void onEvent(RefreshSupplierInvite refresh) {
    presenter.refresh(true);
  }

  @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_back, R.id.img_search_close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.img_search_close:
        // The keyword is cleared first so the refresh loads the unfiltered list.
        resetSearchView();
        presenter.refresh(true);
        break;
      case R.id.fl_search:
      case R.id.txt_search:
        // Starts the search screen for result 101, which onActivityResult handles.
        RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this, 101,
            SupplierListActivity.class.getSimpleName());
        break;
      default:
        break;
    }
  }

  @Override
  public void hideLoading() {
    // The presenter calls this after every load, successful or failed, so both the refresh and
    // load-more spinners are stopped, whichever one started.
    super.hideLoading();
    mRefreshLayout.finishRefresh();
    mRefreshLayout.finishLoadMore();
  }

  /**
   * Binds each SupplierListResp to a row: logo, name, contact, shop count, and either the agree
   * button or a status label.
   */
  private class SupplierInviteAdapter extends BaseQuickAdapter<SupplierListResp, BaseViewHolder> {

    SupplierInviteAdapter(@Nullable List<SupplierListResp> data) {
      super(R.layout.list_item_supplier_invite, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListResp item) {
      ((GlideImageView) helper.getView(R.id.img_imagePath)).loadImage(item.getLogoUrl(), item.getGroupActivie());
      helper.setText(R.id.txt_groupName, item.getGroupName())
          .setText(R.id.txt_linkman, "联系人：" + item.getLinkman() + " / " + CommonUtils.formatMobile(item.getMobile()))
          .setText(R.id.txt_shopCount, "合作门店数：" + item.getShopCount())
          .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
          .setGone(R.id.txt_agree, item.getStatus() == 0)//action
          .setGone(R.id.txt_status, item.getStatus() != 0)//status
          .addOnClickListener(R.id.txt_agree)
          .addOnClickListener(R.id.ll_content);

      TextView txtStatus = helper.getView(R.id.txt_status);
      // Status 2 reads agreed and status 1 reads refused; other values leave the label empty.
      if (item.getStatus() == 2) {
        txtStatus.setText("已同意");
        txtStatus.setTextColor(0xffaeaeae);
      } else if (item.getStatus() == 1) {
        txtStatus.setText("已拒绝");
        txtStatus.setTextColor(0xff999999);
      } else {
        txtStatus.setText("");
        txtStatus.setTextColor(0xffaeaeae);
      }
      //合作已停止
      if (item.getCooperationActive() == 1) {
        helper.setGone(R.id.txt_agree, false)
            .setVisible(R.id.txt_status, true);
        txtStatus.setTextColor(0xffaeaeae);
        txtStatus.setText("已停止");
      }
      // The name is dark when getGroupActivie is empty and grey otherwise.
      helper.setTextColor(R.id.txt_groupName, Color.parseColor(TextUtils.isEmpty(item.getGroupActivie()) ? "#222222" : "#999999"));
    }
  }
}
