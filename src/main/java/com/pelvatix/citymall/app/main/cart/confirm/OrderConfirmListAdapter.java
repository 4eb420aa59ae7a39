/*
 * Binds each supplier group of the order-confirmation list to one card: shop name and delivery
 * tag, product strip, totals with deposit, discount and coupon rows, pay type, requested date
 * range, pickup or delivery details, and a no-return alert. The constructor prepares the groups
 * once (execute date, discount, coupon, pay type) before any binding, and convert reads those
 * prepared values through helper methods that toggle rows with setGone, where true shows a row and
 * false hides it. Taps on the date, product, remark, discount, coupon and pay rows are registered
 * as child clicks for the owning screen to handle.
 */
package com.pelvatix.citymall.app.main.cart.confirm;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderStatusText;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.SupplierGroupBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.OrderConfirmView;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;
import com.pelvatix.citymall.common.ScreenUtils;

import java.util.List;

public class OrderConfirmListAdapter extends BaseQuickAdapter<SupplierGroupBean, BaseViewHolder> {

    /**
     * Only the groups passed in here are prepared, each getting the four init calls in this order;
     * nothing runs when CollectionUtils.isEmpty reports the list empty.
     */
    OrderConfirmListAdapter(List<SupplierGroupBean> data) {
        super(R.layout.list_item_order_confirm, data);
        if (!CollectionUtils.isEmpty(data)) {
            for (SupplierGroupBean group : data) {
                group.initExecuteDate();
                group.initDiscount();
                group.initCoupon();
                group.initPayType();
            }
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Registering the row IDs as child clicks routes their taps to the adapter's item-child
        // click listener instead of the whole-item click.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        holder.addOnClickListener(R.id.rl_date)
                .addOnClickListener(R.id.view_product)
                .addOnClickListener(R.id.rl_remark)
                .addOnClickListener(R.id.rl_discountPlan)
                .addOnClickListener(R.id.rl_couponDiscounts)
                .addOnClickListener(R.id.rl_pay);
        return holder;
    }

    /**
     * Maps pay codes 3, 1 and 2 to their labels; any other code, including 0, which the presenter
     * treats as not chosen, shows an empty label.
     */
    private String getPayTypeText(int payType) {
        switch (payType) {
            case 3:
                return "在线支付";
            case 1:
                return "货到付款";
            case 2:
                return "账期支付";
            default:
                return "";
        }
    }

    /**
     * Expects the group's discount bean and its rule name to be set, since both are read without a
     * check.
     */
    private SpannableString buildDiscountText(SupplierGroupBean group) {
        DiscountPlanBean.DiscountBean discount = group.getDiscountBean();

        String title = discount.getRuleName();
        double price = discount.getDiscountValue();

        // A zero discount value adds no suffix, so the grey span below then covers nothing.
        CharSequence sub = price == 0 ? "" : "  (预计优惠：¥" + CollectionUtils.formatMoney(price) + ")";
        SpannableString ss = new SpannableString(title + sub);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
        // Greys only the suffix: the span starts right after the title and runs to the end of the
        // text.
        ss.setSpan(span, title.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void bindDeliverType(BaseViewHolder helper, SupplierGroupBean item) {
        // Deliver type 2 is pickup: the date title changes and the pickup rows with the warehouse
        // address are shown; any other type hides those rows.
        if (item.getDeliverType() == 2) {
            helper.setText(R.id.txt_execute_date_title, "要求提货日期")
                    .setGone(R.id.rl_deliverType, true)
                    .setGone(R.id.txt_deliverType_tag, true)
                    .setGone(R.id.divider_deliverType, true)
                    .setText(R.id.txt_deliverType_houseAddress, item.getHouseAddress());
        } else {
            helper.setText(R.id.txt_execute_date_title, "要求到货日期")
                    .setGone(R.id.rl_deliverType, false)
                    .setGone(R.id.txt_deliverType_tag, false)
                    .setGone(R.id.divider_deliverType, false);
        }
    }

    /**
     * A group without a discount plan hides both the discount and the coupon rows along with their
     * dividers.
     */
    private void bindDiscountPlan(SupplierGroupBean group, BaseViewHolder helper) {
        DiscountPlanBean plan = group.getDiscountPlan();
        if (plan == null) {
            helper.setGone(R.id.rl_discountPlan, false)
                    .setGone(R.id.view_divider_discountPlan, false)
                    .setGone(R.id.rl_couponDiscounts, false)
                    .setGone(R.id.view_divider_couponDiscounts, false);
            return;
        }

        // The discount row shows only when the plan lists shop discounts; its text comes from the
        // group's selected discount bean.
        if (CollectionUtils.isEmpty(plan.getShopDiscounts())) {
            helper.setGone(R.id.rl_discountPlan, false)
                    .setGone(R.id.view_divider_discountPlan, false);
        } else {
            helper.setGone(R.id.rl_discountPlan, true)
                    .setGone(R.id.view_divider_discountPlan, true)
                    .setText(R.id.txt_discountPlan, buildDiscountText(group));
        }

        if (CollectionUtils.isEmpty(plan.getCouponDiscounts())) {
            helper.setGone(R.id.rl_couponDiscounts, false)
                    .setGone(R.id.view_divider_couponDiscounts, false);
        } else {
            // The coupon row appears whenever coupons are offered, reading "无" (none) until the
            // group has a chosen coupon.
            DiscountPlanBean.CouponBean coupon = group.getCouponBean();
            helper.setGone(R.id.rl_couponDiscounts, true)
                    .setGone(R.id.view_divider_couponDiscounts, true)
                    .setText(R.id.txt_couponDiscounts, coupon == null ? "无" : coupon.getRuleName());
        }
    }

    private void bindExecuteDate(BaseViewHolder helper, SupplierGroupBean item) {
        TextView durationTv = helper.getView(R.id.txt_execute_date);
        View rl_date = helper.getView(R.id.rl_date);
        String hint = item.getDeliverType() == 2 ? "请选择要求提货日期" : "请选择要求到货日期";
        durationTv.setHint(hint);
        // The date row is clickable unless both dates are the string "0", which shows the
        // supplier-schedule text instead; with any other values the range text is set only when
        // both dates are non-empty.
        if (!"0".equals(item.getStartDate()) || !"0".equals(item.getEndDate())) {
            durationTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cart_list_title_arrow, 0);
            rl_date.setClickable(true);
            if (!TextUtils.isEmpty(item.getStartDate()) && !TextUtils.isEmpty(item.getEndDate())) {
                String startTime = item.getStartDate();
                String endTime = item.getEndDate();
                // Dates arrive as yyyyMMddHHmm; the start shows month, day and time, and the end
                // shows only its time of day.
                startTime = DateUtils.convertFormat(startTime, "yyyyMMddHHmm", "MM月dd日HH:mm");
                endTime = DateUtils.convertFormat(endTime, "yyyyMMddHHmm", "HH:mm");
                String timeStr = String.format("%s - %s", startTime, endTime);
                durationTv.setText(timeStr);
            }
        } else {
            durationTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cart_list_title_arrow, 0);
            durationTv.setText("按照供应商时间配送");
            rl_date.setClickable(false);
        }
    }

    /**
     * Hidden for a group with warehouse status 1 and open-pay 0, the same groups the presenter
     * lets through without a pay type.
     */
    private void bindPay(BaseViewHolder helper, SupplierGroupBean item) {
        //显示支付方式
        if (1 == item.getWareHourseStatus() && item.getWareHourseIsOpenPay() == 0) {
            helper.setGone(R.id.rl_pay, false).setGone(R.id.view_divider_pay, false);
        } else {
            helper.setGone(R.id.rl_pay, true)
                    .setGone(R.id.view_divider_pay, true)
                    .setText(R.id.txt_payType, getPayTypeText(item.getPayType()));
        }
    }

    /**
     * The warehouse tag is hidden for status -1, and the subtotal row appears only for status 0.
     */
    @Override
    protected void convert(BaseViewHolder helper, SupplierGroupBean item) {
        //shop name
        helper.setText(R.id.txt_supplierShopName, item.getSupplierShopName())
                .setGone(R.id.txt_wareHouse, -1 != item.getWareHourseStatus())
                .setBackgroundRes(R.id.txt_wareHouse, OrderStatusText.getDeliveryIconRes(item.getWareHourseStatus()))
                .setText(R.id.txt_wareHouse, OrderStatusText.getDeliveryTypeName(item.getWareHourseStatus()))
                .setGone(R.id.rl_totalPriceAll, item.getWareHourseStatus() == 0)
                .setText(R.id.txt_supplierShopName, item.getSupplierShopName())
                .setText(R.id.txt_remark, item.getRemark());

        //商品条目
        OrderConfirmView pv = helper.getView(R.id.view_product);
        pv.setData(item);

        String total;

        //合计
        if (item.getDepositAmount() != 0) {
            // A non-zero deposit is appended in parentheses; the "(" passed to styleFrom marks
            // where that suffix begins.
            total = CollectionUtils.formatMoney(item.getTotalAmount())
                    + "(含押金" + item.getDepositAmount() + ")";
        } else {
            total = CollectionUtils.formatMoney(item.getTotalAmount());
        }
        helper.setText(R.id.txt_totalAmount, CollectionUtils.styleFrom(total, "("));

        //优惠计划
        bindDiscountPlan(item, helper);

        bindPay(helper, item);

        //执行日期
        bindExecuteDate(helper, item);

        //送货方式
        bindDeliverType(helper, item);

        //小计
        if (item.getDepositAmount() != 0) {
            total = CollectionUtils.formatMoney(item.getSubTotalAmount())
                    + "(含押金" + item.getDepositAmount() + ")";
        } else {
            total = CollectionUtils.formatMoney(item.getSubTotalAmount());
        }
        helper.setText(R.id.txt_totalPriceAll, CollectionUtils.styleFrom(total, "("));

        // The no-return alert appears only when the plan's discount type is 2 and at least one
        // product discount is flagged non-refundable (value 1).
        boolean hasNoReturn = false;
        if (item.getDiscountPlan() != null && item.getDiscountPlan().getUseDiscountType() == 2
                && !CollectionUtils.isEmpty(item.getDiscountPlan().getProductDiscounts())) {
            for (DiscountPlanBean.DiscountBean discountBean : item.getDiscountPlan().getProductDiscounts()) {
                if (discountBean.getNonRefund() == 1) {
                    hasNoReturn = true;
                    break;
                }
            }
        }
        helper.setVisible(R.id.ll_alert_no_return, hasNoReturn);
        if (hasNoReturn) {
            // Assumes five product cells across the screen width less 40 dp, e.g. 1080 px wide
            // with 40 dp as 120 px gives 960 / 5 = 192 px per cell.
            int priceSize = (ScreenUtils.getScreenWidth(helper.itemView.getContext()) - ScreenUtils.dp2px(helper.itemView.getContext(), 40F)) / 5;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.triangle).getLayoutParams();
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.txt_alert_title).getLayoutParams();
            // Places the pointer just past the product cells: with 192 px cells and 2 products,
            // (96 + 10) + (192 + 5) * 2 = 500 px.
            int indexLeft = (priceSize / 2 + 10) + (priceSize + 5) * item.getProductList().size();
            params.leftMargin = indexLeft;
            int count = item.getProductList().size();
            LinearLayout ll_hasNoReturn = helper.getView(R.id.ll_alert_no_return);
            // With fewer than three products the alert is left-aligned and its title sits 20 dp
            // (in pixels) to the left of the pointer; otherwise the alert is right-aligned and the
            // title margin is left unchanged.
            if (count < 3) { //如果商品列表不足三个则从左边开始排列
                ll_hasNoReturn.setGravity(Gravity.LEFT);
                titleLayoutParams.leftMargin = indexLeft - DensityUtils.dp2px(20);
            } else {
                ll_hasNoReturn.setGravity(Gravity.RIGHT);
            }
        }
    }
}
