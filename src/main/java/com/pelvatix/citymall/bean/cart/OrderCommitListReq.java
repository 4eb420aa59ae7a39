/*
 * Carries a single private string field, masterBillIDs, as its whole state.
 */
package com.pelvatix.citymall.bean.cart;

public class OrderCommitListReq {


    /**
     * masterBillIDs : string
     */

    private String masterBillIDs;
}
