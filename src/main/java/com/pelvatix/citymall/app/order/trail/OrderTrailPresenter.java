/*
 * Presenter contract that requests a driver's location trail for a bill and plate number.
 */
package com.pelvatix.citymall.app.order.trail;

import com.pelvatix.citymall.base.Presenter;

/**
 * 物流轨迹
 */
public interface OrderTrailPresenter extends Presenter<OrderTrailView> {

  void requestDriverLocation(String billNo, String plateNumber);
}
