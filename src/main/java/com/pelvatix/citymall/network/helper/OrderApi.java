package com.pelvatix.citymall.network.helper;

/**
 * The after-sales calls of {@link com.pelvatix.citymall.network.api.OrderApi} under the name the
 * after-sales list uses.
 */
public class OrderApi extends com.pelvatix.citymall.network.api.OrderApi {
}
