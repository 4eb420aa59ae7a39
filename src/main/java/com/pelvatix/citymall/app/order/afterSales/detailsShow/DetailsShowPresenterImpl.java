/*
 * Makes the detail screen's network calls and reports back to the attached view. Loading keeps the
 * first record of the response list. A successful operation or price change calls onDataChanged so
 * the view reloads. Group info reaches the view only while it is active, and its failures are
 * ignored. attachView must run before any call, since every callback uses view.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsShow;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.GroupInfoApi;
import com.pelvatix.citymall.api2.OrderApi;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class DetailsShowPresenterImpl implements DetailsShowPresenter {

    private DetailsShowView view;
    /**
     * Passed unchanged as the first argument of queryRefundDetail; the activity sets it from its
     * return-target check.
     */
    private final boolean isShipper;

    private DetailsShowPresenterImpl(boolean isShipper) {
        this.isShipper = isShipper;
    }

    static DetailsShowPresenterImpl create(boolean isShipper) {
        return new DetailsShowPresenterImpl(isShipper);
    }

    @Override
    public void getGroupInfo(String groupId) {
        BaseReq<GroupInfoReq> baseReq = new BaseReq<>();
        GroupInfoReq data = new GroupInfoReq();
        data.setGroupID(groupId);
        baseReq.setData(data);
        GroupInfoApi.service.getGroupInfo(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<GroupInfoResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // do nothing
                    }

                    @Override
                    public void onSuccess(GroupInfoResp data) {
                        // The view may no longer be active when the response arrives, so the
                        // result is dropped unless it still is.
                        if (view.isActive())
                            view.showGroupInfo(data);
                    }
                });
    }

    @Override
    public void attachView(DetailsShowView view) {
        // Rejects a null view up front so later callbacks can use it without checks.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void submitRefundOperation(int operation, String tag, String partyBillId, int refundBillStatus, int refundBillType, String remark) {
        // The interface's argument order differs from OrderApi's: tag moves from second to fifth
        // position here, after the record id, status and type.
        OrderApi.submitRefundOperation(operation, partyBillId, refundBillStatus, refundBillType, tag, remark,
                new ActivityObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onDataChanged();
                    }
                });
    }

    @Override
    public void updateProductPrice(String price, String specId, String refundBillId) {
        OrderApi.modifyProductPrice(price, specId, refundBillId,
                new ActivityObserver<Object>(view) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onDataChanged();
                    }
                });
    }

    @Override
    public void loadRefundDetail(String identifier, boolean isSubBillNo) {
        OrderApi.queryRefundDetail(isShipper, identifier, isSubBillNo,
                new ActivityObserver<List<OrderListResp.RecordsBean>>(view) {
                    @Override
                    public void onSuccess(List<OrderListResp.RecordsBean> data) {
                        // An empty list shows a toast instead of calling onRecordLoaded. Otherwise
                        // only element 0 is used.
                        if (!CollectionUtils.isEmpty(data))
                            view.onRecordLoaded(data.get(0));
                        else
                            view.showToast("获取数据失败");
                    }
                });
    }
}
