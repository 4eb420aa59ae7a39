package com.pelvatix.citymall.app.main.cart;

import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

/**
 * Static helper holder for cart spec updates.
 */
public final class CartListUtils {
	/**
	 * Reports each changed spec to the listener the way CartInputView does: a pending count of 0
	 * removes the spec, any other count adds it.
	 */
	public static void updateSpecs(ListAdapter.OnSpecChangeListener specChangeListener,List<ProductBean.SpecsBean> specsBeans){
		for (ProductBean.SpecsBean specsBean : specsBeans) {
			if (specsBean.getShopcartNumCopy() == 0) {
				specChangeListener.onSpecRemove(specsBean);
			} else {
				specChangeListener.onSpecIncrease(specsBean);
			}
		}
	}
}
