/*
 * Fetches one invoice by the id given at creation and hands the result to the attached view.
 * create stores the id, and attachView then supplies the view. start needs that view twice:
 * ActivityObserver is built with it, and onSuccess calls showInvoiceDetail on it. So attachView
 * must come before start. Only the success case is handled in this class.
 */
package com.pelvatix.citymall.app.invoice.detail;

import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.InvoiceService;
import lib.common.base.utils.CollectionUtils;

public class InvoiceDetailPresenterImpl implements InvoiceDetailPresenter {
    private String invoiceId;
    private InvoiceDetailView view;

    /**
     * Private, so instances come only from create, which sets invoiceId.
     */
    private InvoiceDetailPresenterImpl() {
    }

    public static InvoiceDetailPresenterImpl create(String invoiceId) {
        InvoiceDetailPresenterImpl impl = new InvoiceDetailPresenterImpl();
        impl.invoiceId = invoiceId;
        return impl;
    }

    @Override
    public void attachView(InvoiceDetailView view) {
        // rejects a null view
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        InvoiceService.getInvoice(invoiceId, new ActivityObserver<InvoiceBean>(view) {
            @Override
            public void onSuccess(InvoiceBean bean) {
                view.showInvoiceDetail(bean);
            }
        });
    }
}
