/*
 * Shows the user's saved suppliers in a pull-to-refresh, load-more list and forwards user actions
 * to CollectSupplierPresenter. The presenter is created and attached in onCreate, views are bound
 * in createView, and the presenter calls back through showShops, showLoading2 and hideLoading.
 * Pulling to refresh reloads page one without the loading overlay, reaching the end asks for the
 * next page, and row taps either open the shop or remove it from the saved list.
 */
package com.pelvatix.citymall.app.collect.supplier;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.collect.search.BaseCollectFragment;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.bean.collect.CollectShopResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/fragment/user/collect/supplier")
public class CollectSupplierFragment extends BaseCollectFragment implements CollectSupplierView {
    Unbinder unbinder;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CollectSupplierPresenter presenter;
    private CollectSupplierAdapter adapter;

    /**
     * Must run after ButterKnife binding, because it uses the bound refresh layout and recycler
     * view.
     */
    private void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive through showShops, and while the list is empty the tip
        // saying no suppliers are saved yet is shown.
        adapter = new CollectSupplierAdapter(null);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onChildClick(adapter1, view, position));
        EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(getActivity());
        emptyBuilder.setTipsTitle2("您还没有收藏供应商~");
        adapter.setEmptyView(emptyBuilder.build());
        mRecyclerView.setAdapter(adapter);
        // Routes touch events through SwipeItemLayout so rows can respond to swipes.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
    }

    /**
     * The item is read from the adapter by position, and a null item is ignored. The content area
     * opens the shop center with the group and shop IDs; the remove button asks the presenter to
     * drop that shop.
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        final CollectShopResp item = (CollectShopResp) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.content) {
            ShopCenterActivity.startShopCenter(item.getSupplyGroupID(), item.getSupplyShopID());
        } else if (view.getId() == R.id.btn_remove) {
            presenter.removeCollect(item.getSupplyShopID());
        }
    }

    @Override
    public void showShops(List<CollectShopResp> shops, boolean more) {
        if (more) {
            adapter.addData(shops);
        } else {
            adapter.setNewData(shops);
        }

        if (shops == null) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            // A full page of 20, the presenter's page size, means more may exist, so load-more
            // stays on; 7 rows means the last page was reached. A null list turns it off.
            mRefreshLayout.setEnableLoadMore(shops.size() == 20);
        }
    }

    @Override
    protected void loadData2() {
        presenter.loadData(true);
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before createView wires the listeners that call it.
        presenter = CollectSupplierPresenterImpl.newInstance();
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the unbinder is set in createView.
        unbinder.unbind();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collect_supplier, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends both pull indicators, since the presenter calls hideLoading when a request
        // finishes while the view is active, whether it succeeded or failed.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    class CollectSupplierAdapter extends BaseQuickAdapter<CollectShopResp, BaseViewHolder> {

        CollectSupplierAdapter(@Nullable List<CollectShopResp> data) {
            super(R.layout.list_item_collect_supplier, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectShopResp item) {
            GlideImageView logo = helper.getView(R.id.img_logoUrl);
            logo.setImageURL(item.getLogoUrl());

            helper.addOnClickListener(R.id.content)
                    .addOnClickListener(R.id.btn_remove)
                    .setGone(R.id.fl_active, item.getIsActive() == 0)
                    .setText(R.id.txt_supplyShopName, item.getSupplyShopName())
                    .setText(R.id.txt_category, "主营范围：" + item.getCategory())
                    .setText(R.id.txt_businessTime, "营业时间：" + item.getBusinessStartTime() + " - " + item.getBusinessEndTime());
        }
    }
}
