/*
 * Loads supplier pages for a SupplierView, reading the keyword and the date range from the view at
 * each request and tracking the next page number.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

import com.pelvatix.citymall.api2.InvoiceService;
import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.invoice.InvoiceSupplierBean;
import com.pelvatix.citymall.network.ActivityObserver;

import lib.common.base.utils.CollectionUtils;

public class SupplierPresenterImpl implements SupplierPresenter {

    private SupplierView view;

    /**
     * The next page to request: start and refresh reset it to 1, and a successful non-empty reply
     * advances it.
     */
    private int page;

    private SupplierPresenterImpl() {

    }

    public static SupplierPresenterImpl newInstance() {
        return new SupplierPresenterImpl();
    }

    @Override
    public void attachView(SupplierView view) {
        // Must be called before start, refresh or loadMore, because they dereference view.
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        page = 1;
        requestSuppliers(true);
    }

    @Override
    public void refresh() {
        page = 1;
        requestSuppliers(false);
    }

    @Override
    public void loadMore() {
        requestSuppliers(false);
    }

    /**
     * loading is passed to ActivityObserver and is true only for start.
     */
    private void requestSuppliers(boolean loading) {
        InvoiceService.getInvoiceSuppliers(page,
                view.getSearchKeyword(),
                view.getStartDate(),
                view.getEndDate(),
                new ActivityObserver<SingleListResp<InvoiceSupplierBean>>(view, loading) {
                    @Override
                    public void onSuccess(SingleListResp<InvoiceSupplierBean> resp) {
                        // Trace: start sets page 1, a 20-row reply is shown with append false, and
                        // page becomes 2. loadMore then asks for page 2, appends, and page becomes
                        // 3. An empty reply leaves page unchanged, so the same page is requested
                        // again next time.
                        SupplierPresenterImpl.this.view.showSuppliers(resp.getRecords(), SupplierPresenterImpl.this.page > 1);
                        if (CollectionUtils.isEmpty(resp.getRecords())) return;
                        SupplierPresenterImpl.this.page++;
                    }
                });
    }
}
