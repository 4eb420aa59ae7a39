package com.pelvatix.citymall.network.model;

import com.pelvatix.citymall.network.api.SupplierApi;

/**
 * The supplier calls of {@link SupplierApi} under the name the supplier status uses.
 */
public class SupplierModel extends SupplierApi {
}
