/*
 * Shows a supplier's cooperation status for the group passed in through the router, and lets the
 * user submit a request or acknowledge the result. onCreate binds views, injects groupId and
 * groupName, then starts the presenter, whose reply reaches showStatus. applyStatus then either
 * closes the screen or reveals the card, and the first button calls presenter.submit. The
 * presenter answers with showSubmitSuccess, which hides the second button so the first one becomes
 * an acknowledgement that closes the screen.
 */
package com.pelvatix.citymall.app.suppplier.status;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.util.StatusBarHelper;
import com.pelvatix.citymall.bean.event.RefreshProductEvent;
import com.pelvatix.citymall.bean.supplier.SupplierStatusResp;
import com.pelvatix.citymall.utils.router.RouterUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/supplier/status")
public class SupplierStatusActivity extends BaseLoadActivity implements SupplierStatusView {

    @Autowired(name = "object0") String groupId;
    @Autowired(name = "object1") String groupName;

    @BindView(R.id.ass_bg) View mBg;
    @BindView(R.id.ass_image) ImageView mImage;
    @BindView(R.id.ass_state) ImageView mState;
    @BindView(R.id.ass_title) TextView mTitle;
    @BindView(R.id.ass_msg) TextView mMsg;
    @BindView(R.id.ass_btn_one) TextView mBtnOne;
    @BindView(R.id.ass_btn_two) TextView mBtnTwo;
    @BindView(R.id.ass_card_view) CardView mCardView;

    private SupplierStatusPresenter presenter;

    /**
     * True when cooperationStatus produced the card, false after falling back to
     * cooperationShopStatus; passed to submit as its first argument.
     */
    private boolean isEditRequest;
    /**
     * Set only when the chosen status is 3, which makes submitEdit send the revalidation action
     * type.
     */
    private boolean isRevalidation;
    private int cooperationStatus;
    private int cooperationShopStatus;

    public static void launch(String groupId, String groupName) {
        RouterUtils.navigateWithObjects("/activity/user/supplier/status", groupId, groupName);
    }

    @Override protected void setupStatusBar() {
        StatusBarHelper.setTranslucentStatusBar(this);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_status);
        ButterKnife.bind(this);
        // Injection must run before the presenter is created, because create captures groupId and
        // groupName at that moment.
        ARouter.getInstance().inject(this);
        presenter = SupplierStatusPresenterImpl.create(groupId, groupName);
        presenter.attachView(this);
        presenter.start();
    }

    @Override public void showStatus(SupplierStatusResp response) {
        // A null response comes from a failed fetch or a missing cached user; either way the
        // screen just closes.
        if (response == null) {
            onBackPressed();
            return;
        }
        this.cooperationStatus = response.getCooperationStatus();
        this.cooperationShopStatus = response.getCooperationShopStatus();
        applyStatus(true);
    }

    /**
     * Example: cooperationStatus 2 with cooperationShopStatus 3 recurses once with false, so the
     * card shows with isEditRequest false and isRevalidation true.
     */
    private void applyStatus(boolean isEditRequest) {
        this.isEditRequest = isEditRequest;
        int status = isEditRequest ? cooperationStatus : cooperationShopStatus;
        switch (status) {
            case 0:
                // 审核中
                showPendingAndExit();
                break;
            case 1:
            case 3:
                isRevalidation = status == 3;
                showResultCard();
                break;
            // Only the first pass retries with the shop status; on the second pass a 2 falls
            // through to default and the screen closes.
            case 2:
                if (isEditRequest) {
                    // fall back to the shop cooperation status
                    applyStatus(false);
                    break;
                }
            default:
                onBackPressed();
                break;
        }
    }

    private void showPendingAndExit() {
        showToast("合作申请审核中\n    请耐心等待");
        onBackPressed();
    }

    private void showResultCard() {
        mBg.setVisibility(View.VISIBLE);
        mCardView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ass_btn_one) void clickBtnOne() {
        // The second button stays visible until showSubmitSuccess hides it, so this check
        // separates submitting from acknowledging the success card.
        if (mBtnTwo.getVisibility() == View.VISIBLE) {
            presenter.submit(isEditRequest, isRevalidation);
        } else {
            // This title is set only when showSubmitSuccess receives false, so only the added
            // outcome asks product lists to refresh.
            if ("添加成功".equals(mTitle.getText().toString())) {
                EventBus.getDefault().post(new RefreshProductEvent());
            }
            onBackPressed();
        }
    }

    /**
     * Also bound to the second button, so cancelling and the system back key both close the screen
     * without an exit animation.
     */
    @Override @OnClick(R.id.ass_btn_two)
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    /**
     * True shows the submitted-for-review text; false shows the added title that clickBtnOne later
     * checks for.
     */
    @Override public void showSubmitSuccess(boolean applySubmit) {
        mCardView.setVisibility(View.VISIBLE);
        mBtnTwo.setVisibility(View.GONE);
        mImage.setImageResource(R.drawable.ic_dialog_success);
        mState.setImageResource(R.drawable.ic_dialog_state_success);
        mTitle.setText(applySubmit ? "提交成功" : "添加成功");
        mMsg.setText(
            applySubmit ? "您的添加申请已经提交给供应商了\n请耐心等候供应商审核"
                : "您的合作关系已添加成功\n快去选购商品下单吧");
        mBtnOne.setBackgroundResource(R.drawable.bg_button_mid_primary_stroke);
        mBtnOne.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mBtnOne.setText("好，我知道了");
    }
}
