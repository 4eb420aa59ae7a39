/*
 * Shows the user's warehouse applications as a pull-to-refresh, paged list with an optional
 * keyword filter. The presenter loads pages and calls back showApplyList, and it can read the
 * current keyword through getSearchKeyword. A keyword comes back from the search screen through
 * onActivityResult and is shown in the result bar. Closing that bar, a returned keyword and a
 * RefreshMyApply event all trigger presenter.refresh(true). Tapping a row opens the detail route
 * with the row's GroupInfoBean. EventBus registration runs from onCreate to onDestroy.
 */
package com.pelvatix.citymall.app.warehousemanager.myapply;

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
import com.pelvatix.citymall.bean.event.RefreshMyApply;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/warehouseManager/myApply", extras = 1)
public class MyWarehouseApplyActivity extends BaseLoadActivity implements MyWarehouseApplyView {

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

    private MyWarehouseApplyPresenter presenter;
    private MyWarehouseApplyListAdapter adapter;

    /**
     * Shows the search entry and hides the keyword bar, which makes getSearchKeyword return null.
     */
    private void showSearchBar() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void initViews() {
        // Pull gestures pass false to the presenter, while search and event refreshes pass true.
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.loadMore(false);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The empty view shows when the adapter's data is empty.
        adapter = new MyWarehouseApplyListAdapter(null);
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        adapter.setEmptyView(builder.build());
        adapter.setOnItemClickListener((listAdapter, v, position) -> {
            WarehouseDetailResp.GroupInfoBean item = (WarehouseDetailResp.GroupInfoBean) listAdapter.getItem(position);
            if (item != null) {
                // The tapped row object is passed to the detail route as a Parcelable.
                RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/detail", item);
            }
        });
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Showing the keyword bar is what makes getSearchKeyword return a keyword.
     */
    private void showSearchResult(String keyWord) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyWord);
    }

    @Override
    public void showApplyList(List<WarehouseDetailResp.GroupInfoBean> data, boolean isLoadMore) {
        // A load-more page is appended, and anything else replaces the list.
        if (isLoadMore) {
            adapter.addData(data);
        } else {
            adapter.setNewData(data);
        }
        // a full page of 20 items means more may follow
        mRefreshLayout.setEnableLoadMore(data != null && data.size() == 20);
    }

    @Override
    public String getSearchKeyword() {
        // Returns the trimmed keyword only while the result bar is visible, and null otherwise.
        if (mRlSearchResult.getVisibility() == View.VISIBLE) {
            return mTxtSearch.getText().toString().trim();
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 matches the request made from the search click. The keyword comes back in the
        // "REMARK" extra.
        if (requestCode == 101 && data != null) {
            showSearchResult(data.getStringExtra("REMARK"));
            presenter.refresh(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manager_my_apply);
        ButterKnife.bind(this);
        initViews();
        presenter = MyWarehouseApplyPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();
        // Registration is guarded so a repeat call does not register twice.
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
    public void onEvent(RefreshMyApply refreshMyApply) {
        presenter.refresh(true);
    }

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_back, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search:
                // Opens the shop search route for a result with request code 101, passing this
                // class's simple name as the route object.
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this,
                        101, MyWarehouseApplyActivity.class.getSimpleName());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close:
                // Closing the keyword bar clears the filter before reloading.
                showSearchBar();
                presenter.refresh(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
