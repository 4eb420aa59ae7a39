/*
 * Shows one status's coupons as a refreshable list of shop headers and their coupons. createView
 * attaches a presenter and onCreate reads the status from arguments. The lazy loadData or a
 * pull-to-refresh then asks the presenter for that status. Results come back through showResponse,
 * which forwards the count to a host that implements DiscountCountListener, and through
 * showDiscounts, which replaces the adapter data. Each finished request ends in hideLoading, which
 * here also stops the refresh spinner.
 */
package com.pelvatix.citymall.app.discount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.discount.adapter.DiscountItemAdapter;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.discount.DiscountListResp;
import com.pelvatix.citymall.bean.discount.DiscountSectionEntity;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * @Desc 优惠券列表
 */
public class DiscountFragment extends BaseLazyFragment implements DiscountView {
    private RecyclerView recyclerView;
    private DiscountItemAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private DiscountPresenter presenter;

    /**
     * Set from arguments: 1 from the main coupon screen, 2 or 3 from the history tabs. It is sent
     * unchanged with every request.
     */
    private int status;
    private EmptyView emptyView;

    /**
     * 刷新
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // Unlike loadData, this asks for no loading overlay; the pull spinner itself is stopped in
        // hideLoading.
        presenter.refreshDiscounts(status);
    }

    @Override
    public void showDiscounts(List<DiscountSectionEntity> items) {

        // The empty view is built only for the first empty result and then stays on the adapter
        // for later empty lists.
        if (items.size() == 0 && emptyView == null) {
            EmptyView.EmptyViewBuilder builder = EmptyView.builder(getActivity());
            builder.setTipsTitle2("咿，什么都没有哦");
            emptyView = builder.build();
            adapter.setEmptyView(emptyView);
        }

        adapter.setNewData(items);
    }

    @Override
    public void showResponse(DiscountListResp response) {
        // A host that does not implement the listener, such as the history screen, gets no count.
        if (getActivity() instanceof DiscountCountListener) {
            ((DiscountCountListener) getActivity()).showUnUseCount(response.getUnUseCount());
        }
    }

    @Override
    protected void loadData() {
        presenter.loadDiscounts(status);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        status = getArguments().getInt("status");//1 未使用 2已使用 3已失效
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // Only pull-to-refresh is used, since each response replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshRequested(refreshLayout);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new DiscountItemAdapter(null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {

            // Only the go-shop button reacts, and the entity at the clicked position supplies the
            // group and shop IDs for the shop page.
            if (view1.getId() == R.id.txt_go_shop) {

                DiscountSectionEntity item = (DiscountSectionEntity) adapter.getItem(position);
                ProductBean bean = new ProductBean();
                bean.setGroupID(item.getGroupID());
                bean.setSupplierShopID(item.getShopID());
                RouterUtils.navigateWithParcelable("/activity/shopCenter", bean);
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is attached here, so it exists before onViewCreated wires up the refresh
        // listener.
        presenter = new DiscountPresenterImpl();
        presenter.attachView(this);
        return inflater.inflate(R.layout.fragment_discount_list, container, false);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        refreshLayout.finishRefresh();
    }
}
