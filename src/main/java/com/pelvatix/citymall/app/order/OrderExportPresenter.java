/*
 * Fetches the inspection record count and submits order export requests for the export screen, and
 * passes the outcomes to an attached OrderExportView. attachView must run first, because both
 * calls dereference the view inside their observers. The count is the total size reported by a
 * first-page inspection list query. An export reply ends as a success carrying the returned email
 * address, or as one of three error paths.
 */
package com.pelvatix.citymall.app.order;

import android.text.TextUtils;

import com.pelvatix.citymall.app.order.inspection.list.InspectionListPresenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.OrderExportReq;
import com.pelvatix.citymall.bean.order.OrderExportResp;
import com.pelvatix.citymall.bean.order.inspection.InspectionListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import lib.common.base.utils.CollectionUtils;

public class OrderExportPresenter implements OrderExportPresenterContract {

    private OrderExportView view;

    public static OrderExportPresenter newInstance() {
        return new OrderExportPresenter();
    }

    @Override
    public void loadInspectionCount() {
        UserBean user = CacheStore.getCurrentUser();
        // Without a cached user no request is made and the view is not updated.
        if (user == null) return;

        // Only totalSize of the reply is used; the query still needs a page number and size, but
        // the listed records themselves are ignored.
        InspectionListPresenter.request(
                BaseMapReq.newBuilder()
                        .put("pageNum", "1")
                        .put("pageSize", "20")
                        .put("purchaserID", user.getPurchaserID())
                        .put("shopID", user.getShopID())
                        .create(),
                new ActivityObserver<InspectionListResp>(view) {
                    @Override
                    public void onSuccess(InspectionListResp data) {
                        view.showInspectionCount(data.getTotalSize());
                    }
                }
        );
    }

    @Override
    public void exportOrders(OrderExportReq req) {
        com.pelvatix.citymall.network.api2.OrderApi.exportOrder(
                req, new ActivityObserver<OrderExportResp>(view) {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Two specific error codes get their own handling: the first goes to the
                        // session-expired view and the second shows a no-data-to-export message;
                        // every other failure shows the generic server-error text.
                        if ("00120112037".equals(e.getCode())) {
                            view.showSessionExpired();
                        } else if ("00120112038".equals(e.getCode())) {
                            view.showError("当前没有可导出的数据");
                        } else {
                            view.showError("噢，服务器暂时开了小差\n攻城狮正在全力抢修");
                        }
                    }

                    @Override
                    public void onSuccess(OrderExportResp data) {
                        // A reply with an empty or missing email address is treated as a failure
                        // and shows the same generic server-error text.
                        if (!TextUtils.isEmpty(data.getEmail())) {
                            view.showExportSuccess(data.getEmail());
                        } else {
                            view.showError("噢，服务器暂时开了小差\n攻城狮正在全力抢修");
                        }
                    }
                }
        );
    }

    @Override
    public void attachView(OrderExportView orderExportView) {
        // The view passes through checkNotNull before it is stored.
        CollectionUtils.checkNotNull(orderExportView);
        this.view = orderExportView;
    }
}
