/*
 * Shows the purchaser's signed warehouse groups in a pull-to-refresh list and acts as the
 * MyWarehouseView for a MyWarehousePresenter. onCreate binds the views, sets up the list, attaches
 * itself to the presenter and starts the first load. Swipe-to-refresh, search results, title
 * option changes, deletions and RefreshMyApply events all end in a presenter refresh or loadMore.
 * The presenter reads the filter back through getKeyword, which depends on the search-result bar
 * being visible, and through getGroupType, which depends on the title view's tag. Results come
 * back through showGroups, which replaces or appends data and toggles load-more and swipe
 * handling.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.warehousemanager.WarehouseIntroduceActivity;
import com.pelvatix.citymall.app.warehousemanager.myapply.MyWarehouseApplyActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.OptionsBean;
import com.pelvatix.citymall.bean.event.RefreshMyApply;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ContextOptionsWindow;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/warehouseManager/myWarehouse",extras = 1)
public class MyWarehouseActivity extends BaseLoadActivity implements MyWarehouseView {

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
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    private MyWarehousePresenter presenter;
    private MyWarehouseListAdapter listAdapter;
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;
    private ContextOptionsWindow optionsWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_manager_my_warehouse);
        // Must run after setContentView, because the views are looked up in the inflated layout,
        // and initViews uses them straight away.
        ButterKnife.bind(this);
        initViews();
        presenter = MyWarehousePresenter.newInstance();
        // attachView comes before start because the first refresh calls back into this activity
        // for the group type and the keyword.
        presenter.attachView(this);
        presenter.start();
        // The isRegistered check stops a second register call on the same instance; onDestroy
        // unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
        // The adapter starts with no data, and rows arrive only through showGroups.
        listAdapter = new MyWarehouseListAdapter(null);
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("恭喜您已成功开启代仓业务！");
        builder.setTips2("当前还没有签订代仓");

        listAdapter.setEmptyView(builder.build());
        listAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mRecyclerview.setAdapter(listAdapter);
        // The listener is created once but attached to the RecyclerView only in showGroups, and
        // only while group type 0 is selected.
        swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this);

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every row holds a GroupInfoBean; a null item ends the handler without
        // doing anything.
        WarehouseDetailResp.GroupInfoBean groupInfoBean = (WarehouseDetailResp.GroupInfoBean) adapter.getItem(position);
        if (groupInfoBean == null) {
            return;
        }
        if (view.getId() == R.id.btn_remove) {
            showDeleteDialog(groupInfoBean);
        } else if (view.getId() == R.id.ll_content) {
            RouterUtils.navigateWithParcelable("/activity/user/warehouseManager/myDetail", groupInfoBean);
        }
    }

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_search_close, R.id.img_add, R.id.img_back, R.id.txt_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the search box and its text open the search page for a result with
            // REQUEST_CODE, and the reply is handled in onActivityResult.
            case R.id.fl_search:
            case R.id.txt_search:
                //搜索
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this, REQUEST_CODE, MyWarehouseApplyActivity.class.getSimpleName());
                break;
            case R.id.img_add:
                //增加
                WarehouseIntroduceActivity.showAddWindow(this);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search_close:
                // Hiding the result bar before the refresh makes getKeyword return null, so the
                // reload drops the search filter.
                resetSearchBar();
                presenter.refresh(true);
                break;
            case R.id.txt_title:
                // The options popup is built on the first title tap and reused after that; the
                // position of the chosen option becomes the group type.
                if (optionsWindow == null) {
                    optionsWindow = new ContextOptionsWindow(this);
                    List<OptionsBean> options = new ArrayList<>();
                    options.add(new OptionsBean("      我的代仓公司      "));
                    options.add(new OptionsBean("      停止代仓公司      "));
                    optionsWindow.setOptions(options);
                    optionsWindow.setOnItemClickListener(this::onOptionSelected);
                }
                optionsWindow.showWithGravity(mRlTitle, 0, 0, 1);
                break;
            default:
                break;
        }
    }

    private void onOptionSelected(BaseQuickAdapter adapter, View view, int position) {
        optionsWindow.dismiss();
        // The chosen position is stored as the title's tag, which getGroupType parses back.
        // Position 0 gives type 0, which turns swipe handling on, and position 1 gives type 1,
        // which turns it off.
        mTxtTitle.setTag(position);
        mTxtTitle.setText(((OptionsBean) adapter.getItem(position)).getLabel().trim());
        presenter.refresh(true);
    }

    /**
     * The same value is used both when the search page is launched and in the onActivityResult
     * check, so the two must stay equal.
     */
    private int REQUEST_CODE = 101;
    private static final String REMARK = "REMARK";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked. The REMARK extra becomes the
        // keyword shown, and the refresh then reads it back through getKeyword.
        if (requestCode == REQUEST_CODE && data != null) {
            String state = data.getStringExtra(REMARK);
            showSearchResult(state);
            presenter.refresh(true);
        }
    }

    private void showSearchResult(String keyword) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyword);
    }

    private void resetSearchBar() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    private void showDeleteDialog(WarehouseDetailResp.GroupInfoBean bean) {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle("你确定删除代仓吗？");
        builder.setMessage("确定删除代仓【" + bean.getGroupName() + "】吗？");
        // Both dialog buttons report through this one listener, and the which index tells them
        // apart.
        builder.setButtons((dialog, which) -> {
            onDeleteConfirmed(bean, dialog, which);
        }, "我再看看", "确认删除");
        builder.create().show();
    }

    private void onDeleteConfirmed(WarehouseDetailResp.GroupInfoBean groupInfoBean, SuccessDialog sucDialog, int which) {
        // Index 1 is the second label passed to setButtons. The other choice closes the swiped-open
        // row so the remove button does not stay visible.
        if (which == 1) {
            presenter.deleteGroup(groupInfoBean.getGroupID());
        } else {
            SwipeItemLayout.closeOpenItems(mRecyclerview);
        }
        sucDialog.dismiss();
    }

    @Override
    public int getGroupType() {
        Object obj = mTxtTitle.getTag();
        // A missing tag means no option has been picked yet, so type 0 is used; otherwise the
        // stored position is parsed back to an int, so tag 1 gives 1.
        return obj == null ? 0 : Integer.parseInt(obj.toString());
    }

    @Override
    public void showGroups(List<WarehouseDetailResp.GroupInfoBean> infoBeans, boolean loadMore) {
        // On a first page the swipe listener is always removed before it is re-added, so repeated
        // refreshes with type 0 never stack duplicates; any other type leaves the list without
        // swipe handling.
        if (loadMore) {
            listAdapter.addData(infoBeans);
        } else {
            if (getGroupType() == 0) {
                mRecyclerview.removeOnItemTouchListener(swipeTouchListener);
                mRecyclerview.addOnItemTouchListener(swipeTouchListener);
            } else {
                mRecyclerview.removeOnItemTouchListener(swipeTouchListener);
            }
            listAdapter.setNewData(infoBeans);
        }
        // Load-more stays enabled only when a full page of 20 came back; 19 rows or a null list
        // switches it off.
        mRefreshLayout.setEnableLoadMore(infoBeans != null && infoBeans.size() == 20);
    }

    @Override
    public String getKeyword() {
        // Returns null, not an empty string, while the plain search box is shown, and this value
        // goes into the request's name field.
        return mRlSearchResult.getVisibility() == View.VISIBLE ? mTxtSearch.getText().toString().trim() : null;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both the refresh and the load-more indicators are finished, because the presenter calls
        // hideLoading at the end of either kind of load.
        this.mRefreshLayout.finishRefresh();
        this.mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshMyApply event) {
        // A RefreshMyApply event reloads the first page with the loading indicator shown.
        presenter.refresh(true);
    }

}
