/*
 * Shows the full detail of one invoice. onCreate binds the views, injects invoiceId from the route
 * extras, and hands that ID to a presenter, which later calls showInvoiceDetail with the loaded
 * InvoiceBean. That callback fills every field and keeps the bean so viewRelevanceOrder can pass
 * its amount on. The two navigation methods both reuse invoiceId to open the related shop list and
 * order list.
 */
package com.pelvatix.citymall.app.invoice.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.invoice.detail.shop.RelevanceShopActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.HeaderBar;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

/**
 * 发票详情：抬头、金额、收件人，关联的门店和订单。通过 "object" 传入发票 ID。
 */
@Route(path = "/activity/invoice/detail")
public class InvoiceDetailActivity extends BaseLoadActivity implements InvoiceDetailView {

    @BindView(R.id.aid_title_bar)
    HeaderBar mTitleBar;
    @BindView(R.id.aid_tips)
    TextView mTips;
    @BindView(R.id.aid_invoice_type)
    TextView mInvoiceType;
    @BindView(R.id.aid_invoice_amount)
    TextView mInvoiceAmount;
    @BindView(R.id.aid_invoice_title)
    TextView mInvoiceTitle;
    @BindView(R.id.aid_account)
    TextView mAccount;
    @BindView(R.id.aid_bank)
    TextView mBank;
    @BindView(R.id.aid_address)
    TextView mAddress;
    @BindView(R.id.aid_recipient)
    TextView mRecipient;
    @BindView(R.id.aid_phone)
    TextView mPhone;
    @BindView(R.id.aid_remark)
    TextView mRemark;
    @BindView(R.id.aid_relevance_shop)
    TextView mRelevanceShop;
    @BindView(R.id.aid_relevance_order)
    TextView mRelevanceOrder;
    @BindView(R.id.aid_extra_info_label)
    TextView mExtraInfoLabel;
    @BindView(R.id.aid_extra_info)
    EditText mExtraInfo;
    @BindView(R.id.aid_invoice_license)
    GlideImageView mInvoiceLicense;
    @BindView(R.id.aid_identifier)
    TextView mIdentifier;
    @BindView(R.id.aid_shop_name)
    TextView mShopName;
    @BindView(R.id.aid_group_name)
    TextView mGroupName;
    @BindView(R.id.aid_apply_date)
    TextView mApplyDate;
    @BindView(R.id.aid_business_date)
    TextView mBusinessDate;
    @BindView(R.id.aid_extra_info_group)
    Group mExtraInfoGroup;
    @BindView(R.id.aid_invoice_license_group)
    Group mInvoiceLicenseGroup;
    @BindView(R.id.aid_identifier_group)
    Group mIdentifierGroup;

    /**
     * Filled by ARouter injection from the "object" extra. If the launcher passed none it stays
     * null, and the presenter is then created with null.
     */
    @Autowired(name = "object")
    String invoiceId;

    /**
     * Holds the last bean given to showInvoiceDetail. It stays null until the presenter delivers
     * one, and viewRelevanceOrder handles that case by sending an amount of 0.
     */
    private InvoiceBean invoice;

    /**
     * Routes to this screen with invoiceId as its single object argument, which injection later
     * reads back into invoiceId.
     */
    public static void start(String invoiceId) {
        RouterUtils.navigateWithObject("/activity/invoice/detail", invoiceId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        ButterKnife.bind(this);
        // Injection must come before InvoiceDetailPresenterImpl.create, which is given invoiceId.
        // Views are bound first so they exist before the presenter can call back into them.
        ARouter.getInstance().inject(this);
        mTitleBar.setHeaderTitle("发票详情");
        // The presenter is kept only in this local. attachView links it to this view so it can
        // deliver showInvoiceDetail.
        InvoiceDetailPresenter presenter = InvoiceDetailPresenterImpl.create(invoiceId);
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void showInvoiceDetail(InvoiceBean it) {
        invoice = it;
        // Status 2 shows the issued-by-supplier text and 3 the rejected text. Every other value,
        // including unknown ones, falls back to the submitted-and-waiting text.
        switch (it.getInvoiceStatus()) {
            case 2:
                mTips.setText("供应商已开票");
                break;
            case 3:
                mTips.setText("开票申请被驳回");
                break;
            default:
                mTips.setText("已提交，等待供应商开票");
                break;
        }
        // Only type 2 is labelled as a special VAT invoice; any other value gets the ordinary VAT
        // label.
        mInvoiceType.setText(it.getInvoiceType() == 2 ? "增值税专用发票" : "增值税普通发票");
        mInvoiceAmount.setText(String.format("¥%s", CollectionUtils.formatAmount(it.getInvoiceAmount())));
        mInvoiceTitle.setText(it.getInvoiceTitle());
        // 纳税人识别号只有企业抬头才有
        mIdentifierGroup.setVisibility(it.getTitleType() == 1 ? View.VISIBLE : View.GONE);
        // The identifier text is set whatever the group visibility, so a hidden group may still
        // hold a value.
        mIdentifier.setText(it.getIdentifier());
        mAccount.setText(it.getAccount());
        mBank.setText(it.getBank());
        mAddress.setText(it.getAddress());
        mRecipient.setText(it.getReceiver());
        mPhone.setText(it.getTelephone());
        mRemark.setText(it.getRemark());
        // Counts are formatted with %s, so a shop count of 3 becomes "3家门店", and the bill count is
        // formatted the same way.
        mRelevanceShop.setText(String.format("%s家门店", it.getShopCount()));
        mRelevanceOrder.setText(String.format("%s笔订单", it.getBillCount()));
        // 已开票显示开票备注，被驳回显示驳回原因
        if (it.getInvoiceStatus() == 2) {
            // One label and one EditText serve both the issue remark and the reject reason, so the
            // label has to be reset on every call.
            mExtraInfoGroup.setVisibility(View.VISIBLE);
            mExtraInfoLabel.setText("开票备注");
            mExtraInfo.setText(it.getInvoiceRemark());
        } else if (it.getInvoiceStatus() == 3) {
            mExtraInfoGroup.setVisibility(View.VISIBLE);
            mExtraInfoLabel.setText("驳回原因");
            mExtraInfo.setText(it.getRejectReason());
        } else {
            // Any other status hides the group. Its label and text keep whatever an earlier call
            // set.
            mExtraInfoGroup.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so an invoice with no image path hides the
        // whole license group rather than loading nothing.
        if (TextUtils.isEmpty(it.getInvoiceImagePath())) {
            mInvoiceLicenseGroup.setVisibility(View.GONE);
        } else {
            mInvoiceLicenseGroup.setVisibility(View.VISIBLE);
            mInvoiceLicense.setImageURL(it.getInvoiceImagePath());
        }
        mShopName.setText(it.getSupplyShopName());
        mGroupName.setText(it.getGroupName());
        // createTime goes through DateUtils.formatTime. The business dates below are instead
        // reformatted from yyyyMMdd strings to yyyy/MM/dd and joined as "begin - end".
        mApplyDate.setText(DateUtils.formatTime(it.getCreateTime()));
        mBusinessDate.setText(String.format("%s - %s",
                DateUtils.convertFormat(it.getBusinessBeginDate(), "yyyyMMdd", "yyyy/MM/dd"),
                DateUtils.convertFormat(it.getBusinessEndDate(), "yyyyMMdd", "yyyy/MM/dd")));
    }

    /**
     * 查看关联门店
     */
    public void onViewClicked() {
        // Uses the injected invoiceId, so it works even before the detail has loaded.
        RelevanceShopActivity.start(invoiceId);
    }

    /**
     * 查看关联订单，底部显示发票金额
     */
    public void viewRelevanceOrder() {
        // Sends invoiceId and the amount as two objects, which the target screen expects under
        // "object0" and "object1". Before showInvoiceDetail runs, invoice is null and 0d is sent,
        // so the bottom bar there shows a formatted zero.
        RouterUtils.navigateWithObjects("/activity/invoice/detail/order", invoiceId,
                invoice == null ? 0d : invoice.getInvoiceAmount());
    }
}
