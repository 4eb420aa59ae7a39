/*
 * Presenter contract for the order-selection screen, bound to SelectOrderView.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import com.pelvatix.citymall.base.Presenter;

interface SelectOrderPresenter extends Presenter<SelectOrderView> {

}
