/*
 * View contract that receives either driver trail points or the empty state.
 */
package com.pelvatix.citymall.app.order.trail;

import com.pelvatix.citymall.base.LoadView;

import java.util.List;

public interface OrderTrailView extends LoadView {

  void showTrail(List<List<Object>> trails);

  void showEmpty();
}
