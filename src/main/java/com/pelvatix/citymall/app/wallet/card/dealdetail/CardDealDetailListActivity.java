/*
 * Paged list of one wallet card's transactions with three filters. The filter state lives in
 * startDate, endDate, shopId and dealType; each picker updates its field and label and then calls
 * presenter.loadDeals, and the presenter reads the filters back through the DealDetailView getters
 * when it builds the request. Results come back in showDealList, which replaces or appends rows
 * and decides whether more can be loaded; hideLoading ends both the refresh and the load-more
 * animation. Tapping a row routes its DealBean to the detail screen.
 */
package com.pelvatix.citymall.app.wallet.card.dealdetail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.wallet.WalletCardDealListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交易明细: the transactions of one wallet card, filtered by date range, shop and trade type.
 */
@Route(path = "/activity/wallet/card/deal/list")
public class CardDealDetailListActivity extends BaseLoadActivity implements DealDetailView {

    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_shop)
    LinearLayout mLlShop;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mDealListView;

    /**
     * Set by inject in onCreate; it stays null if the route was opened without a card number.
     */
    @Autowired(name = "object")
    String cardNo;

    private Unbinder unbinder;
    private DealDetailPresenter presenter;
    private DealAdapter adapter;

    /**
     * Both null means no date filter, and getStartTime and getEndTime then send null.
     */
    private Date startDate;
    private Date endDate;
    /**
     * null before any choice and empty for the all entry; the presenter receives either as given.
     */
    private String shopId;
    private String dealType;
    /**
     * Pickers are built on first tap and reused, so their selection persists between openings.
     */
    private DateRangePicker datePicker;
    private SelectTypePopup<ItemSelectBean> shopPicker;
    private SelectTypePopup<ItemSelectBean> typePicker;

    /**
     * The login interceptor is set as the route provider, and the card number travels under the
     * key the injector reads.
     */
    public static void start(String cardNo) {
        ARouter.getInstance().build("/activity/wallet/card/deal/list")
                .withString("object", cardNo)
                .setProvider(new LoginInterceptor())
                .navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inject first so cardNo is set before loadDeals asks for it.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_wallet_card_deal_list);
        unbinder = ButterKnife.bind(this);
        presenter = CardDealDetailPresenter.newInstance();
        // Attached before any load so results have a view to go to.
        presenter.attachView(this);

        mDealListView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the first showDealList fills it.
        adapter = new DealAdapter(null);
        // The lambda's adapter parameter shadows the field; the tapped bean is sent as the
        // parcelable that the detail screen's injector reads back into deal.
        adapter.setOnItemClickListener((adapter, view, position) -> RouterUtils.navigateWithParcelable(
                "/activity/wallet/card/deal", (WalletCardDealListResp.DealBean) adapter.getItem(position)));
        mDealListView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter tracks which page to fetch; its result arrives in showDealList.
                presenter.refresh();
            }
        });
        // First load, with every filter unset.
        presenter.loadDeals();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_time, R.id.ll_shop, R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                if (datePicker == null) {
                    datePicker = new DateRangePicker(this);
                    datePicker.initWindow();
                    datePicker.setOnRangeSelectListener(this::onDateRangeSelected);
                }
                // Passes the current range on each opening, so the picker shows the range in use,
                // or none after a reset.
                datePicker.setSelectRange(startDate, endDate);
                datePicker.showAsDropDown(view);
                break;
            case R.id.ll_shop:
                if (shopPicker == null) {
                    shopPicker = new SelectTypePopup<>(this);
                    shopPicker.setTitle("选择门店");
                    // Shop items are read from the cached user once, when the picker is first
                    // built.
                    shopPicker.setItems(getShopItems());
                    // Position 0 is the all-shops entry, matching the unset shopId at start.
                    shopPicker.setSelectedPosition(0);
                    shopPicker.setSelectListener(item -> {
                        shopId = item.getValue();
                        // Each choice reloads the list with the new shop filter.
                        setViewText(R.id.txt_shop, item.getName());
                        presenter.loadDeals();
                    });
                }
                shopPicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
                break;
            case R.id.ll_type:
                if (typePicker == null) {
                    typePicker = new SelectTypePopup<>(this);
                    typePicker.setTitle("交易类型");
                    List<ItemSelectBean> types = new ArrayList<>();
                    // An empty value means all types; the other values are the type codes the
                    // presenter sends.
                    types.add(new ItemSelectBean("全部类型", ""));
                    types.add(new ItemSelectBean("消费", "1"));
                    types.add(new ItemSelectBean("充值", "2"));
                    types.add(new ItemSelectBean("退款", "3"));
                    typePicker.setItems(types);
                    typePicker.setSelectedPosition(0);
                    typePicker.setSelectListener(item -> {
                        dealType = item.getValue();
                        setViewText(R.id.txt_type, item.getName());
                        presenter.loadDeals();
                    });
                }
                typePicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
                break;
        }
    }

    /**
     * "全部门店" first (an empty shop id), then the purchaser's shops.
     */
    private List<ItemSelectBean> getShopItems() {
        List<ItemSelectBean> items = new ArrayList<>();
        items.add(new ItemSelectBean("全部门店", ""));
        UserBean user = CacheStore.getCurrentUser();
        // A missing user or shop list leaves only the all-shops entry.
        if (user != null && user.getPurchaseShops() != null) {
            for (PurchaseShop shop : user.getPurchaseShops()) {
                items.add(new ItemSelectBean(shop.getShopName(), shop.getShopID()));
            }
        }
        return items;
    }

    /**
     * A reset of the picker gives (null, null) and clears the date filter.
     */
    private void onDateRangeSelected(Date start, Date end) {
        startDate = start;
        endDate = end;
        // With a range chosen, both ends are shown in yyyy/MM/dd, joined by a dash.
        mTxtTime.setText(start == null ? "全部时间"
                : DateUtils.format(start, "yyyy/MM/dd") + " - " + DateUtils.format(end, "yyyy/MM/dd"));
        presenter.loadDeals();
    }

    @Override
    public String getCardNo() {
        return cardNo;
    }

    /**
     * The presenter sends this as the shopID of the request: the shop chosen in the shop filter.
     */
    @Override
    public String getOrderNo() {
        return shopId;
    }

    @Override
    public String getStartTime() {
        // Formatted only when set, so with no date filter the request gets null rather than an
        // empty string.
        return startDate == null ? null : DateUtils.formatRequestTime(startDate);
    }

    @Override
    public String getEndTime() {
        return endDate == null ? null : DateUtils.formatRequestTime(endDate);
    }

    @Override
    public String getDealType() {
        return dealType;
    }

    /**
     * canLoadMore is true for a page after the first, which is appended; a full page lets the
     * list load the next one.
     */
    @Override
    public void showDealList(WalletCardDealListResp record, boolean canLoadMore) {
        // The records may be null: a first page of null clears the list through setNewData, and a
        // later page of null appends nothing.
        List<WalletCardDealListResp.DealBean> deals = record.getRecords();
        if (canLoadMore) {
            if (!CollectionUtils.isEmpty(deals)) {
                adapter.addData(deals);
            }
        } else {
            adapter.setNewData(deals);
        }
        // If presenter.getPageType() returns 20, a page of 20 keeps load-more on, while a page of
        // 12 or a null list turns it off; an exactly full last page costs one more request that
        // comes back empty.
        mRefreshLayout.setEnableLoadMore(deals != null && deals.size() >= presenter.getPageType());
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Both are finished because hideLoading does not know whether a pull-to-refresh or a
        // load-more started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Static, so it holds no reference to the activity; each row is bound by convert from the item
     * layout.
     */
    static class DealAdapter extends BaseQuickAdapter<WalletCardDealListResp.DealBean, BaseViewHolder> {

        DealAdapter(@Nullable List<WalletCardDealListResp.DealBean> data) {
            super(R.layout.list_item_wallet_card_deal, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletCardDealListResp.DealBean item) {
            // A row shows only the type name, shop, time and amount; the other fields appear on
            // the detail screen.
            helper.setText(R.id.txt_deal_type, item.getTradeTypeName())
                    .setText(R.id.txt_deal_shop, item.getShopName())
                    .setText(R.id.txt_deal_time, DateUtils.formatTime(item.getTradeTime()))
                    .setText(R.id.txt_deal_amount, item.getTradeAmount());
        }
    }
}
