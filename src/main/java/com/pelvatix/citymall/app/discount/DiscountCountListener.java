/*
 * Lets a host screen receive the coupon count a list reads from its response.
 */
package com.pelvatix.citymall.app.discount;

import com.pelvatix.citymall.base.LoadView;

public interface DiscountCountListener extends LoadView {

    void showUnUseCount(int count);
}
