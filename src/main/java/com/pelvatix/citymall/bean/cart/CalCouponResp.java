/*
 * Holds one list of DiscountPlanBean.CouponBean entries. The getter returns that list as stored,
 * or null if it was never set.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class CalCouponResp {

    private List<DiscountPlanBean.CouponBean> couponDiscounts;

    public List<DiscountPlanBean.CouponBean> getCouponDiscounts() {
        return couponDiscounts;
    }

    public void setCouponDiscounts(List<DiscountPlanBean.CouponBean> couponDiscounts) {
        this.couponDiscounts = couponDiscounts;
    }
}
