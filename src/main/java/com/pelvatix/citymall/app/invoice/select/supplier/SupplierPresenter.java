/*
 * Adds to the base presenter a reload from page 1 and a request for the next page.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

import com.pelvatix.citymall.base.Presenter;

public interface SupplierPresenter extends Presenter<SupplierView> {
     void refresh();

     void loadMore();
}
