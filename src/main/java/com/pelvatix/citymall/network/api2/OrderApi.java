package com.pelvatix.citymall.network.api2;

/**
 * The order calls of {@link com.pelvatix.citymall.network.api.OrderApi} under the name the order
 * list and export use.
 */
public class OrderApi extends com.pelvatix.citymall.network.api.OrderApi {
}
