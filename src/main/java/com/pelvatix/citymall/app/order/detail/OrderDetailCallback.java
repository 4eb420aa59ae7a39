/*
 * A single callback through which an implementer is asked to refresh.
 */
package com.pelvatix.citymall.app.order.detail;

public interface OrderDetailCallback {
    void onRefresh();
}
