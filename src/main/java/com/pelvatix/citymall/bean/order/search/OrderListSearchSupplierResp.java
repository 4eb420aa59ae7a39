/*
 * Declares an empty response type with no fields, getters or setters.
 */
package com.pelvatix.citymall.bean.order.search;

public class OrderListSearchSupplierResp {
}
