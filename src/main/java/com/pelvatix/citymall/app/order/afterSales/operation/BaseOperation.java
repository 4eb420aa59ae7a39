/*
 * Builds the after-sales requests that the operation policies share, from the OperationParam given
 * at construction plus what the user entered. Subclasses call createBaseRequest or
 * fillSubmitRequest and then set their own refund bill type on the result. Re-apply mode is read
 * straight from the param. On re-apply the submit request also carries the existing id and refund
 * bill number.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.afterSales.OperationParam;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitReq;

import lib.common.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseOperation implements OperationPolicy {
    /**
     * Set once in the constructor and read by every builder here; it is never null-checked, so a
     * null param throws a NullPointerException on first use.
     */
    protected final OperationParam param;

    BaseOperation(OperationParam param) {
        this.param = param;
    }

    @Override
    public boolean isReApply() {
        return param.isReApply();
    }

    /**
     * Minimal request that names the order by sub-bill ID only; the caller adds the refund bill
     * type.
     */
    AfterSalesReq createBaseRequest() {
        AfterSalesReq request = new AfterSalesReq();
        request.setSubBillID(param.getSubBillID());
        return request;
    }

    /**
     * Returns a new request on each call. reason must be an integer in string form: a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException before any detail line
     * is copied. imgUrl is stored as given, so it can hold several URLs joined by commas, as
     * OperationActivity sends them.
     */
    OperationSubmitReq fillSubmitRequest(List<DetailsBean> detailsBeans, String imgUrl, String explain, String reason) {
        OperationSubmitReq req = new OperationSubmitReq();
        req.setBillSource(1);
        req.setClientSource(2);
        // The bill date is the device's current time, formatted by DateUtils.
        req.setRefundBillDate(DateUtils.formatDate(new Date()));
        req.setGroupID(param.getGroupID());
        req.setGroupName(param.getGroupName());
        req.setPayType(param.getPayType());
        req.setPaymentWay(param.getPaymentWay());
        req.setPurchaserID(param.getPurchaserID());
        req.setPurchaserName(param.getPurchaserName());
        req.setShopID(param.getShopID());
        req.setShopName(param.getShopName());
        req.setSubBillID(param.getSubBillID());
        req.setSubBillNo(param.getSubBillNo());
        req.setSupplyShopID(param.getSupplyShopID());
        req.setSupplyShopName(param.getSupplyShopName());
        req.setRefundExplain(explain);
        req.setRefundVoucher(imgUrl);
        req.setRefundReason(Integer.parseInt(reason));
        // With an empty list, detailList and totalAmount are not set at all.
        if (detailsBeans.size() != 0) {
            double total = 0.;
            List<OperationSubmitReq.DetailListBean> details = new ArrayList<>();
            for (DetailsBean bean : detailsBeans) {
                OperationSubmitReq.DetailListBean detail = new OperationSubmitReq.DetailListBean();
                detail.setAdjustmentNum(bean.getAdjustmentNum());
                detail.setAdjustmentUnit(bean.getAdjustmentUnit());
                detail.setAuxiliaryPrice(bean.getAuxiliaryPrice());
                detail.setAuxiliaryUnit(bean.getAuxiliaryUnit());
                detail.setConvertRate(String.valueOf(bean.getConvertRate()));
                detail.setDetailRemark("");
                detail.setImgUrl(bean.getImgUrl());
                detail.setInspectionNum(bean.getInspectionNum());
                detail.setInspectionUnit(bean.getInspectionUnit());
                detail.setProductCategoryID(bean.getProductCategoryID());
                detail.setProductCode(bean.getProductCode());
                detail.setProductID(bean.getProductID());
                detail.setProductName(bean.getProductName());
                detail.setProductNum(bean.getProductNum());
                detail.setProductPrice(bean.getProductPrice());
                detail.setProductSpecID(bean.getProductSpecID());
                // Each line's refund amount is its pending refund amount, and the total is their
                // running sum; e.g. lines of 12.5 and 7.5 give totalAmount 20.0.
                double amount = bean.getPendingRefundAmount();
                detail.setRefundAmount(amount);
                total += amount;
                detail.setRefundNum(bean.getRefundNum());
                detail.setRefundUnit(bean.getRefundUnit());
                detail.setSaleUnitName(bean.getSaleUnitName());
                // The bean's target detail ID is what the request sends as the sub-bill detail ID.
                detail.setSubBillDetailID(bean.getTargetDetailID());
                details.add(detail);
            }
            req.setDetailList(details);
            req.setTotalAmount(total);
        }
        // Only a re-apply sends the existing id and refund bill number; a new application leaves
        // both unset.
        if (param.isReApply()) {
            req.setId(param.getId());
            req.setRefundBillNo(param.getRefundBillNo());
        }
        return req;
    }
}
