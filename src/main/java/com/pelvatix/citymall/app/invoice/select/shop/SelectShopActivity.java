/*
 * Lets the user pick one or more supplier shops for an invoice request and passes the chosen IDs
 * on to order selection. The presenter pulls the search text and purchaser ID through the view
 * getters and answers with pages of shops. Selection lives on each InvoiceShopBean's select flag,
 * and the select-all button is brought in step after every toggle or new page. commit reads those
 * flags over the loaded data to fill makeReq.
 */
package com.pelvatix.citymall.app.invoice.select.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceShopBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.widgets.SearchView;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票第二步：选择要开票的门店（可多选），再去选择订单。开票请求从 "parcelable" 传入并继续传下去。
 */
@Route(path = "/activity/invoice/select/shop")
public class SelectShopActivity extends BaseLoadActivity implements SelectShopView {

    @BindView(R.id.iss_search_view)
    SearchView mSearchView;
    @BindView(R.id.iss_list_view)
    RecyclerView mListView;
    @BindView(R.id.iss_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iss_commit)
    TextView mCommit;
    @BindView(R.id.iss_select_all)
    TextView mSelectAll;

    /**
     * Supplies the purchaser ID for the query and receives the chosen shop IDs.
     */
    @Autowired(name = "parcelable")
    InvoiceMakeReq makeReq;

    private SelectShopAdapter adapter;
    private SelectShopPresenter presenter;

    /**
     * Routes to this screen with the request as the parcelable that injection reads back into
     * makeReq.
     */
    public static void start(InvoiceMakeReq req) {
        RouterUtils.navigateWithParcelable("/activity/invoice/select/shop", req);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_select_shop);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Views and listeners are set up before the presenter exists. The listeners read the
        // presenter field only when they fire.
        initViews();
        presenter = SelectShopPresenterImpl.create();
        presenter.attachView(this);
        presenter.start();
    }

    private void initViews() {
        // Both a submitted search and every text change restart the presenter, which reads the
        // keyword back through getSearchText.
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                presenter.start();
            }

            @Override
            public void onTextChange(String keyword) {
                presenter.start();
            }
        });
        mListView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dp2px(5)));
        adapter = new SelectShopAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        mListView.setAdapter(adapter);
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

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter named adapter hides the field, so this.adapter is used to get the typed
        // SelectShopAdapter.
        InvoiceShopBean item = this.adapter.getItem(position);
        if (item == null) return;
        item.setSelect(!item.isSelect());
        // Only the tapped row is redrawn, and select-all is then recalculated.
        this.adapter.notifyItemChanged(position);
        updateSelectAll();
    }

    private void updateSelectAll() {
        // Starts true only for non-empty data and turns false at the first unselected shop. Three
        // shops with two selected, or no shops at all, leave the button unselected.
        boolean all = !CollectionUtils.isEmpty(adapter.getData());
        for (InvoiceShopBean bean : adapter.getData()) {
            if (!bean.isSelect()) {
                all = false;
                break;
            }
        }
        mSelectAll.setSelected(all);
    }

    /**
     * 全选 / 全不选
     */
    public void selectAll(View view) {
        // The button's own selected state sets the direction: a selected button clears every shop,
        // and an unselected one selects every shop. The button is then set directly instead of
        // being recomputed.
        boolean select = !view.isSelected();
        for (InvoiceShopBean bean : adapter.getData()) {
            bean.setSelect(select);
        }
        view.setSelected(select);
        adapter.notifyDataSetChanged();
    }

    /**
     * 带上选中的门店去选择订单
     */
    public void commit() {
        // Only the loaded shops are looked at, because selection lives on the beans in the
        // adapter.
        List<String> shopIds = new ArrayList<>();
        for (InvoiceShopBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                shopIds.add(bean.getShopID());
            }
        }
        if (shopIds.isEmpty()) {
            showToast("请选择门店");
            return;
        }
        // The chosen IDs replace any earlier list in the request.
        makeReq.setShopIDList(shopIds);
        RouterUtils.navigateWithParcelable("/activity/invoice/select/order", makeReq);
    }

    @Override
    public String getSearchText() {
        return mSearchView.getSearchContent();
    }

    @Override
    public void showShops(List<InvoiceShopBean> list, boolean append) {
        // Appended pages keep the existing selections. A new first page replaces the beans, and
        // their flags go with them.
        if (append) {
            if (!CollectionUtils.isEmpty(list)) {
                adapter.addData(list);
            }
        } else {
            adapter.setNewData(list);
            if (CollectionUtils.isEmpty(list)) {
                adapter.setEmptyView(EmptyView.builder(this).setTips2("没有门店数据").build());
            }
        }
        // Load-more stays on only after exactly 20 shops. A page of 20 allows another request,
        // while fewer or null ends it.
        mRefreshLayout.setEnableLoadMore(list != null && list.size() == 20);
        // Recomputing after every page means that appending unselected shops clears the select-all
        // state.
        updateSelectAll();
    }

    @Override
    public String getPurchaserId() {
        // The purchaser ID comes from the request carried in from the earlier step.
        return makeReq.getPurchaserID();
    }

    @Override
    public void showError(UseCaseException e) {
        super.showError(e);
        // Only NET errors get the retry view, and retrying restarts the presenter.
        if (e.getLevel() == UseCaseException.ErrorLevel.NET) {
            adapter.setEmptyView(EmptyView.builder(this)
                    .setRetryListener(v -> presenter.start())
                    .setNetError2(true)
                    .build());
        }
    }

    @Override
    public void hideLoading() {
        // Both finish calls run because one hideLoading ends either kind of pull. The base class
        // then ends its own loading state.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        super.hideLoading();
    }
}
