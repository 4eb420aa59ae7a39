package com.pelvatix.citymall.app.main.cart;

import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

/**
 * Static helper holder for cart spec updates.
 */
public final class CartListUtils {
	public static void updateSpecs(ListAdapter.OnSpecChangeListener specChangeListener,List<ProductBean.SpecsBean> specsBeans){
	}
}
