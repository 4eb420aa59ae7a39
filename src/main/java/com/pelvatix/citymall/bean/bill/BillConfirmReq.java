/*
 * Write-only request built through setters; the class has no getters.
 */
package com.pelvatix.citymall.bean.bill;

/**
 * Confirms a statement (action 1) or raises an objection to it (action 2, with the reason).
 */
public class BillConfirmReq {

    private String id;
    /**
     * An int, so an action that is never set is 0, which is neither of the values named above.
     */
    private int action;
    private String objection;

    public void setId(String id) {
        this.id = id;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setObjection(String objection) {
        this.objection = objection;
    }
}
