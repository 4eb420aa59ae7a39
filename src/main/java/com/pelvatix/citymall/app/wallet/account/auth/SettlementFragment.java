/*
 * Final step of the wallet authentication: collects the settlement account and writes it into the
 * shared walletInfo filled by the earlier steps. loadData shows one of two field sets by unit type
 * and pre-fills them from walletInfo. The name picker and the bank list result write straight into
 * walletInfo, while the typed account numbers and the proof url are copied in only when
 * getAccountNumber runs. updateButtonEnable runs on every change to the watched fields and on
 * upload changes, so Next reflects the visible set at all times.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.wallet.banklist.BankListActivity;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：结算账户</p> The account the wallet settles to. A company (unit type 1) settles to its
 * public account in the company's name, with a proof of the account; a person (unit type 2) to a
 * bank card of the legal person or the contact. Next submits the whole authentication.
 */
public class SettlementFragment extends BaseAuthFragment {

    @BindView(R.id.txt_alter_2)
    TextView mTxtAlter;
    @BindView(R.id.txt_account_name)
    TextView mTxtAccountName;
    @BindView(R.id.txt_select_name)
    TextView mTxtSelectName;
    @BindView(R.id.edt_public_account)
    EditText mEdtPublicAccount;
    @BindView(R.id.edt_bank_account)
    EditText mEdtBankAccount;
    @BindView(R.id.txt_select_bank)
    TextView mTxtSelectBank;
    @BindView(R.id.upload_img)
    ImgShowDelBlock mUploadProof;
    @BindView(R.id.group_select_name)
    Group mGroupSelectName;
    @BindView(R.id.group_account_name)
    Group mGroupAccountName;
    @BindView(R.id.group_public_account)
    Group mGroupPublicAccount;
    @BindView(R.id.group_bank_account)
    Group mGroupBankAccount;
    @BindView(R.id.group_upload_proof)
    Group mGroupUploadProof;
    @BindView(R.id.waf_next)
    TextView mNext;

    private Unbinder unbinder;
    /**
     * Created on first use and kept, so title and listener are set once; its items are rebuilt on
     * every show.
     */
    private SelectTypePopup<ItemSelectBean> namePicker;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_auth_settlement, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The url listener re-checks Next whenever an image is added or removed, because the image
        // is not a text field that @OnTextChanged can watch.
        mUploadProof.setUpload(true);
        mUploadProof.setUrlChangeListener(url -> updateButtonEnable());
        UploadImgBlock uploadImgBlock = mUploadProof.getUploadImgBlock();
        uploadImgBlock.setSubTitle(" ");
        uploadImgBlock.setIconResId(R.drawable.ic_purchase_add);
        uploadImgBlock.setTitle("开户证明");
        return rootView;
    }

    /**
     * Runs when the page is first shown, after the earlier steps stored the unit type and names.
     */
    @Override
    protected void loadData() {
        boolean company = isCompany();
        // The three company groups are visible exactly when the two person groups are gone, so a
        // user only ever sees one set.
        mGroupAccountName.setVisibility(company ? View.VISIBLE : View.GONE);
        mGroupPublicAccount.setVisibility(company ? View.VISIBLE : View.GONE);
        mGroupUploadProof.setVisibility(company ? View.VISIBLE : View.GONE);
        mGroupSelectName.setVisibility(company ? View.GONE : View.VISIBLE);
        mGroupBankAccount.setVisibility(company ? View.GONE : View.VISIBLE);
        mTxtAlter.setText(company ? "请填写以企业名称开立的对公账户" : "请填写以所选开户名开立的银行卡");
        // Both names are filled whatever the unit type; only the one in the visible group is seen.
        mTxtAccountName.setText(walletInfo.getCompanyName());
        mTxtSelectName.setText(walletInfo.getReceiverName());
        // The stored account goes only into the field of the current type, so the hidden field
        // stays empty and plays no part in updateButtonEnable.
        if (company) {
            mEdtPublicAccount.setText(walletInfo.getBankAccount());
        } else {
            mEdtBankAccount.setText(walletInfo.getBankAccount());
        }
        mTxtSelectBank.setText(walletInfo.getBankName());
        mUploadProof.setImgUrl(walletInfo.getImgAccountProof());
    }

    private boolean isCompany() {
        // Any value other than 1, including an unset type, is handled as a person.
        return walletInfo.getUnitType() == 1;
    }

    @Override
    public void onDestroyView() {
        // Releases the views bound in createView before the fragment's own teardown.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick({R.id.txt_select_name, R.id.txt_select_bank})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_select_name:
                showNamePicker();
                break;
            case R.id.txt_select_bank:
                // The chosen bank comes back through showBankList, not through this call.
                BankListActivity.start(requireActivity(), walletInfo.getBankNo());
                break;
        }
    }

    /**
     * The account holder is the legal person or the contact entered in the earlier steps.
     */
    private void showNamePicker() {
        if (namePicker == null) {
            namePicker = new SelectTypePopup<>(requireActivity());
            namePicker.setTitle("开户名");
            namePicker.setSelectListener(item -> {
                // Stores the plain name, while the list row shows it with its role prefix; setting
                // the TextView also fires updateButtonEnable.
                walletInfo.setReceiverName(item.getValue());
                mTxtSelectName.setText(item.getValue());
            });
        }
        List<ItemSelectBean> names = new ArrayList<>();
        // Empty names are left out, so the list may hold two, one or no entries; if both people
        // share a name, both rows still appear.
        if (!TextUtils.isEmpty(walletInfo.getLpName())) {
            names.add(new ItemSelectBean("法人：" + walletInfo.getLpName(), walletInfo.getLpName()));
        }
        if (!TextUtils.isEmpty(walletInfo.getOperatorName())) {
            names.add(new ItemSelectBean("联系人：" + walletInfo.getOperatorName(), walletInfo.getOperatorName()));
        }
        namePicker.setItems(names);
        // Slides in at the end edge of the whole window.
        namePicker.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * The bank chosen in the bank list.
     */
    @Override
    public void showBankList(BankListBean bankListBean) {
        // A null result leaves the bank selection as it was.
        if (bankListBean == null) {
            return;
        }
        // Number and name are kept together in walletInfo; setting the TextView also triggers
        // updateButtonEnable.
        walletInfo.setBankNo(bankListBean.getBankNo());
        walletInfo.setBankName(bankListBean.getBankName());
        mTxtSelectBank.setText(bankListBean.getBankName());
    }

    /**
     * The uploaded account proof image arrives here through the host.
     */
    @Override
    public void showNotice(String url) {
        // Display only: the url reaches walletInfo later, in getAccountNumber, through
        // getImageUrl.
        mUploadProof.setImgUrl(url);
    }

    @OnTextChanged({R.id.txt_select_name, R.id.edt_public_account, R.id.edt_bank_account, R.id.txt_select_bank})
    void updateButtonEnable() {
        // Text is trimmed so whitespace-only input counts as empty. Only the current type's fields
        // are checked: a company with a bank and account number but no proof image keeps Next
        // disabled.
        boolean bankChosen = !TextUtils.isEmpty(mTxtSelectBank.getText().toString().trim());
        if (isCompany()) {
            mNext.setEnabled(bankChosen
                    && !TextUtils.isEmpty(mEdtPublicAccount.getText().toString().trim())
                    && !TextUtils.isEmpty(mUploadProof.getImageUrl()));
        } else {
            mNext.setEnabled(bankChosen
                    && !TextUtils.isEmpty(mTxtSelectName.getText().toString().trim())
                    && !TextUtils.isEmpty(mEdtBankAccount.getText().toString().trim()));
        }
    }

    /**
     * Stores the account of the unit type in walletInfo; a company's account is in the company
     * name. No message for this step.
     */
    @Override
    public String getAccountNumber() {
        if (isCompany()) {
            // A company's holder is always the company name, whatever receiverName held before.
            walletInfo.setReceiverName(walletInfo.getCompanyName());
            walletInfo.setBankAccount(mEdtPublicAccount.getText().toString().trim());
            walletInfo.setImgAccountProof(mUploadProof.getImageUrl());
        } else {
            // For a person, the holder was already written by the name picker, and the proof image
            // field is left as it was.
            walletInfo.setBankAccount(mEdtBankAccount.getText().toString().trim());
        }
        return null;
    }
}
