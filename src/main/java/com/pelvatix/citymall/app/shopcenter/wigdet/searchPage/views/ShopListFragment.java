/*
 * Shop search results page. It reads the search text from a String "params" argument, asks the
 * presenter for pages of matching shops, and shows them in a list with pull-to-refresh and
 * load-more, where tapping a row opens that shop's center. The presenter, adapter and empty view
 * are made in onCreate and outlive the view, while the list and refresh layout are bound in
 * createView. The presenter reports back through showShopResults, showError and hideLoading.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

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

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.ShopSearchPresenter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.ShopSearchView;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.adapters.ShopInfoAdapter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.presenter.SearchShopPresenter;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.shop.SearchShopResp;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ShopListFragment extends BaseLazyFragment implements ShopSearchView {
    private Unbinder unbinder;
    private String shopParams;
    private ShopSearchPresenter presenter;
    private ShopInfoAdapter adapter;
    private EmptyView emptyView;

    @BindView(R.id.shop_list) RecyclerView mShopList;
    @BindView(R.id.refresh_layout) SmartRefreshLayout mRefreshLayout;

    public ShopListFragment() {
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SearchShopResp item = (SearchShopResp) adapter.getItem(position);
            if (item != null) ShopCenterActivity.startShopCenter(item.getSupplyGroupID(), item.getSupplyShopID());
        });
    }

    /**
     * Used as the retry action of the network-error view; it repeats the first-load search.
     */
    private void retryLoad(View view) {
        presenter.searchShops(shopParams, true);
    }

    /**
     * A later page with items is appended, and a later empty page leaves the list as it is. Page 1
     * replaces the data, or shows the empty view with a fixed message when empty. Load-more stays
     * on only after a full page: with page size 20, 20 items enable it and 7 disable it. A reqPage
     * below 1 only updates the load-more flag.
     */
    @Override
    public void showShopResults(List<SearchShopResp> items, int reqPage) {
        if (reqPage > 1 && items.size() > 0) {
            adapter.addData(items);
        } else if (reqPage == 1) {
            if (items.size() == 0) {
                emptyView.setTipsTitle("咿，这里什么都没有哦");
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(items);
            }
        }
        mRefreshLayout.setEnableLoadMore(items.size() == presenter.getPageSize());
    }

    @Override
    public void showError(UseCaseException e) {
        // The base handling always runs, and only NET-level errors also swap in the empty view
        // with a retry action.
        super.showError(e);

        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(view -> retryLoad(view));
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
    }

    @Override
    protected void loadData() {
        // The same call retryLoad makes.
        presenter.searchShops(shopParams, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments() must hold a String under "params", which the result activity sets to the
        // config hint.
        super.onCreate(savedInstanceState);
        presenter = SearchShopPresenter.newInstance();
        presenter.attachView(this);
        shopParams = (String) getArguments().get("params");
        adapter = new ShopInfoAdapter(null);
        emptyView = EmptyView.builder(getActivity()).build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not applied.
        View rootView = inflater.inflate(R.layout.fragment_search_result_shop, null);
        unbinder = ButterKnife.bind(this, rootView);
        mShopList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        mShopList.setAdapter(adapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Both callbacks search for shopParams: load-more asks for the next page, and
                // refresh starts again at page 1.
                presenter.loadMoreShops(shopParams);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.refreshShops(shopParams);
            }
        });

        bindItemClick();

        return rootView;
    }

    /**
     * Stops both the refresh and load-more indicators, since the same callback ends either kind of
     * request.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
