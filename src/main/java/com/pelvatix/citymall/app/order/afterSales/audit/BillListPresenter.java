/*
 * Drives the audit list's network calls through OrderApi, with each callback wrapped in an
 * ActivityObserver bound to the attached view. Paged loading keeps one page counter: start and
 * refresh reset it to 1, loadMore advances it, and a failed load steps it back. After an audit
 * action, only the affected bill is fetched again and pushed to the view. Export builds its
 * request from the cached user and maps server error codes to view prompts. attachView must be
 * called first, since every other method dereferences view.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderExportResp;
import com.pelvatix.citymall.bean.order.afterSales.ExportBillReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.api.OrderApi;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货审核列表：分页查询本采购商作为审核方的售后单（门店、日期、退款状态取自 view），
 * 审核/驳回/关闭/财务操作，重新读取单据，导出到邮箱。页码从 1 开始。
 */
public class BillListPresenter implements AfterSalesAuditView {

    /**
     * Supplies the filter values for each query and receives loaded records, changed bills and
     * export outcomes.
     */
    private AfterSalesAuditPresenter view;
    /**
     * 1-based number of the last requested page.
     */
    private int page = 1;

    private BillListPresenter() {
    }

    public static BillListPresenter newInstance() {
        return new BillListPresenter();
    }

    @Override
    public void attachView(AfterSalesAuditPresenter view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        page = 1;
        // Only start shows the loading indicator; refresh runs the same query without it.
        loadPage(true);
    }

    @Override
    public void refresh() {
        page = 1;
        loadPage(false);
    }

    @Override
    public void loadMore() {
        // Advanced before the request and undone by onFailure. A failed page 3 leaves the counter
        // at 2, so the next loadMore asks for page 3 again.
        page++;
        loadPage(false);
    }

    /**
     * 选定的日期同时作为开始和结束日期，未选日期时不按日期筛选。
     */
    private void loadPage(boolean showLoading) {
        OrderApi.listShopRefunds(page, view.getDate(), view.getDate(), view.getRefundStatus(), view.getShopId(),
                new ActivityObserver<List<OrderListResp.RecordsBean>>(view, showLoading) {
                    @Override
                    public void onSuccess(List<OrderListResp.RecordsBean> data) {
                        // page > 1 tells the view to append rather than replace. The value is read
                        // when the response arrives, not when the request was sent.
                        view.onRecordsLoaded(data, page > 1);
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        // Page 1 is never stepped back, so the counter never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        super.onFailure(e);
                    }
                });
    }

    @Override
    public void doAction(int action, String refundBillId, int refundBillStatus, int refundBillType,
                         String helperId, String remark) {
        OrderApi.submitRefund(action, refundBillId, refundBillStatus, refundBillType, helperId, remark,
                new ActivityObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object data) {
                        // The action's response is not used; the bill is fetched again so the view
                        // gets its new status and fields.
                        reloadBill(refundBillId);
                    }
                });
    }

    @Override
    public void reloadBill(String refundBillId) {
        OrderApi.listRefunds(true, refundBillId, false, new ActivityObserver<List<OrderListResp.RecordsBean>>(view) {
            @Override
            public void onSuccess(List<OrderListResp.RecordsBean> data) {
                // The first record of the lookup is taken as the bill; an empty result leaves the
                // view unchanged.
                if (!CollectionUtils.isEmpty(data)) {
                    view.onBillChanged(data.get(0));
                }
            }
        });
    }

    /**
     * 没有邮箱时先不带邮箱导出，服务端回复未绑定邮箱时由 view 询问邮箱后再导出。
     */
    @Override
    public void export(String email, String shopId, Integer refundStatus, String date, String keyword) {
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user, nothing is sent and the view gets no callback.
        if (user == null) return;

        ExportBillReq req = new ExportBillReq();
        req.setEmail(email);
        // TextUtils.isEmpty treats null and "" alike, so both send flag 0.
        req.setIsBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
        req.setPurchaserID(user.getPurchaserID());
        req.setShipperID(user.getPurchaserID());
        // The list holds all of the user's shop IDs, while the chosen shop goes in
        // PurchaserShopID.
        List<String> shopIds = new ArrayList<>();
        for (PurchaseShop shop : user.getPurchaseShops()) {
            shopIds.add(shop.getShopID());
        }
        req.setShopIDList(shopIds);
        req.setPurchaserShopID(shopId);
        req.setRefundBillStatus(refundStatus);
        req.setStartTime(date);
        req.setEndTime(date);
        OrderApi.exportBill(req, new ActivityObserver<OrderExportResp>(view) {
            @Override
            public void onFailure(UseCaseException e) {
                // One server code sends the view to ask for an email, another means there is
                // nothing to export, and any other code shows the generic server message.
                if ("00120112037".equals(e.getCode())) {
                    view.bindEmail();
                } else if ("00120112038".equals(e.getCode())) {
                    view.exportFailure("当前没有可导出的数据");
                } else {
                    view.exportFailure("噢，服务器暂时开了小差\n攻城狮正在全力抢修");
                }
            }

            @Override
            public void onSuccess(OrderExportResp data) {
                // A success without an email address is reported as the generic failure;
                // exportSuccess is only ever called with a non-empty address.
                if (!TextUtils.isEmpty(data.getEmail())) {
                    view.exportSuccess(data.getEmail());
                } else {
                    view.exportFailure("噢，服务器暂时开了小差\n攻城狮正在全力抢修");
                }
            }
        });
    }
}
