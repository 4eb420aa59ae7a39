/*
 * A screen that pages through staff with pull-to-refresh and load-more, supports searching by name
 * or phone, and deletes a swiped row after a confirm dialog. It acts as the view for
 * StaffManagerPresenter: user actions call refresh or loadNextPage, the presenter builds each
 * query from getSearchKeyword and returns pages through showStaffList, and hideLoading stops the
 * refresh and load-more indicators. Search state lives only in view visibility: while the result
 * bar is visible, its text is the keyword and the search-specific empty view is used. A
 * RefreshStaffManager event posted on the default EventBus reloads page 1 between onCreate and
 * onDestroy.
 */
package com.pelvatix.citymall.app.staffmanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.bean.event.RefreshStaffManager;
import com.pelvatix.citymall.bean.staff.StaffResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/staff", extras = 1)
public class StaffManagerActivity extends BaseLoadActivity implements StaffManagerView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_search)
    FrameLayout mFlSearch;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.rl_search_result)
    RelativeLayout mRlSearchResult;

    /**
     * showStaffList picks searchEmptyView while a search is shown, so "nothing found" differs from
     * "no staff yet" in emptyView.
     */
    private EmptyView searchEmptyView, emptyView;
    private StaffManagerPresenter presenter;
    private StaffManagerListAdapter adapter;

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_back,
            R.id.txt_add, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_search:
            case R.id.txt_search:
                // Request code 101 is the one onActivityResult checks to pick up the searched
                // name.
                RouterUtils.navigateForResult("/activity/user/staff/search", this, 101);
                break;

            case R.id.img_back:
                finish();
                break;

            case R.id.txt_add:
                RouterUtils.navigate("/activity/user/staff/edit");
                break;

            // Hiding the result bar before refreshing makes getSearchKeyword return null, so the
            // reload fetches the unfiltered first page.
            case R.id.img_search_close:
                hideSearchResult();
                presenter.refresh(true);
                break;
        }
    }

    private void initRecyclerView() {
        // Load-more asks for the page after the last loaded one, and pull-to-refresh reloads page
        // 1. Both pass false so the presenter skips showLoading2; hideLoading later finishes the
        // layout's own indicators.
        mRefreshLayout.setOnRefreshLoadMoreListener((new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNextPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }
        }));
        initEmptyViews();
        mRecyclerView.addItemDecoration(new LineItemDecoration(DensityUtils.dip2px(this, 10.0F)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffManagerListAdapter();
        adapter.setOnItemChildClickListener(new ItemChildClickListener());
        mRecyclerView.setAdapter(adapter);
        // Handles swipe gestures on SwipeItemLayout rows; closeSwipeItem later closes any row left
        // open.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }


    private void initEmptyViews() {
        EmptyView.EmptyViewBuilder searchEmptyBuilder = EmptyView.builder(this);
        searchEmptyBuilder.setTips2("没有找到相关人员噢");
        searchEmptyBuilder.setTipsTitle2("换个名字或电话再试试吧");
        searchEmptyView = searchEmptyBuilder.build();

        SpannableString spannableString = new SpannableString("快点击右上角新增创建吧~");
        // Characters at indexes 6 and 7 (end index 8 is exclusive), the word 新增, are coloured
        // colorPrimary; the next line sizes the same range to 14dp.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 14.0F)), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
        emptyBuilder.setTipsTitle2("哎呀，还没有设置员工呢");
        emptyView = emptyBuilder.build();
        emptyView.setTips(spannableString);
    }

    /**
     * Only which == 1 deletes; any other value closes the opened swipe row instead. The dialog is
     * dismissed in both cases.
     */
    private void onDeleteConfirmed(StaffResp resp, TipsDialog dialog, int which) {
        if (which == 1) {
            presenter.deleteStaff(resp.getEmployeeID());
        } else {
            closeSwipeItem();
        }
        dialog.dismiss();
    }

    private void showSearchResult(String staffName) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(staffName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 is handled, and a null data intent leaves the list and the search state
        // unchanged.
        if (requestCode == 101) {
            if (data != null) {
                // The searched name comes back under the "REMARK" extra. Showing the result bar
                // before refresh(true) is what makes getSearchKeyword return that name for the
                // query.
                String employeeName = data.getStringExtra("REMARK");
                showSearchResult(employeeName);
                presenter.refresh(true);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager);
        ButterKnife.bind(this);
        initRecyclerView();
        // attachView must come before start, because start at once builds a query that calls
        // getSearchKeyword and getLifecycleOwner on the view.
        presenter = StaffManagerPresenter.create();
        presenter.attachView(this);
        presenter.start();
        // The check avoids a double registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * The presenter calls this whenever a load finishes, whether it succeeded or failed. Both
     * indicators are finished because either a refresh or a load-more could have started it.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Subscribe
    public void onEvent(RefreshStaffManager event) {
        presenter.refresh(true);
    }

    private void hideSearchResult() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void showStaffList(List<StaffResp> staffs, boolean append) {
        if (mRlSearchResult.getVisibility() == View.VISIBLE) {
            adapter.setEmptyView(searchEmptyView);
        } else {
            adapter.setEmptyView(emptyView);
        }

        // append is true only for pages after the first, so load-more adds rows while page 1
        // replaces them.
        if (append) {
            adapter.addData(staffs);
        } else {
            adapter.setNewData(staffs);
        }
        // a full page of 20 means more data may follow
        boolean hasMore = staffs != null && staffs.size() == 20;
        // Example: a page of 20 rows keeps load-more enabled, while 19 rows, 0 rows or a null list
        // turn it off.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public String getSearchKeyword() {
        // Returns null rather than an empty string when no search is shown, and the presenter puts
        // this value straight into the request's search parameter.
        if (mRlSearchResult.getVisibility() == View.VISIBLE) {
            return mTxtSearch.getText().toString().trim();
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void closeSwipeItem() {
        SwipeItemLayout.closeAllItems(mRecyclerView);
    }

    private void showDeleteDialog(StaffResp resp) {
        TipsDialog.Builder builder = TipsDialog.builder(this);
        builder.setCancelable(false);
        builder.setMessage("你确定将员工" + resp.getEmployeeName() + "删除嘛？");
        builder.setTitle("删除员工");
        builder.setButtons((dialog, which) -> onDeleteConfirmed(resp, dialog, which), "取消", "确认");
        TipsDialog dialog = builder.create();
        dialog.show();
    }

    private class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A null item is ignored. Tapping the row content opens the edit screen with the
            // employee ID, and the remove button asks for delete confirmation.
            StaffResp item = (StaffResp) adapter.getItem(position);
            if (item == null) return;
            if (view.getId() == R.id.content) {
                RouterUtils.navigateWithObject("/activity/user/staff/edit", item.getEmployeeID());
            } else if (view.getId() == R.id.btn_remove) {
                showDeleteDialog(item);
            }
        }
    }
}
