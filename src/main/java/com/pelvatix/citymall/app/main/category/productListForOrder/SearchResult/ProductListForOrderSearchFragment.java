/*
 * Shows the product search results for an order as a pull-to-refresh, paged list. onCreate reads
 * the ProductListReqParams argument and builds its presenter; loadData asks for the first page,
 * and pull and load-more gestures forward to the presenter, which reports back through
 * showProducts, showError and the loading hooks. showProducts replaces or appends rows by page
 * number, manages the empty view, and adds a footer and a banner that open the supplier feedback
 * page. Cart-count changes from the adapter are synced through static methods of
 * ProductListForOrderActivity, and leaving the view posts a RefreshProductList event.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder.SearchResult;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.ProductListAdapter;
import com.pelvatix.citymall.app.main.category.productListForOrder.ProductListForOrderActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.event.RefreshProductList;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.RoundLinearLayout;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductListForOrderSearchFragment extends BaseLazyFragment implements ProductListForOrderSearchView, ListAdapter.OnSpecChangeListener {
    @BindView(R.id.productList)
    RecyclerView productList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_demand_product)
    RoundLinearLayout mDemandProductLayout;
    @BindView(R.id.txt_demand_content)
    TextView mDemandContent;
    @BindView(R.id.img_demand_cancel)
    ImageView mDemandCancel;
    Unbinder unbinder;
    /**
     * Built once in initContent and reused for both the empty-result tip and the network-error
     * retry state.
     */
    private EmptyView emptyView;
    private ProductListAdapter adapter;
    private ProductListForOrderSearchPresenter presenter;
    /**
     * Set from the fragment arguments in onCreate; the presenter's request fields and the feedback
     * page's supplier data are read from it.
     */
    private ProductListReqParams params;

    private void bindDemandClick(TextView textView) {
        textView.setOnClickListener(this::openDemandAdd);
    }

    private SpannableString createNotFoundText() {
        String value = "没有找到您想要的商品？快来反馈给供应商吧";
        SpannableString formattedValue = new SpannableString(value);

        // The span covers characters 13 up to 19, exclusive, of the fixed text above; changing the
        // text means changing these indices too.
        int start = 13;
        int end = 19;

        UnderlineSpan underlineSpan = new UnderlineSpan();
        formattedValue.setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ED5655"));
        formattedValue.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return formattedValue;
    }

    private void initContent() {
        // Gesture-driven calls pass false, so the full overlay stays hidden; hideLoading ends the
        // refresh layout's own animations instead.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ProductListForOrderSearchFragment.this.refreshProducts(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ProductListForOrderSearchFragment.this.loadMore(false);
            }
        });

        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        final SimpleHorizontalDecoration decoration = new SimpleHorizontalDecoration(Color.parseColor("#eeeeee"), DensityUtils.dip2px(1));
        decoration.setOffsets(DensityUtils.dip2px(105), 0, 0, 0);
        productList.addItemDecoration(decoration);
        // The adapter starts with no data and reports spec changes back to this fragment through
        // the listener callbacks below.
        adapter = new ProductListAdapter(null, getActivity(), this);
        adapter.setCartProduct(true);
        productList.setAdapter(adapter);
        emptyView = EmptyView.builder(getActivity()).build();
    }

    /**
     * Hands the search's supplier group name and supplier ID to the demand-add route as a
     * SupplierListResp.
     */
    private void openDemandAdd(View view) {
        SupplierListResp resp = new SupplierListResp();
        resp.setGroupName(params.getSupplierGroupName());
        resp.setGroupID(params.getSupplierID());

        RouterUtils.navigateWithParcelable("/activity/user/demand/add", resp);
    }

    private void hideDemandProduct(View view) {
        mDemandProductLayout.setVisibility(View.GONE);
    }

    /**
     * Re-sends the presenter's current page with the loading overlay.
     */
    private void retry(View view) {
        presenter.requestProducts(true);
    }

    // The feedback banner is shown once the third page has been loaded
    private void showDemandEntry(int pageNum) {
        // Only page 3 triggers it; a banner closed with the cancel icon is not shown again by
        // pages 4 and later.
        switch (pageNum) {
            case 3:
                mDemandProductLayout.setVisibility(View.VISIBLE);
                mDemandCancel.setOnClickListener(this::hideDemandProduct);
                mDemandContent.setText(createNotFoundText());
                bindDemandClick(mDemandContent);
                break;
        }
    }

    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        // Only network-level errors replace the list's empty view with a retry state; other levels
        // get just the base handling.
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            emptyView.setNetError(this::retry);
            adapter.setEmptyView(emptyView);
        }
    }

    public void loadMore(boolean showLoading) {
        presenter.loadMore(showLoading);
    }

    @Override
    protected void loadData() {
        presenter.requestProducts(true);
    }


    @Override
    public void showProducts(List<ProductBean> list, int pageNum) {
        // Page 1 replaces the list, or shows the empty tip with no data when it has no items; a
        // later page with items is appended, and a later page with no items leaves the rows as
        // they are.
        boolean loadMore = pageNum > 1;

        ProductListForOrderActivity.restoreShopcartNum(list);

        if (loadMore && list.size() > 0) {
            adapter.addData(list);
            showDemandEntry(pageNum);
        } else if (!loadMore) {
            if (list.size() == 0) {
                emptyView.setTipsTitle("咦，这里什么都没有哦");
                adapter.setEmptyView(emptyView);
                adapter.setNewData(null);
            } else {
                adapter.setNewData(list);
            }
        }

        // Load-more stays enabled only for a full page: 20 items with a page size of 20 keeps it
        // on, while 13 turns it off and adds the footer below.
        mRefreshLayout.setEnableLoadMore(list.size() == presenter.getPageSize());

        if (list.size() < presenter.getPageSize()) {
            // Clearing first keeps repeated short pages from stacking several footers.
            adapter.removeAllFooterView();

            final TextView textView = new TextView(getActivity());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(60)));
            textView.setGravity(Gravity.CENTER);
            textView.setText(createNotFoundText());
            adapter.addFooterView(textView);

            bindDemandClick(textView);
        }
    }

    @Override
    public void onSpecsSelectChanged(List<ProductBean.SpecsBean> specs) {

    }

    @Override
    public void onSpecIncrease(ProductBean.SpecsBean item) {
        ProductListForOrderActivity.syncShopcartNum(adapter.getData(), item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSpecRemove(ProductBean.SpecsBean item) {
        // Both the count and its copy are zeroed before syncing, then the whole list is redrawn.
        item.setShopcartNumCopy(0d);
        item.setShopcartNum(0d);
        ProductListForOrderActivity.syncShopcartNum(adapter.getData(), item);
        adapter.notifyDataSetChanged();
    }

    public void refreshProducts(boolean showLoading) {
        presenter.refresh(showLoading);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // Registered here and unregistered at the end of onDestroyView.
        EventBus.getDefault().register(this);

        // The fragment must be created with arguments holding a ProductListReqParams under the key
        // params.
        this.params = (ProductListReqParams) arguments.get("params");
        presenter = ProductListForOrderSearchPresenterImpl.create(this.params);
        presenter.attachView(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(RefreshProductList event) {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_category_product_list_fragment, container, false);
        // Views are bound before initContent, which uses them.
        unbinder = ButterKnife.bind(this, rootView);

        initContent();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Posted before teardown so other subscribers hear of the close before this fragment
        // unregisters.
        RefreshProductList event = new RefreshProductList();
        event.setType("at order makeup to update product list num");
        EventBus.getDefault().post(event);

        super.onDestroyView();

        adapter.release();

        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean needsFirstLoad() {
        return super.needsFirstLoad();
    }

    @Override
    public void showLoading2() {
        super.showLoading2();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Every request ends with this call, so it also stops the pull-to-refresh and load-more
        // animations started by gestures.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
