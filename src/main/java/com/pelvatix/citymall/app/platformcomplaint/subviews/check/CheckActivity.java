/*
 * Shows one complaint with its details, its current status text, the replies and the action
 * buttons, and sends the user's choices to a presenter. onCreate binds the views, injects
 * complainParams, attaches the presenter and calls loadComplainStatus. The presenter answers
 * through showComplaintDetail and showComplaintStatus, which store complainDetail and
 * platformStatus and redraw. The status, reply and button views return early until both responses
 * are present, so either response may arrive first. Successful reply, resolve and intervention
 * calls reload the status, while a cancel closes the screen.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;
import com.pelvatix.citymall.app.platformcomplaint.subviews.check.popup.ContractPopup;
import com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct.SelectProductActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.dialog.BaseDialog;
import com.pelvatix.citymall.bean.complain.ComplainDetailResp;
import com.pelvatix.citymall.bean.complain.PlatformComplainStatusResp;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.common.PhoneUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.pricemanager.RejectDialog;

import lib.common.base.utils.DateUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

/**
 * Callers reach this screen through this route and must pass a ComplainParams as the "parcelable"
 * extra, because inject in onCreate reads it from there.
 */
@Route(path = "/activity/setting/platform/complain/check")
public class CheckActivity extends BaseLoadActivity implements CheckView {

    /**
     * Its scene picks what loadComplainStatus loads, and its reference id and bill number reach
     * the presenter through getComplaintId and getBillId. It must be injected before any of these
     * are used.
     */
    @Autowired(name = "parcelable", required = true) ComplainParams complainParams;
    @BindView(R.id.txt_typeName) TextView mTypeName;
    @BindView(R.id.txt_reasonName) TextView mReasonName;
    @BindView(R.id.txt_complaintExplain) TextView mTxtComplaintExplain;
    @BindView(R.id.ll_complaintImgs) LinearLayout mLComplaintImgs;
    @BindView(R.id.txt_status) TextView mStatus;
    @BindView(R.id.txt_time) TextView mTime;
    @BindView(R.id.txt_phone) TextView mPhone;
    @BindView(R.id.txt_contact) TextView mButtonContact;
    @BindView(R.id.ll_bottom) LinearLayout mLBottom;
    @BindView(R.id.txt_operation_left) TextView mButtonLeft;
    @BindView(R.id.txt_operation_right) TextView mButtonRight;
    @BindView(R.id.txt_my_reply) TextView mMyReply;
    @BindView(R.id.txt_platform_reply) TextView mPlatformReply;
    @BindView(R.id.txt_purchaser_reply) TextView mPurchaserReply;
    @BindView(R.id.ll_product) RelativeLayout mProductListLayout;
    @BindView(R.id.recycler_product) RecyclerView mProductList;
    @BindView(R.id.goto_history) TextView mGotoHistory;
    @BindView(R.id.platform_insert) TextView mPlatformInsert;

    private Unbinder unbinder;

    /**
     * Both stay null until their presenter callback arrives; every method that reads both checks
     * them first.
     */
    private ComplainDetailResp complainDetail;
    private PlatformComplainStatusResp platformStatus;

    /**
     * Indexed directly by platformStatus.getStatus() for a platform-target complaint whose status
     * is not 2. A code outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    private final String[] platformNoticeTexts =
            {"", "平台已收到您的投诉，请等待客服回复～", "", "您已结束本次投诉", "您已撤销本次投诉"};
    /**
     * Indexed by status for other targets when the status is neither 2 nor 5. Its length of 7 lets
     * status 6 get its own text.
     */
    private final String[] supplierStatusTexts = {"", "您已发起投诉，请等待供应商回复处理", "", "您已结束本次投诉", "您已撤销投诉", "",
            "您已继续投诉，请等待供应商回复处理"};
    /**
     * Indexed by platformStatus.getSource() rather than by status, for non-platform targets with
     * status 2.
     */
    private final String[] purchaserReplyTexts = {"", "", "供应商已回复您的投诉", "平台客服已回复您的投诉"};
    /**
     * Indexed by source for non-platform targets with status 5.
     */
    private final String[] supplierNoticeTexts = {"", "您已申请平台介入，请等待平台客服回复", "供应商已申请平台介入，请等待回复"};
    /**
     * Indexed by source for platform targets (target 3) with status 2.
     */
    private final String[] platformReplyTexts = {"", "您已回复平台客服", "", "平台客服已回复您的投诉,请注意查看"};

    private CheckPresenter presenter;
    private ContractPopup actionPopup;

    /**
     * Chooses a table by target and status, then indexes it by status or by source. For example,
     * target 2, status 5 and source 2 give supplierNoticeTexts[2]. Target 3 with status 1 gives
     * platformNoticeTexts[1]. Both fields must be non-null, which updateStatusText checks before
     * calling.
     */
    private String getComplaintStatus() {
        String status;
        if (complainDetail.getTarget() == 3) {
            int s = platformStatus.getStatus();
            int source = platformStatus.getSource();
            if (s == 2) {
                status = platformReplyTexts[source];
            } else {
                status = platformNoticeTexts[s];
            }
        } else {
            int s = platformStatus.getStatus();
            int source = platformStatus.getSource();
            if (s == 2) {
                status = purchaserReplyTexts[source];
            } else if (s == 5) {
                status = supplierNoticeTexts[source];
            } else {
                status = supplierStatusTexts[s];
            }
        }
        return status;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields cannot be found.
        setContentView(R.layout.activity_platform_complain_check);
        unbinder = ButterKnife.bind(this);
        // Injection must come before loadComplainStatus, which reads complainParams.getScene().
        ARouter.getInstance().inject(this);
        presenter = CheckPresenterImpl.newInstance();
        // The view is attached before any load starts, so the presenter's callbacks have a target.
        presenter.attachView(this);
        loadComplainStatus();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are cleared, so they must not be touched after
        // destruction.
        unbinder.unbind();
    }

    /**
     * Complaint info, phone and products need only the detail and are drawn at once.
     * refreshStatusViews and the intervention entry draw only once platformStatus has also
     * arrived.
     */
    @Override public void showComplaintDetail(ComplainDetailResp complainDetail) {
        this.complainDetail = complainDetail;
        refreshStatusViews();
        showComplaintInfo();
        showPurchaserPhone();
        showProductList();
        updatePlatformInsertVisibility();
    }

    /**
     * Prefers the id passed in. If that id is empty, it falls back to the loaded detail's id, or
     * to "" when the detail has not loaded yet.
     */
    @Override public String getComplaintId() {
        return TextUtils.isEmpty(complainParams.getReferenceId())
                ? complainDetail != null ? complainDetail.getId() : ""
                : complainParams.getReferenceId();
    }

    @Override public String getBillId() {
        return complainParams.getBillNo();
    }

    /**
     * Redraws the same status-dependent views as showComplaintDetail. Those views stay untouched
     * until the detail is also present.
     */
    @Override public void showComplaintStatus(PlatformComplainStatusResp data) {
        this.platformStatus = data;
        refreshStatusViews();
        updatePlatformInsertVisibility();
    }

    @Override public void openChat(UserMessageBean msg) {
        RouterUtils.navigateWithParcelable("/activity/message/chat", msg);
    }

    /**
     * Hands result code 1 back to the launching screen and closes this one instead of reloading.
     */
    @Override public void onCancelled() {
        showToast("撤销成功");
        setResult(1);
        finish();
    }

    /**
     * This callback and the two below reload both detail and status, so the buttons and texts
     * follow the new server state.
     */
    @Override public void onReplySuccess() {
        loadComplainStatus();
    }

    @Override public void onResolved() {
        loadComplainStatus();
    }

    @Override public void onInterventionSuccess() {
        loadComplainStatus();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 is the one used when the left button opens the add-complaint screen.
        // Only result 1 from that screen triggers a reload.
        if (requestCode == 102 && resultCode == 1) {
            loadComplainStatus();
        }
    }

    private void loadComplainStatus() {
        // Scene 2 loads the detail and then refreshes the status. Scene 1 loads by bill, and any
        // other scene loads nothing.
        if (complainParams.getScene() == 2) {
            presenter.loadDetail();
            presenter.refresh();
        } else if (complainParams.getScene() == 1) {
            presenter.loadBillComplaint();
        }
    }

    //// 平台联系客服
    private void onPlatformContactChosen(final PopupWindow popup, int position) {
        // The popup is dismissed before acting. Only position 1 places a call, and other positions
        // just close it.
        popup.dismiss();

        if (position == 1) {
            callSupplierContact();
        }
    }

    /// 供应商联系客服
    private void onSupplierContactChosen(final PopupWindow popup, int position) {
        popup.dismiss();
        // Position 1 phones the supplier, and any other position starts an in-app chat with the
        // supplier id. The chat then opens through openChat.
        if (position == 1) {
            callSupplierContact();
        } else {
            presenter.startChat(complainDetail.getSupplyID());
        }
    }

    /// 回复客服
    private void onRejectDialogResult(final RejectDialog dialog, int position) {
        dialog.dismiss();
        // Position 1 is the confirm button. The dialog's text is sent exactly as typed.
        if (position == 1) {
            String content = dialog.getContent();
            presenter.reply(content);
        }
    }

    /// 确认取消投诉
    private void onCancelComplainResult(SuccessDialog dialog, int position) {
        dialog.dismiss();
        // As with the two handlers below, only position 1 reaches the presenter; the other button
        // just closes the dialog.
        if (position == 1) {
            presenter.cancel();
        }
    }

    /// 确认结束投诉
    private void onEndComplainResult(SuccessDialog dialog, int position) {
        dialog.dismiss();
        if (position == 1) {
            presenter.markResolved();
        }
    }

    /// 确认申请平台介入
    private void onInterventionResult(SuccessDialog dialog, int position) {
        dialog.dismiss();
        if (position == 1) {
            presenter.intervene(complainDetail.getId());
        }
    }

    private void callSupplierContact() {
        String phone = complainDetail.getSupplyContact();
        // For platform-target complaints the string resource number replaces the supplier contact,
        // so the call goes to the platform.
        if (complainDetail.getTarget() == 3) phone = getString(R.string.complain_default_phone);
        PhoneUtils.callPhone(phone);
    }

    /**
     * Picks the reply source from which label was passed: mMyReply is 1, mPurchaserReply is 2, and
     * any other label is 3. mMyReply shows only for target 3 and mPurchaserReply only for target
     * 2. For example, target 2 with replies [{source 3, "ok"}] hides both of those labels and
     * shows the platform label's heading followed by "ok".
     */
    private void setReplyText(TextView label, String heading) {
        if (complainDetail == null || platformStatus == null) return;
        if (label == mMyReply && complainDetail.getTarget() != 3) {
            label.setVisibility(View.GONE);
            return;
        }
        if (label == mPurchaserReply && complainDetail.getTarget() != 2) {
            label.setVisibility(View.GONE);
            return;
        }
        List<PlatformComplainStatusResp.ReplyInfo> list = platformStatus.getReplyList();
        int source = label == mMyReply ? 1 : label == mPurchaserReply ? 2 : 3;
        PlatformComplainStatusResp.ReplyInfo info = null;
        // The first reply with a matching source wins; later replies from the same source are
        // ignored.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSource() == source) {
                info = list.get(i);
                break;
            }
        }
        if (info == null) {
            label.setVisibility(View.GONE);
            return;
        }
        label.setVisibility(View.VISIBLE);
        label.setText(heading + info.getReply());
    }

    private void updateStatusText() {
        if (complainDetail == null || platformStatus == null) return;
        String txt = getComplaintStatus();
        mStatus.setText(txt);
        // The time shown is the status record's creation time, not the complaint's.
        mTime.setText(DateUtils.formatDateTime(platformStatus.getCreateTime()));
    }

    private void updateOperationButtons() {
        if (complainDetail == null || platformStatus == null) return;
        // Supplier complaints (target 2) key off complainDetail's status; all others key off
        // platformStatus's status. The click handler for the right button takes its status by
        // scene instead, so both places must give the same codes.
        if (complainDetail.getTarget() == 2) {
            // Status 1 shows only cancel on the right. Status 2 shows continue on the left and end
            // on the right. Status 4 shows only re-complain on the left, and any other status
            // shows no buttons.
            if (complainDetail.getStatus() == 1) {
                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.VISIBLE);
                mButtonRight.setText("撤销投诉");
            } else if (complainDetail.getStatus() == 2) {
                mButtonLeft.setVisibility(View.VISIBLE);
                mButtonRight.setVisibility(View.VISIBLE);
                mButtonLeft.setText("继续投诉");
                mButtonRight.setText("结束投诉");
            } else if (complainDetail.getStatus() == 4) {
                mButtonRight.setVisibility(View.GONE);
                mButtonLeft.setVisibility(View.VISIBLE);
                mButtonLeft.setText("重新投诉");
            } else {
                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.GONE);
            }
        } else {
            if (platformStatus.getStatus() == 1) {
                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.VISIBLE);
                mButtonRight.setText("撤销投诉");
            } else if (platformStatus.getStatus() == 2) {
                // The reply button is hidden when source is 1, the source that setReplyText treats
                // as the user's own reply.
                if (platformStatus.getSource() != 1) {
                    mButtonLeft.setVisibility(View.VISIBLE);
                    mButtonLeft.setText("回复客服");
                } else {
                    mButtonLeft.setVisibility(View.GONE);
                }
                mButtonRight.setVisibility(View.VISIBLE);
                mButtonRight.setText("结束投诉");
            } else {
                mButtonLeft.setVisibility(View.GONE);
                mButtonRight.setVisibility(View.GONE);
            }
        }
        mButtonContact.setText(complainDetail.getTarget() == 2 ? "联系供应商" : "联系平台客服");
    }

    private void refreshStatusViews() {
        // The status text comes first, then the three reply labels, then the buttons. Each step
        // checks both fields itself, so this order only matters for what appears first.
        updateStatusText();
        setReplyText(mMyReply, "我的回复: ");
        setReplyText(mPlatformReply, "平台回复: ");
        setReplyText(mPurchaserReply, "商家回复: ");
        updateOperationButtons();
    }

    private void showPurchaserPhone() {
        mPhone.setText("联系电话：" + complainDetail.getPurchaserContact());
    }

    private void updatePlatformInsertVisibility() {
        if (complainDetail == null || platformStatus == null) return;
        // The intervention entry is hidden once status is 3 or 4, and always for platform-target
        // complaints.
        if (platformStatus.getStatus() == 3
                || platformStatus.getStatus() == 4
                || complainDetail.getTarget() == 3) {
            mPlatformInsert.setVisibility(View.GONE);
        } else {
            mPlatformInsert.setVisibility(View.VISIBLE);
        }
    }

    private void showProductList() {
        // getProducts() is a JSON array string. An empty string hides the section, and anything
        // else is parsed into OrderDetailBean items.
        if (complainDetail.getProducts().length() > 0) {
            mProductListLayout.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so this list scrolls with the outer page.
            mProductList.setNestedScrollingEnabled(false);
            mProductList.setHasFixedSize(true);
            mProductList.setLayoutManager(
                    new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            List products = JsonUtils.parseArray(
                    complainDetail.getProducts(), OrderDetailBean.class);
            SelectProductActivity.ProductItemAdapter adapter =
                    new SelectProductActivity.ProductItemAdapter(products, 1);

            mProductList.setAdapter(adapter);
        } else {
            mProductListLayout.setVisibility(View.GONE);
        }
    }

    private void showComplaintInfo() {
        mTypeName.setText(complainDetail.getTypeName());
        mReasonName.setText(complainDetail.getReasonName());
        mTxtComplaintExplain.setText(complainDetail.getComplaintExplain());

        String str = complainDetail.getImgUrls();
        // An empty url string returns early, leaving any image views already in the row as they
        // were.
        if (str.length() == 0) return;

        // 显示图片
        int w = DensityUtils.dp2px(this, 60f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.rightMargin = DensityUtils.dp2px(this, 10f);

        // split drops trailing empty strings, so "a.jpg,b.jpg," gives two images.
        String[] imgs = str.split(",");
        // keep the first child, drop previously added images
        for (int i = mLComplaintImgs.getChildCount() - 1; i >= 1; i--) {
            mLComplaintImgs.removeViewAt(i);
        }
        for (int i = 0; i < imgs.length; i++) {
            // Each view gets all the urls plus its own one, so a tap can preview the full set. All
            // views share one 60dp-square params object.
            GlideImageView iv = new GlideImageView(this);
            iv.setLayoutParams(params);
            iv.setUrls(imgs);
            iv.setImageURL(imgs[i]);
            iv.setClickPreview(true);
            mLComplaintImgs.addView(iv);
        }
    }

    @OnClick({
            R.id.txt_contact, R.id.txt_operation_left, R.id.txt_operation_right,
            R.id.platform_insert, R.id.goto_history
    }) public void onClick(View view) {
        BaseDialog dialog = null;
        switch (view.getId()) {
            case R.id.txt_contact:
                if (complainDetail.getTarget() == 3) {
                    // The popup is built on the first click and reused, so its listener is fixed
                    // by the target seen at that time.
                    if (actionPopup == null) {
                        actionPopup = new ContractPopup(this);

                        actionPopup.hideOnlineLink();
                        actionPopup.setListener(this::onPlatformContactChosen);
                    }
                } else if (complainDetail.getTarget() == 2) {
                    // 联系供应商
                    if (actionPopup == null) {
                        actionPopup = new ContractPopup(this);
                        actionPopup.setListener(this::onSupplierContactChosen);
                    }
                }
                actionPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.txt_operation_left:
                if (complainDetail.getTarget() == 2) {
                    int status = complainDetail.getStatus();
                    // Status 2 maps to mode 1 and status 4 maps to mode 2; any other status leaves
                    // the click with no effect. The shared complainParams is changed in place
                    // before being passed on.
                    int mode = status == 2 ? 1 : status == 4 ? 2 : 0;
                    if (mode == 0) return;

                    complainParams.setMode(mode);
                    complainParams.setComplainDetail(complainDetail);
                    complainParams.setRemark(complainDetail.getSubBillID());
                    RouterUtils.navigateWithParcelableForResult("/activity/setting/platform/complain/add",
                            this, 102, complainParams);
                } else {
                    // Non-supplier targets reply to customer service instead, with input capped at
                    // 100 ems.
                    RejectDialog.Builder builder = RejectDialog.newBuilder(CheckActivity.this);
                    builder.setMaxEms(100);
                    builder.setButtons(this::onRejectDialogResult, "容我再想想", "确认");
                    dialog = builder.build();
                    dialog.show();
                }
                break;
            case R.id.txt_operation_right:
                // Scene 1 reads the detail's status, and other scenes read platformStatus. Status
                // 1 asks to cancel, status 2 asks to end, and other codes show nothing.
                int status = 0;
                if (complainParams.getScene() == 1) {
                    status = complainDetail.getStatus();
                } else {
                    status = platformStatus.getStatus();
                }
                SuccessDialog.Builder builder;
                if (status == 1) {
                    /// 撤销投诉
                    builder = SuccessDialog.builder(this);
                    builder.setButtons(this::onCancelComplainResult, "我再看看", "确认撤销");
                    builder.setTitleImage(R.drawable.ic_dialog_failure);
                    builder.setStateImage(R.drawable.ic_dialog_state_failure);
                    builder.setMessageTitle("您确定要撤销投诉么");
                    builder.setMessage("请您确认是否要撤销投诉\n确认撤销将结束本次投诉");
                    dialog = builder.create();
                    dialog.show();
                } else if (status == 2) {
                    /// 结束投诉
                    builder = SuccessDialog.builder(this);
                    builder.setButtons(this::onEndComplainResult, "我再看看", "确认结束");
                    builder.setTitleImage(R.drawable.ic_dialog_failure);
                    builder.setStateImage(R.drawable.ic_dialog_state_failure);
                    builder.setMessageTitle("您确定要结束投诉么");
                    builder.setMessage("请您确认是否已经达成满意协商\n确认结束将结束本次投诉");
                    dialog = builder.create();
                    dialog.show();
                }
                break;
            case R.id.platform_insert:
                // A value of 1 means intervention was already requested, so a toast replaces the
                // confirmation dialog.
                if (complainDetail.getOperationIntervention() == 1) {
                    showToast("已申请平台介入，请等待平台客服回复");
                    return;
                }

                SuccessDialog.Builder interventionBuilder = SuccessDialog.builder(this);
                interventionBuilder.setButtons(this::onInterventionResult, "我再看看", "确认申请");
                interventionBuilder.setTitleImage(R.drawable.ic_dialog_failure);
                interventionBuilder.setStateImage(R.drawable.ic_dialog_state_failure);
                interventionBuilder.setMessageTitle("您确定要申请平台介入么");
                interventionBuilder.setMessage("平台客服收到申请后会尽快处理\n将在1-3个工作日内做出回复");
                interventionBuilder.create().show();
                break;
            case R.id.goto_history:
                // The history screen gets only the complaint id taken from the loaded detail.
                RouterUtils.navigateWithObject("/activity/setting/platform/complain/history",
                        complainDetail.getId());
                break;
        }
    }
}
