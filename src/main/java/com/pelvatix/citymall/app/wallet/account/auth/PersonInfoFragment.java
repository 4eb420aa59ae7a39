/*
 * Collects the legal-representative details: name, card type, ID number, validity begin and end,
 * phone, and front and back card images. `loadData` fills the fields from `walletInfo`, and
 * `getAccountNumber` copies the typed text and image URLs back. Before an upload,
 * `checkCardTypeSelected` blocks the upload until a card type is chosen and records the tapped
 * block as `currentBlock`. `showNotice` then sets the returned URL on that block and, for card
 * type 0, asks the controller for OCR. `showOcrImage` fills the fields for the same block. The
 * next button is enabled only when every field and both images are filled, rechecked on each text
 * or URL change.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.app.Activity;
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
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.TipsDialog;
import com.pelvatix.citymall.base.widget.DatePickerPopup;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.common.base.utils.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * <p>描述：法人信息</p>
 */
public class PersonInfoFragment extends BaseAuthFragment {

    @BindView(R.id.edt_lpName)
    EditText mLpName;
    @BindView(R.id.txt_lpCardType)
    TextView mLpCardType;
    @BindView(R.id.edt_lpIDCardNo)
    EditText mLpIDCardNo;
    @BindView(R.id.txt_lp_begin_date)
    TextView mLpBeginDate;
    @BindView(R.id.txt_lp_end_date)
    TextView mLpEndDate;
    @BindView(R.id.edt_lpPhone)
    EditText mLpPhone;
    @BindView(R.id.img_card_front)
    ImgShowDelBlock mImgCardFront;
    @BindView(R.id.img_card_back)
    ImgShowDelBlock mImgCardBack;
    @BindView(R.id.waf_next)
    TextView mNext;

    @BindViews({R.id.img_card_front, R.id.img_card_back})
    List<ImgShowDelBlock> mBlocks;

    private Unbinder unbinder;
    /**
     * Tells `onDatePicked` whether the shared date picker's result goes to the begin or the end
     * date.
     */
    private boolean beginDateSelected;
    /**
     * Created on first use in `showDatePicker` and reused afterwards.
     */
    private DatePickerPopup datePicker;
    /**
     * Created on first use in `showCardTypePicker` and reused afterwards.
     */
    private SelectTypePopup<ItemSelectBean> cardTypePicker;
    /**
     * Set by `checkCardTypeSelected` just before an upload, read by `showNotice` and
     * `showOcrImage`, and cleared in `onDestroyView`.
     */
    private ImgShowDelBlock currentBlock;

    @Override
    public void showNotice(String url) {
        // Relies on `checkCardTypeSelected` having recorded the block; the URL goes to whichever
        // block was tapped last.
        currentBlock.setImgUrl(url);
        if (walletInfo.getLpCardType() == 0) {
            // OCR is requested only when the card type is 0. The side sent is 1 for the front
            // block and 2 for any other block.
            controller.ocrImage(currentBlock == mImgCardFront ? 1 : 2, url);
        }
    }

    @Override
    public void showOcrImage(OcrImageResp ocrImageResp) {
        // The OCR result is routed by `currentBlock`; if it is neither block, the result is
        // ignored.
        if (currentBlock == mImgCardFront) {
            OcrImageResp.ImgLPIDCardFrontBean bean = JsonUtils.fromJson(ocrImageResp.getImgLPIDCardFront(), OcrImageResp.ImgLPIDCardFrontBean.class);
            mLpName.setText(bean.getName());
            mLpIDCardNo.setText(bean.getNum());
        } else if (currentBlock == mImgCardBack) {
            OcrImageResp.ImgLPIDCardBackBean bean = JsonUtils.fromJson(ocrImageResp.getImgLPIDCardBack(), OcrImageResp.ImgLPIDCardBackBean.class);
            // Back-side dates are both shown formatted and stored raw in `walletInfo`. Name and
            // number from the front side only go into the text fields, and reach `walletInfo`
            // through `getAccountNumber`.
            mLpBeginDate.setText(FormUtils.formatDate(bean.getStart_date()));
            mLpEndDate.setText(FormUtils.formatDate(bean.getEnd_date()));
            walletInfo.setLpIDCardPeriodBeginDate(bean.getStart_date());
            walletInfo.setLpIDCardPeriod(bean.getEnd_date());
        }
    }

    @Override
    protected void loadData() {
        mLpName.setText(walletInfo.getLpName());
        // The card type is shown by name via `FormUtils`, while `walletInfo` keeps the numeric
        // value.
        mLpCardType.setText(FormUtils.getCardTypeName(walletInfo.getLpCardType()));
        mLpIDCardNo.setText(walletInfo.getLpIDCardNo());
        mLpBeginDate.setText(FormUtils.formatDate(walletInfo.getLpIDCardPeriodBeginDate()));
        mLpEndDate.setText(FormUtils.formatDate(walletInfo.getLpIDCardPeriod()));
        mLpPhone.setText(walletInfo.getLpPhone());
        mImgCardFront.setImgUrl(walletInfo.getImgLPIDCardFront());
        mImgCardBack.setImgUrl(walletInfo.getImgLPIDCardBack());
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet_auth_person_info, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must run after binding, because it iterates `mBlocks`, which the binding fills.
        setupUploadBlocks();
        return rootView;
    }

    private void setupUploadBlocks() {
        // Both blocks get identical setup. Each block's view tag becomes its upload title, so each
        // block must carry a tag.
        ViewCollections.run(mBlocks, (block, index) -> {
            block.setUpload(true);
            block.setUrlChangeListener(url -> {
                onUrlChanged(url);
            });
            UploadImgBlock uploadImgBlock = block.getUploadImgBlock();
            uploadImgBlock.setSubTitle(" ");
            uploadImgBlock.setIconResId(R.drawable.ic_purchase_add);
            uploadImgBlock.setTitle(block.getTag().toString());
            // The listener gets `true` when no card type is chosen (after a toast), and `false`
            // once `currentBlock` has been recorded.
            uploadImgBlock.setUploadImgListener((View) -> {
                return checkCardTypeSelected(View);
            });
        });
    }

    private boolean checkCardTypeSelected(UploadImgBlock View) {
        // A card type of -1 is treated as not chosen yet.
        if (walletInfo.getLpCardType() == -1) {
            showToast("请选择法人证件类型");
            return true;
        }
        // The upload block's direct parent is cast to `ImgShowDelBlock`, so each upload block must
        // sit directly inside one.
        currentBlock = (ImgShowDelBlock) View.getParent();
        return false;
    }

    /**
     * The URL itself is unused; any image change just rechecks whether the next button may be
     * enabled.
     */
    private void onUrlChanged(String url) {
        updateButtonEnable();
    }

    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_lpCardType: //法人证件类型
                showCardTypePicker();
                break;
            case R.id.txt_lp_begin_date: //证件有效期开始时间
                // The tips dialog's option 0 means long-term validity; any other option opens the
                // date picker.
                FormUtils.showTipsDialog(getActivity(), (dialog, i) -> {
                    onBeginDateChosen(dialog, i);
                });
                break;
            case R.id.txt_lp_end_date: //证件有效期结束时间
                FormUtils.showTipsDialog(getActivity(), (dialog, i) -> {
                    onEndDateChosen(dialog, i);
                });
                break;
        }
    }

    private void onBeginDateChosen(TipsDialog dialog, int i) {
        dialog.dismiss();
        // The end date is cleared first, so a new begin date never sits beside a stale end date.
        mLpEndDate.setText("");
        if (i == 0) {
            // Long-term validity stores "99991231" for both begin and end, and shows the long-term
            // label in both fields.
            walletInfo.setLpIDCardPeriodBeginDate("99991231");
            walletInfo.setLpIDCardPeriod("99991231");
            mLpBeginDate.setText("长期有效");
            mLpEndDate.setText("长期有效");
        } else {
            showDatePicker(true);
        }
    }

    private void onEndDateChosen(TipsDialog dialog, int i) {
        dialog.dismiss();
        if (i == 0) {
            // Unlike the begin-date path, only the end date becomes "99991231"; the begin date is
            // kept.
            walletInfo.setLpIDCardPeriod("99991231");
            mLpEndDate.setText("长期有效");
        } else {
            showDatePicker(false);
        }
    }

    private void showCardTypePicker() {
        // The picker's selected position is set from the card type only when the popup is first
        // built; later openings keep whatever the popup last held.
        if (cardTypePicker == null) {
            cardTypePicker = new SelectTypePopup<>(requireActivity());
            cardTypePicker.setTitle(mLpCardType.getHint().toString());
            cardTypePicker.setItems(FormUtils.getCardTypeItems());
            cardTypePicker.setSelectedPosition(toCardTypeIndex(walletInfo.getLpCardType()));
            cardTypePicker.setSelectListener(itemSelectBean -> {
                onCardTypeSelected(itemSelectBean);
            });
        }
        cardTypePicker.showAtLocation(requireActivity().getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Maps a card type value to its picker position. 0, 2, 3 and 4 keep their value, 9 maps to 1,
     * and anything else, such as -1, gives -1.
     */
    private int toCardTypeIndex(int lpCardType) {
        if (lpCardType == 0) {
            return 0;
        } else if (lpCardType == 2) {
            return 2;
        } else if (lpCardType == 3) {
            return 3;
        } else if (lpCardType == 4) {
            return 4;
        } else if (lpCardType == 9) {
            return 1;
        }
        return -1;
    }

    private void onCardTypeSelected(ItemSelectBean itemSelectBean) {
        mLpCardType.setText(itemSelectBean.getName());
        // The item value is parsed as an int; a non-numeric value throws `NumberFormatException`.
        walletInfo.setLpCardType(Integer.parseInt(itemSelectBean.getValue()));
    }

    private void showDatePicker(boolean beginDate) {
        // Must be set before the picker can return a date, because `onDatePicked` reads it to
        // choose the field.
        this.beginDateSelected = beginDate;
        if (datePicker == null) {
            datePicker = new DatePickerPopup(requireActivity());
            datePicker.setOnDateSelectedListener(date -> {
                onDatePicked(date);
            });
        }
        // The date limits passed come from the business-license begin date and period in
        // `controller.getWalletInfo()`.
        FormUtils.showDatePicker((Activity) getContext(), datePicker, beginDate,
                controller.getWalletInfo().getLicenseBeginDate(), controller.getWalletInfo().getLicensePeriod());
    }

    private void onDatePicked(Date date) {
        // The stored form is eight digits (year, month, day), the same shape as the "99991231"
        // long-term value; the field shows the Chinese year-month-day form.
        String dateText = DateUtils.format(date, "yyyyMMdd");
        String dateInputText = DateUtils.format(date, "yyyy年MM月dd日"); //设置给输入框的格式
        if (beginDateSelected) {
            walletInfo.setLpIDCardPeriodBeginDate(dateText);
            mLpBeginDate.setText(dateInputText);
        } else {
            walletInfo.setLpIDCardPeriod(dateText);
            mLpEndDate.setText(dateInputText);
        }
    }

    @Override
    public void onDestroyView() {
        // Dropped so the fragment does not keep a block view after its view is destroyed.
        currentBlock = null;
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getAccountNumber() {
        // Text fields are trimmed before being stored; image URLs are copied as the blocks hold
        // them.
        walletInfo.setLpName(mLpName.getText().toString().trim());
        walletInfo.setLpIDCardNo(mLpIDCardNo.getText().toString().trim());
        walletInfo.setLpPhone(mLpPhone.getText().toString().trim());
        walletInfo.setImgLPIDCardFront(mImgCardFront.getImageUrl());
        walletInfo.setImgLPIDCardBack(mImgCardBack.getImageUrl());
        return null;
    }

    /**
     * Bound to text changes on all six text views, and also called from `onUrlChanged` when an
     * image changes.
     */
    @OnTextChanged({R.id.edt_lpName, R.id.txt_lpCardType, R.id.edt_lpIDCardNo, R.id.txt_lp_begin_date, R.id.txt_lp_end_date, R.id.edt_lpPhone})
    void updateButtonEnable() {
        // Every text field must be non-empty after trimming, and both image URLs must be
        // non-empty. A whitespace-only phone keeps the button disabled, while the long-term label
        // counts as a filled date.
        mNext.setEnabled(!TextUtils.isEmpty(mLpName.getText().toString().trim())
                && !TextUtils.isEmpty(mLpCardType.getText().toString().trim())
                && !TextUtils.isEmpty(mLpIDCardNo.getText().toString().trim())
                && !TextUtils.isEmpty(mLpBeginDate.getText().toString().trim())
                && !TextUtils.isEmpty(mLpEndDate.getText().toString().trim())
                && !TextUtils.isEmpty(mLpPhone.getText().toString().trim())
                && !TextUtils.isEmpty(mImgCardFront.getImageUrl())
                && !TextUtils.isEmpty(mImgCardBack.getImageUrl()));
    }
}
