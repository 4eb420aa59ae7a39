/*
 * Looks up the invoice detail screen's views inside a source view, stores them in fields of
 * InvoiceDetailActivity, and wires two click handlers. unbind undoes all of this. The constructor
 * uses Butter Knife's required lookups, which throw if an id is missing or the view has another
 * type, so the layout must contain every id used here. The two clickable views are also kept in
 * this object, so unbind can detach their listeners without going through the activity. unbind
 * works only once per instance; a second call throws IllegalStateException.
 */
package com.pelvatix.citymall.app.invoice.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks bindings that were already cleared.
     */
    private InvoiceDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener after the activity's own field has been
     * nulled.
     */
    private View relevanceOrderView;

    private View relevanceShopView;

    @UiThread
    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.aid_title_bar, "field 'mTitleBar'", HeaderBar.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.aid_tips, "field 'mTips'", TextView.class);
        target.mInvoiceType = Utils.findRequiredViewAsType(source, R.id.aid_invoice_type, "field 'mInvoiceType'", TextView.class);
        target.mInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.aid_invoice_amount, "field 'mInvoiceAmount'", TextView.class);
        target.mInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.aid_invoice_title, "field 'mInvoiceTitle'", TextView.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.aid_account, "field 'mAccount'", TextView.class);
        target.mBank = Utils.findRequiredViewAsType(source, R.id.aid_bank, "field 'mBank'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.aid_address, "field 'mAddress'", TextView.class);
        target.mRecipient = Utils.findRequiredViewAsType(source, R.id.aid_recipient, "field 'mRecipient'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.aid_phone, "field 'mPhone'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.aid_remark, "field 'mRemark'", TextView.class);
        // The lookup and the cast are split here because the same view fills a field and also gets
        // a listener. The description names both, so a failure message points at each use.
        view = Utils.findRequiredView(source, R.id.aid_relevance_shop, "field 'mRelevanceShop' and method 'onViewClicked'");
        target.mRelevanceShop = Utils.castView(view, R.id.aid_relevance_shop, "field 'mRelevanceShop'", TextView.class);
        relevanceShopView = view;
        // Butter Knife's debouncing listener turns rapid repeat taps into a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured constructor argument, not this.target, so the call keeps
                // working until unbind removes the listener.
                target.onViewClicked();
            }
        });
        // Same pattern as the shop view, but clicks go to viewRelevanceOrder instead of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.aid_relevance_order, "field 'mRelevanceOrder' and method 'viewRelevanceOrder'");
        target.mRelevanceOrder = Utils.castView(view, R.id.aid_relevance_order, "field 'mRelevanceOrder'", TextView.class);
        relevanceOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewRelevanceOrder();
            }
        });
        target.mExtraInfoLabel = Utils.findRequiredViewAsType(source, R.id.aid_extra_info_label, "field 'mExtraInfoLabel'", TextView.class);
        // This is the only EditText among these fields. A layout view of another type fails the
        // type check.
        target.mExtraInfo = Utils.findRequiredViewAsType(source, R.id.aid_extra_info, "field 'mExtraInfo'", EditText.class);
        target.mInvoiceLicense = Utils.findRequiredViewAsType(source, R.id.aid_invoice_license, "field 'mInvoiceLicense'", GlideImageView.class);
        target.mIdentifier = Utils.findRequiredViewAsType(source, R.id.aid_identifier, "field 'mIdentifier'", TextView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.aid_shop_name, "field 'mShopName'", TextView.class);
        target.mGroupName = Utils.findRequiredViewAsType(source, R.id.aid_group_name, "field 'mGroupName'", TextView.class);
        target.mApplyDate = Utils.findRequiredViewAsType(source, R.id.aid_apply_date, "field 'mApplyDate'", TextView.class);
        target.mBusinessDate = Utils.findRequiredViewAsType(source, R.id.aid_business_date, "field 'mBusinessDate'", TextView.class);
        // These three ids must be ConstraintLayout Group views, or the typed lookup throws.
        target.mExtraInfoGroup = Utils.findRequiredViewAsType(source, R.id.aid_extra_info_group, "field 'mExtraInfoGroup'", Group.class);
        target.mInvoiceLicenseGroup = Utils.findRequiredViewAsType(source, R.id.aid_invoice_license_group, "field 'mInvoiceLicenseGroup'", Group.class);
        target.mIdentifierGroup = Utils.findRequiredViewAsType(source, R.id.aid_identifier_group, "field 'mIdentifierGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the same reference be checked, cleared and then used to null every
        // field.
        InvoiceDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first is what makes a second unbind hit the exception above.
        this.target = null;

        target.mTitleBar = null;
        target.mTips = null;
        target.mInvoiceType = null;
        target.mInvoiceAmount = null;
        target.mInvoiceTitle = null;
        target.mAccount = null;
        target.mBank = null;
        target.mAddress = null;
        target.mRecipient = null;
        target.mPhone = null;
        target.mRemark = null;
        target.mRelevanceShop = null;
        target.mRelevanceOrder = null;
        target.mExtraInfoLabel = null;
        target.mExtraInfo = null;
        target.mInvoiceLicense = null;
        target.mIdentifier = null;
        target.mShopName = null;
        target.mGroupName = null;
        target.mApplyDate = null;
        target.mBusinessDate = null;
        target.mExtraInfoGroup = null;
        target.mInvoiceLicenseGroup = null;
        target.mIdentifierGroup = null;

        // The activity's fields are already null, so the listeners, which hold the activity, are
        // detached through the views kept here.
        relevanceShopView.setOnClickListener(null);
        relevanceShopView = null;
        relevanceOrderView.setOnClickListener(null);
        relevanceOrderView = null;
    }
}
