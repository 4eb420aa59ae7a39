/*
 * Shows the confirmation screen for adding products to an existing order, and submits the
 * addition. On creation, the router extras are injected and the views are bound. The header is
 * then filled from the order, and each product is split so that each entry holds one spec with a
 * cart quantity. That list goes to the presenter, which requests a discount plan. The presenter
 * answers through the OrderActionAddView callbacks. The first updatePriceText call stores the
 * undiscounted total in the price view's tag. Each later discount or coupon choice recomputes the
 * total from that base and records the choice in discountBean, which is sent on submit.
 */
package com.pelvatix.citymall.app.order.add;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderMainActivity;
import com.pelvatix.citymall.app.order.OrderStatusText;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.OrderCommitReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.StockErrorBean;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.SimpleHorizontalDecoration;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.discount.CouponSelectPopup;
import com.pelvatix.citymall.wigdet.discount.DiscountSelectPopup;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：确认加单提交界面
 */
@Route(path = "/activity/order/info/add/confirm")
public class OrderActionAddActivity extends BaseLoadActivity implements OrderActionAddView {
    /**
     * Replaced in loadSelectedProducts by the one-spec-per-entry list, which the presenter and
     * adapter share.
     */
    @Autowired(name = "list", required = true)
    ArrayList<ProductBean> productList;

    /**
     * Supplies the delivery, contact, shop and payment details shown in the list header.
     */
    @Autowired(name = "parcelable", required = true)
    OrderResp orderResp;
    @BindView(R.id.txt_price)
    TextView price;
    @BindView(R.id.header_bar)
    HeaderBar headerBar;
    @BindView(R.id.btn_submit)
    TextView mTxtSubmit;
    @BindView(R.id.add_commodity_list_view)
    RecyclerView addCommodityListView;

    private DiscountSelectPopup shopDiscountPopup;
    private CouponSelectPopup couponPopup;
    /**
     * Collects the chosen shop discount and coupon for commitOrder. It is only created in
     * onDiscountPlanLoaded, so a submit before the plan arrives passes null.
     */
    private OrderCommitReq.DiscountBean discountBean;

    private Group discountGroup;
    private TextView shopDiscountView;
    private TextView couponView;
    /**
     * Set when the plan loads. onShopDiscountSelected writes the chosen use type back into it
     * before handing it to the adapter.
     */
    private DiscountPlanBean discountPlan;

    /**
     * The last deposit passed to updatePriceText, reused when a discount change redraws the total.
     */
    private double deposit;
    /**
     * The shop discount and coupon amounts currently subtracted from the base total held in the
     * price view's tag.
     */
    private double shopDiscountAmount;
    private double couponAmount;

    /**
     * The inflated list header holding the order info and the discount and coupon rows.
     */
    private View headerView;
    private OrderActionAddAdapter adapter;
    private OrderActionAddPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_commodity_confirm);
        // Must run before initPresenter, which reads orderResp and productList.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        // Creates the adapter and the header view, which bindOrderInfo in initPresenter needs.
        initRecyclerView();
        initPresenter();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        mTxtSubmit.setEnabled(enabled);
    }

    /**
     * Edit just closes the screen. Submit disables its button before committing, so a second tap
     * cannot send the order again until setSubmitEnabled(true) is called.
     */
    @OnClick({R.id.btn_edit, R.id.btn_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btn_edit) {
            if (id == R.id.btn_submit) {
                setSubmitEnabled(false);
                presenter.commitOrder(discountBean);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onOrderCommitted(OrderAddResp resp) {
        // Opens the success screen, passing the commit response as a Parcelable.
        RouterUtils.navigateWithParcelable("/activity/order/info/add/commitSuccess", resp);
    }

    /**
     * ct excludes the deposit, and the shown total is ct plus deposit. The label before the first
     * colon is drawn 1.3x and grey. The first amount, from after its ¥ to the first '.', is drawn
     * 1.6x. With a deposit, the "(含押金:" part up to the last ¥ and the closing ")" are grey. The
     * tag is set only once, so the first ct stays the undiscounted base for every later
     * recalculation.
     */
    @Override
    public void updatePriceText(double ct, double deposit) {
        this.deposit = deposit;
        String text;
        if (deposit > 0) {
            text = String.format("合:¥%s(含押金:¥%s)", CollectionUtils.formatPrice(deposit + ct), CollectionUtils.formatPrice(deposit));
        } else {
            text = String.format("合:¥%s", CollectionUtils.formatPrice(deposit + ct));
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new RelativeSizeSpan(1.3f), 0, text.indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, text.indexOf(":"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(1.6f), text.indexOf("¥") + 1, text.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (deposit > 0) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), text.indexOf("("), text.lastIndexOf("¥"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), text.lastIndexOf(")"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        price.setText(span);
        if (price.getTag() == null) price.setTag(ct);
    }

    /**
     * Runs after the first updatePriceText, because it reads the base total from the price tag.
     * Example: base 100 with a default shop discount of 10 and a first coupon of 5 redraws as 85.
     */
    @Override
    public void onDiscountPlanLoaded(DiscountPlanBean discountPlan) {
        discountGroup.setVisibility(View.VISIBLE);

        this.discountPlan = discountPlan;
        this.discountBean = new OrderCommitReq.DiscountBean();
        this.discountBean.setGroupID(this.discountPlan.getGroupID());

        initShopDiscount();
        initCoupon();

        double totalAmount = CollectionUtils.subtract((Double) price.getTag(), shopDiscountAmount).doubleValue();
        updatePriceText(CollectionUtils.subtract(totalAmount, couponAmount).doubleValue(), deposit);
        adapter.setDiscountPlan(discountPlan);
    }

    /**
     * The popup is always refilled, but it only opens, with a toast, when at least one coupon came
     * back. couponPopup exists only after onDiscountPlanLoaded has run initCoupon.
     */
    @Override
    public void onCouponsLoaded(List<DiscountPlanBean.CouponBean> coupons) {
        discountPlan.setCouponDiscounts(coupons);
        couponPopup.setCoupons(discountPlan.getCouponDiscounts());
        if (!CollectionUtils.isEmpty(coupons)) {
            showToast("优惠券获取成功");
            showCouponPopup(couponView);
        }
    }

    @Override
    public void showStockError(List<StockErrorBean> errors) {
        // Builds one "【name spec】" line for each product short of stock.
        StringBuilder message = new StringBuilder();
        for (StockErrorBean e : errors) {
            message.append("【").append(e.getProductName()).append(e.getSpecContent())
                    .append("】").append("\n");
        }

        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle("抱歉，以下商品库存不足了");
        builder.setMessage("您需要返回修改以上商品的购买数量");
        builder.setContent(message);
        // The dialog cannot be cancelled, so this button is the only way out; it closes the
        // screen.
        builder.setButton((dialog, which) -> onStockDialogClicked(dialog, which), "返回修改");
        builder.create().show();
    }

    /**
     * The view is attached before bindOrderInfo and loadSelectedProducts, because the latter calls
     * the presenter, which reports back through this view.
     */
    private void initPresenter() {
        presenter = OrderAddPresenterImpl.create();
        presenter.attachView(this);
        bindOrderInfo();
        loadSelectedProducts();
    }

    private void initRecyclerView() {
        adapter = new OrderActionAddAdapter(null);
        // A 1dp light divider between rows, inset 80dp from the left.
        SimpleHorizontalDecoration listItemDecoration = new SimpleHorizontalDecoration(Color.parseColor("#eeeeee"), DensityUtils.dp2px(1));
        listItemDecoration.setOffsets(DensityUtils.dp2px(80), 0, 0, 0);
        addCommodityListView.addItemDecoration(listItemDecoration);
        addCommodityListView.setAdapter(adapter);
        headerBar.setRightBtnClick(this::onHeaderRightClicked);
        headerView = LayoutInflater.from(this).inflate(R.layout.view_order_add_header, null);
        // The header takes adapter position 0, so product rows start at position 1.
        adapter.addHeaderView(headerView);
    }

    private void onHeaderRightClicked(View view) {
        OrderMainActivity.start(this, false);
    }

    /**
     * Always recomputes from the stored base, so switching coupons never compounds. Example: base
     * 100, shop discount 10, a coupon of 5 gives 85. Switching to a coupon of 8 gives 82, not 77.
     */
    private void onCouponSelected(DiscountPlanBean.CouponBean coupon) {
        applyCoupon(coupon);

        double totalPrice = CollectionUtils.subtract((Double) price.getTag(), shopDiscountAmount).doubleValue();
        totalPrice = CollectionUtils.subtract(totalPrice, couponAmount).doubleValue();
        updatePriceText(totalPrice, deposit);
    }

    /**
     * A null coupon clears both the displayed amount and the request fields. Otherwise the value
     * is kept as a double for the price math and converted with toAmount for the request.
     */
    private void applyCoupon(DiscountPlanBean.CouponBean coupon) {
        if (coupon == null) {
            couponAmount = 0D;
            couponView.setText("无");
            discountBean.setCouponID(null);
            discountBean.setCouponAmount(null);
        } else {
            couponAmount = coupon.getDiscountValue();
            couponView.setText(coupon.getRuleName());
            discountBean.setCouponAmount(CollectionUtils.toAmount(coupon.getDiscountValue()));
            discountBean.setCouponID(coupon.getCouponID());
        }
    }

    private void onShopDiscountSelected(DiscountPlanBean.DiscountBean discount) {
        applyShopDiscount(discount);

        // Any shop discount change drops the selected coupon, so the new total below subtracts
        // only the shop discount.
        applyCoupon(null);
        // Rule type 0 maps to use type 0, rule type -1 to use type 2, and any other rule type to
        // 1.
        if (discount.getRuleType() == 0) {
            discountPlan.setUseDiscountType(0);
        } else if (discount.getRuleType() == -1) {
            discountPlan.setUseDiscountType(2);
        } else {
            discountPlan.setUseDiscountType(1);
        }

        double totalPrice = CollectionUtils.subtract((Double) price.getTag(), shopDiscountAmount).doubleValue();
        updatePriceText(totalPrice, deposit);
        // The presenter gets the coupon-free total after the shop discount.
        presenter.updateTotalPrice(totalPrice);

        adapter.setDiscountPlan(discountPlan);
    }

    private void applyShopDiscount(DiscountPlanBean.DiscountBean discount) {
        boolean hasDiscount = discount.getDiscountValue() > 0;
        // The expected saving is appended only when it is positive, and everything after the rule
        // name is drawn grey.
        SpannableString text = new SpannableString(discount.getRuleName() + (!hasDiscount ? "" : "  (预计优惠：¥" + discount.getDiscountValue() + ")"));
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), discount.getRuleName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shopDiscountView.setText(text);
        shopDiscountAmount = discount.getDiscountValue();
        // Rule type -1 sends every product-level discount as a spec list, with the plan's product
        // discount total and no rule or discount ID. Other types send a single rule's amount and
        // IDs with no spec list.
        if (discount.getRuleType() == -1) {
            List<OrderCommitReq.DiscountSpecBean> specList = new ArrayList<>();
            // Inside this loop, discountBean names the loop variable; after it, the name again
            // refers to the request field.
            for (DiscountPlanBean.DiscountBean discountBean : discountPlan.getProductDiscounts()) {
                specList.add(OrderCommitReq.DiscountSpecBean.createFromProductDiscountsBean(discountBean));
            }
            discountBean.setSpecList(specList);
            discountBean.setDiscountAmount(CollectionUtils.toAmount(discountPlan.getProductDiscountMoney()));
            discountBean.setRuleID(null);
            discountBean.setDiscountID(null);
        } else {
            discountBean.setSpecList(null);
            discountBean.setDiscountAmount(CollectionUtils.toAmount(discount.getDiscountValue()));
            discountBean.setRuleID(discount.getRuleID());
            discountBean.setDiscountID(discount.getDiscountID());
        }
    }

    private void onStockDialogClicked(SuccessDialog dialog, int which) {
        dialog.dismiss();
        // Button index 0 closes the screen once the dialog has been dismissed.
        if (which == 0) {
            finish();
        }
    }

    /**
     * 加载提交加单的商品
     */
    private void loadSelectedProducts() {
        // The presenter and adapter both receive the split list, not the original one.
        productList = buildSelectedProducts();
        presenter.setOrderData(productList, orderResp);
        adapter.setNewData(productList);

        // The discount plan is requested only after the presenter holds the order data.
        presenter.requestDiscountPlan();
    }

    /**
     * The first coupon is preselected, and the row made clickable, only when the plan lists
     * coupons. The popup is always created so that onCouponsLoaded can fill it later.
     */
    private void initCoupon() {
        List<DiscountPlanBean.CouponBean> coupons = discountPlan.getCouponDiscounts();
        if (!CollectionUtils.isEmpty(coupons)) {
            applyCoupon(coupons.get(0));
            couponView.setOnClickListener(this::showCouponPopup);
        }

        couponPopup = new CouponSelectPopup(this);
        couponPopup.setCoupons(coupons);
        couponPopup.setSelectListener(this::onCouponSelected);
    }

    private void initShopDiscount() {
        List<DiscountPlanBean.DiscountBean> discounts = discountPlan.getShopDiscounts();
        // At least two shop discounts are needed. The one at index 1 becomes the default, and with
        // fewer nothing is preselected and the row stays unclickable.
        if (discounts != null && discounts.size() > 1) {
            applyShopDiscount(discounts.get(1));
            shopDiscountView.setOnClickListener(this::showShopDiscountPopup);
        }
        shopDiscountPopup = new DiscountSelectPopup(this);
        shopDiscountPopup.setDiscounts(discounts);
        shopDiscountPopup.setSelectListener(this::onShopDiscountSelected);
    }

    private void bindOrderInfo() {
        TextView userInfo = headerView.findViewById(R.id.oah_consignee);
        TextView address = headerView.findViewById(R.id.oah_address);
        TextView arrivalDate = headerView.findViewById(R.id.oah_arrival_date);

        String title;
        // Delivery type 2 shows the self-pickup badge with the pickup contact and address. Any
        // other type shows the receiver and delivery address.
        if (orderResp.getDeliverType() == 2) {
            title = "要求提货日期";
            headerView.findViewById(R.id.oah_self_take).setVisibility(View.VISIBLE);
            userInfo.setText(String.format("联系人：%s / %s", orderResp.getHouseCharge(), orderResp.getHouseLinkTel()));
            address.setText("提货地址：" + orderResp.getHouseAddress());
        } else {
            title = "要求到货日期";
            userInfo.setText(String.format("收货人：%s / %s", orderResp.getSubBillCreateBy(), orderResp.getOrdererMobile()));
            address.setText("地址：" + orderResp.getReceiverAddress());
        }
        arrivalDate.setText(title);

        // Example: stall "A" and shop "B" give "A - B"; an empty stall gives just "B".
        String shopNameText = (TextUtils.isEmpty(orderResp.getStallName()) ? "" : orderResp.getStallName() + " - ") + orderResp.getShopName();
        TextView shopNameView = headerView.findViewById(R.id.oah_shop_name);
        shopNameView.setText(shopNameText);

        // These views are kept in fields for later use by onDiscountPlanLoaded and the selection
        // handlers.
        discountGroup = headerView.findViewById(R.id.oah_discount_group);
        shopDiscountView = headerView.findViewById(R.id.oah_txt_shop_discount);
        couponView = headerView.findViewById(R.id.oah_txt_coupon);
        headerView.<TextView>findViewById(R.id.oah_txt_arrival_date).setText(formatDeliveryTime(orderResp.getSubBillExecuteDate(), orderResp.getSubBillExecuteEndDate()));

        String type = OrderStatusText.getPayTypeName(orderResp.getPayType());
        String method = OrderStatusText.getPayMethodName(orderResp.getPaymentWay());
        // The payment method is added in full-width parentheses only when its name is not empty.
        if (method.length() > 0) {
            ((TextView) headerView.findViewById(R.id.oah_txt_pay_method)).setText(type + "（" + method + "）");
        } else {
            ((TextView) headerView.findViewById(R.id.oah_txt_pay_method)).setText(type);
        }
    }

    /**
     * Both inputs are "yyyyMMddHHmm" strings. The start is shown in full and the end only as
     * HH:mm. An end ending in "2400" is written as a literal "24:00", since hour 24 cannot be
     * rendered by the HH:mm format.
     */
    private String formatDeliveryTime(String start, String end) {
        start = DateUtils.formatDate(DateUtils.parseDate(start, "yyyyMMddHHmm"), "yyyy-MM-dd HH:mm");
        if (end.endsWith("2400")) {
            return start + "-" + "24:00";
        } else {
            return start + "-" + DateUtils.formatDate(DateUtils.parseDate(end, "yyyyMMddHHmm"), "HH:mm");
        }
    }

    private void showCouponPopup(View view) {
        // Stays closed only when a plan is loaded and has no coupons.
        if (discountPlan != null && CollectionUtils.isEmpty(discountPlan.getCouponDiscounts())) {
            return;
        }
        couponPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void showShopDiscountPopup(View view) {
        // With a plan that has neither order-level nor product-level discounts, a toast is shown
        // instead of the popup.
        if (discountPlan != null && CollectionUtils.isEmpty(discountPlan.getOrderDiscounts())
                && CollectionUtils.isEmpty(discountPlan.getProductDiscounts())) {
            showToast("没有可用的店铺优惠");
            return;
        }
        shopDiscountPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * 构建提交加单的商品
     */
    private ArrayList<ProductBean> buildSelectedProducts() {
        // Each spec with a positive cart quantity becomes its own deep-copied product holding only
        // that spec. Example: one product with spec quantities 2, 0 and 1 yields two entries.
        ArrayList<ProductBean> orderProducts = new ArrayList<>();
        for (ProductBean product : productList) {
            for (ProductBean.SpecsBean specsBean : product.getSpecs()) {
                if (specsBean.getShopcartNum() > 0) {
                    ProductBean newProduct = product.deepCopy();
                    newProduct.setSpecs(Arrays.asList(specsBean));
                    orderProducts.add(newProduct);
                }
            }
        }
        return orderProducts;
    }

    /**
     * 跳转：确认加单界面
     */
    public static void launch(ArrayList<ProductBean> productBeanList, OrderResp orResp) {

        // The extra keys match the names injected into productList and orderResp.
        ARouter.getInstance()
                .build("/activity/order/info/add/confirm")
                .withParcelableArrayList("list", productBeanList)
                .withParcelable("parcelable", orResp)
                .setProvider(new LoginInterceptor())
                .navigation();
    }
}
