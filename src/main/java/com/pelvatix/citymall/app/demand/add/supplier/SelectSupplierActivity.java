/*
 * Shows a paged, refreshable list of the user's suppliers and returns the tapped one to the
 * caller. onCreate injects the previously selected supplier, binds the views, builds the list and
 * starts SupplierListPresenter. The presenter loads page 1 and pushes each page back through
 * showSuppliers; pull-to-refresh and load-more call it without the loading dialog. Searching opens
 * another screen with request code 101, and the keyword it returns is shown in the result bar and
 * read back by getKeyword on the next load. Tapping a row sets RESULT_OK with that supplier as the
 * Parcelable extra "REMARK" and finishes.
 */
package com.pelvatix.citymall.app.demand.add.supplier;

import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

@Route(extras = 1, path = "/activity/user/demand/selectSupplier")
public class SelectSupplierActivity extends BaseLoadActivity implements SupplierSelectView {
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
    /**
     * Filled by ARouter.inject in onCreate; null when the caller passed no current selection.
     */
    @Autowired(name = "parcelable")
    SupplierListResp selectedSupplier;
    private SupplierListPresenter presenter;
    private SupplierAdapter adapter;

    @Override
    public String getKeyword() {
        // The keyword counts only while the result bar is visible. Otherwise null goes to the
        // presenter as the name filter, so after closing the search the whole list loads.
        return mRlSearchResult.getVisibility() == View.VISIBLE ? mTxtSearch.getText().toString().trim() : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search request is handled, whatever the result code, as long as data came back.
        // The list then reloads from page 1 with the loading dialog.
        if (requestCode == 101 && data != null) {
            showSearchResult(data.getStringExtra("REMARK"));
            presenter.refresh(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_select_supplier);
        // Injection runs before the presenter starts, so the first page can already mark the
        // selected supplier.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        initRecycler();
        presenter = SupplierListPresenter.create();
        presenter.attachView(this);
        presenter.start();
    }

    private void initRecycler() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNextPage(false);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty view shows until a page arrives.
        adapter = new SupplierAdapter(null);
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        adapter.setEmptyView(builder.build());
        adapter.setOnItemClickListener(this::onItemClick);
        mRecyclerview.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item produces no result, and the screen stays open.
        SupplierListResp item = (SupplierListResp) adapter.getItem(position);
        if (item != null) {
            Intent intent = new Intent();
            Bundle data = new Bundle();
            data.putParcelable("REMARK", item);
            intent.putExtras(data);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * 显示搜索框
     */
    private void showSearchBar() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult(String keyword) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyword);
    }


    @Override
    public void showSuppliers(List<SupplierListResp> data, boolean append) {
        // 标记已选中的供应商
        if (!CollectionUtils.isEmpty(data) && selectedSupplier != null) {
            // Items before the match are cleared and the match is marked; the loop then stops, so
            // later items keep whatever flag they had. For A, B, C with B selected, A becomes
            // false, B becomes true and C is unchanged.
            for (SupplierListResp resp : data) {
                if (TextUtils.equals(resp.getGroupID(), selectedSupplier.getGroupID())) {
                    resp.setSelect(true);
                    break;
                } else {
                    resp.setSelect(false);
                }
            }
        }
        if (append) {
            adapter.addData(data);
        } else {
            adapter.setNewData(data);
        }
        // Load-more stays enabled only for a full page: 20 items keeps it on, while 13 items or a
        // null list turns it off.
        mRefreshLayout.setEnableLoadMore(data != null && data.size() == SupplierListPresenter.HALF_PAGE_SIZE);
    }

    @OnClick({R.id.img_back, R.id.fl_search, R.id.txt_search, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fl_search:
            case R.id.txt_search:
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this, 101,
                        SelectSupplierActivity.class.getSimpleName());
                break;
            // Closing the search shows the search bar again, so getKeyword returns null for the
            // reload.
            case R.id.img_search_close:
                showSearchBar();
                presenter.refresh(true);
                break;
        }
    }

    @Override
    public void hideLoading() {
        // The presenter calls this after every request ends, so both the refresh and the load-more
        // spinners stop, whichever gesture started the load.
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Each row shows the group name, and both the check image and the name's selected state follow
     * isSelect.
     */
    private class SupplierAdapter extends BaseItemDraggableAdapter<SupplierListResp, BaseViewHolder> {
        SupplierAdapter(@Nullable List<SupplierListResp> data) {
            super(R.layout.item_select_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplierListResp item) {
            TextView view = helper.getView(R.id.txt_type_name);
            view.setText(item.getGroupName());
            helper.setGone(R.id.img_select, item.isSelect());
            view.setSelected(item.isSelect());
        }
    }
}
