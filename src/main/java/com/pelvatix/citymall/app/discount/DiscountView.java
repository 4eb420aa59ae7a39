/*
 * Callbacks for one fetched coupon page: first the whole response, for its count, then the
 * flattened list of shop headers and coupons.
 */
package com.pelvatix.citymall.app.discount;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.discount.DiscountListResp;
import com.pelvatix.citymall.bean.discount.DiscountSectionEntity;

import java.util.List;

public interface DiscountView extends LoadView {

    void showDiscounts(List<DiscountSectionEntity> entityList);

    void showResponse(DiscountListResp response);
}
