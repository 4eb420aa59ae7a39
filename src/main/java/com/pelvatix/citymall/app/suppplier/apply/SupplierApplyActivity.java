/*
 * Screen that lists the current user's supplier applications page by page, with pull-to-refresh,
 * load-more and an optional keyword filter. The activity binds its views, creates a
 * SupplierApplyPresenter and attaches itself as the view before starting it. The presenter then
 * pulls the keyword through getKeyword and pushes each page back through renderList and
 * hideLoading. A search screen returns the keyword through onActivityResult, and a
 * RefreshSupplierList event posted on the EventBus reloads the first page.
 */
package com.pelvatix.citymall.app.suppplier.apply;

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
import com.pelvatix.citymall.bean.event.RefreshSupplierList;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Route("/activity/user/supplier/apply")
 */

@Route(path = "/activity/user/supplier/apply", extras = 1)
public class SupplierApplyActivity extends BaseLoadActivity implements SupplierApplyView {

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

    private EmptyView emptyView;
    private SupplierAdapter adapter;
    private SupplierApplyPresenter presenter;

    /**
     * Binds one SupplierListResp per row, and the row's look depends on its status and cooperation
     * fields.
     */
    private class SupplierAdapter extends BaseQuickAdapter<SupplierListResp, BaseViewHolder> {

        SupplierAdapter(@Nullable List<SupplierListResp> data) {
            super(R.layout.list_item_supplier_my_apply, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplierListResp item) {
            GlideImageView imgView = helper.getView(R.id.img_imagePath);
            imgView.loadImage(item.getLogoUrl(), item.getGroupActivie());

            // setGone shows the view when its flag is true. The divider appears on every row but
            // the last: with 5 rows, position 4 gives 4+1 == 5, so that divider is hidden. The
            // reason text appears only when status is 1.
            helper.setText(R.id.txt_groupName, item.getGroupName())
                    .setText(R.id.txt_linkman, "联系人：" + item.getLinkman() + " / " + DensityUtils.formatMobile(item.getMobile()))
                    .setGone(R.id.view_divider, helper.getAdapterPosition() + 1 != getItemCount())
                    .setGone(R.id.txt_reason, item.getStatus() == 1);
            TextView txtStatus = helper.getView(R.id.txt_status);
            String status;
            // Status 2, 1 and 0 each get their own label, and 1 and 0 also get their own color;
            // any other status gets empty text with this default color.
            int color = 0xFFAEAEAE;
            if (item.getStatus() == 2) {
                status = "已同意";
            } else if (item.getStatus() == 1) {
                status = "未同意";
                color = 0xFFED5655;
            } else if (item.getStatus() == 0) {
                status = "待同意";
                color = 0xFFF6BB42;
            } else {
                status = "";
            }
            txtStatus.setText(status);
            txtStatus.setTextColor(color);

            // Overrides the status result above: whatever the status, the reason row is hidden and
            // the status view is shown with a fixed label and the default color.
            if (item.getCooperationActive() == 1) {
                // 合作关系停用
                helper.setGone(R.id.txt_reason, false).setVisible(R.id.txt_status, true);
                txtStatus.setTextColor(0xFFAEAEAE);
                txtStatus.setText("已停止");
            }

            // 企业被禁用
            color = Color.parseColor(TextUtils.isEmpty(item.getGroupActivie()) ? "#222222" : "#999999");
            helper.setTextColor(R.id.txt_groupName, color);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_apply);

        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();

        // attachView has to come before start, because start sends the first request at once and
        // that request reads getKeyword from this view.
        presenter = SupplierApplyPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();

        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initViews() {
        // onLoadMore loads the next page and onRefresh reloads page 1, both with showLoading false.
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadNextPage(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.reloadFirstPage(false);
            }
        });

        // Set on the adapter after each render, so it appears whenever a page leaves the list with
        // no rows.
        EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
        builder.setTipsTitle2("喔唷，居然是「 空 」的");
        emptyView = builder.build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SupplierAdapter(null);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem yields null for a position outside the data, hence the check. A tap opens
            // the detail route with only the group ID set.
            SupplierListResp supplier = ((SupplierAdapter) adapter).getItem(position);
            if (supplier != null) {
                SupplierDetailReq req = new SupplierDetailReq();
                req.setGroupID(supplier.getGroupID());
                RouterUtils.navigateWithParcelable("/activity/user/supplier/detail/info", req);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    /**
     * Returns to the plain search bar, so getKeyword returns null and the next load has no filter.
     */
    private void showSearchEntry() {
        mFlSearch.setVisibility(View.VISIBLE);
        mRlSearchResult.setVisibility(View.GONE);
    }

    /**
     * Showing the result bar is what makes getKeyword hand this text to the presenter.
     */
    private void showSearchResult(String keyword) {
        mFlSearch.setVisibility(View.GONE);
        mRlSearchResult.setVisibility(View.VISIBLE);
        mTxtSearch.setText(keyword);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls hideLoading after every request, success or failure, so this call on
        // the refresh layout also runs at the end of each one, and so does finishLoadMore.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void renderList(List<SupplierListResp> supplierList, boolean append) {
        // The presenter passes append as true for any page other than 1.
        if (append) {
            adapter.addData(supplierList);
        } else {
            adapter.setNewData(supplierList);
        }
        adapter.setEmptyView(emptyView);

        // A full page of DEFAULT_PAGE_SIZE rows (20) leaves load-more on. A shorter page, such as
        // 7 rows, or a null list counts as the end and turns it off.
        mRefreshLayout.setEnableLoadMore(supplierList != null && supplierList.size() == SupplierApplyPresenter.DEFAULT_PAGE_SIZE);
    }

    @Override
    public String getKeyword() {
        // Returns the trimmed search text while the result bar is visible and null otherwise, and
        // the presenter passes that value as the name.
        return (mRlSearchResult.getVisibility() == View.VISIBLE)
                ? mTxtSearch.getText().toString().trim()
                : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used when opening the search screen below, and a result
        // without data is ignored. The keyword arrives in the "REMARK" extra.
        if ((requestCode == 101) && (data != null)) {
            String keyword = data.getStringExtra("REMARK");
            showSearchResult(keyword);
            presenter.reloadFirstPage(true);
        }
    }

    @OnClick({R.id.fl_search, R.id.txt_search, R.id.img_back, R.id.img_search_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_search_close:
                // 清除搜索条件
                showSearchEntry();
                // Reloads with the loading indicator because the filter has just changed, as it
                // does after a search result arrives.
                presenter.reloadFirstPage(true);
                break;

            // Both views open the search route for a result with request code 101, passing
            // SupplierListActivity's simple class name as the extra argument.
            case R.id.txt_search:
            case R.id.fl_search:
                // 进入搜索
                RouterUtils.navigateWithObjectForResult("/activity/user/shop/search", this, 101, SupplierListActivity.class.getSimpleName());
                break;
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
    public void onEvent(RefreshSupplierList event) {
        // Any posted RefreshSupplierList reloads page 1 with whatever keyword is currently shown.
        presenter.reloadFirstPage(true);
    }
}
