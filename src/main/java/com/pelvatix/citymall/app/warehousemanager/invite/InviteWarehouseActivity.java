/*
 * Lists warehouse group entries for the current purchaser with pull-to-refresh, paging and a name
 * search. The activity builds the list and then hands loading to InviteWarehousePresenter, which
 * calls showGroupInfos with each page and asks getSearchKeyword for the filter. A keyword is
 * picked on a separate search screen and comes back through onActivityResult. Closing the search
 * or receiving a RefreshInvite event reloads from page one. Tapping a row opens the group's
 * detail, and tapping its agree control opens the shop invitation screen.
 */
package com.pelvatix.citymall.app.warehousemanager.invite;

import android.content.Intent;
import android.os.Bundle;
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
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshInvite;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/warehouseManager/invite", extras = 1)
public class InviteWarehouseActivity extends BaseLoadActivity implements InviteWarehouseView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;

    private InviteWarehousePresenter presenter;
    private InviteWarehouseContractListAdapter contractListAdapter;

    /**
     * Switches back to the search entry and hides the keyword bar, which also makes
     * getSearchKeyword return null.
     */
    private void showSearchInput() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }


    private void initList() {
        // Swipe gestures load without the full loading indicator; the refresh layout's own
        // animation is stopped in hideLoading.
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        contractListAdapter = new InviteWarehouseContractListAdapter(null);
        EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
        emptyBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
        contractListAdapter.setEmptyView(emptyBuilder.build());
        contractListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WarehouseDetailResp.GroupInfoBean group = (WarehouseDetailResp.GroupInfoBean) adapter.getItem(position);
            if (group != null) {
                // Marks the group so that the detail screen receives it with action type "invite".
                group.setActionType("invite");
                RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/detail", group);
            }
        });
        // Child clicks fire only for views the adapter registers, which it does for the agree
        // button on pending rows; the tap opens the shop invitation screen with the group ID.
        contractListAdapter.setOnItemChildClickListener((adapter, rootView, position) -> {
            WarehouseDetailResp.GroupInfoBean group = (WarehouseDetailResp.GroupInfoBean) adapter.getItem(position);
            if (group != null) {
                RouterUtils.navigateWithObject("/activity/user/warehouseManager/inviteShop", group.getGroupID());
            }
        });
        mRecyclerview.setAdapter(contractListAdapter);
    }

    private void showSearchResult(String name) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(name);
    }

    /**
     * Page one replaces the list and later pages append, as the presenter decides. Load-more stays
     * on only when a full page of 20 came back, matching the presenter's page size; e.g. 20 rows
     * keep it on, while 7 rows or null turn it off.
     */
    @Override
    public void showGroupInfos(List<WarehouseDetailResp.GroupInfoBean> groups, boolean append) {
        if (append) {
            contractListAdapter.addData(groups);
        } else {
            contractListAdapter.setNewData(groups);
        }

        mRefreshLayout.setEnableLoadMore(groups != null && groups.size() == 20);
    }

    @Override
    public String getSearchKeyword() {
        // The keyword bar is visible only after a search result was shown, so its text is the
        // filter; otherwise null is passed to the request.
        if (mRlSearchResult.getVisibility() == View.VISIBLE) {
            return mTxtSearch.getText().toString().trim();
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used when opening the search screen; the keyword comes back in
        // the "REMARK" extra, and the list reloads from page one with it.
        if (requestCode == 101 && data != null) {
            showSearchResult(data.getStringExtra("REMARK"));
            presenter.refresh(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manager_invite);
        ButterKnife.bind(this);
        // initList runs after binding because it uses bound views, and before the presenter starts
        // so that the adapter exists when the first page arrives.
        initList();
        presenter = InviteWarehousePresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        // The check avoids registering twice, which EventBus rejects with an exception.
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
    public void onEvent(RefreshInvite instance) {
        presenter.refresh(true);
    }

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_back, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search:
                // Opens the search screen for a result with code 101, passing this class's simple
                // name.
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this, 101, InviteWarehouseActivity.class.getSimpleName());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close:
                showSearchInput();
                presenter.refresh(true);
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are stopped because a finished request may have come from either gesture.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
