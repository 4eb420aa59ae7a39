package com.pelvatix.citymall.api2;

/**
 * The supplier calls of {@link com.pelvatix.citymall.network.api.SupplierApi} under the name the
 * inspection upload uses.
 */
public class SupplierApi extends com.pelvatix.citymall.network.api.SupplierApi {
}
