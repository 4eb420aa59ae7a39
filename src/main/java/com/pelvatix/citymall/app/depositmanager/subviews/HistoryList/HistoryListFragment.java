/*
 * Shows one status's deposit-return history in a pull-to-refresh list backed by
 * HistoryListPresenterImpl. The status comes from the fragment arguments and is passed on every
 * presenter call. Pulling down triggers refresh, pulling up triggers loadMore, and loadData
 * fetches the first page with a loading indicator. The presenter calls back into showRecords,
 * hideLoading and showError, which update the adapter, stop the refresh indicators and show an
 * empty or network-error view. Tapping a record opens the detail screen for that record.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.depositmanager.subviews.HistoryList.adapter.HistoryListAdapter;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HistoryListFragment extends BaseLazyFragment implements HistoryListView {

    private Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int status;

    private HistoryListAdapter adapter;
    private HistoryListPresenter presenter;
    private EmptyView emptyView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
        presenter = HistoryListPresenterImpl.create();
        presenter.attachView(this);
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore(status);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh(status);
            }
        });
    }

    private void initRecyclerView() {
        emptyView = EmptyView.builder(getActivity()).build();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; the first showRecords call fills it.
        adapter = new HistoryListAdapter(null);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The path string must match HistoryDetailActivity's route exactly, double slash
            // included.
            RouterUtils.navigateWithParcelable("/activity/deposit/manager//history/detail",
                    (ReturnHistoryResp.RecordsBean) adapter.getItem(position));
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_return_deposit_history_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRefreshLayout();
        initRecyclerView();
        return rootView;
    }

    /**
     * Reloads whatever page the presenter currently holds; after a failed load-more the presenter
     * has already stepped that page back.
     */
    private void retryLoad(View view) {
        presenter.loadRecords(status, true);
    }

    @Override
    public void showRecords(ReturnHistoryResp resp, boolean isLoadMore) {
        // A later page with no records leaves the list as it is, while a first page with none
        // shows the empty view and clears the data.
        if (isLoadMore && resp.getTotal() > 0) {
            adapter.addData(resp.getRecords());
        } else if (!isLoadMore) {
            if (resp.getTotal() == 0) {
                emptyView.setTipsTitle("什么也没有哦");
                emptyView.setTips("现在还没有历史记录哦");
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(resp.getRecords());
            }
        }
        // Load-more stays on while the total exceeds pageSize times pages requested: with 45
        // records the loaded count is 20 after page 1 and 40 after page 2, but 60 after page 3,
        // which turns load-more off.
        mSmartRefreshLayout.setEnableLoadMore(resp.getTotal() > presenter.getLoadedCount());
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both indicators are finished because the same callback ends either a pull refresh or a
        // load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(UseCaseException ex) {
        super.showError(ex);
        // Only network errors replace the list with a retry view; other error levels get just the
        // base handling.
        if (ex.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(view -> {
                retryLoad(view);
            });
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void loadData() {
        presenter.loadRecords(status, true);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
