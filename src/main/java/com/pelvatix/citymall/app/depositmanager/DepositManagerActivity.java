/*
 * Shows the current user's deposits as a paged, pull-to-refresh list and leaves loading to
 * DepositManagerPresenter. onCreate binds the views, creates and attaches the presenter, and
 * registers with EventBus. It then runs initView, which starts the first load with a loading
 * indicator. Pull-to-refresh, load-more, retry and a sticky RefreshDepositManagerList event all
 * call back into the presenter, which answers through showList, showError and hideLoading.
 * onDestroy undoes the view binding and the EventBus registration.
 */
package com.pelvatix.citymall.app.depositmanager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.depositmanager.adapter.DepositManagerListAdapter;
import com.pelvatix.citymall.app.submit.ReturnTarget;
import com.pelvatix.citymall.app.submit.ReturnTargetProvider;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;
import com.pelvatix.citymall.bean.event.RefreshDepositManagerList;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/deposit/manager", extras = 1)
public class DepositManagerActivity extends BaseLoadActivity implements DepositManagerView, ReturnTargetProvider {

    private DepositManagerPresenter presenter;
    private Unbinder unbinder;
    private DepositManagerListAdapter adapter;

    @BindView(R.id.headerbar)
    HeaderBar mHeaderBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private EmptyView emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_manager);
        unbinder = ButterKnife.bind(this);
        // The presenter must be attached before initView, because initView starts a load whose
        // callbacks go to this view.
        presenter = DepositManagerPresenterImpl.create();
        presenter.attachView(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    private void initView() {
        emptyView=EmptyView.builder(this).build();
        mHeaderBar.setRightBtnClick(v -> RouterUtils.navigate("/activity/deposit/manager//history"));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();

            }
        });
        // The adapter starts with no rows; every row arrives through showList.
        adapter = new DepositManagerListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Only this first load and retry pass true; refresh and load-more load without the loading
        // indicator.
        presenter.loadList(true);
    }

    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        // Only network-level errors swap the list for the empty view with a retry action; other
        // levels get only the base class's handling.
        if(e.getLevel()== UseCaseException.ErrorLevel.NET){
            emptyView.setNetError(v->onRetry(v));
            adapter.setEmptyView(emptyView);
        }
    }

    /**
     * This reloads whatever page the presenter currently holds, which was already stepped back
     * after a failure.
     */
    private void onRetry(View v) {
        presenter.loadList(true);
    }

    @Override
    public void showList(DepositManagerListResp response, boolean isLoadMore) {
        // A load-more page is appended only when its total is above 0; a load-more result with a
        // total of 0 leaves the list unchanged.
        if (isLoadMore&&response.getTotal()>0) {
            adapter.addData(response.getRecords());
        } else if(!isLoadMore) {
            if(response.getTotal()>0){
                adapter.setNewData(response.getRecords());
            }else {
                emptyView.setTipsTitle("这里什么也没有哦");
                emptyView.setTips("当前没有可退的押金哦");
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            }
        }
        // Load more stays enabled only when the response's total equals the page size: with a size
        // of 20, a total of 20 enables it and a total of 13 disables it. The cast requires the
        // presenter from onCreate to be a DepositManagerPresenterImpl.
        mSmartRefreshLayout.setEnableLoadMore(response.getTotal()==((DepositManagerPresenterImpl) presenter).getPageSize());
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both calls run after every request, ending whichever refresh or load-more animation is
        // in progress.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        // After this the bound fields are null, so no callback may touch them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public ReturnTarget getReturnTarget() {
        return ReturnTarget.DEPOSIT_LIST;
    }

    /**
     * Because the event is sticky, one posted before this screen registered is still delivered
     * when it registers in onCreate, which starts a refresh.
     */
    @Subscribe(sticky = true)
    public void subscribe(RefreshDepositManagerList event) {
        presenter.refresh();
    }
}
