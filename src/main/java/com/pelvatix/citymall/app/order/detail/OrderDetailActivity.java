/*
 * Shows one order's details. The activity reads an order id and flag from its launch extras, asks
 * a presenter to load the order, and renders the result as a list of product lines between a
 * header and a footer, with a bar of action buttons below. The presenter answers through the
 * OrderDetailView methods. showOrder stores the order, and the button and info click handlers read
 * it from there; it is also handed back to the caller on back. Clicks either open other screens by
 * route path or pass the order to presenter operations, and results from the confirm and pay
 * screens trigger a reload.
 */
package com.pelvatix.citymall.app.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderActionCallback;
import com.pelvatix.citymall.app.order.afterSales.detailsShow.DetailsShowActivity;
import com.pelvatix.citymall.app.order.trail.OrderTrailActivity;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.app.shopcenter.ShopCenterActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.cart.PayBean;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp;
import com.pelvatix.citymall.bean.order.payCountdown.PayCountdownResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RightUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.widgets.order.CancelOrderDialog;
import com.pelvatix.citymall.widgets.order.OrderDetailFooter;
import com.pelvatix.citymall.widgets.order.OrderDetailHeader;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.OrderActionsView;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

//订单详情
@Route(path = "/activity/order/main/detail")
public class OrderDetailActivity extends BaseLoadActivity implements OrderDetailView, OrderActionCallback {

    /**
     * Filled from the "id" extra by the router injection in onCreate and passed unchanged to every
     * loadOrder call; it stays null if the extra is absent.
     */
    @Nullable
    @Autowired(name = "id")
/*	订单id*/ String orderId;
    /**
     * Filled from the "flag" extra and sent along with orderId on each load.
     */
    @Nullable
    @Autowired(name = "flag")
/*	跳转标识*/ String orderFlag;

    /**
     * The three views below are bound by ButterKnife in onCreate, so they are null until then.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.aod_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.button_list)
    OrderActionsView buttonListView;
    /**
     * Header and footer are built in initViews and attached to the adapter, so they scroll with
     * the product rows.
     */
    private OrderDetailHeader headerView;
    private OrderDetailFooter footerView;
    private OrderListDetailAdapter detailAdapter;
    /**
     * Created in initPresenter; every reload and order action goes through it.
     */
    private OrderDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before binding, because ButterKnife looks up the bound views in
        // it. Injection must come before initPresenter, because loadOrder reads the injected id
        // and flag. initViews runs before initPresenter so that showOrder finds the adapter,
        // header and footer already in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // Stops the header's payment countdown so its finish callback cannot reload the order
        // after the screen is gone.
        if (headerView != null) {
            headerView.cancelCountdown();
        }
        super.onDestroy();
    }

    @Override
    protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBar(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The header's background height is only known after layout, so the title bar's fade
        // distance is set when the window gains focus, and set again on each later focus gain.
        if (hasFocus && headerView != null && mTitleBar != null) {
            mTitleBar.setGradientDistance(headerView.getBgHeight());
        }
    }

    private void initPresenter() {
        // The view is attached before the first load so the presenter has somewhere to deliver
        // showOrder.
        presenter = OrderDetailPresenter2.newInstance();
        presenter.attachView(this);
        presenter.loadOrder(orderId, orderFlag);
    }

    private void initViews() {
        StatusBarHelper.addStatusBarPadding(mTitleBar);
        mTitleBar.setButtonTints(R.color.white, R.color.white);
        // The title bar's transparency follows the list's scroll position.
        mTitleBar.bindScrollAlpha(recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        detailAdapter = new OrderListDetailAdapter();
        recyclerView.setAdapter(detailAdapter);
        headerView = new OrderDetailHeader(this);
        headerView.setOnClickListener(this::handleInfoClick);
        detailAdapter.setHeaderView(headerView);
        footerView = new OrderDetailFooter(this);
        footerView.setOnComplainClickListener(this::onComplainClick);
        detailAdapter.setFooterView(footerView);
        // The action bar stays hidden until showOrder decides that the order's source allows
        // buttons.
        buttonListView.setVisibility(View.GONE);
        buttonListView.setOnChildOnClickListener(this::handleButtonClick);
        mTitleBar.setLeftBtnClick(this::onBackClick);
        // Tapping a product row opens its product page with the row's product id; a position with
        // no item is ignored.
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderDetailBean item = (OrderDetailBean) adapter.getItem(position);
            if (item == null) return;
            RouterUtils.navigateWithObject("/activity/product/productDetail", item.getProductID());
        });
    }

    private void reloadOrder() {
        presenter.loadOrder(orderId, orderFlag);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * The last order delivered by showOrder. It is null until the first load finishes, which is
     * why the handlers check it before use.
     */
    @Nullable
    private OrderResp order;

    /**
     * Complaint taps are ignored before the order loads; otherwise the sub-bill number goes to the
     * presenter's trackOrder.
     */
    private void onComplainClick(View view) {
        if (Objects.isNull(order)) return;
        presenter.trackOrder(order.getSubBillNo());
    }

    public void onRepurchase() {
        presenter.repurchase(order);
    }

    @Override
    public void showOrder(OrderResp order) {
        // Marks the sub-bill viewed and stores the order before any rendering, so clicks made from
        // here on see this order.
        presenter.markViewed(order.getSubBillID());
        OrderDetailActivity.this.order = order;
        // Warehouse tag for every row: category 2 gives 1 whatever the shipper; otherwise shipper
        // type 3 gives 2; anything else gives 0, which hides the tag. For example, category 1 with
        // shipper 3 yields 2.
        int warehouseType = order.getSubbillCategory() == 2 ? 1 : order.getShipperType() == 3 ? 2 : 0;
        detailAdapter.setDataWithWarehouse(order.getDetailList(), warehouseType);
        // An order waiting for payment asks the presenter for a countdown, which is delivered
        // later to onPayCountdown.
        if (order.waitForPay()) {
            presenter.startPayCountdown(order.getSubBillID());
        }
        headerView.setData(order);
        footerView.setData(order);
        List<Integer> buttonList = order.getButtonList();
        // Orders with bill source 2 keep the action bar hidden, since it starts out GONE and is
        // only made visible below.
        if (order.getBillSource() == 2) return;
        buttonListView.setVisibility(View.VISIBLE);
        // A fee is passed to the buttons only for pay type 3 in status 4; for example, a fee of
        // 12.5 then reaches the buttons. Any other combination passes 0.
        double payFee = order.getPayType() == 3 && order.getSubBillStatus() == 4 ? order.getFee() : 0;
        buttonListView.showActionButtons(buttonList, order.getSubBillStatus(), false, payFee);
    }

    @Override
    public void onAfterSalesList(OrderListResp orderListResp) {
        // One after-sales record opens its detail directly; more than one opens the list screen
        // with the whole response; a total of 0 does nothing.
        if (orderListResp.getTotal() == 1) {
            DetailsShowActivity.launch(OrderDetailActivity.this, orderListResp.getRecords().get(0).getId());
        } else if (orderListResp.getTotal() > 1) {
            RouterUtils.navigateWithParcelable("/activity/afterSales/order/list", orderListResp);
        }

    }

    @Override
    public void reload() {
        presenter.loadOrder(orderId, orderFlag);
    }

    @Override
    public void onPayCountdown(PayCountdownResp resp) {
        // When the remaining time runs out, the header calls reloadOrder, so the page refreshes to
        // the order's new state.
        headerView.startCountdown(resp.getRemainTime(), this::reloadOrder);
    }

    @Override
    public void showOrderLogs(List<OrderLogListResp.OrderLogBean> logs) {//订单日志
        headerView.setLogData(logs);
    }

    private void handleInfoClick(View view) {
        // Every branch reads the order, so clicks before the first load are dropped.
        if (order == null) return;
        switch (view.getId()) {
            case R.id.odh_supplier_name:
                if (order != null) {
                    ShopCenterActivity.startShopCenter(order.getGroupID(), order.getSupplyShopID());
                }
                break;
            case R.id.odh_dial:
                if (!TextUtils.isEmpty(order.getHouseLinkTel())) {
                    DensityUtils.callPhone(order.getHouseLinkTel());
                }
                break;
            case R.id.odh_trace_btn://对订单有异议，查看物流
                // The complaint parameters carry scene 1, the sub-bill id as remark, the bill
                // number and the order itself, all for the trail screen.
                ComplainParams params = new ComplainParams();
                params.setScene(1);
                params.setRemark((order.getSubBillID()));
                params.setBillNo(order.getSubBillNo());
                params.setOrder(order);
                // The clicked view's tag must hold an ArrayList; it is copied into a new list
                // before being handed over.
                OrderTrailActivity.start(order, new ArrayList<>((ArrayList) view.getTag()), params);
                break;
            case R.id.odh_online://联系供货方在线客服
                // Chat is requested only when the order has a group id.
                if (!TextUtils.isEmpty(order.getGroupID()))
                    presenter.contactGroup(order.getGroupID());
                break;
        }
    }

    @Override
    public void openCart() {
        RouterUtils.navigate("/activity/home/cart");
    }

    @Override
    public void openChat(UserMessageBean msgGroup) {
        RouterUtils.navigateWithParcelable("/activity/message/chat", msgGroup);
    }

    @Override
    public void showComplainEntry(PlatformComplainListResp entity) {
        if (Objects.isNull(entity)) return;
        ComplainParams params = new ComplainParams();
        params.setScene(1);
        params.setRemark(order.getSubBillID());
        params.setBillNo(order.getSubBillNo());
        params.setOrder(order);
        // An empty complaint list sends the user to the page for adding a complaint; otherwise the
        // user goes to the complaint list page. Both get the same parameters.
        String route = CollectionUtils.isEmpty(entity.getList()) ? "/activity/setting/platform/complain/add" : "/activity/setting/platform/complain";
        RouterUtils.navigateWithParcelable(route, params);
    }

    /**
     * Request code for the confirm screen; a RESULT_OK answer to it reloads the order in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CONFIRM = 563;

    private void handleButtonClick(View view) {
        // Button clicks before the order loads are ignored, so each method called below can read
        // the order.
        if (order == null) return;
        switch (view.getId()) {
            case R.id.button_order_actions_cancel: //"取消订单"
                showCancelDialog();
                break;
            case R.id.supplier_name:
                openSupplierShop();
                break;
            case R.id.button_order_actions_confirm: //"确认订货"
                confirmOrder();
                break;
            case R.id.button_order_actions_return_exchange: //"售后申请"
                startAfterSales();
                break;
            case R.id.button_order_actions_finish: //"完成"
                finishOrder();
                break;
            case R.id.button_order_actions_rejected: //"订单拒收"
                rejectOrder();
                break;
            case R.id.button_order_actions_makeup://"补货",
                String route;
                // Users with the shop-center right restock from the order product list; everyone
                // else goes to the purchase page. Both routes receive the order.
                if (RightUtils.hasRight(getString(R.string.right_shop_center))) {
                    route = "/activity/product/list/order";
                } else
                    route = "/activity/user/purchase";
                RouterUtils.navigateWithParcelable(route, order);
                break;
            case R.id.button_order_actions_again://再次采购
                onRepurchase();
                break;
            case R.id.button_order_actions_pay://去支付
                pay();
                break;
            case R.id.button_order_actions_return_exchange_detail://退款详情
                showReturnDetail();
                break;
        }
    }

    public void showCancelDialog() {

        CancelOrderDialog cancelOrderDialog = new CancelOrderDialog(OrderDetailActivity.this, order);
        // The dialog receives this activity as its OrderActionCallback.
        cancelOrderDialog.setPresenter(this);
        cancelOrderDialog.show();
    }

    //订单拒收
    public void rejectOrder() {
        RouterUtils.navigateWithParcelable("/activity/order/info/reject", order);
    }

    //售后申请
    public void startAfterSales() {
        RouterUtils.navigateWithParcelable("/activity/afterSales/entry", order);
    }

    public void confirmOrder() {
        // Opened for a result with REQUEST_CODE_CONFIRM, so a successful confirmation reloads this
        // page.
        RouterUtils.navigateWithParcelableForResult("/activity/order/info/confirm", this, REQUEST_CODE_CONFIRM, order);
    }

    @Override
    public void onResult(@Nullable String subBillID, @Nullable String remark) {
        // Both arguments may be null; they are passed to the presenter as they are.
        presenter.updateRemark(subBillID, remark);
    }

    public void finishOrder() {
        presenter.finishSubBill(order.getSubBillID());
    }

    public void showReturnDetail() {
        presenter.loadReturnDetail(order.getSubBillID());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are considered.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONFIRM)
                reload();
            // pay opens the pay screen with request code 1, the same value as RESULT_FIRST_USER.
            // This branch therefore reloads when that screen returns a true "result" extra; a
            // missing extra counts as false.
            if (requestCode == RESULT_FIRST_USER && data != null && data.getBooleanExtra("result", false)) {
                reload();
            }
        }
    }

    private PayBean buildPayBean() {
        // Returns null when no order is loaded. For a zero fee it leaves the screen instead of
        // paying and also returns null, and pay does nothing on null.
        if (Objects.isNull(order)) return null;
        if (order.getFee() == 0) {
            onBackPressed();
            return null;
        }
        PayBean payBean = new PayBean();
        String shopID = TextUtils.equals("1", order.getPayee()) ? UserSession.getShopId() : (order.getShipperType() == 2 ? order.getAgencyID() : order.getGroupID());
        // The fields are copied from the order. Each list holds only this one sub-bill, supplier
        // shop name or group entry, wrapped in a modifiable ArrayList.
        payBean.setTotalPrice(CollectionUtils.formatPrice(order.getFee()));//应付金额
        payBean.setPayee(order.getPayee());
        payBean.setmSubBillIDs(new ArrayList<>(Collections.singletonList(order.getSubBillID())));
        // Pay type 1 maps to "2"; every other type maps to "1".
        payBean.setPayType(order.getPayType() == 1 ? "2" : "1");
        payBean.setShopName(new ArrayList<>(Collections.singletonList(order.getSupplyShopName())));
        PayBean.GroupList groupList = new PayBean.GroupList();
        groupList.setAgencyID(order.getAgencyID());
        groupList.setGroupID(order.getGroupID());
        groupList.setPayee(order.getPayee());
        groupList.setPurchaserID(order.getPurchaserID());
        groupList.setShipperType(String.valueOf(order.getShipperType()));
        payBean.setGroupList(new ArrayList<>(Collections.singletonList(groupList)));
        return payBean;
    }

    public static void start(String orderId, String flag) {
        // Without a caller activity the detail screen opens with no result expected.
        startWithActivity(null, orderId, flag);
    }

    public static void startWithActivity(@Nullable Activity activity, String orderId, String flag) {
        // The extras use the same "id" and "flag" keys that the injection reads, and a
        // LoginInterceptor instance is set as the postcard's provider.
        Postcard postcard = ARouter.getInstance().build("/activity/order/main/detail").withString("id", orderId)
                .withString("flag", flag).setProvider(new LoginInterceptor());
        // With a caller activity the screen opens for a result under request code 35, so the
        // caller receives the order back from onBackPressed.
        if (activity == null) postcard.navigation();
        else postcard.navigation(activity, 35);
    }


    public void pay() {
        // Pays only when buildPayBean returns a bean; the pay screen is then opened for a result
        // with request code 1.
        Optional.ofNullable(buildPayBean()).ifPresent(payBean -> RouterUtils.navigateWithParcelableForResult("/activity/order/pay", this, 1, payBean));
    }

    @Override
    public void onBackPressed() {
        // The loaded order goes back as the "parcelable" extra with RESULT_OK so the caller can
        // update its copy. The result must be set before super finishes the activity. Without an
        // order, no result is set.
        if (Objects.nonNull(order)) {
            Intent intent = new Intent();
            intent.putExtra("parcelable", order);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    public void openSupplierShop() {
        // Reached from handleButtonClick after its null check on the order.
        ShopCenterActivity.startShopCenter(order.getGroupID(), order.getSupplyShopID());
    }

}
