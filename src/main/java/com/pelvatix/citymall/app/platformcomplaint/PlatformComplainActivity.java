/*
 * Lists complaints in one of two modes, chosen by whether a parcelable was injected. With none, it
 * shows complaints made to the platform; with one, it shows complaints made to a supplier for that
 * bill. After building its views, the activity hands control to a presenter that pages the list 20
 * at a time and calls back into showComplainList, showError and hideLoading. The header's right
 * button opens the add screen and a row tap opens the detail screen; either screen returning
 * result code 1 reloads the list from page one. Two inner adapters render the rows and, in
 * supplier mode, up to four product images per row.
 */
package com.pelvatix.citymall.app.platformcomplaint;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.complain.AddComplainReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.DateUtils;
import lib.common.base.utils.CollectionUtils;

/**
 * 平台投诉列表
 */
@Route(
        extras = 1,
        path = "/activity/setting/platform/complain"
)
public class PlatformComplainActivity extends BaseLoadActivity implements PlatformComplainView {
    private PlatformComplainPresenter presenter;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.headerbar) HeaderBar mHeaderBar;
    private PlatformComplainListAdapter adapter;
    private EmptyView emptyView;
    /**
     * Null selects platform mode; otherwise it supplies the bill number, remark and order that are
     * carried into new complaints.
     */
    @Autowired(name = "parcelable") ComplainParams params;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initHeader and initViews, because the title, the row layout
        // and the request target all depend on whether params was filled.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initHeader();
        initViews();

        presenter = PlatformComplainPresenterImpl.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    /**
     * True in platform mode. The header, the adapter constructor, the empty-view text, the request
     * target and the detail scene all branch on this.
     */
    private boolean isPlatformComplain() {
        return params == null;
    }

    private void initHeader() {
        mHeaderBar.setHeaderTitle(isPlatformComplain() ? "向平台投诉" : "投诉记录");
        mHeaderBar.setLeftBtnClick(this::onLeftClick);
        mHeaderBar.setRightBtnClick(this::onRightClick);
    }

    private void initViews() {
        emptyView = EmptyView.builder(this).build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlatformComplainListAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    private void onLeftClick(View v) {
        finish();
    }

    private void onRightClick(View v) {
        goToAddComplain();
    }

    /**
     * Scene 2 marks a platform complaint and starts empty. Scene 1 copies the remark, bill number
     * and order from the injected params, so the new supplier complaint refers to the same bill.
     */
    private void goToAddComplain() {
        ComplainParams params = new ComplainParams();
        if (isPlatformComplain()) {
            params.setScene(2);
        } else {
            params.setScene(1);
            params.setRemark(this.params.getRemark());
            params.setBillNo(this.params.getBillNo());
            params.setOrder(this.params.getOrder());
        }
        RouterUtils.navigateWithParcelableForResult("/activity/setting/platform/complain/add",
                this, 1, params);
    }

    /**
     * Looks the row up by adapter position and ignores the tap if no item is there. The detail
     * screen receives only the complaint id and the same scene number used when adding.
     */
    private void onItemChildClick(BaseQuickAdapter adp, View v, int position) {
        PlatformComplainListResp.ItemBean bean = (PlatformComplainListResp.ItemBean) adp.getItem(position);
        if (bean == null) {
            return;
        }
        ComplainParams params = new ComplainParams();
        params.setReferenceId(bean.getId());
        params.setScene(isPlatformComplain() ? 2 : 1);
        RouterUtils.navigateWithParcelableForResult("/activity/setting/platform/complain/check",
                this, 0, params);
    }

    /**
     * Retries with the presenter's current page number, which a failed request leaves unchanged,
     * and shows the full loading indicator.
     */
    private void onNetErrorRetry(View v) {
        presenter.loadData(true);
    }

    /**
     * The presenter calls this when every request finishes, so both the pull-to-refresh and
     * load-more animations are stopped, whichever one started the request.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public int getTarget() {
        return isPlatformComplain() ? PlatformComplainListReq.TARGET_PLATFORM : PlatformComplainListReq.TARGET_SUPPLIER;
    }

    /**
     * Returns null in platform mode, so the request's bill id is then null.
     */
    @Override
    public String getBillID() {
        return params == null ? null : params.getBillNo();
    }

    @Override
    public void showComplainList(PlatformComplainListResp resp, boolean isLoadMore) {
        // The empty-view text is set on every call, before the null check, so it is in place even
        // when the response is null.
        if (isPlatformComplain()) {
            emptyView.setTipsTitle("您还没有向平台发起过投诉噢");
            emptyView.setTips("如果您遇到商品图片、知识产权等侵权问题\n或者其他问题可以向平台进行投诉");
        } else {
            emptyView.setTipsTitle("您还没有向供应商发起过投诉噢");
            emptyView.setTips("如果您遇到商品问题\n或者其他问题可以向供应商进行投诉");
        }
        adapter.setEmptyView(emptyView);

        if (resp == null) {
            return;
        }
        if (isLoadMore) {
            adapter.addData(resp.getList());
        } else {
            adapter.setNewData(resp.getList());
        }
        // A full page of 20 matches the presenter's page size and means another page may exist.
        // For example, 20 rows keep load-more on, while 13 rows turn it off.
        mRefreshLayout.setEnableLoadMore(resp.getList().size() == 20);
    }

    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        // Only network-level errors switch the empty view to a retry state; errors at other levels
        // rely on the base class's handling.
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(this::onNetErrorRetry);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored. A result of 1 from either the add screen or the detail screen
        // reloads the list from the first page.
        if (resultCode == 1) {
            presenter.refresh();
        }
    }

    /**
     * Its row layout is chosen once in the constructor from the mode, so the mode must not change
     * after initViews.
     */
    public class PlatformComplainListAdapter extends BaseQuickAdapter<PlatformComplainListResp.ItemBean, BaseViewHolder> {
        PlatformComplainListAdapter() {
            super(isPlatformComplain() ? R.layout.list_item_platform_complain :
                    R.layout.list_item_supplier_complain);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each supplier-mode row gets its own horizontal product strip here, once per view
            // holder rather than on every bind. convert later relies on this ProductListAdapter
            // being installed.
            BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
            if (!isPlatformComplain()) {
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                recyclerView.addItemDecoration(new SimpleHorizontalDecoration(0,
                        DensityUtils.dp2px(10)));
                // Touches on the product strip are handed to the row container, so tapping an
                // image behaves like tapping the row and opens the detail screen.
                recyclerView.setOnTouchListener((v, event) -> helper.getView(R.id.ll_parent).onTouchEvent(event));
                recyclerView.setAdapter(new ProductListAdapter());
            }
            return helper;
        }

        @Override
        protected void convert(BaseViewHolder holder, PlatformComplainListResp.ItemBean item) {
            // Platform rows show the reply label only when operationIntervention is 2. The boolean
            // passed to setGone means visible, not hidden.
            if (isPlatformComplain()) {
                holder.addOnClickListener(R.id.ll_parent)
                        .setText(R.id.txt_type, String.format("投诉类型：%s", item.getTypeName()))
                        .setText(R.id.txt_reason, String.format("投诉原因：%s", item.getReasonName()))
                        .setText(R.id.txt_time, "投诉时间：" + DateUtils.formatTime(item.getCreateTime()))
                        .setText(R.id.txt_status, "平台已回复")
                        .setGone(R.id.txt_status, item.getOperationIntervention() == 2);

            } else {
                // In supplier rows, status 1 gets one text color and every other status gets
                // another. For type 1, the product area shows the plain products text when the
                // products string is empty and the image strip when it is not; other types hide
                // the whole area.
                holder.setText(R.id.txt_type, item.getTypeName())
                        .setTextColor(R.id.txt_status, item.getStatus() == 1 ? 0xFFF6BB42 : 0xFF7ED321)
                        .setText(R.id.txt_status, getStatusText(item.getStatus()))
                        .setText(R.id.txt_reason, item.getReasonName())
                        .setText(R.id.txt_createTime, DateUtils.formatTime(item.getCreateTime()))
                        .setGone(R.id.rl_product, item.getType() == 1)
                        .setGone(R.id.txt_products, item.getType() == 1 && TextUtils.isEmpty(item.getProducts()))
                        .setGone(R.id.recyclerView, item.getType() == 1 && !TextUtils.isEmpty(item.getProducts()))
                        .addOnClickListener(R.id.ll_parent);

                // The products JSON is parsed into the item once and kept on it, so later binds of
                // the same item reuse the parsed list.
                if (item.getType() == 1 && !TextUtils.isEmpty(item.getProducts())) {
                    if (CollectionUtils.isEmpty(item.getListProduct())) {
                        item.setListProduct(JsonUtils.parseList(item.getProducts(), AddComplainReq.ProductBean.class));
                    }
                    RecyclerView recyclerView = ((RecyclerView) holder.getView(R.id.recyclerView));
                    ProductListAdapter adapter = (ProductListAdapter) recyclerView.getAdapter();
                    adapter.setNewData(item.getListProduct());
                }
            }
        }

        /**
         * Statuses 1 to 4 map to index status - 1, so status 2 gives the second entry. Zero,
         * negatives and values above 4 give an empty string.
         */
        private final String[] statusTexts = {"未处理", "已回复", "已结束", "已撤销"};
        private String getStatusText(int status) {
            return (status > 0 && status <= 4) ? statusTexts[status - 1] : "";
        }
    }

    /**
     * Shows one image per product in a supplier row's horizontal strip.
     */
    public class ProductListAdapter extends BaseQuickAdapter<AddComplainReq.ProductBean, BaseViewHolder> {
        ProductListAdapter() {
            super(R.layout.list_item_platform_complain_product);
        }

        @Override
        protected void convert(BaseViewHolder holder, AddComplainReq.ProductBean item) {
            GlideImageView imgView = holder.getView(R.id.img_imgUrl);
            imgView.setImageURL(item.getImgUrl());
        }

        /**
         * Caps the strip at four images, so a list of 7 products still reports 4.
         */
        @Override
        public int getItemCount() {
            int count = super.getItemCount();
            return count > 4 ? 4 : count;
        }
    }
}
