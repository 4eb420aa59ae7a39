package com.pelvatix.citymall.network.service;

import com.pelvatix.citymall.api.OrderApi;
import com.pelvatix.citymall.network.RetrofitClient;

/**
 * The order api ({@link OrderApi}) under the name the wrappers and presenters use.
 */
public interface OrderService extends OrderApi {

    OrderService service = RetrofitClient.createService(OrderService.class);
}
