/*
 * Shows the order confirmation screen for a SettlementResp received through the route. The screen
 * has a header with shop and receiver details, one list row per supplier group, and a total price.
 * Tapping a child view in a row makes that group the current supplierGroup. Every popup, remark
 * result and selection handler then writes into that group and refreshes its row. Confirm disables
 * the button and hands all groups to CartConfirmPresenter, which reports back through the
 * CartConfirmView callbacks. Popups are cached per group and dropped whenever a different group is
 * tapped.
 */
package com.pelvatix.citymall.app.main.cart.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.confirm.remark.OrderRemarkActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.LineItemDecoration;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;
import com.pelvatix.citymall.bean.cart.SettlementResp;
import com.pelvatix.citymall.bean.cart.SupplierGroupBean;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.order.StockErrorBean;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.wigdet.DatePickerPopup;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.discount.CouponSelectPopup;
import com.pelvatix.citymall.wigdet.discount.DiscountSelectPopup;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/order/confirm", extras = 0x01)
public class OrderConfirmActivity extends BaseLoadActivity implements CartConfirmView {

    @BindView(R.id.txt_totalPrice)
    TextView mTxtTotalPrice;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.txt_confirm)
    TextView mTxtConfirm;

    /**
     * Injected by ARouter.inject in onCreate. It can still be null there, which is why onCreate
     * checks it and finishes.
     */
    @SuppressWarnings("all")
    @Autowired(name = "parcelable", required = true)
    SettlementResp settlementResp; // 结算部分数据
    private OrderConfirmListAdapter adapter;

    private CartConfirmPresenter presenter;

    private SelectTypePopup<ItemSelectBean> mPaymentPopup;
    private DatePickerPopup deliveryTimePopup;
    /**
     * Group whose row was tapped last; null until the first tap. Every popup and update method
     * reads or writes this group.
     */
    private SupplierGroupBean supplierGroup;

    private DiscountSelectPopup shopDiscountPopup;
    private CouponSelectPopup couponPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // Injection must come before the null check below, which reads the injected field.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        presenter = CartConfirmPresenter.newInstance();
        presenter.attachView(this);
        presenter.start();

        // The presenter is already attached and started at this point. A missing SettlementResp
        // closes the screen before initViews, so the list is never built.
        if (null == settlementResp) {
            finish();
            return;
        }

        initViews();
    }

    @Override
    public void setLoading(boolean loading) {
        // The enabled state follows the argument directly, so the commit path's setLoading(false)
        // disables the confirm button.
        mTxtConfirm.setEnabled(loading);
    }

    @Override
    public void onCommitSuccess(OrderCommitResp resp) {
        RouterUtils.navigateWithParcelableAndFinish("/activity/order/commitSuccess", this, resp);
    }

    @Override
    public int getFromShopcart() {
        // TextUtils.equals tolerates null, so any value other than "2", including null, yields 1.
        return TextUtils.equals(settlementResp.getIsFromShopcart(), "2") ? 2 : 1;
    }

    @Override
    public void showStockErrors(List<StockErrorBean> stockErrorBeans) {
        // Each out-of-stock item becomes one line: product name, then spec content with no
        // separator, inside the brackets shown. An empty list gives empty content.
        StringBuilder builder = new StringBuilder();
        for (StockErrorBean stockError : stockErrorBeans) {
            builder.append("【")
                    .append(stockError.getProductName())
                    .append(stockError.getSpecContent())
                    .append("]")
                    .append("\n");
        }

        final SuccessDialog.Builder builder1 = SuccessDialog.builder(this);
        builder1.setTitleImage(R.drawable.ic_dialog_failure);
        builder1.setStateImage(R.drawable.ic_dialog_state_failure);
        builder1.setCancelable(false);
        builder1.setMessageTitle("抱歉，以下商品库存不足了");
        builder1.setMessage("您需要返回修改以上商品的购买数量");
        builder1.setContent(builder);
        builder1.setButton((dialog, which) -> onStockErrorDialogClick(dialog, which), "返回修改");
        builder1.create().show();
    }

    @Override
    public void showCoupons(List<DiscountPlanBean.CouponBean> coupons) {
        // The list is stored on the current group even when empty, replacing earlier coupons. The
        // popup opens only when there is something to choose. This assumes supplierGroup and its
        // discount plan are already set.
        supplierGroup.getDiscountPlan().setCouponDiscounts(coupons);
        if (!CollectionUtils.isEmpty(coupons)) {
            showToast("优惠券获取成功");
            showCouponPopup();
        }
    }

    /**
     * Returns silently when the group has no discount plan or no coupons.
     */
    private void showCouponPopup() {
        if (supplierGroup.getDiscountPlan() == null) {
            return;
        }
        List<DiscountPlanBean.CouponBean> couponBeans = supplierGroup.getDiscountPlan().getCouponDiscounts();
        if (CollectionUtils.isEmpty(couponBeans)) {
            return;
        }

        // Built once per group, because the click listener nulls it on a group change. The coupon
        // list is still reapplied on every open, so coupons reloaded after a discount change show
        // up.
        if (couponPopup == null) {
            couponPopup = new CouponSelectPopup(this);
            couponPopup.setSelectListener(this::onCouponSelected);
        }
        couponPopup.setCoupons(couponBeans);
        DiscountPlanBean.CouponBean selected = supplierGroup.getCouponBean();
        if (selected != null) {
            // Preselection matches by coupon ID rather than by instance, so the stored selection
            // is found in a freshly loaded list.
            for (DiscountPlanBean.CouponBean couponBean : couponBeans) {
                if (TextUtils.equals(couponBean.getCouponID(), selected.getCouponID())) {
                    couponPopup.setSelectedCoupon(couponBean);
                    break;
                }
            }
        }
        couponPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Only a click with which == 0 asks the cart to refresh and leaves the screen. Any other value
     * just closes the dialog.
     */
    private void onStockErrorDialogClick(final SuccessDialog dialog, int which) {
        dialog.dismiss();
        if (which == 0) {
            EventBus.getDefault().post(new RefreshCart());
            finish();
        }
    }

    private void showDeliveryTimePopup() {
        // An empty map returns before the popup is assigned, so the next tap tries again rather
        // than caching an empty picker.
        if (deliveryTimePopup == null) {
            Map map = supplierGroup.getMap();
            if (map.isEmpty()) {
                return;
            }
            deliveryTimePopup = new DatePickerPopup(this, map);
            deliveryTimePopup.setDateSelectListener(this::onDeliveryTimeSelected);
        }
        deliveryTimePopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void showDiscountPlanPopup() {
        // The toast appears only when a plan exists and both its order and product discount lists
        // are empty.
        if (supplierGroup.getDiscountPlan() != null
                && CollectionUtils.isEmpty(supplierGroup.getDiscountPlan().getOrderDiscounts())
                && CollectionUtils.isEmpty(supplierGroup.getDiscountPlan().getProductDiscounts())) {
            showToast("没有可用的店铺优惠");
            return;
        }
        // The preselected discount is read only when the popup is created. Reopening it for the
        // same group keeps the popup's own state.
        if (shopDiscountPopup == null) {
            shopDiscountPopup = new DiscountSelectPopup(this);
            shopDiscountPopup.setDiscounts(supplierGroup.getDiscountPlan().getShopDiscounts());
            shopDiscountPopup.setSelectedDiscount(supplierGroup.getDiscountBean());
            shopDiscountPopup.setSelectListener(this::onDiscountSelected);
        }
        shopDiscountPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    @SuppressWarnings("all")
    private void showPaymentPopup() {
        // The list is rebuilt on every call, but it only feeds the popup when the popup is first
        // created for this group. The order is credit-term ("2"), cash on delivery ("1"), then
        // online ("3"). Each option is included only when its flag is exactly 1.
        List<ItemSelectBean> payList = new ArrayList<>();
        if (supplierGroup.getPayment() != null) {
            if (supplierGroup.getPayment().getAccountPayment() == 1) {
                payList.add(new ItemSelectBean("账期支付", "2"));

            }
            if (supplierGroup.getPayment().getCashPayment() == 1) {
                payList.add(new ItemSelectBean("货到付款", "1"));
            }
            if (supplierGroup.getPayment().getOnlinePayment() == 1) {
                payList.add(new ItemSelectBean("在线支付", "3"));
            }

        }
        if (CollectionUtils.isEmpty(payList)) {
            showToast("没有可用的支付方式");
            return;
        }
        if (null == mPaymentPopup) {
            mPaymentPopup = new SelectTypePopup<>(this);
            mPaymentPopup.setTitle("请选择支付方式");

            // The payType is matched as a string: payType 3 gives "3" and preselects online
            // payment. No match leaves the selection null.
            ItemSelectBean itemSelectBean = null;
            for (ItemSelectBean itt : payList) {
                if (itt.getValue().equals(String.valueOf(supplierGroup.getPayType()))) {
                    itemSelectBean = itt;
                    break;
                }
            }

            mPaymentPopup.setItems(payList);
            mPaymentPopup.setSelectedItem(itemSelectBean);
            mPaymentPopup.setSelectListener(this::onPaymentSelected);
        }
        mPaymentPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is not checked, so any result for request 101 that carries data replaces
        // the current group's remark.
        if (requestCode == 101 && data != null) {
            updateRemark(data.getStringExtra("REMARK"));
        }
    }

    private void initViews() {
        // Disable change animation on RecyclerView
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerview.addItemDecoration(new LineItemDecoration(
                DensityUtils.dp2px(10)
        ));
        adapter = new OrderConfirmListAdapter(settlementResp.getSupplierGroupList());
        adapter.setOnItemChildClickListener(new ItemChildClickListener());
        mRecyclerview.setAdapter(adapter);

        View headerConfirmTitle = LayoutInflater.from(this).inflate(R.layout.view_order_confirm_title,
                mRecyclerview, false);

        // The header occupies adapter position 0. This is why every update adds 1 to a group's
        // data index.
        adapter.addHeaderView(headerConfirmTitle);

        TextView title = headerConfirmTitle.findViewById(R.id.txt_purchaserShopName);
        String s = UserSession.getStallsName();
        // Prefixes the shop name with the stall name and " - " only when a stall name is stored.
        title.setText((TextUtils.isEmpty(s)? "" : s+" - ") + settlementResp.getPurchaserShopName());
        //收货
        TextView purchaserName = headerConfirmTitle.findViewById(R.id.txt_receiverName);
        purchaserName.setText(String.format("%s %s", settlementResp.getReceiverName(), DensityUtils.maskPhone(settlementResp.getReceiverMobile())));
        TextView purchaserAddress = headerConfirmTitle.findViewById(R.id.txt_receiverAddress);
        purchaserAddress.setText(String.format("%s", settlementResp.getReceiverAddress()));
        refreshTotalPrice();
    }

    /**
     * Sums the subtotal and deposit of every group. For groups with subtotals 30.5 and 20 and
     * deposits 0 and 5, t is 50.5 and disT is 5.0. The text becomes formatPrice(50.5) followed by
     * "(含押金5.0)". The deposit is appended as a raw double and omitted entirely when it is 0, and
     * the price span splits at "(".
     */
    private void refreshTotalPrice() {
        double t = 0;
        double disT = 0;
        List<SupplierGroupBean> list = settlementResp.getSupplierGroupList();

        if (!CollectionUtils.isEmpty(list)) {
            for (SupplierGroupBean group : list) {
                t = CollectionUtils.add(t, group.getSubTotalAmount(),0.0).doubleValue();
                disT = CollectionUtils.add(disT, group.getDepositAmount(), 0.0).doubleValue();
            }
        }
        mTxtTotalPrice.setText(CollectionUtils.createPriceSpan((disT != 0 ? CollectionUtils.formatPrice(t) + "(" + "含押金" + disT + ")" : CollectionUtils.formatPrice(t)), "("));
    }

    private void onCouponSelected(DiscountPlanBean.CouponBean couponBean) {
        if (supplierGroup != null) {
            supplierGroup.setCouponBean(couponBean);
            // indexOf uses the adapter's live data list. A group that is not in the list gives -1
            // + 1 = 0, which refreshes the header instead.
            adapter.notifyItemChanged(adapter.getData().indexOf(supplierGroup) + 1);
            refreshTotalPrice();
        }
    }

    private void onDiscountSelected(DiscountPlanBean.DiscountBean discountBean) {
        if (supplierGroup != null) {
            supplierGroup.setDiscountBean(discountBean);
            adapter.notifyItemChanged(adapter.getData().indexOf(supplierGroup) + 1);
            refreshTotalPrice();
            // After storing the discount, coupons for the group are requested again. The
            // presenter's answer arrives through showCoupons.
            presenter.loadCoupons(supplierGroup);
        }
    }

    private void onDeliveryTimeSelected(String date, String time) {
        String d = "";
        String startDate = "";
        String endDate = "";

        // The date is expected as yyyy.MM.dd and becomes yyyyMMdd. An unparseable date leaves d
        // empty.
        if (!TextUtils.isEmpty(date)) {
            Date dd = DateUtils.parse(date, "yyyy.MM.dd");
            if (dd != null) {
                d = DateUtils.format(dd, "yyyyMMdd");
            }
        }
        if (!TextUtils.isEmpty(time)) {
            // The time must be exactly two parts around " - ", for example "09:00 - 12:00", which
            // becomes "0900" and "1200".
            String[] split = time.split(" - ");
            if (split.length == 2) {
                startDate = split[0].replace(":", "");
                endDate = split[1].replace(":", "");
            }
        }

        // All three parts are required. The stored values are the yyyyMMdd date followed by HHmm,
        // and anything incomplete leaves the group unchanged.
        if (!TextUtils.isEmpty(d) && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            updateDeliveryTime(d + startDate, d + endDate);
        }
    }

    private void onPaymentSelected(ItemSelectBean bean) {
        // The value is one of the codes "1", "2" or "3" set in showPaymentPopup.
        updatePayType(CollectionUtils.parseInt(bean.getValue()));
    }

    private void updateDeliveryTime(String startDate, String endDate) {
        if (supplierGroup != null) {
            supplierGroup.setStartDate(startDate);
            supplierGroup.setEndDate(endDate);
            adapter.notifyItemChanged(adapter.getData().indexOf(supplierGroup) + 1);
        }
    }

    private void updatePayType(int payType) {
        if (supplierGroup != null) {
            supplierGroup.setPayType(payType);
            adapter.notifyItemChanged(adapter.getData().indexOf(supplierGroup) + 1);
        }
    }

    @SuppressWarnings("all")
    private void updateRemark(String remark) {
        if (supplierGroup != null) {
            supplierGroup.setRemark(remark);
            adapter.notifyItemChanged(adapter.getData().indexOf(supplierGroup) + 1);
        }
    }

    private class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            SupplierGroupBean item = (SupplierGroupBean) adapter.getItem(position);
            // Tapping a different group drops every cached popup, so each one is rebuilt from the
            // new group's data on its next open.
            if (supplierGroup != item) {
                deliveryTimePopup = null;
                mPaymentPopup = null;
                shopDiscountPopup = null;
                couponPopup = null;
            }
            supplierGroup = item;
            // A null item still replaces the current group, so the update methods stay inert until
            // a real row is tapped.
            if (supplierGroup == null) {
                return;
            }
            if (view.getId() == R.id.rl_pay) {
                showPaymentPopup();
            } else if (view.getId() == R.id.view_product) {
                openProductList();
            } else if (view.getId() == R.id.rl_remark) {
                openRemark();
            } else if (view.getId() == R.id.rl_date) {
                showDeliveryTimePopup();
            } else if (view.getId() == R.id.rl_discountPlan) {
                showDiscountPlanPopup();
            } else if (view.getId() == R.id.rl_couponDiscounts) {
                showCouponPopup();
            }
        }
    }

    @OnClick({R.id.img_close, R.id.txt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.txt_confirm:
                // The button is disabled before committing. All groups, with their selections, are
                // sent along with the cart key and the purchaser shop ID.
                setLoading(false);
                presenter.commitOrder(adapter.getData(), settlementResp.getShopCartKey(), settlementResp.getPurchaserShopID());
                break;
        }
    }

    public void openProductList() {
        // Passes the whole current group as the parcelable for the product list screen.
        RouterUtils.navigateWithParcelable("/activity/order/confirm/productList", supplierGroup);
    }

    public void openRemark() {
        // Opens the remark editor with the group's current remark. The result returns through
        // onActivityResult.
        OrderRemarkActivity.launch(this, supplierGroup.getSupplierShopName(), supplierGroup.getRemark());
    }
}
