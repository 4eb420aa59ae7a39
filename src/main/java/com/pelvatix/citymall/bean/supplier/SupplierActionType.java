/*
 * Groups two string constants that name supplier actions.
 */
package com.pelvatix.citymall.bean.supplier;

public interface SupplierActionType {
    String GROUP_SEARCH = "groupSearch";
    String UPDATE_INSPECTION_BILL = "updateInspectionBill";
}
