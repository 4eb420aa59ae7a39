/*
 * Fetches the invoice-eligible orders for one shop and time range, then hands the response to the
 * attached view. The shop id and dates come from the view at request time. The order ids are fixed
 * when create() runs. attachView must be called before start, because start reads from the view.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import com.pelvatix.citymall.api2.InvoiceService;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderResp;
import com.pelvatix.citymall.network.ActivityObserver;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class SelectOrderPresenterImpl implements SelectOrderPresenter {

    private SelectOrderView view;

    private List<String> orderIds;

    private SelectOrderPresenterImpl() {

    }

    /**
     * The list is stored as passed and sent unchanged with every request made by start().
     */
    public static SelectOrderPresenterImpl create(List<String> addedOrders) {
        SelectOrderPresenterImpl presenter = new SelectOrderPresenterImpl();
        presenter.orderIds = addedOrders;
        return presenter;
    }

    @Override
    public void attachView(SelectOrderView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // The shop id, start time and end time are read at the moment of each call, so the request
        // reflects the view's current values.
        InvoiceService.getInvoiceOrders(view.getShopId(), view.getStartTime(), view.getEndTime(), orderIds, new ActivityObserver<InvoiceOrderResp>(view) {
            @Override
            public void onSuccess(InvoiceOrderResp response) {
                view.onOrdersLoaded(response);
            }
        });
    }
}
