/*
 * Requests the report's companies, shops, rows and export on behalf of the OutStockFormView passed
 * in through attachView.
 */
package com.pelvatix.citymall.app.warehousemanager.outofstockform;

import com.pelvatix.citymall.base.Presenter;

/**
 * Contract of the out-of-stock report. The load-more calls fetch the next page and the refresh
 * calls start again at page 1.
 */
public interface OutofStockFormPresenter extends Presenter<OutStockFormView> {

    /**
     * Loads the 代仓 companies to filter by.
     */
    void start2();

    void refreshDetails();

    void loadMoreDetails();

    /**
     * The report screen passes an empty string here.
     */
    void exportDetail(String email);

    void loadMoreShops();

    /**
     * Loads the current page of shops of the chosen company.
     */
    void loadShops();

    /**
     * The report screen attaches itself before calling start2.
     */
    @Override
    void attachView(OutStockFormView view);

    /**
     * Loads the current page of report rows.
     */
    void loadDetails(boolean showLoading);

    void refreshShops();
}
