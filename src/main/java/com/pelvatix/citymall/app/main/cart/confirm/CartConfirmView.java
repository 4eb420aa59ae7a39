/*
 * Callbacks the confirm presenter uses on top of LoadView: commit results, stock errors and coupon
 * lists, plus the from-shopcart flag copied into the request.
 */
package com.pelvatix.citymall.app.main.cart.confirm;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;
import com.pelvatix.citymall.bean.order.StockErrorBean;

import java.util.List;

public interface CartConfirmView extends LoadView{

    void setLoading(boolean realLoading);

    void onCommitSuccess(OrderCommitResp resp);

    int getFromShopcart();

    void showStockErrors(List<StockErrorBean> stockErrors);

    void showCoupons(List<DiscountPlanBean.CouponBean> couponDiscounts);
}
