/*
 * Lists the user's feedback entries with pull-to-refresh and paged loading, and opens entry
 * details or a form for a new entry. initViews wires the list and the refresh layout to the
 * presenter. The presenter fetches pages and calls showFeedbackList with a flag that chooses
 * between appending and replacing. Sticky RefreshFeedback events from EventBus update the answered
 * and read flags of the entry opened last, tracked by selectedPosition. Leaving through the header
 * back button or system back posts a RefreshFeedbackUnread fetch event first.
 */
package com.pelvatix.citymall.app.setting.feedback;

import android.content.Intent;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.setting.feedback.adapter.FeedbackListAdapter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.event.RefreshFeedback;
import com.pelvatix.citymall.bean.event.RefreshFeedbackUnread;
import com.pelvatix.citymall.bean.feedback.FeedbackListResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/feedback/setting", extras = 1)
public class FeedbackActivity extends BaseLoadActivity implements FeedbackView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.headerbar)
    HeaderBar mHeaderBar;

    private FeedbackPresenter presenter;
    private Unbinder unbinder;
    private EmptyView emptyView;
    /**
     * Starts with no data; showFeedbackList fills or replaces it.
     */
    private FeedbackListAdapter adapter = new FeedbackListAdapter(null, this);
    /**
     * -1 means no entry has been opened yet; set by onItemClick and read by onListenEven.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = FeedbackPresenterImpl.create();
        // Attached before initViews because initViews starts the first load.
        presenter.attachView(this);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_feedback);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    private void initViews() {
        emptyView = EmptyView.builder(this).build();
        // Avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerview.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                presenter.loadNextPage();
            }
        });
        mHeaderBar.setLeftBtnClick(this::onHeaderLeftClick);
        mHeaderBar.setRightBtnClick(this::onHeaderRightClick);
        adapter.setOnItemClickListener(this::onItemClick);
        // Only the initial load and the network retry show the loading dialog; refresh and
        // load-more pass false through the presenter.
        presenter.loadFeedbackList(true);
    }

    @Override
    public void showFeedbackList(FeedbackListResp data, boolean loadMore) {
        // An appended page with no items leaves the list unchanged. A first page with no items
        // shows the empty view and sets the data to null.
        if (loadMore && data.getList().size() > 0) {
            adapter.addData(data.getList());
        } else if (!loadMore) {
            if (data.getList().size() == 0) {
                emptyView.setTipsTitle("咿，这里什么都没有");
                adapter.setEmptyView(emptyView);
            }
            adapter.setNewData(data.getList().size() == 0 ? null : data.getList());
        }
        // Load-more stays on only when a page comes back full. With a page size of 20, 20 items
        // allow another page and 13 items turn it off; the same rule applies to the first page.
        mSmartRefreshLayout.setEnableLoadMore(data.getList().size() == presenter.getPageSize());
    }

    private void onHeaderLeftClick(View view) {
        notifyUnreadFetch();
        finish();
    }

    private void onHeaderRightClick(View view) {
        // Request code 0 is the one onActivityResult checks before refreshing.
        RouterUtils.navigateForResult("/activity/feedback/setting/add", this, 0);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FeedbackListResp.ReedbackItem item = (FeedbackListResp.ReedbackItem) adapter.getItem(position);
        if (item != null) {
            // Remembered so a later sticky event from the detail screen updates this entry.
            selectedPosition = position;
            RouterUtils.navigateWithObject("/activity/feedback/setting/check", item.getFeedbackID());
        }
    }

    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            // Network errors show a retry view in the list; other levels get only the base
            // handling.
            emptyView.setNetError(this::onNetRetry);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Reloads the first page without the dialog.
            presenter.loadFirstPage();
        }
    }

    private void onNetRetry(View view) {
        // Retries with the loading dialog at the presenter's current page number.
        presenter.loadFeedbackList(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Reached from the presenter's doFinally, so it ends whichever of refresh or load-more was
        // pending.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void notifyUnreadFetch() {
        RefreshFeedbackUnread data = new RefreshFeedbackUnread();
        data.setType(RefreshFeedbackUnread.FETCH);
        EventBus.getDefault().post(data);
    }

    @Override
    public void onBackPressed() {
        notifyUnreadFetch();
        super.onBackPressed();
    }

    /**
     * Being sticky, an event still held when initViews registers arrives at once, but
     * selectedPosition is then -1, so nothing changes.
     */
    @Subscribe(sticky = true)
    public void onListenEven(RefreshFeedback refreshFeedback) {
        // An answer status of -1 means no change; any other value is stored on the opened entry as
        // a string.
        if (refreshFeedback.getAnswerStatus() != -1 && selectedPosition != -1) {
            FeedbackListResp.ReedbackItem item = adapter.getItem(selectedPosition);
            if (item != null) {
                item.setIsAnswer(String.valueOf(refreshFeedback.getAnswerStatus()));
                adapter.notifyDataSetChanged();
            }
        }

        // Only read status 1 marks the entry's answer as read; other values are ignored.
        if (refreshFeedback.getReadStatus() == 1 && selectedPosition != -1) {
            FeedbackListResp.ReedbackItem item = adapter.getItem(selectedPosition);
            if (item != null) {
                item.setIsAnswerRead(String.valueOf(1));
                adapter.notifyDataSetChanged();
            }
        }
    }
}
