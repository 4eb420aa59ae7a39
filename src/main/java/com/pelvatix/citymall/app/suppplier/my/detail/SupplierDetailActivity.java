/*
 * Shows one supplier group's header and a paged list of its partner shops, and lets the user open
 * the group's info page, add shops or remove a shop. The activity receives a SupplierDetailReq
 * through routing injection and gives its group and cooperation IDs to SupplierDetailPresenter
 * through the SupplierDetailView methods. It then renders whatever the presenter returns in
 * showDetail. Pull-to-refresh and load-more call back into the presenter, which tracks the page
 * number, and a RefreshSupplierDetail event reloads from page one. Order in onCreate matters: the
 * views are bound, the request is injected and the list is built before the presenter starts
 * loading.
 */
package com.pelvatix.citymall.app.suppplier.my.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshSupplierDetail;
import com.pelvatix.citymall.bean.event.RefreshSupplierList;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/supplier/detail", extras = 1)
public class SupplierDetailActivity extends BaseLoadActivity implements SupplierDetailView {
    @BindView(R.id.img_imagePath)
    GlideImageView mImgImagePath;
    @BindView(R.id.txt_groupName)
    TextView mTxtGroupName;
    @BindView(R.id.txt_linkman)
    TextView mTxtLinkman;
    @BindView(R.id.txt_shopCount)
    TextView mTxtShopCount;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.txt_manager)
    TextView mTxtManager;

    /**
     * Filled from the "parcelable" Intent extra during injection. showDetail may later fill in its
     * group ID, and getGroupId and getCooperationId read it on every load.
     */
    @Autowired(name = "parcelable")
    SupplierDetailReq supplierDetailReq;

    private SupplierDetailPresenter presenter;

    /**
     * Holds the most recent detail response and is null before the first result arrives; the info
     * and add-shop clicks do nothing while it is null.
     */
    private SupplierDetailResp supplierDetailResp;

    private ShopAdapter adapter;

    private EmptyView emptyView;

    /**
     * Builds the empty view, the shop list and the refresh listeners. It needs the
     * ButterKnife-bound views, and the listeners dereference presenter, which onCreate assigns
     * right after this call.
     */
    private void initView() {
        EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(this);
        emptyBuilder.setTipsTitle2("喔唷，居然是「 空 」的");
        emptyView = emptyBuilder.build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showDetail later supplies rows through setNewData or addData.
        adapter = new ShopAdapter(null);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
    }

    /**
     * convert registers only btn_remove as a child click, so any child click deletes that row's
     * shop using the IDs from the incoming request. A position with no item is ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SupplierDetailResp.ShopDetailListBean item = (SupplierDetailResp.ShopDetailListBean) adapter.getItem(position);
        if (item != null)
            presenter.deleteShop(item, supplierDetailReq.getGroupID(), supplierDetailReq.getCooperationID());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_supplier_detail);
        // Binding must come before initView, which uses the bound views, and injection must come
        // before start, because the presenter reads the IDs from supplierDetailReq at once.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
        presenter = SupplierDetailPresenter.create();
        // attachView must run before start, since loadPage calls back into the view.
        presenter.attachView(this);
        presenter.start();
        // The guard avoids a second registration, which EventBus rejects with an exception.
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
    public void onEvent(RefreshSupplierDetail event) {
        presenter.start();
    }

    @OnClick({R.id.img_back, R.id.ll_info, R.id.txt_manager})
    public void onViewClicked(View view) {
        Parcelable parcelable = null;
        String path = null;
        switch (view.getId()) {
            case R.id.img_back:
                closeView();
                return;
            case R.id.ll_info:
                if (supplierDetailResp == null) return;
                SupplierDetailReq req = new SupplierDetailReq();
                req.setGroupID(supplierDetailResp.getGroupID());
                // The info screen also receives the source carried by the incoming request.
                req.setSource(supplierDetailReq.getSource());
                parcelable = req;
                path = "/activity/user/supplier/detail/info";
                break;
            case R.id.txt_manager:
                if (supplierDetailResp == null) return;
                ShopReq shopReq = new ShopReq();
                shopReq.setGroupID(supplierDetailResp.getGroupID());
                shopReq.setActionType("addCooperation");
                parcelable = shopReq;
                path = "/activity/user/supplier/detail/addShop";
                break;
            default:
                return;
        }
        RouterUtils.navigateWithParcelable(path, parcelable);
    }

    @Override
    public String getCooperationId() {
        return supplierDetailReq.getCooperationID();
    }

    @Override
    public String getGroupId() {
        return supplierDetailReq.getGroupID();
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        super.hideLoading();
    }

    @Override
    public void showDetail(SupplierDetailResp detailResp, boolean isLoadMore) {
        supplierDetailResp = detailResp;
        if (detailResp == null) return;
        // Copies the group ID from the response when the request lacked one, so later pages and
        // deletions target the same group.
        if (TextUtils.isEmpty(supplierDetailReq.getGroupID())) {
            supplierDetailReq.setGroupID(supplierDetailResp.getGroupID());
        }

        showSupplierInfo(detailResp);

        // The page size of 20 matches the presenter's request, so 20 rows keep load-more enabled,
        // while 7 rows or a null list turn it off.
        List<SupplierDetailResp.ShopDetailListBean> shopInfoList = detailResp.getShopDetailList();
        // A load-more page is appended only when it is non-empty. A first page replaces the rows,
        // and the empty view appears when that page holds nothing.
        if (isLoadMore) {
            if (!CollectionUtils.isEmpty(shopInfoList)) {
                adapter.addData(shopInfoList);
            }
        } else {
            adapter.setNewData(shopInfoList);
            adapter.setEmptyView(emptyView);
        }

        // a full page means more shops may follow
        mRefreshLayout.setEnableLoadMore(shopInfoList != null && shopInfoList.size() == 20);
    }

    private void showSupplierInfo(SupplierDetailResp detailResp) {
        // The group active value drives both the logo state and the colour of the name.
        mImgImagePath.setImageURLWithState(detailResp.getLogoUrl(), detailResp.getGroupActivie());
        mTxtGroupName.setText(detailResp.getName());
        mTxtLinkman.setText(String.format("联系人：%s / %s", detailResp.getLinkman(), DensityUtils.formatPhone(detailResp.getMobile())));
        mTxtShopCount.setText(String.format(Locale.getDefault(), "合作门店数：%d", detailResp.getShopCount()));

        // The name is grey when the group active value is non-empty and dark otherwise.
        mTxtGroupName.setTextColor(Color.parseColor(TextUtils.isEmpty(detailResp.getGroupActivie()) ? "#222222" : "#999999"));

        // The manager button and row swiping are offered only when the cooperation active value is
        // not 1.
        mTxtManager.setVisibility(detailResp.getCooperationActive() == 1 ? View.GONE : View.VISIBLE);

        if (detailResp.getCooperationActive() != 1) {
            // Attaches SwipeItemLayout's touch listener to the list so its rows respond to swipes.
            mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onGroupDeleted() {
        EventBus.getDefault().postSticky(new RefreshSupplierList());
        finish();
    }

    /**
     * Binds each ShopDetailListBean to one list_item_supplier_detail_shop row. Clicks on the
     * remove button reach the item-child-click listener set in initView.
     */
    private class ShopAdapter extends BaseQuickAdapter<SupplierDetailResp.ShopDetailListBean, BaseViewHolder> {
        ShopAdapter(@Nullable List<SupplierDetailResp.ShopDetailListBean> data) {
            super(R.layout.list_item_supplier_detail_shop, data);
        }

        /**
         * Maps one settlement code from "1" to "4" to its label; any other code gives an empty
         * string.
         */
        private String settlementWayName(@NonNull String way) {
            switch (way) {
                case "1":
                    return "货到付款";
                case "2":
                    return "账期支付 ";
                case "3":
                    return "在线支付";
                case "4":
                    return "卡支付";
                default:
                    return "";
            }
        }

        /**
         * Turns a comma-separated list of codes into comma-joined labels. "1,3" gives two labels,
         * while "1,9" gives the first label and a trailing comma, because an unknown code adds an
         * empty entry. Null or empty input returns "".
         */
        private String formatSettlementWay(@Nullable String way) {
            List<String> ways = new ArrayList<>();
            if (!TextUtils.isEmpty(way)) {
                String[] arrays = way.split(",");
                for (String s : arrays) {
                    ways.add(settlementWayName(s));
                }
            }

            return CollectionUtils.isEmpty(ways) ? "" : TextUtils.join(",", ways);
        }

        @Override
        protected void convert(BaseViewHolder holder, SupplierDetailResp.ShopDetailListBean item) {
            GlideImageView img_imagePath = holder.getView(R.id.img_imagePath);
            img_imagePath.setImageURL(item.getImagePath());
            holder.setText(R.id.txt_shopName, item.getShopName())
                    .setText(R.id.txt_shopPhone, "联系人：" + item.getShopAdmin() + " / " + DensityUtils.formatPhone(item.getShopPhone()))
                    .setText(R.id.txt_settlementWay, "结算方式：" + formatSettlementWay(item.getSettlementWay()))
                    .setText(R.id.txt_agreeTime, TextUtils.isEmpty(item.getAgreeTime()) ? null : "合作时间：" + DateUtils.formatDate(DateUtils.parseDate(item.getAgreeTime(), "yyyyMMddHHmmss"), "yyyy/MM/dd"))
                    .addOnClickListener(R.id.btn_remove)
                    .setGone(R.id.cardView_status, item.getStatus() != 2)
                    .setGone(R.id.view_divider, holder.getAdapterPosition() + 1 != getItemCount());

            TextView statusView = holder.getView(R.id.txt_status);
            // Status 1 and status 0 each get their own label and background colour; any other
            // value clears the text.
            if (item.getStatus() == 1) {
                statusView.setText("被拒绝");
                statusView.setBackgroundColor(0xFFED5655);
            } else if (item.getStatus() == 0) {
                statusView.setText("申请中");
                statusView.setBackgroundColor(0xFFF6BB42);
            } else {
                statusView.setText("");
            }
        }
    }
}
