/*
 * Screen for choosing which staff belong to a shop. It receives the shop through the "parcelable"
 * extra and seeds a set of chosen employee IDs from the shop's list. It then shows staff pages
 * fetched by StaffListPresenter. The ID set outlives each reload, so markSelected restores ticks
 * on items from later pages or searches. Confirming writes the set back into the shop and returns
 * it as the result under "REMARK".
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.search.SimpleSearchActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.bean.staff.StaffResp;
import com.pelvatix.citymall.widgets.SearchView;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/activity/user/shop/edit/employee")
public class SelectStaffActivity extends BaseLoadActivity implements StaffSelectView {
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txt_all_select)
    TextView mTxtAllSelect;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;
    @BindView(R.id.search_view)
    SearchView mSearchView;

    /**
     * Filled by ARouter.inject in onCreate. initData reads it, so a launch without this extra
     * fails there with a NullPointerException.
     */
    @Autowired(name = "parcelable")
    ShopInfoResp shopInfo;

    private StaffListPresenter presenter;
    private StaffListAdapter staffAdapter;
    /**
     * Chosen employee IDs, duplicates dropped. It may hold IDs that are not in the loaded list,
     * such as those from the shop or from earlier searches.
     */
    private Set<String> selectedIds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager_select_employee);
        // Injection must come before initData, which reads shopInfo. Binding must come before
        // initData and initViews, since the first fetch reads the search view's text and initViews
        // uses the bound views.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initData();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; its data carries text under "result_key", which
        // becomes the search text.
        if (requestCode == 13673) {
            if (resultCode == RESULT_OK && data != null) {
                mSearchView.setSearchText(data.getStringExtra("result_key"));
            }
        }
    }

    private void initData() {
        selectedIds = new HashSet<>();
        if (!CollectionUtils.isEmpty(shopInfo.getEmployeeIdList())) {
            selectedIds.addAll(shopInfo.getEmployeeIdList());
        }

        presenter = StaffListPresenter.create();
        presenter.attachView(this);
        // Loads page one with the loading flag set.
        presenter.start();
    }

    private void initViews() {
        mRecyclerview.addItemDecoration(new LineItemDecoration(DensityUtils.dp2px(this, 0.5f)));

        staffAdapter = new StaffListAdapter();
        staffAdapter.setOnItemClickListener(this::onItemClick);
        mRecyclerview.setAdapter(staffAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String content) {
                // Submitting opens the separate search screen with a hint text, an empty-state
                // icon and the current text.
                SimpleSearchActivity.launch(SelectStaffActivity.this, "可以根据员工姓名、电话或工号搜索", R.drawable.ic_search_empty, content);
            }

            @Override
            public void onTextChange(String searchContent) {
                // Any text change reloads from page one using the new keyword.
                presenter.start();
            }
        });
    }

    /**
     * Flips the tapped item's flag and mirrors it in selectedIds, then redraws only that row and
     * re-evaluates the buttons.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StaffResp item = staffAdapter.getItem(position);
        if (item == null) return;

        item.setSelect(!item.isSelect());
        if (item.isSelect()) {
            selectedIds.add(item.getEmployeeID());
        } else {
            selectedIds.remove(item.getEmployeeID());
        }
        staffAdapter.notifyItemChanged(position);
        refreshButtons();
    }

    /**
     * Only sets flags and never clears them, so items whose IDs are not in the set keep whatever
     * flag they arrived with.
     */
    private void markSelected(List<StaffResp> staffs) {
        if (CollectionUtils.isEmpty(staffs)) return;
        for (StaffResp staff : staffs) {
            if (selectedIds.contains(staff.getEmployeeID())) {
                staff.setSelect(true);
            }
        }
    }

    /**
     * Acts only on loaded items. Deselecting removes just their IDs, so IDs chosen elsewhere stay
     * in the set and keep confirm enabled.
     */
    private void selectAll(boolean selected) {
        if (!CollectionUtils.isEmpty(staffAdapter.getData())) {
            for (StaffResp staff : staffAdapter.getData()) {
                if (selected) {
                    selectedIds.add(staff.getEmployeeID());
                } else {
                    selectedIds.remove(staff.getEmployeeID());
                }
                staff.setSelect(selected);
            }
        }
        staffAdapter.notifyDataSetChanged();
        refreshButtons();
    }

    /**
     * The list order follows HashSet iteration, not the order in which staff were picked.
     */
    private void confirmSelection() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        shopInfo.setEmployeeIdList(new ArrayList<>(selectedIds));
        bundle.putParcelable("REMARK", shopInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.img_back, R.id.txt_all_select, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_all_select:
                // refreshButtons marks this button selected only when every loaded item is ticked,
                // so a click selects all unless that is already the case, and then clears them.
                selectAll(!view.isSelected());
                break;
            case R.id.txt_confirm:
                confirmSelection();
                break;
        }
    }

    /**
     * Example: with three loaded items and two ticked, select-all is enabled but not selected;
     * with no items it is disabled and unselected. Confirm depends only on selectedIds being
     * non-empty.
     */
    private void refreshButtons() {
        boolean enabled = !CollectionUtils.isEmpty(staffAdapter.getData());
        boolean selected = true;
        if (enabled) {
            for (StaffResp staff : staffAdapter.getData()) {
                if (!staff.isSelect()) {
                    selected = false;
                    break;
                }
            }
        } else {
            selected = false;
        }
        mTxtAllSelect.setEnabled(enabled);
        mTxtAllSelect.setSelected(selected);
        mTxtConfirm.setEnabled(selectedIds.size() > 0);
    }

    @Override
    public void showStaffList(List<StaffResp> staffs, boolean hasMore) {
        markSelected(staffs);
        if (hasMore) {
            if (!CollectionUtils.isEmpty(staffs)) {
                staffAdapter.addData(staffs);
            }
        } else {
            if (CollectionUtils.isEmpty(staffs)) {
                EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
                builder.setTips2("哎呀，还没有设置员工呢");
                staffAdapter.setEmptyView(builder.build());
            }
            staffAdapter.setNewData(staffs);
        }
        refreshButtons();
        mRefreshLayout.setEnableLoadMore(staffs != null && staffs.size() == 20);
    }

    @Override
    public void hideLoading() {
        // Stops both the pull-to-refresh and the load-more animations as well as the base loading
        // indicator.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        super.hideLoading();
    }

    @Override
    public String getSearchKeyword() {
        return mSearchView.getSearchContent();
    }
}
