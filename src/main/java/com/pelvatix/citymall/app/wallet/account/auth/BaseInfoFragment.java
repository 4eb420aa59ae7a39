/*
 * Edits the basic-info step of wallet authentication on the inherited walletInfo. loadData fills
 * the fields from it. The licence dates and the real address go into walletInfo as soon as they
 * are picked, while the typed fields and the licence image are copied in only by getAccountNumber.
 * The area popup asks for province, city and district lists through controller, and the answers
 * come back through showAreas, routed by the last level requested. Any watched text change, or a
 * change of image url, reruns updateButtonEnable, which enables Next only when everything is
 * filled.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.base.widget.DatePickerPopup;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.wigdet.AreaSelectPopup;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.common.base.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * <p>描述：基本信息</p> The settle unit and company of the wallet: names, business licence (code,
 * address, validity, scope, image) and the real business address picked by province, city and
 * district.
 */
public class BaseInfoFragment extends BaseAuthFragment {

    @BindView(R.id.edt_group_name)
    EditText mSettleUnitName;
    @BindView(R.id.edt_company_name)
    EditText mCompanyName;
    @BindView(R.id.edt_short_company_name)
    EditText mCompanyNameShort;
    @BindView(R.id.edt_license_address)
    EditText mLicenseAddress;
    @BindView(R.id.edt_license_code)
    EditText mLicenseCode;
    @BindView(R.id.txt_begin_date)
    TextView mLicenseBeginDate;
    @BindView(R.id.txt_end_date)
    TextView mLicensePeriod;
    @BindView(R.id.edt_busis_cope)
    EditText mBusiScope;
    @BindView(R.id.edt_business_address)
    EditText mEdtBusinessAddress;
    @BindView(R.id.upload_img)
    ImgShowDelBlock mUpImgBlock;
    @BindView(R.id.txt_real_address)
    TextView mTxtRealAddress;
    @BindView(R.id.waf_next)
    TextView mNext;

    private Unbinder unbinder;
    /**
     * Created on first use and reused for both licence dates.
     */
    private DatePickerPopup datePicker;
    /**
     * Tells onDatePicked which of the two licence dates the shared picker is filling.
     */
    private boolean beginDateSelected;
    /**
     * Created on first use and kept for later openings.
     */
    private AreaSelectPopup areaPopup;
    /**
     * The area level whose list was last asked of the host, so the answer reaches that level.
     */
    private int requestedAreaType;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_auth_base_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mUpImgBlock.setUpload(true);
        // The licence image counts as a required field, so every url change rechecks the Next
        // button.
        mUpImgBlock.setUrlChangeListener(url -> updateButtonEnable());
        UploadImgBlock uploadImgBlock = mUpImgBlock.getUploadImgBlock();
        uploadImgBlock.setSubTitle(" ");
        uploadImgBlock.setIconResId(R.drawable.ic_purchase_add);
        uploadImgBlock.setTitle("营业执照");
        return rootView;
    }

    @Override
    protected void loadData() {
        // Each setText fires the bound text watchers, so Next is re-evaluated as the form fills.
        // The dates are formatted for display, while walletInfo keeps them as yyyyMMdd or
        // FormUtils.LONG_TERM.
        mSettleUnitName.setText(walletInfo.getSettleUnitName());
        mCompanyName.setText(walletInfo.getCompanyName());
        mCompanyNameShort.setText(walletInfo.getCompanyNameShort());
        mLicenseAddress.setText(walletInfo.getLicenseAddress());
        mLicenseCode.setText(walletInfo.getLicenseCode());
        mLicenseBeginDate.setText(FormUtils.formatDate(walletInfo.getLicenseBeginDate()));
        mLicensePeriod.setText(FormUtils.formatDate(walletInfo.getLicensePeriod()));
        mBusiScope.setText(walletInfo.getBusiScope());
        mEdtBusinessAddress.setText(walletInfo.getBusinessAddress());
        mUpImgBlock.setImgUrl(walletInfo.getImgLicense());
        mTxtRealAddress.setText(walletInfo.getRealAddress());
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The uploaded licence image arrives here through the host.
     */
    @Override
    public void showNotice(String url) {
        mUpImgBlock.setImgUrl(url);
    }

    @Override
    public void showAreas(List<AreaBean> areas) {
        // Lists that arrive before the popup exists, or arrive as null, are dropped.
        if (areaPopup == null || areas == null) {
            return;
        }
        // Routed by requestedAreaType alone, so each answer is treated as belonging to the most
        // recent request.
        switch (requestedAreaType) {
            case AreaListReq.PROVINCE:
                areaPopup.addProvinces(areas);
                break;
            case AreaListReq.CITY:
                areaPopup.addCities(areas);
                break;
            case AreaListReq.DISTRIBUTE:
                areaPopup.addDistricts(areas);
                break;
        }
    }

    @OnClick({R.id.txt_begin_date, R.id.txt_end_date, R.id.txt_real_address})
    void click(View view) {
        switch (view.getId()) {
            case R.id.txt_begin_date:
                // Both dates first offer a choice between long-term and picking a date; choice 0
                // is long-term.
                FormUtils.showTipsDialog(requireActivity(), this::onBeginDateChosen);
                break;
            case R.id.txt_end_date:
                FormUtils.showTipsDialog(requireActivity(), this::onEndDateChosen);
                break;
            case R.id.txt_real_address:
                showAreaPopup();
                break;
        }
    }

    private void onBeginDateChosen(TipsDialog dialog, int i) {
        dialog.dismiss();
        // The shown end date is cleared first, which disables Next until an end is chosen again.
        // walletInfo's period is replaced only on the long-term path.
        mLicensePeriod.setText("");
        if (i == 0) {
            // A long-term start makes the licence long-term at both ends.
            walletInfo.setLicenseBeginDate(FormUtils.LONG_TERM);
            walletInfo.setLicensePeriod(FormUtils.LONG_TERM);
            mLicenseBeginDate.setText("长期有效");
            mLicensePeriod.setText("长期有效");
        } else {
            showDatePicker(true);
        }
    }

    private void onEndDateChosen(TipsDialog dialog, int i) {
        dialog.dismiss();
        if (i == 0) {
            // Only the end becomes long-term, and the start keeps its value.
            walletInfo.setLicensePeriod(FormUtils.LONG_TERM);
            mLicensePeriod.setText("长期有效");
        } else {
            showDatePicker(false);
        }
    }

    private void showDatePicker(boolean beginDate) {
        // Set before the picker opens, so that onDatePicked, which both dates share, writes to the
        // right one.
        this.beginDateSelected = beginDate;
        if (datePicker == null) {
            datePicker = new DatePickerPopup(requireActivity());
            datePicker.setOnDateSelectedListener(this::onDatePicked);
        }
        // Both stored values are passed, so FormUtils has the start and the end for whichever
        // field is being picked.
        FormUtils.showDatePicker(requireActivity(), datePicker, beginDate,
                walletInfo.getLicenseBeginDate(), walletInfo.getLicensePeriod());
    }

    private void onDatePicked(Date date) {
        // walletInfo stores the compact yyyyMMdd form, while the field shows the 年月日 form of the
        // same date.
        String dateText = DateUtils.format(date, "yyyyMMdd");
        String dateInputText = DateUtils.format(date, "yyyy年MM月dd日");
        if (beginDateSelected) {
            walletInfo.setLicenseBeginDate(dateText);
            mLicenseBeginDate.setText(dateInputText);
        } else {
            walletInfo.setLicensePeriod(dateText);
            mLicensePeriod.setText(dateInputText);
        }
    }

    /**
     * The popup asks for each level's list through the host, which answers in showAreas.
     */
    private void showAreaPopup() {
        // The popup and its callback are built once, and later taps reopen the same popup.
        if (areaPopup == null) {
            areaPopup = new AreaSelectPopup(requireActivity());
            areaPopup.setCallback(new AreaSelectPopup.AreaCallback() {
                @Override
                public void loadProvinces() {
                    // Provinces have no parent, so the parent id is null.
                    loadAreas(AreaListReq.PROVINCE, null);
                }

                @Override
                public void loadCities(AreaBean province) {
                    loadAreas(AreaListReq.CITY, province.getAreaID());
                }

                @Override
                public void loadDistricts(AreaBean city) {
                    loadAreas(AreaListReq.DISTRIBUTE, city.getAreaID());
                }

                @Override
                public String getName(AreaBean bean) {
                    return bean.getAreaName();
                }

                @Override
                public String getCode(AreaBean bean) {
                    return bean.getAreaID();
                }

                @Override
                public void onComplete(AreaBean... areas) {
                    // Expects at least three picks, in the order province, city, district; the
                    // codes are stored one for each level.
                    walletInfo.setProvinceCode(areas[0].getAreaID());
                    walletInfo.setCityCode(areas[1].getAreaID());
                    walletInfo.setDistrictCode(areas[2].getAreaID());
                    // The address joins the three names with no separator. Setting it on the text
                    // view fires the watcher for Next.
                    String address = areas[0].getAreaName() + areas[1].getAreaName() + areas[2].getAreaName();
                    walletInfo.setRealAddress(address);
                    mTxtRealAddress.setText(address);
                }
            });
        }
        // Shown at the bottom of the activity's decor view.
        areaPopup.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void loadAreas(int areaType, String parentId) {
        // Recorded before the request so showAreas can route the answer even if it comes back at
        // once.
        requestedAreaType = areaType;
        AreaListReq req = new AreaListReq();
        req.setAreaParentId(parentId);
        req.setAreaType(areaType);
        controller.loadAreaList(req);
    }

    /**
     * Bound to every text field and both date texts as well as the address text; the image url
     * listener calls it too.
     */
    @OnTextChanged({R.id.edt_group_name, R.id.edt_company_name, R.id.edt_short_company_name, R.id.edt_license_address,
            R.id.edt_license_code, R.id.txt_begin_date, R.id.txt_end_date, R.id.edt_busis_cope,
            R.id.edt_business_address, R.id.txt_real_address})
    void updateButtonEnable() {
        // All ten texts, trimmed, and the image url must be non-empty. For example, a name of only
        // spaces keeps Next disabled.
        mNext.setEnabled(!TextUtils.isEmpty(mSettleUnitName.getText().toString().trim())
                && !TextUtils.isEmpty(mCompanyName.getText().toString().trim())
                && !TextUtils.isEmpty(mCompanyNameShort.getText().toString().trim())
                && !TextUtils.isEmpty(mLicenseAddress.getText().toString().trim())
                && !TextUtils.isEmpty(mLicenseCode.getText().toString().trim())
                && !TextUtils.isEmpty(mLicenseBeginDate.getText().toString().trim())
                && !TextUtils.isEmpty(mLicensePeriod.getText().toString().trim())
                && !TextUtils.isEmpty(mBusiScope.getText().toString().trim())
                && !TextUtils.isEmpty(mEdtBusinessAddress.getText().toString().trim())
                && !TextUtils.isEmpty(mTxtRealAddress.getText().toString().trim())
                && !TextUtils.isEmpty(mUpImgBlock.getImageUrl()));
    }

    /**
     * Copies the typed fields, trimmed, and the licence image into walletInfo; the dates and the
     * area were stored when picked. No message for this step.
     */
    @Override
    public String getAccountNumber() {
        // Typed edits reach walletInfo only here, so this must run before walletInfo is submitted.
        walletInfo.setSettleUnitName(mSettleUnitName.getText().toString().trim());
        walletInfo.setCompanyName(mCompanyName.getText().toString().trim());
        walletInfo.setCompanyNameShort(mCompanyNameShort.getText().toString().trim());
        walletInfo.setLicenseAddress(mLicenseAddress.getText().toString().trim());
        walletInfo.setLicenseCode(mLicenseCode.getText().toString().trim());
        walletInfo.setBusiScope(mBusiScope.getText().toString().trim());
        walletInfo.setBusinessAddress(mEdtBusinessAddress.getText().toString().trim());
        walletInfo.setImgLicense(mUpImgBlock.getImageUrl());
        return null;
    }
}
