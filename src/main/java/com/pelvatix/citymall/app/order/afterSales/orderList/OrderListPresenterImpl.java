/*
 * Pages after-sales refund records into an OrderListView and handles single-record refetch and
 * cancellation. start and refreshList both load page 1, with only start using the blocking loader,
 * while loadMore asks for loadedPage + 1. Each call goes through an ActivityObserver bound to the
 * view, and only successful replies change the list or loadedPage.
 */
package com.pelvatix.citymall.app.order.afterSales.orderList;

import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.helper.OrderApi;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class OrderListPresenterImpl implements OrderListPresenter {

    private OrderListView view;

    /**
     * Page of the latest request; loadedPage advances only on success, so a failed loadMore
     * retries the same page. Example: after page 2 loads, loadMore asks for 3; if that fails, the
     * next loadMore asks for 3 again.
     */
    private int page;

    /**
     * Last page whose records were shown, so loadMore asks for the page after it.
     */
    private int loadedPage;

    private OrderListPresenterImpl() {

    }

    private void loadPage(boolean showLoading) {
        OrderApi.listRefundsByPage(page, new ActivityObserver<List<OrderListResp.RecordsBean>>(view, showLoading) {
            @Override
            public void onSuccess(List<OrderListResp.RecordsBean> data) {
                loadedPage = page;
                view.showRecords(data, page > 1);
            }
        });
    }

    static OrderListPresenterImpl create() {
        return new OrderListPresenterImpl();
    }

    @Override
    public void attachView(OrderListView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void fetchRecord(String recordId) {
        OrderApi.listRefunds(false, recordId, false, new ActivityObserver<List<OrderListResp.RecordsBean>>(view) {
            @Override
            public void onSuccess(List<OrderListResp.RecordsBean> data) {
                // The lookup by id puts the first record returned in place of the selected one.
                view.updateRecord(data.get(0));
            }
        });
    }

    @Override
    public void refreshList() {
        page = 1;
        loadPage(false);
    }

    @Override
    public void loadMore() {
        page = loadedPage + 1;
        loadPage(false);
    }

    @Override
    public void cancelRefund(OrderListResp.RecordsBean record) {
        OrderApi.submitRefund(
                6,
                record.getId(),
                record.getRefundBillStatus(),
                record.getRefundBillType(),
                null,
                null,
                new ActivityObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object data) {
                        view.showToast("取消成功");
                        // Refetches the cancelled record so its new status shows in place.
                        view.reloadRecord();
                    }
                });
    }

    @Override
    public void start() {
        page = 1;
        loadPage(true);
    }
}
