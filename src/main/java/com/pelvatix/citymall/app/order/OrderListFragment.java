/*
 * Shows one tab of the order list. It pages through an OrderListPresenter, created for the tab in
 * onCreate, and turns taps on each order's buttons into presenter calls or navigation. As a
 * java.util.Observer it reacts to three kinds of argument: new OrderSearchParams force a reload,
 * an OrderResp updates or removes the tapped order in place, and null re-fetches the tapped order.
 * selectedOrder, set on each child click, is the order the action methods and their callbacks work
 * on. The adapter is nulled in onDestroyView, and showOrderList returns early when it finds it
 * null.
 */
package com.pelvatix.citymall.app.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.detail.OrderDetailActivity;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListByIdReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.RightUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.widgets.order.CancelOrderDialog;
import com.pelvatix.citymall.wigdet.EmptyView;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrderListFragment extends BaseLazyFragment implements OrderListView, OrderActionCallback, Observer {
    /**
     * Defaults to ALL when the fragment has no arguments; onCreate overwrites it from the
     * arguments.
     */
    private OrderTab orderType = OrderTab.ALL;
    /**
     * Null until update() receives an OrderSearchParams. updateFilterView both writes default
     * times into it and reads it back.
     */
    private OrderSearchParams filterParam;

    OrderListPresenterContract orderPresenter;

    @BindView(R.id.refresh_list_view)
    RecyclerView mListView;

    @BindView(R.id.voi_hint)
    ViewGroup mFilter;

    @BindView(R.id.voi_interval)
    TextView mFilterTime;

    @BindView(R.id.voi_cancel)
    ImageView mCancelFilter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set on every item-child click and read by later callbacks, so a callback applies to the most
     * recently tapped order.
     */
    private OrderResp selectedOrder;
    private OrderListAdapter orderAdapter;
    Unbinder unbinder;

    /**
     * An order whose status text no longer equals this tab's name is removed from the list. A tab
     * with code 0 keeps orders of any status, replacing the old object with the new one.
     */
    private void updateOrderItem(OrderResp order) {
        if (orderType.getCode() == 0 || TextUtils.equals(orderType.getName(), OrderStatusText.getOrderStatusText(order))) {
            orderAdapter.replaceOrder(selectedOrder, order);
        } else {
            orderAdapter.removeOrder(selectedOrder);
        }
    }

    private void setupItemClickListener() {
        orderAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Asks for up to 200 records on page 1 for the selected sub-bill; the presenter's answer
     * arrives in showOrderListById.
     */
    private void reloadOrderById() {
        OrderListByIdReq req = new OrderListByIdReq();
        req.setFlag(0);
        req.setPageNum(1);
        req.setPageSize(200);
        req.setSubBillID(selectedOrder.getSubBillID());
        orderPresenter.getOrderListById(req);
    }

    private PayBean buildPayBean() {
        // A null return makes goToPay do nothing, so an order with zero fee opens no payment
        // screen.
        if (selectedOrder == null || selectedOrder.getFee() == 0) return null;
        PayBean bean = new PayBean();
        String orderName = "";
        if (TextUtils.equals("1", selectedOrder.getPayee())) {
            orderName = UserSession.getPurchaserId();
        } else {
            if (selectedOrder.getShipperType() == 2) {
                orderName = selectedOrder.getAgencyID();
            } else {
                orderName = selectedOrder.getGroupID();
            }
        }
        bean.setTotalPrice(CollectionUtils.formatPrice(selectedOrder.getFee()));
        bean.setPayee(selectedOrder.getPayee());
        // Each list holds exactly one entry for this single order, wrapped in a mutable ArrayList.
        bean.setShopName(new ArrayList<>(Collections.singletonList(selectedOrder.getSupplyShopName())));
        bean.setmSubBillIDs(new ArrayList<>(Collections.singletonList(selectedOrder.getSubBillID())));
        // Pay type 1 maps to "2"; every other pay type maps to "1".
        bean.setPayType(selectedOrder.getPayType() == 1 ? "2" : "1");
        PayBean.GroupList groupObj = new PayBean.GroupList();
        groupObj.setAgencyID(selectedOrder.getAgencyID());
        groupObj.setGroupID(selectedOrder.getGroupID());
        groupObj.setPayee(selectedOrder.getPayee());
        groupObj.setPurchaserID(selectedOrder.getPurchaserID());
        groupObj.setShipperType(String.valueOf(selectedOrder.getShipperType()));
        bean.setGroupList(new ArrayList<>(Collections.singletonList(groupObj)));
        return bean;
    }

    private void goToPay() {
        PayBean payBean = buildPayBean();
        if (payBean != null) {
            RouterUtils.navigateWithParcelableForResult("/activity/order/pay", getActivity(), 1, payBean);
        }
    }

    private void openSupplierShop() {
        ShopCenterActivity.startShopCenter(selectedOrder.getGroupID(), selectedOrder.getSupplyShopID());
    }

    private boolean isReceivingStatus() {
        return orderType == OrderTab.TO_BE_RECEIVED || orderType == OrderTab.CONFIRMED;
    }

    /**
     * getItem can yield null, and then the click is ignored. Ids not listed in the switch do
     * nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedOrder = (OrderResp) adapter.getItem(position);
        if (selectedOrder == null) return;
        switch (view.getId()) {
            case R.id.button_order_actions_again:
                reorderAgain();
                break;
            case R.id.button_order_actions_rejected:
                goToReject();
                break;
            case R.id.button_order_actions_confirm:
                goToConfirm();
                break;
            case R.id.button_order_actions_return_exchange:
                goToAfterSales();
                break;
            case R.id.button_order_actions_return_exchange_detail:
                reloadOrderById();
                break;
            case R.id.thumbnail_wrapper:
                openOrderDetail();
                break;
            case R.id.button_order_actions_makeup:
                // Without the shop-center right, the order goes to the purchase screen; with it,
                // to the order product list.
                RouterUtils.navigateWithParcelable(!RightUtils.hasRight(getString(R.string.right_shop_center))
                        ? "/activity/user/purchase" : "/activity/product/list/order", selectedOrder);
                break;
            case R.id.button_order_actions_cancel:
                showCancelDialog();
                break;
            case R.id.button_order_actions_finish:
                finishOrder();
                break;
            case R.id.button_order_actions_pay:
                goToPay();
                break;
            case R.id.goto_supplier:
                openSupplierShop();
                break;
        }
    }

    public static OrderListFragment newInstance(OrderTab tab) {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        // This key must match the one read back in onCreate.
        args.putSerializable("order_instance_type", tab);
        fragment.setArguments(args);
        return fragment;
    }

    private void finishOrder() {
        // Operation 4 carries no reason; cancelling uses operation 3 with a reason in onResult.
        orderPresenter.operateOrder(selectedOrder.getSubBillID(), 4, null);
    }

    /**
     * Receiving tabs get a default window bounded by now and DateUtils.offsetDays(now, 29); other
     * tabs clear both defaults to 0. The banner appears only when createTime is positive. Date
     * type 0 formats to the day, 1 and 2 format to the hour, and any other type returns with the
     * banner visible but its text unchanged.
     */
    public void updateFilterView() {
        if (isReceivingStatus()) {
            Date now = new Date();
            filterParam.setDefaultExecuteTime(now.getTime());
            filterParam.setDefaultCreateTime(DateUtils.offsetDays(now, 29).getTime());
        } else {
            filterParam.setDefaultCreateTime(0);
            filterParam.setDefaultExecuteTime(0);
        }
        if (filterParam.getCreateTime() > 0) {
            mFilter.setVisibility(View.VISIBLE);
            if (filterParam.getDateType() == 0) {
                mFilterTime.setText(String.format("%s：%s ~ %s", "下单时间", filterParam.formatCreateTime("yyyy-MM-dd"), filterParam.formatExecuteTime("yyyy-MM-dd"))
                );
            } else if (filterParam.getDateType() == 1) {
                mFilterTime.setText(String.format("%s：%s ~ %s", "要求到货时间", filterParam.formatCreateTime("yyyy-MM-dd HH"), filterParam.formatExecuteTime("yyyy-MM-dd HH"))
                );
            } else if (filterParam.getDateType() == 2) {
                mFilterTime.setText(String.format("%s：%s ~ %s", "签收时间", filterParam.formatCreateTime("yyyy-MM-dd HH"), filterParam.formatExecuteTime("yyyy-MM-dd HH"))
                );
            } else {
                return;
            }
        } else {
            mFilter.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderList(List<OrderResp> data, Boolean isAddMore) {
        // Load-more appends. A first page replaces the data, and an empty one shows the tab's
        // empty hint and clears the list. Results arriving after the view is destroyed are dropped.
        if (orderAdapter == null) return;
        if (isAddMore) {
            orderAdapter.addData(data);
        } else {
            // setNewData(null) leaves the adapter with an empty list, so the empty view set just
            // above is shown.
            if (data.isEmpty()) {
                EmptyView.EmptyViewBuilder emptyBuilder = EmptyView.builder(getActivity());
                emptyBuilder.setTipsTitle2(orderType.getEmptyHint());
                orderAdapter.setEmptyView(emptyBuilder.build());
                orderAdapter.setNewData(null);
            } else {
                orderAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void showOrderListById(OrderListResp list) {
        // One record opens its detail screen directly, more than one opens the list, and a total
        // of 0 does nothing.
        if (list.getTotal() == 1) {
            DetailsShowActivity.launch(getActivity(), list.getRecords().get(0).getId());
        } else if (list.getTotal() > 1) {
            RouterUtils.navigateWithParcelable("/activity/afterSales/order/list", list);
        }
    }

    @Override
    public OrderSearchParams getSearchParams() {
        return filterParam;
    }

    /**
     * The casts here and in filter() require the host to be an OrderMainActivity.
     */
    @OnClick(R.id.voi_cancel)
    public void cancelFilter(View view) {
        ((OrderMainActivity) requireActivity()).resetSearchAndRefresh();
    }

    @Override
    public void onInspectionSuccess() {
        RouterUtils.navigate("/activity/home/cart");
    }

    @Override
    protected void onVisibleToUser() {
        // Runs before the base class's visibility handling, so the defaults are written into
        // filterParam first.
        updateFilterView();
        super.onVisibleToUser();
    }

    @OnClick(R.id.voi_hint)
    public void filter() {
        ((OrderMainActivity) requireActivity()).showDateFilter(
                filterParam.getDateType()
        );
    }

    /**
     * The fetched order is dropped when the host is not an OrderMainActivity.
     */
    @Override
    public void showOrderDetail(OrderResp order) {
        if (getActivity() instanceof OrderMainActivity) {
            ((OrderMainActivity) getActivity()).notifyOrderChanged(order);
        }
    }

    public void reorderAgain() {
        orderPresenter.inspectOrder(selectedOrder);
    }

    /**
     * Sends operation 3 with the given order id and reason; this is the callback handed to
     * CancelOrderDialog through setPresenter(this).
     */
    @Override
    public void onResult(String orderId, String reason) {
        orderPresenter.operateOrder(orderId, 3, reason);
    }

    public void showCancelDialog() {
        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(getActivity(), selectedOrder);
        cancelOrderDialog.setPresenter(this);
        cancelOrderDialog.show();
    }

    public void goToConfirm() {
        // Started with the activity, so the result for request 563 is delivered to the activity
        // rather than this fragment.
        RouterUtils.navigateWithParcelableForResult("/activity/order/info/confirm", getActivity(), 563, selectedOrder);
    }

    @Override
    protected void loadData() {
        orderPresenter.start();
    }

    public void goToReject() {
        RouterUtils.navigateWithParcelable("/activity/order/info/reject", selectedOrder);
    }

    @Override
    public void onOrderActionSuccess() {
        // Re-fetches the selected order; the fresh copy comes back through showOrderDetail.
        orderPresenter.getOrderDetail(selectedOrder.getSubBillID());
    }

    public void goToAfterSales() {
        RouterUtils.navigateWithParcelable("/activity/afterSales/entry", selectedOrder);
    }

    public void openOrderDetail() {
        OrderDetailActivity.startWithActivity(getActivity(), selectedOrder.getSubBillID(), "1");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = (OrderTab) getArguments().getSerializable("order_instance_type");
        }
        // The presenter is built for the tab and attached before any view exists, so it outlives
        // each view created by createView.
        orderPresenter = OrderListPresenter.newInstance(orderType);
        orderPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Nulling the adapter first makes late showOrderList results return early. The list is
        // detached before unbind, because unbind nulls the bound view fields, mListView included.
        orderAdapter = null;
        mListView.setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }


    public void loadMoreOrders() {
        orderPresenter.loadMore();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_purchase, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Pull-to-refresh restarts from the first page without the loading indicator; load-more
        // asks the presenter for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList(false);
            }
        });
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.addItemDecoration(new SimpleHorizontalDecoration(0, DensityUtils.dpToPx(10)));
        orderAdapter = new OrderListAdapter();
        mListView.setAdapter(orderAdapter);
        // The filter's cancel icon is hidden on receiving tabs and shown on all other tabs.
        mCancelFilter.setVisibility(isReceivingStatus() ? View.GONE : View.VISIBLE);
        setupItemClickListener();
        return rootView;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers calls that arrive after unbind has nulled the view fields.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A new filter marks the tab for a forced load and tries the lazy load at once.
        if (arg instanceof OrderSearchParams) {
            filterParam = (OrderSearchParams) arg;
            setForceLoad(true);
            tryLazyLoad();
        }
        if (arg instanceof OrderResp) {
            // When the tab is hidden or nothing was tapped, the list is not patched in place;
            // instead the tab is marked for a forced reload.
            if (isVisibleToUser() && selectedOrder != null) {
                updateOrderItem((OrderResp) arg);
            } else {
                setForceLoad(true);
            }
        }
        if (arg == null) {
            // A null argument re-fetches the tapped order, but only while this tab is visible.
            if (selectedOrder != null && isVisibleToUser()) {
                onOrderActionSuccess();
            }
        }
    }

    public void refreshList(boolean showLoading) {
        orderPresenter.refresh(showLoading);
    }

}
