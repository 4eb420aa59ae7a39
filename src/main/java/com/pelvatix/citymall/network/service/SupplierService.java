package com.pelvatix.citymall.network.service;

import com.pelvatix.citymall.api.SupplierApi;

/**
 * The supplier api ({@link SupplierApi}) under the name the wrappers use.
 */
public interface SupplierService extends SupplierApi {
}
