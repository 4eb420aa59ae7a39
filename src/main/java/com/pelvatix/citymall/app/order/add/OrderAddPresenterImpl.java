/*
 * Turns the cart products and a prior order response into two requests, one to submit the order
 * and one to ask for discounts, and reports the resulting totals to the attached view. attachView
 * must run before any other method, because every method and callback uses the stored view.
 * setOrderData builds both requests and must run before the others do any work. updateTotalPrice
 * and requestDiscountPlan do nothing while the discount request is still null. commitOrder only
 * re-enables submit in that case. Network results come back through ActivityObserver callbacks
 * that forward data or errors to the view.
 */
package com.pelvatix.citymall.app.order.add;

import com.pelvatix.citymall.api2.CartService;
import com.pelvatix.citymall.api2.OrderApi;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.cart.CalCouponResp;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.OrderCommitReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddDiscountReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddDiscountResp;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;
import com.pelvatix.citymall.network.ActivityObserver;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderAddPresenterImpl implements OrderActionAddPresenter {

    private OrderActionAddView view;
    /**
     * Built by setOrderData and reused by every commitOrder call, so a discount list set by one
     * call stays for later calls that pass null.
     */
    private OrderAddReq commitReq;
    /**
     * Holds exactly one group entry, which updateTotalPrice and requestDiscountPlan both read at
     * index 0.
     */
    private OrderAddDiscountReq discountReq;

    public static OrderActionAddPresenter create() {
        return new OrderAddPresenterImpl();
    }


    @Override
    public void setOrderData(ArrayList<ProductBean> prods, OrderResp resp) {

        // Each product contributes one bill item and one spec entry, so the two lists stay the
        // same length and in the same order as prods. An empty prods gives empty lists and zero
        // totals.
        List<OrderAddReq.BillDetailItem> billDetailList = new ArrayList<>();
        List<OrderAddDiscountReq.SpecBean> specList = new ArrayList<>();
        double totalPrice = 0d;
        double originalPrice = 0d;

        for (ProductBean bean : prods) {
            // Only the first spec of each product is used, so every product must carry at least
            // one spec.
            ProductBean.SpecsBean spec = bean.getSpecs().get(0);
            for (ProductBean.SpecsBean.DepositProductsBean deposit : spec.getDepositProducts()) {
                // The per-deposit quantity is scaled by the cart count at 4 decimal places. For
                // example, depositNum 2 and shopcartNum 3 give 6.0, and a productPrice of 1.5 then
                // adds 9.0 to originalPrice.
                double totalNum = CollectionUtils.multiply(deposit.getDepositNum(), spec.getShopcartNum(), 4).doubleValue();
                // The bean is changed in place before initFromProduct and the spec conversion
                // below receive it.
                deposit.setShopcartNum(totalNum);
                originalPrice = CollectionUtils.add(originalPrice, deposit.getProductPrice() * totalNum, 0D).doubleValue();
            }
            OrderAddReq.BillDetailItem item = OrderAddReq.BillDetailItem.initFromProduct(bean);
            // totalPrice sums the items' subtotals, while originalPrice above sums only the
            // deposit products' price times quantity.
            totalPrice = CollectionUtils.add(totalPrice, item.getSubtotalAmount(), 0D).doubleValue();
            billDetailList.add(item);
            specList.add(OrderAddDiscountReq.SpecBean.initFromProductSpec(spec));
        }
        commitReq = new OrderAddReq();
        commitReq.setSubBillID(resp.getSubBillID());
        commitReq.setBillDetailList(billDetailList);

        OrderAddDiscountReq.GroupCalBean groupCalBean = new OrderAddDiscountReq.GroupCalBean();
        groupCalBean.setGroupID(resp.getGroupID());
        groupCalBean.setSpecList(specList);
        groupCalBean.setTotalPrice(totalPrice);

        discountReq = new OrderAddDiscountReq();
        discountReq.setPurchaserID(resp.getPurchaserID());
        discountReq.setShopID(resp.getShopID());
        discountReq.setGroupCalList(Collections.singletonList(groupCalBean));

        // This dereferences view, so it needs attachView to have run first.
        view.updatePriceText(totalPrice, originalPrice);
    }

    @Override
    public void updateTotalPrice(double price) {
        if (discountReq == null) {
            return;
        }
        // The coupon calculation reuses the group, purchaser and shop from setOrderData, with only
        // the price taken from the caller.
        OrderAddDiscountReq.GroupCalBean calBean = discountReq.getGroupCalList().get(0);
        CartService.calculateCoupon(calBean.getGroupID(),
                discountReq.getPurchaserID(),
                discountReq.getShopID(),
                price,
                new ActivityObserver<CalCouponResp>(view) {
                    @Override
                    public void onSuccess(CalCouponResp data) {
                        view.onCouponsLoaded(data.getCouponDiscounts());
                    }
                });
    }

    @Override
    public void attachView(OrderActionAddView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void commitOrder(OrderCommitReq.DiscountBean discount) {
        // The submit button is turned back on here, as it is in onError, so the user can retry
        // when there is nothing to send.
        if (commitReq == null) {
            view.setSubmitEnabled(true);
            return;
        }
        if (discount != null) {
            commitReq.setDiscountList(Collections.singletonList(discount));
        }
        OrderApi.addOrder(commitReq, new ActivityObserver<OrderAddResp>(view) {
            @Override
            public void onError(UseCaseException e) {
                view.setSubmitEnabled(true);
                // The error payload is cast to OrderAddResp so that stock failures can be shown
                // per item. Any other failure, including a missing payload, falls back to the
                // generic error display.
                OrderAddResp resp = (OrderAddResp) e.getData();
                if (resp != null && resp.getStockErrorList() != null && resp.getStockErrorList().size() > 0) {
                    view.showStockError(resp.getStockErrorList());
                } else {
                    view.showError(e);
                }
            }

            @Override
            public void onSuccess(OrderAddResp data) {
                // Submit is not re-enabled on success, so the view is expected to move on from
                // this screen.
                view.onOrderCommitted(data);
            }
        });
    }

    @Override
    public void requestDiscountPlan() {
        if (discountReq == null) {
            return;
        }
        CartService.getOrderDiscount(discountReq, new ActivityObserver<OrderAddDiscountResp>(view) {
            @Override
            public void onSuccess(OrderAddDiscountResp data) {
                // Only the first returned group's plan reaches the view, and an empty or absent
                // list produces no callback at all.
                if (!CollectionUtils.isEmpty(data.getGroupCalList())) {
                    view.onDiscountPlanLoaded(data.getGroupCalList().get(0));
                }
            }
        });
    }


}
