/*
 * Holds the four String fields of a withdrawal reply; each starts null and is only stored and
 * returned, never parsed.
 */
package com.pelvatix.citymall.bean.wallet;

public class WithdrawResp {

    private String payOrderKey;
    /**
     * returnCode and status are separate strings; nothing here relates one to the other or maps
     * either to constants.
     */
    private String returnCode;
    private String settleUnitID;
    private String status;

    public String getPayOrderKey() {
        return payOrderKey;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getStatus() {
        return status;
    }

    public void setPayOrderKey(String payOrderKey) {
        this.payOrderKey = payOrderKey;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
