/*
 * Lets the presenter redraw the list and drop a removed product by ID.
 */
package com.pelvatix.citymall.app.main.cart.confirm.unusual;

import com.pelvatix.citymall.base.LoadView;

public interface UnusualProductView extends LoadView {

    void notifyDataChanged();

    void removeProduct(String productId);
}
