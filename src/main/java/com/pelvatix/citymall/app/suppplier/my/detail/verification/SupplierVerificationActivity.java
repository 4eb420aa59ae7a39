/*
 * Lets the purchaser enter a remark of up to 300 characters and submit a supplier cooperation
 * request built from the ShopReq the screen was opened with. onCreate sets the layout, has ARouter
 * fill shopReq, has ButterKnife bind the views, and then attaches a counter that shows how many
 * characters remain. Saving reads the cached current user and copies the action type, the group
 * and, for the "normal" action, the shop IDs into a SupplierEditReq. It then posts that request
 * through SupplierApi, with a loading indicator shown while it runs and the subscription tied to
 * the activity's lifecycle.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.verification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.suppplier.my.detail.info.SupplierDetailInfoActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.supplier.SupplierEditReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.SupplierApi;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 供应商合作审批页
 */
@Route(path = "/activity/user/supplier/add/verification",
        extras = 1)
public class SupplierVerificationActivity extends BaseLoadActivity {
    @Autowired(name = "parcelable", required = true)
    ShopReq shopReq;

    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.txt_remaining)
    TextView mTxtRemaining;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_add_verification);
        
        // Must run before any save click, because the save handler reads shopReq directly.
        ARouter.getInstance().inject(this);
        // Binding comes after setContentView so the ids resolve in the inflated layout, and the
        // next line needs mEdtRemark to be bound already.
        ButterKnife.bind(this);
        mEdtRemark.addTextChangedListener(new RemainingCountWatcher());
    }

    @OnClick(R.id.img_close)
    public void onMImgCloseClicked() {
        finish();
    }

    @OnClick(R.id.txt_save)
    public void onMTxtSaveClicked() {
        // Without a cached user the click does nothing and shows no message.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null)
            return;

        BaseReq<SupplierEditReq> req = new BaseReq<>();
        SupplierEditReq editReq = new SupplierEditReq();
        editReq.setActionType(shopReq.getActionType());
        // The remark is trimmed, and an empty remark is sent as an empty string because no minimum
        // length is checked.
        editReq.setVerification(mEdtRemark.getText().toString().trim());
        editReq.setPurchaserID(userBean.getPurchaserID());
        editReq.setPurchaserName(userBean.getPurchaserName());
        editReq.setOriginator(0);
        editReq.setGroupID(shopReq.getGroupID());
        editReq.setGroupName(shopReq.getGroupName());

        // Shop IDs are set only for the "normal" action type. A null or empty shop list still
        // yields an empty ID list, while two shops give two IDs in list order.
        if (TextUtils.equals(shopReq.getActionType(), "normal")) {
            List<String> ids = new ArrayList<>();
            if (!CollectionUtils.isEmpty(shopReq.getShopList())) {
                for (ShopResp shopResp : shopReq.getShopList()) {
                    ids.add(shopResp.getShopID());
                }
            }
            editReq.setShopIds(ids);
        }
        req.setData(editReq);
        // Loading shows on subscribe and hides in doFinally after success or failure. AutoDispose
        // disposes the subscription at the matching lifecycle event of this activity.
        SupplierApi.Instance.createSupplier(req)
                .compose(RxSchedulers.<BaseResp<Object>>applySchedulersOnly())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ApiObserver<BaseResp<Object>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // isActive keeps the callback from showing a toast once the screen is no
                        // longer active.
                        if (isActive()) {
                            showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> resp) {
                        if (isActive()) {
                            if (resp.isSuccess()) {
                                // Only a successful response navigates, passing the request's
                                // source to SupplierDetailInfoActivity.navigateBySource.
                                SupplierDetailInfoActivity.navigateBySource(shopReq.getSource());
                            }
                            // The server message is toasted for both successful and unsuccessful
                            // responses.
                            showToast(resp.getMessage());
                        }
                    }
                });
    }

    /**
     * The Disposable parameter exists only to fit doOnSubscribe's consumer shape, and it is
     * ignored.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoading2();
    }

    /**
     * Skips hiding when the activity is no longer active, since the request can finish after the
     * screen goes away.
     */
    private void hideLoadingOnFinally() throws Exception {
        if (isActive()) {
            hideLoading();
        }
    }

    /**
     * Keeps the remaining-count label in step with the remark and enforces the 300-character cap.
     */
    private class RemainingCountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String count = "";
            // An empty field clears the label instead of showing 300 remaining.
            if (!TextUtils.isEmpty(s)) {
                // For example, 280 characters give 20 remaining, while 305 give -5, which triggers
                // truncation.
                int remainingCount = 300 - s.length();
                if (remainingCount < 0) {
                    // Every character past 300 is removed at once. The delete re-enters
                    // afterTextChanged a single time, and that call sets the label at 300.
                    s.delete(300, s.length());
                    showToast("输入的内容超过限制数量");
                    return;
                }
                // Uses the default locale, so the digits follow the device's number formatting.
                count = String.format(Locale.getDefault(), "剩余字数：%d", remainingCount);
            }
            mTxtRemaining.setText(count);
        }
    }
}
