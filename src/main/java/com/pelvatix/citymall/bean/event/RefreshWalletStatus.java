/*
 * Event with one flag telling the receiver whether to show a loading indicator; it is given in the
 * constructor and can be changed later with setShowLoading.
 */
package com.pelvatix.citymall.bean.event;

public class RefreshWalletStatus {

    private boolean isShowLoading;

    public RefreshWalletStatus(boolean isShowLoading) {
        this.isShowLoading = isShowLoading;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }
}
