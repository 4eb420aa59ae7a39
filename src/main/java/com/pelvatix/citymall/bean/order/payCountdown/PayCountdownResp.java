/*
 * Response carrying the remaining payment time for a sub-order, stored as a long.
 */
package com.pelvatix.citymall.bean.order.payCountdown;

public class PayCountdownResp {
    private long remainTime;

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
