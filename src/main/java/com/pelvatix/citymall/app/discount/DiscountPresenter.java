/*
 * Fetches coupons by status. attachView must come before either call, and results come back
 * through DiscountView.
 */
package com.pelvatix.citymall.app.discount;

import com.pelvatix.citymall.base.Presenter;

public interface DiscountPresenter extends Presenter<DiscountView> {

    /**
     * 加载优惠券
     */
    void loadDiscounts(int status);

    /**
     * 刷新优惠券
     */
    void refreshDiscounts(int status);
}
