/*
 * Loads pages of invoice shops for the view's purchaser and search text, and hands each page to
 * the view while tracking the next page number in a field. start() and refresh() reset to page 1,
 * and loadMore() requests the current page. attachView() must be called first, because every
 * request reads from the view.
 */
package com.pelvatix.citymall.app.invoice.select.shop;

import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.invoice.InvoiceShopBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.InvoiceService;

import lib.common.base.utils.CollectionUtils;

/**
 * desc   : 选择门店列表 的presenter的实现类
 */
public class SelectShopPresenterImpl implements SelectShopPresenter {

    private SelectShopView view;

    /**
     * 当前加载的页码
     */
    private int page;

    private SelectShopPresenterImpl() {
    }

    public static SelectShopPresenterImpl create() {
        return new SelectShopPresenterImpl();
    }

    @Override
    public void refresh() {
        page = 1;
        loadShops(false);
    }

    @Override
    public void loadMore() {
        loadShops(false);
    }

    @Override
    public void attachView(SelectShopView view) {
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        page = 1;
        loadShops(true);
    }

    private void loadShops(boolean showLoading) {
        InvoiceService.getInvoiceShops(page, "invoice", view.getPurchaserId(), view.getSearchText(), new ActivityObserver<SingleListResp<InvoiceShopBean>>(view, showLoading) {
            @Override
            public void onSuccess(SingleListResp<InvoiceShopBean> data) {
                // page still holds the requested number here, so page 1 replaces the list and
                // later pages are appended. An empty page leaves page unchanged, so the next
                // loadMore asks for it again.
                view.showShops(data.getRecords(), page > 1);

                if (CollectionUtils.isEmpty(data.getRecords())) {
                    return;
                }

                page++;
            }
        });
    }
}
