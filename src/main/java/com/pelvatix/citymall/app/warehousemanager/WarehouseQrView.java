package com.pelvatix.citymall.app.warehousemanager;

import com.pelvatix.citymall.base.LoadView;

/**
 * The warehouse manager screen as its presenter sees it: it shows the QR code of the official
 * account to follow.
 */
public interface WarehouseQrView extends LoadView {
    /**
     * Receives the URL of the QR code to display.
     */
    void showQrCode(String url);
}
