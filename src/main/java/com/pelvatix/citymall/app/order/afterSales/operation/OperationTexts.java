/*
 * Labels and tip text that differ by operation kind, shown by OperationActivity.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

public interface OperationTexts {
    String getTitle();

    String getActionName();

    String getReasonTypeName();

    String getTipsText();
}
