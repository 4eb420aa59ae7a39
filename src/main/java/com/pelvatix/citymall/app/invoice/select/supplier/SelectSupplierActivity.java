/*
 * Lists suppliers for invoicing, filtered by a search keyword and a business date range, and opens
 * the shop selection screen with an invoice request built from the tapped supplier. The date range
 * is held as two tags on mDate, and the date text, the picker, the presenter's getters and the
 * request all read those tags. User actions such as a text change, a new range, a retry, pull to
 * refresh and load more go to SupplierPresenter, which calls back showSuppliers, showError and
 * hideLoading. initViews runs before initData, and initData sets the tags before the presenter's
 * first request reads them.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.invoice.select.shop.SelectShopActivity;
import com.pelvatix.citymall.app.search.SimpleSearchActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceSupplierBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.widgets.SearchView;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.pelvatix.citymall.wigdet.TriangleView;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lib.common.base.utils.DateUtils;
import lib.common.base.utils.CollectionUtils;

import java.util.Date;
import java.util.List;

/**
 * Registered under this route path so it can be opened by path through ARouter.
 */
@Route(path = "/activity/invoice/select/supplier")
public class SelectSupplierActivity extends BaseLoadActivity implements SupplierView {

    @BindView(R.id.iss_search_view)
    SearchView mSearchView;
    @BindView(R.id.iss_arrow)
    TriangleView mArrow;
    @BindView(R.id.iss_date)
    TextView mDate;
    @BindView(R.id.iss_list_view)
    RecyclerView mListView;
    @BindView(R.id.iss_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created on the first tap of the date button and reused afterwards.
     */
    private DateRangePicker datePicker;
    private SelectSupplierAdapter adapter;
    /**
     * Assigned in initData, which runs after initViews, so the listeners set up in initViews rely
     * on it being set by the time they fire.
     */
    private SupplierPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_select_supplier);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    private void initData() {
        // The first range is bounded by the start and the end of the single date that
        // DateUtils.offset(now, 1) returns, and it is kept as Date tags rather than fields.
        Date dateTime = DateUtils.offset(new Date(), 1);
        mDate.setTag(R.id.date_start, DateUtils.startOf(dateTime));
        mDate.setTag(R.id.date_end, DateUtils.endOf(dateTime));
        updateDateText();
        // The presenter is created only after the tags exist, because start() at once asks this
        // view for getStartDate and getEndDate.
        presenter = SupplierPresenterImpl.newInstance();
        presenter.attachView(this);
        presenter.start();
    }

    private void initViews() {
        mSearchView.setOnSearchListener(new SearchView.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Opens a separate search screen seeded with the current keyword, and the chosen
                // text comes back through onActivityResult.
                SimpleSearchActivity.launchWithText(SelectSupplierActivity.this,
                        "请输入店铺或集团名称",
                        keyword,
                        R.drawable.ic_search_flag,
                        "您可以通过供应商店铺或集团名称\n关键字进行搜索");
            }

            @Override
            public void onTextChange(String text) {
                // Any text change restarts from page 1 with the loading indicator, and the keyword
                // is read again when the request is made.
                presenter.start();
            }
        });
        // The spacing between rows is 5dp converted to pixels.
        mListView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dp2px(5)));
        adapter = new SelectSupplierAdapter();
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // onLoadMore asks for the next page and onRefresh reloads from page 1. Neither sets the loading flag.
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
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
     * Builds the invoice request from three sources: group and shop come from the tapped supplier,
     * purchaser, phone and receiver come from the cached current user, and the range comes from
     * the tags in the same formatParam format as getStartDate; the request then goes to
     * SelectShopActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InvoiceSupplierBean item = this.adapter.getItem(position);
        // getItem gives null for a position outside the data, and the click is then ignored.
        if (item == null) return;
        UserBean bean = CacheStore.getCurrentUser();
        InvoiceMakeReq req = new InvoiceMakeReq();
        req.setInvoiceType(1);
        req.setTitleType(1);
        req.setGroupID(item.getGroupID());
        req.setGroupName(item.getGroupName());
        req.setUserID(bean.getPurchaserUserID());
        req.setPurchaserID(bean.getPurchaserID());
        req.setPurchaserName(bean.getPurchaserName());
        req.setTelephone(bean.getLoginPhone());
        req.setReceiver(bean.getPurchaserUserName());
        req.setBusinessBeginDate(DateUtils.formatParam((Date) mDate.getTag(R.id.date_start)));
        req.setBusinessEndDate(DateUtils.formatParam((Date) mDate.getTag(R.id.date_end)));
        req.setSupplyShopID(item.getSupplyShopID());
        req.setSupplyShopName(item.getSupplyShopName());
        req.setSupplyShopImagePath(item.getSupplyShopImagePath());
        SelectShopActivity.start(req);
    }

    @OnClick(R.id.iss_date_btn)
    public void selectDate(View v) {
        // setSelectRange runs only here, so the picker is seeded with the range held when it first
        // opens and afterwards keeps its own selection.
        if (datePicker == null) {
            datePicker = new DateRangePicker(this);
            datePicker.initWindow();
            datePicker.setOnRangeSelectListener((dateStart, dateEnd) -> onDateRangeChanged(dateStart, dateEnd));
            datePicker.setCancelable(false);
            datePicker.setSelectRange((Date) mDate.getTag(R.id.date_start),
                    (Date) mDate.getTag(R.id.date_end));
        }
        datePicker.showAsDropDown(v);
    }

    /**
     * The new range is stored in the tags before start() so that the request reads it.
     */
    private void onDateRangeChanged(Date start, Date end) {
        mDate.setTag(R.id.date_start, start);
        mDate.setTag(R.id.date_end, end);
        updateDateText();
        presenter.start();
    }

    /**
     * Shows both tags as yyyy/MM/dd, joined by " - ".
     */
    public void updateDateText() {
        Date start = (Date) mDate.getTag(R.id.date_start);
        Date end = (Date) mDate.getTag(R.id.date_end);
        mDate.setText(String.format("%s - %s",
                DateUtils.format(start, "yyyy/MM/dd"),
                DateUtils.format(end, "yyyy/MM/dd")));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; its text is read from the result_key extra and
        // written into the search view.
        if (requestCode == 13673
                && resultCode == RESULT_OK && data != null) {
            mSearchView.setSearchText(data.getStringExtra("result_key"));
        }
    }

    /**
     * Both date getters format the tags with formatParam, the same format that is put into the
     * invoice request.
     */
    @Override
    public String getStartDate() {
        return DateUtils.formatParam((Date) mDate.getTag(R.id.date_start));
    }

    @Override
    public String getEndDate() {
        return DateUtils.formatParam((Date) mDate.getTag(R.id.date_end));
    }

    @Override
    public String getSearchKeyword() {
        return mSearchView.getSearchContent();
    }

    /**
     * Base handling runs first, and only network-level errors also replace the list's empty view
     * with a retry view whose button restarts from page 1.
     */
    @Override
    public void showError(UseCaseException exception) {
        super.showError(exception);
        if (exception.getLevel() == UseCaseException.ErrorLevel.NET) {
            EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
            builder.setNetError2(true);
            builder.setRetryListener(this::onRetry);
            adapter.setEmptyView(builder.build());
        }
    }

    private void onRetry(View view) {
        presenter.start();
    }

    /**
     * Both finish calls are made because this one method ends every request, whether it came from
     * pull to refresh, load more or start.
     */
    @Override
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        super.hideLoading();
    }


    /**
     * append is true for pages after the first. For a first page, an empty or null list installs
     * the no-results empty view before setNewData so the adapter shows it. For a later page, an
     * empty list leaves the rows already shown unchanged.
     */
    @Override
    public void showSuppliers(List<InvoiceSupplierBean> beans, boolean append) {

        if (append) {
            if (!CollectionUtils.isEmpty(beans)) {
                adapter.addData(beans);
            }
        } else {
            if (CollectionUtils.isEmpty(beans)) {
                EmptyView.EmptyViewBuilder builder = EmptyView.builder(this);
                builder.setTips2("换个条件再试试吧");
                builder.setTipsTitle2("当前筛选条件下暂时没有找到相关供应商");
                adapter.setEmptyView(builder.build());
            }
            adapter.setNewData(beans);
        }
        // a full page (20 items) means more may follow
        mRefreshLayout.setEnableLoadMore(beans != null && beans.size() == 20);
    }
}
