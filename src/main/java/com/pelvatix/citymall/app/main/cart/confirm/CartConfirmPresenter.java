/*
 * Drives the order-confirmation screen: it asks the cart service which coupons a supplier group
 * can use, and turns the confirmed supplier groups into one order-commit request. attachView must
 * run first, because loadCoupons and commitOrder both read the view field it sets and report every
 * outcome through it. commitOrder checks each group, builds parallel pay, execute-date, remark and
 * discount lists, then sends the request on an RxJava chain that shows loading on subscribe and
 * hides it when the call finishes. A successful commit posts a RefreshCart event on the default
 * EventBus so other cart screens can reload.
 */
package com.pelvatix.citymall.app.main.cart.confirm;

import android.text.TextUtils;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.CalCouponResp;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.OrderCommitReq;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;
import com.pelvatix.citymall.bean.cart.SupplierGroupBean;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import com.pelvatix.citymall.api2.CartService;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no state besides the attached view, and start has nothing to set up.
 */
public class CartConfirmPresenter implements Presenter<CartConfirmView> {
    static CartConfirmPresenter newInstance() {
        return new CartConfirmPresenter();
    }

    @Override
    public void start() {

    }

    /**
     * Fetches the coupons usable by one supplier group for the current user's purchaser and shop,
     * then hands the list to the view.
     */
    public void loadCoupons(SupplierGroupBean group) {
        UserBean user = CacheStore.getCurrentUser();
        // Coupons are computed on the amount without the deposit, e.g. subtotal 100 with deposit
        // 20 sends 80.
        double calCouponAmount = group.getSubTotalAmount() - group.getDepositAmount();
        CartService.calculateCoupon(group.getSupplierID(), user.getPurchaserID(), user.getShopID(),
                calCouponAmount, new ActivityObserver<CalCouponResp>(view) {
                    @Override
                    public void onSuccess(CalCouponResp calCouponResp) {
                        // A response that arrives after the screen is no longer active is dropped
                        // instead of touching a dead view.
                        if (!view.isActive()) return;
                        view.showCoupons(calCouponResp.getCouponDiscounts());
                    }
                });
    }

    /**
     * Validates every group and assembles one request from all of them; any failed check stops
     * before the network call, so nothing partial is sent.
     */
    public void commitOrder(List<SupplierGroupBean> groupList, String shopCartKey, String purchaserShopId) {
        // An empty group list or no current user ends the call at once, with setLoading(true) as
        // the only view update.
        if (CollectionUtils.isEmpty(groupList)) {
            view.setLoading(true);
            return;
        }

        if (CacheStore.getCurrentUser() == null) {
            view.setLoading(true);
            return;
        }

        BaseReq<OrderCommitReq> request = new BaseReq<>();
        OrderCommitReq req = new OrderCommitReq();
        req.setStallID(UserSession.getStallsId());
        req.setStallName(UserSession.getStallsName());
        // Marks the order as a stall order (1) whenever a stall ID is stored in the session,
        // otherwise 0.
        req.setIsStall(TextUtils.isEmpty(req.getStallID()) ? 0 : 1);
        req.setShopCartKey(shopCartKey);
        // The from-shopcart flag comes from the view, so the screen decides whether the order
        // started in the cart.
        req.setIsFromShopcart(view.getFromShopcart());
        List<OrderCommitReq.PayListBean> payList = new ArrayList<>();
        List<OrderCommitReq.RemarkDtoListBean> remarks = new ArrayList<>();
        List<OrderCommitReq.ExecuteDateDtoListBean> executeDateDtoList = new ArrayList<>();
        List<OrderCommitReq.DiscountBean> discountList = new ArrayList<>();

        OrderCommitReq.DiscountBean discount;
        // A pay type of 0 counts as not chosen and blocks the order, except for a group whose
        // warehouse status is 1 while its warehouse payment is not open (open-pay value other than
        // 1), which may go without one; the adapter hides the pay row in the case where open-pay
        // is 0. Both a start and an end date are also required.
        for (SupplierGroupBean group : groupList) {
            //未选择支付方式（仓库订单未开启支付时除外）
            if ((1 != group.getWareHourseStatus() || group.getWareHourseIsOpenPay() == 1)
                    && group.getPayType() == 0) {
                view.setLoading(true);
                view.showToast("请选择支付方式");
                return;
            }
            if (TextUtils.isEmpty(group.getStartDate()) || TextUtils.isEmpty(group.getEndDate())) {
                view.setLoading(true);
                view.showToast("请选择要求到货日期");
                return;
            }
            // Every group gets exactly one pay entry and one execute-date entry, so those two
            // lists line up with the group list.
            payList.add(new OrderCommitReq.PayListBean(String.valueOf(group.getPayType()),
                    group.getSupplierID(), String.valueOf(group.getWareHourseStatus())));

            // Remarks are optional; a group with an empty remark adds no entry, so this list can
            // be shorter than the groups.
            if (!TextUtils.isEmpty(group.getRemark())) {
                OrderCommitReq.RemarkDtoListBean remark = new OrderCommitReq.RemarkDtoListBean();
                remark.setIsWareHouse(group.getWareHourseStatus());
                remark.setRemark(group.getRemark());
                remark.setSupplyShopID(group.getSupplierShopID());
                remark.setPurchaserShopID(purchaserShopId);
                remarks.add(remark);
            }

            OrderCommitReq.ExecuteDateDtoListBean executeDateDto = new OrderCommitReq.ExecuteDateDtoListBean();
            executeDateDto.setSupplierID(group.getSupplierID());
            executeDateDto.setIsWareHouse(group.getWareHourseStatus());
            executeDateDto.setSubBillExecuteDate(group.getStartDate());
            executeDateDto.setSubBillExecuteEndDate(group.getEndDate());
            executeDateDtoList.add(executeDateDto);

            DiscountPlanBean.DiscountBean discountBean = group.getDiscountBean();
            // A discount counts only when present with a non-zero rule type, and a coupon only
            // when it has a non-empty coupon ID.
            boolean hasDiscount = discountBean != null && discountBean.getRuleType() != 0;
            DiscountPlanBean.CouponBean couponBean = group.getCouponBean();
            boolean hasCoupon = couponBean != null && !TextUtils.isEmpty(couponBean.getCouponID());

            // Groups with neither a discount nor a coupon send no discount entry at all.
            if (!hasDiscount && !hasCoupon) {
                continue;
            }

            // A single entry keyed by supplier ID carries the discount fields, the coupon fields,
            // or both.
            discount = new OrderCommitReq.DiscountBean();
            discount.setGroupID(group.getSupplierID());

            if (hasDiscount) {
                discount.setDiscountAmount(CollectionUtils.formatAmount(discountBean.getDiscountValue()));
                discount.setDiscountID(discountBean.getDiscountID());
                discount.setRuleID(discountBean.getRuleID());
                discount.setSpecList(discountBean.getSpecList());
            }

            if (hasCoupon) {
                discount.setCouponID(couponBean.getCouponID());
                discount.setCouponAmount(CollectionUtils.formatAmount(couponBean.getDiscountValue()));
            }
            discountList.add(discount);
        }

        req.setPayList(payList);
        req.setRemarkDtoList(remarks);
        req.setExecuteDateDtoList(executeDateDtoList);
        req.setDiscountList(discountList);
        request.setData(req);

        // The order of operators matters: showLoading2 runs on subscribe, the response is mapped
        // to OrderCommitResp, and hideLoading runs in doFinally after either success or error.
        CartApi.Instance.commitOrder(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<OrderCommitResp>())
                .doOnSubscribe(this::onSubscribeShowLoading)
                .doFinally(this::onFinallyLoading)
                .subscribe(new ApiObserver<OrderCommitResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // On error the presenter first calls setLoading(true), then shows stock
                        // errors when the error carries a non-empty stock list, otherwise the
                        // generic error.
                        view.setLoading(true);
                        if (view.isActive()) {
                            OrderCommitResp errorData = (OrderCommitResp) e.getData();
                            if (errorData != null && errorData.getStockErrorList() != null
                                    && errorData.getStockErrorList().size() > 0) {
                                view.showStockErrors(errorData.getStockErrorList());
                            } else {
                                view.showError(e);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(final OrderCommitResp bean) {
                        if (view.isActive()) {
                            // The cart refresh event is posted only while the view is active, just
                            // before the view gets the commit result.
                            EventBus.getDefault().post(new RefreshCart());
                            view.onCommitSuccess(bean);
                        }
                    }
                });
    }

    /**
     * Runs on both success and error; an inactive view is left alone.
     */
    private void onFinallyLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void onSubscribeShowLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Set only through attachView; every method above reads it, so it must be attached before use.
     */
    private CartConfirmView view;

    @Override
    public void attachView(CartConfirmView view) {
        // Rejects a missing view through CollectionUtils.checkNotNull before it is stored.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }
}
