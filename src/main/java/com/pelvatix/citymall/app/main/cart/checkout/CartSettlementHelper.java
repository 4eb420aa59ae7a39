/*
 * Runs the cart checkout flow for an activity. checkInventory posts the current user's shop and
 * stall details to the inventory check, then, depending on the response, shows a no-stock dialog
 * or a stock-shortage dialog, or goes straight on. Going on means a next-day-delivery warning
 * first when any product carries that mark, then submitOrder, which fetches settlement data and
 * routes to the order confirm screen with it. The forceSubmit field is shared by the shortage
 * dialog and submitOrder and becomes the 1/0 argument of the settlement request; choices that back
 * out post RefreshCart instead of submitting.
 */
package com.pelvatix.citymall.app.main.cart.checkout;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.cart.InventoryCheckResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SettlementResp;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.SuccessDialog;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartSettlementHelper {

    /**
     * Used for dialogs, loading indicators and error display; callbacks check isActive before
     * touching it, except the show-loading hooks.
     */
    private BaseLoadActivity activity;
    /**
     * Set true when the user continues past the shortage dialog and reset to false only when they
     * back out of it, so it carries over to later submissions from this helper.
     */
    private boolean forceSubmit = false;

    public CartSettlementHelper(BaseLoadActivity activity) {
        this.activity = activity;
    }

    /**
     * 是否包含次日达商品
     */
    private boolean hasNextDayDelivery(List<ProductBean> products) {
        if (CollectionUtils.isEmpty(products)) return false;

        for (ProductBean product : products) {
            // TextUtils.equals tolerates a null flag, which simply does not match "1"; the first
            // match ends the scan, and a null or empty list yields false.
            if (TextUtils.equals(product.getNextDayDelivery(), "1")) {
                return true;
            }
        }
        return false;

    }

    private void submitOrder() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        // forceSubmit maps to 1 or 0 here, so a submission after the shortage dialog's continue
        // choice sends 1.
        CartPresenter.fetchSettlement(user, forceSubmit ? 1 : 0)
                .doOnSubscribe(this::showLoadingOnSubmit)
                .doFinally(this::hideLoadingOnSubmit)
                .subscribe(new ApiObserver<SettlementResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (activity.isActive()) activity.showError(e);
                    }

                    @Override
                    public void onSuccess(SettlementResp data) {
                        // A null response or an inactive activity drops the result without
                        // navigating.
                        if (!activity.isActive() || data == null)
                            return;
                        RouterUtils.navigateWithParcelable("/activity/order/confirm", data);
                    }
                });
    }

    /**
     * Each show/hide pair wraps one request: doOnSubscribe shows the loader, and doFinally hides
     * it after success, error or dispose, skipping an inactive activity.
     */
    private void showLoadingOnCheck(Disposable disposable) throws Exception {
        activity.showLoading2();
    }

    private void hideLoadingOnCheck() throws Exception {
        if (activity.isActive()) activity.hideLoading();
    }

    private void showLoadingOnSubmit(Disposable disposable) throws Exception {
        activity.showLoading2();
    }

    private void hideLoadingOnSubmit() throws Exception {
        if (activity.isActive()) activity.hideLoading();
    }

    /**
     * Next-day warning callback: position 1 submits and any other position asks the cart to
     * reload; the dialog is dismissed either way.
     */
    private void onWarningDialogChoice(SuccessDialog dialog, int position) {
        if (position == 1) {
            submitOrder();
        } else {
            EventBus.getDefault().post(new RefreshCart());
        }
        dialog.dismiss();
    }

    /**
     * Shortage dialog callback: position 1 sets forceSubmit and then runs the same next-day check
     * as the normal path; otherwise forceSubmit is cleared and the cart reloaded.
     */
    private void onStockShortageChoice(List<ProductBean> products, SuccessDialog dialog, int position) {
        if (position == 1) {
            forceSubmit = true;
            if (hasNextDayDelivery(products)) {
                showNextDayDeliveryDialog();
            } else {
                submitOrder();
            }
        } else {
            forceSubmit = false;
            EventBus.getDefault().post(new RefreshCart());
        }
        dialog.dismiss();
    }

    private void showNoStockDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(activity);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle("没有可提交的商品");
        builder.setMessage("所有商品均库存不足");
        // The single button only reloads the cart, since nothing can be submitted.
        builder.setButton((dialog, position) -> {
            dialog.dismiss();
            EventBus.getDefault().post(new RefreshCart());
        }, "重新选择");
        builder.create().show();
    }

    private void showNextDayDeliveryDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(activity);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        builder.setMessageTitle("当前选择有隔日配送商品");
        builder.setMessage("请注意隔日配送商品的到货时间");
        builder.setButtons(this::onWarningDialogChoice, "我再看看", "确认提交");
        builder.create().show();
    }

    private void showStockShortageDialog(List<ProductBean> products, Map<String, SpannableString> recordMap) {
        SpannableStringBuilder hint = new SpannableStringBuilder();
        // Lines come out in HashMap iteration order, not in the order of the response records,
        // each followed by a newline.
        for (SpannableString val : recordMap.values()) {
            hint.append(val).append("\n");
        }
        SuccessDialog.Builder builder = SuccessDialog.builder(activity);
        builder.setTitleImage(R.drawable.ic_dialog_failure);
        builder.setStateImage(R.drawable.ic_dialog_state_failure);
        builder.setCancelable(false);
        // The count is recordMap.size(), which is the number of distinct spec IDs rather than the
        // number of records.
        builder.setMessageTitle(String.format("抱歉，有%s件商品库存不足", recordMap.size()));
        builder.setMessage("点击“继续提交”，可按现有库存量继续提交订单");
        builder.setContent(hint);
        builder.setButtons((dialog, position) -> onStockShortageChoice(products, dialog, position)
                , "我再看看", "继续提交");
        builder.create().show();
    }

    public void checkInventory(List<ProductBean> products) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        // isStall is "1" when the session has a non-empty stall ID and "0" when it is empty or
        // null; stall ID and name are sent either way.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("purchaserUserID", user.getPurchaserUserID())
                .put("shopID", user.getShopID())
                .put("isStall", TextUtils.isEmpty(UserSession.getStallsId()) ? "0" : "1")
                .put("stallID", UserSession.getStallsId())
                .put("stallName", UserSession.getStallsName())
                .create();
        CartApi.Instance.getInventoryCheck(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingOnCheck)
                .doFinally(this::hideLoadingOnCheck)
                .subscribe(new ApiObserver<InventoryCheckResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Failures carrying code "1007" are never shown; other failures are shown
                        // only while the activity is active.
                        if (activity.isActive() && !TextUtils.equals(e.getCode(), "1007"))
                            activity.showError(e);
                    }

                    @Override
                    public void onSuccess(InventoryCheckResp data) {
                        if (activity.isActive()) {
                            // A set flag means nothing is in stock, so the no-stock dialog wins
                            // even if records are present.
                            if (data.isFlag()) {
                                showNoStockDialog();
                            } else if (!data.isFlag() && !CollectionUtils.isEmpty(data.getRecords())) {
                                List<InventoryCheckResp.RecordBean> records = data.getRecords();
                                Map<String, SpannableString> recordMap = new HashMap<>();
                                for (InventoryCheckResp.RecordBean record : records) {
                                    // Each record becomes one styled line: name "Tea", spec
                                    // "500g", stock 2 and unit "box" give "【Tea500g】库存：2box", with
                                    // everything after the 9-character title shown in gray.
                                    String title = "【" + record.getProductName()
                                            + record.getSpecContent()
                                            + "】";
                                    SpannableString spannableString = new SpannableString(title + "库存：" + record.getLessStock() + record.getSaleUnitName());
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), title.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Keyed by spec ID, so a later record with the same ID
                                    // replaces an earlier one.
                                    recordMap.put(record.getProductSpecID(), spannableString);
                                }
                                showStockShortageDialog(products, recordMap);
                            } else {
                                // No shortage: same next-day check and submit path as the shortage
                                // dialog's continue choice, with forceSubmit left as it was.
                                if (hasNextDayDelivery(products)) {
                                    showNextDayDeliveryDialog();
                                } else {
                                    submitOrder();
                                }
                            }
                        }
                    }
                });
    }
}
