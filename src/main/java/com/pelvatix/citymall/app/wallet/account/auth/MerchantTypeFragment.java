/*
 * Lets the user pick one of two merchant rows, and records that choice before moving on.
 * `loadData` reads the unit type from the controller's wallet info and highlights the matching
 * row. A tap on either row clears the highlight on all four bound views. It then writes the unit
 * type and a fixed set of industry fields into `walletInfo`, highlights the tapped row and calls
 * `nextStep`. Views are bound in `createView` and released in `onDestroyView`.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.hll_mall_app.R;

import java.util.List;

/**
 * <p>描述：选择商户类型</p>
 */
public class MerchantTypeFragment extends BaseAuthFragment {

    @BindViews({R.id.ll_company, R.id.ll_person, R.id.txt_company, R.id.txt_person})
    List<View> mButtonViews;

    @BindView(R.id.ll_person)
    View mLlPerson;
    @BindView(R.id.txt_person)
    View mPerson;

    @BindView(R.id.ll_company)
    View mLlCompany;
    @BindView(R.id.txt_company)
    View mCompany;

    private Unbinder unbinder;

    @Override
    protected void loadData() {
        // Only unit types 1 and 2 highlight a row; any other value leaves both rows unselected.
        switch (controller.getWalletInfo().getUnitType()) {
            case 1:
                mLlCompany.setSelected(true);
                mCompany.setSelected(true);
                break;
            case 2:
                mLlPerson.setSelected(true);
                mPerson.setSelected(true);
                break;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_auth_merchant_type, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.ll_person, R.id.ll_company})
    public void onClick(View view) {
        // Clearing every row and label first means only the tapped row ends up selected; without
        // it, switching from one row to the other would leave both highlighted.
        ViewCollections.run(mButtonViews, (button, index) -> button.setSelected(false));
        switch (view.getId()) {
            case R.id.ll_person:
                selectPerson();
                break;
            case R.id.ll_company:
                selectCompany();
                break;
            default:
                // An unknown view id returns early, so `nextStep` never runs without a unit type
                // having been written.
                return;
        }
        // Runs only after `selectPerson` or `selectCompany` has updated `walletInfo`, so the next
        // step sees the new unit type.
        nextStep();
    }

    /**
     * 选择了对公
     */
    private void selectCompany() {
        // Writes unit type 1 and clears the receiver name. The industry code and names are the
        // same constants that `selectPerson` writes, so the two paths differ only in the unit type
        // and the row highlighted.
        walletInfo.setUnitType(1);
        walletInfo.setReceiverName("");
        walletInfo.setIndustryCode("ZP139");
        walletInfo.setIndustryName("餐饮/食品-餐饮");
        walletInfo.setBusinessCategoryName("餐饮/食品-餐饮");
        mLlCompany.setSelected(true);
        mCompany.setSelected(true);
    }

    /**
     * 选择了对私
     */
    private void selectPerson() {
        // Same writes as `selectCompany`, except the unit type is 2 and the person row is
        // highlighted.
        walletInfo.setUnitType(2);
        walletInfo.setReceiverName("");
        walletInfo.setIndustryCode("ZP139");
        walletInfo.setIndustryName("餐饮/食品-餐饮");
        walletInfo.setBusinessCategoryName("餐饮/食品-餐饮");
        mLlPerson.setSelected(true);
        mPerson.setSelected(true);
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the superclass tears down the view. A second call would throw, because
        // the binding refuses to clear twice.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getAccountNumber() {
        // This step collects no account number, so it returns null.
        return null;
    }
}
