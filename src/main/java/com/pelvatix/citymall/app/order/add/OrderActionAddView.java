/*
 * Callbacks through which the presenter drives the add-to-order screen: enabling submit,
 * delivering the discount plan and coupons, reporting stock shortfalls, reporting a committed
 * order and redrawing the total with its deposit.
 */
package com.pelvatix.citymall.app.order.add;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.order.StockErrorBean;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;

import java.util.List;

public interface OrderActionAddView extends LoadView {
    void setSubmitEnabled(boolean enabled);

    void onDiscountPlanLoaded(DiscountPlanBean discountPlan);

    void onCouponsLoaded(List<DiscountPlanBean.CouponBean> coupons);

    void showStockError(List<StockErrorBean> errors);

    void onOrderCommitted(OrderAddResp resp);

    /**
     * ct is the goods total without the deposit. In the activity, the first call's ct becomes the
     * base from which later discounts are subtracted.
     */
    void updatePriceText(double ct, double deposit);
}
