package com.pelvatix.citymall.network.service;

import com.pelvatix.citymall.api.PurchaseApi;

/**
 * The purchase-list api ({@link PurchaseApi}) under the name the purchase search uses.
 */
public interface API extends PurchaseApi {
}
