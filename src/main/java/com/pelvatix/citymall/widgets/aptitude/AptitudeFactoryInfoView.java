/*
 * Shows a supplier's factory aptitude details. The layout is inflated into this ConstraintLayout
 * and its children are bound by ButterKnife, then bindInfo copies each value of an
 * AptitudeInfoResp into its TextView. Payment-method and standard codes are turned into names
 * through AptitudeDictionary, and the payment-cycle row appears only when the methods include "6".
 * Certifications are de-duplicated, and one entry missing from the dictionary is moved to a
 * separate field under "其他". getView returns the layout itself for callers using
 * AptitudeInfoDisplay.
 */
package com.pelvatix.citymall.widgets.aptitude;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.aptitude.AptitudeDictionary;
import com.pelvatix.citymall.bean.supplier.AptitudeInfoResp;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AptitudeFactoryInfoView extends ConstraintLayout implements AptitudeInfoDisplay {

    @BindView(R.id.afi_floor_area)
    TextView mFloorArea;
    @BindView(R.id.afi_property)
    TextView mProperty;
    @BindView(R.id.afi_process_num)
    TextView mProcessNum;
    @BindView(R.id.afi_qa_num)
    TextView mQaNum;
    @BindView(R.id.afi_total_num)
    TextView mTotalNum;
    @BindView(R.id.afi_bank_name)
    TextView mBankName;
    @BindView(R.id.afi_bank_account)
    TextView mBankAccount;
    @BindView(R.id.afi_pay_method)
    TextView mPayMethod;
    @BindView(R.id.afi_pay_cycle)
    TextView mPayCycle;
    @BindView(R.id.afi_invoice_type)
    TextView mInvoiceType;
    @BindView(R.id.afi_product)
    TextView mProduct;
    @BindView(R.id.afi_ability)
    TextView mAbility;
    @BindView(R.id.afi_cycle)
    TextView mCycle;
    @BindView(R.id.afi_standard)
    TextView mStandard;
    @BindView(R.id.afi_certification)
    TextView mCertification;
    @BindView(R.id.afi_other_certification)
    TextView mOtherCertification;
    /**
     * Label, value and divider of the payment-cycle row, which updatePayMethod shows or hides
     * together.
     */
    @BindViews({
            R.id.afi_pay_cycle_label,
            R.id.afi_pay_cycle,
            R.id.afi_pay_cycle_div,
    })
    List<View> mPayCycles;

    public AptitudeFactoryInfoView(@NonNull Context context) {
        this(context, null);
    }

    public AptitudeFactoryInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptitudeFactoryInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this as root, the layout is attached to this view, so binding against the returned
        // view finds its children.
        View view = inflate(context, R.layout.view_aptitude_factory_info, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindInfo(AptitudeInfoResp resp) {
        // A null response leaves every field showing whatever it held before.
        if (resp == null) {
            return;
        }

        mFloorArea.setText(resp.getFloorSpace());
        mProperty.setText(resp.getLandStatus());
        mProcessNum.setText(resp.getProcessManCount());
        mQaNum.setText(resp.getQualityManCount());
        mTotalNum.setText(resp.getCompanyManCount());

        mBankName.setText(resp.getBankName());
        mBankAccount.setText(resp.getBankAccount());

        mProduct.setText(resp.getMajorProduct());
        mInvoiceType.setText(resp.getInvoiceType());

        mAbility.setText(resp.getProductCapacity());
        mCycle.setText(resp.getDeliveryCycle());

        updatePayMethod(resp.getPaymentWay());
        mPayCycle.setText(resp.getPaymentCycle());

        updateStandard(resp.getProductStandard());
        updateCertification(resp.getProductCertification());
    }

    private void updatePayMethod(List<String> methods) {
        if (!CollectionUtils.isEmpty(methods)) {
            List<String> strings = new ArrayList<>();
            for (String method : methods) {

                // Each code is converted to an int and looked up, so ["1","6"] yields two
                // dictionary names, which are joined with commas below.
                strings.add(AptitudeDictionary.getPayMethodName(CollectionUtils.toInt(method)));
            }

            // payment method "6" needs a payment cycle
            if (methods.contains("6")) {
                ViewCollections.run(mPayCycles, (view, index) -> view.setVisibility(View.VISIBLE));
            } else {
                // Hiding the row also blanks its value, so no stale cycle stays in it.
                ViewCollections.run(mPayCycles, (view, index) -> view.setVisibility(GONE));
                mPayCycle.setText("");
            }

            mPayMethod.setText(TextUtils.join(",", strings));
        } else {
            mPayMethod.setText("");
            ViewCollections.run(mPayCycles, (view, index) -> view.setVisibility(GONE));
            mPayCycle.setText("");
        }
    }

    private void updateStandard(String standard) {
        // A null code returns early, so the previous standard text stays on screen.
        if (standard == null) {
            return;
        }
        String str = AptitudeDictionary.getStandardName(CollectionUtils.toInt(standard));
        mStandard.setText(str);
    }

    private void updateCertification(List<String> certification) {
        if (!CollectionUtils.isEmpty(certification)) {
            // LinkedHashSet drops duplicates but keeps first-seen order, so ["A","A","X"] becomes
            // ["A","X"].
            List<String> list = new ArrayList<>(new LinkedHashSet<>(certification));

            List<String> dics = AptitudeDictionary.getCertifications();
            if (!list.contains("其他")) {
                // the first entry not in the dictionary is shown as "other"
                for (String cert : list) {
                    // Only the first unknown entry is moved. For ["A","X"], with A in the
                    // dictionary and X not, X goes to the other field and the list becomes
                    // ["A","其他"], shown as "A,其他".
                    if (!dics.contains(cert)) {
                        mOtherCertification.setText(cert);
                        // indexOf is exact here because the list no longer has duplicates, and set
                        // keeps its size, so the loop is not disturbed before the break.
                        list.set(list.indexOf(cert), "其他");
                        break;
                    }
                }
            } else {
                //已经有其他了
                mOtherCertification.setText("其他");
            }

            // Reassigning lets the display step below work on the cleaned list.
            certification = list;
        }

        if (!CollectionUtils.isEmpty(certification)) {
            // The other field is visible only when the final list holds "其他"; otherwise it is
            // hidden and cleared.
            if (certification.contains("其他")) {
                mOtherCertification.setVisibility(VISIBLE);
            } else {
                mOtherCertification.setVisibility(GONE);
                mOtherCertification.setText("");
            }

            mCertification.setText(TextUtils.join(",", certification));
        } else {
            // Null or empty input hides and clears both certification fields.
            mOtherCertification.setVisibility(GONE);
            mOtherCertification.setText("");
            mCertification.setText("");
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
