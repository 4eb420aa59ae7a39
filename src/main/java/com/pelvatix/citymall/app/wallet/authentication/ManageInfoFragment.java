/*
 * Shows and edits the business-license part of a wallet application form, and keeps every choice
 * in the WalletInfo returned by the presenter. On initView the views are filled from that object,
 * and pickers, date dialogs and image blocks then write back into it as the user acts. Each change
 * to a watched text or image checks the form again through isInputValid and passes the result to
 * presenter.setSubmitEnabled. Image uploads rely on shared state: a block's select callback stores
 * that block in currentImgBlock, and onImageUploaded later sends the returned path to that block
 * and to the matching WalletInfo field. setPresenter must run before initView, because nearly
 * every method reads the presenter.
 */
package com.pelvatix.citymall.app.wallet.authentication;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLazyFragment;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.widget.ImageUploadHelper;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.UploadImgBlock;
import com.pelvatix.citymall.wigdet.ItemPickerPopup;

import java.util.Arrays;
import java.util.List;

/**
 * 经营信息
 */
public class ManageInfoFragment extends BaseLazyFragment implements WalletContract.ManageInfoView {

    @BindView(R.id.txt_busiPermission)
    TextView mBusiPermission;  //商户经营许可证免除，1:免除，0：不免除，展示文字 “无”、“有”
    @BindView(R.id.txt_begin_date)
    TextView mBeginDate;      //经营许可证有效期开始,"99991231"表示永久有效，“长期有效”
    @BindView(R.id.txt_end_date)
    TextView mEndDate;        //经营许可证有效期截止,"99991231"表示永久有效，“长期有效”
    @BindView(R.id.txt_title_begin_date)
    TextView mTitleBeginDate;
    @BindView(R.id.txt_title_end_date)
    TextView mTitleEndDate;
    @BindView(R.id.ll_img_permission)
    LinearLayout mLLImgPermission;

    @BindView(R.id.img_permission)
    ImgShowDelBlock mImgPermission;
    @BindView(R.id.img_busidoor)
    ImgShowDelBlock mImgBusiDoor;
    @BindView(R.id.img_busienv)
    ImgShowDelBlock mImgBusiEnv;
    private Unbinder unbinder;
    private WalletContract.ManageInfoPresenter presenter;
    /**
     * Holds the block chosen by the most recent select callback; onImageUploaded writes the
     * uploaded path to it, so it must be set before an upload finishes.
     */
    private ImgShowDelBlock currentImgBlock;
    /**
     * True when the pending date picker is for the begin date. It is set just before
     * showDatePicker and read by applyPickedDate when a date comes back.
     */
    private boolean pickingBeginDate;
    /**
     * Built on the first tap and reused afterwards, so its options, initial selection and listener
     * stay as they were at that moment.
     */
    private ItemPickerPopup<ItemSelectBean> permissionPicker;

    private ImageUploadHelper imgUploadHelper;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the root's layout attributes are not
        // resolved against container.
        return inflater.inflate(R.layout.fragment_wallet_manage_info, null);
    }

    @Override
    protected void initView() {
        bindImageClicks();
        // The watchers are attached before showWalletInfo sets the texts, so those setText calls
        // already run refreshSubmitState and the submit state matches the loaded data.
        watchInputChanges();
        showWalletInfo();
        // Runs after showWalletInfo so that the date and license-image views are shown or hidden
        // according to the loaded permission flag.
        updateDateVisibility();
    }

    public void setPresenter(WalletContract.ManageInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBankListLoaded(BankListBean data) {
    }

    @Override
    public void onAreaListLoaded(List<AreaBean> areaList) {
    }

    @Override
    public void onSubmitDone() {
    }

    /**
     * The path goes to both the image block and the WalletInfo field of whichever block was
     * selected last. If no block was selected, the path is dropped and the submit state is left
     * unchanged.
     */
    @Override
    public void onImageUploaded(String filePath) {
        WalletInfo info = presenter.getWalletInfo();
        if (currentImgBlock != null) {
            currentImgBlock.setImgUrl(filePath);
            if (currentImgBlock == mImgPermission) {
                info.setImgBusiPermission(filePath);
            } else if (currentImgBlock == mImgBusiDoor) {
                info.setImgBusiDoor(filePath);
            } else if (currentImgBlock == mImgBusiEnv) {
                info.setImgBusiEnv(filePath);
            }
            refreshSubmitState();
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @OnClick({R.id.txt_busiPermission, R.id.txt_begin_date, R.id.txt_end_date})
    public void onClick(View v) {

        // info is read once and captured by the lambdas below, so the picker keeps the WalletInfo
        // from the first tap.
        WalletInfo info = presenter.getWalletInfo();
        switch (v.getId()) {
            case R.id.txt_busiPermission:
                if (permissionPicker == null) {
                    permissionPicker = new ItemPickerPopup<>(getActivity());
                    permissionPicker.setData(permissionOptions());
                    permissionPicker.setSelected(info.getIsImgBusiPermission());
                    permissionPicker.setOnItemSelectListener(item -> onBusiPermissionSelected(info, item));
                }
                // The presenter object must be an Activity; the popup is anchored to the decor
                // view of its window, at the end edge.
                permissionPicker.showAtLocation(((Activity) presenter).getWindow().getDecorView(), Gravity.END, 0, 0);
                break;
            case R.id.txt_begin_date:
                // Dialog choice 0 means long-term validity; any other choice opens the date
                // picker, as handled in onBeginDateDialogResult.
                DateHelper.showDateTypeDialog(getActivity(), (dialog, which) -> onBeginDateDialogResult(info, dialog, which));
                break;
            case R.id.txt_end_date:
                DateHelper.showDateTypeDialog(getActivity(), (dialog, which) -> onEndDateDialogResult(info, dialog, which));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references; unbinder is set in onViewCreated, so that method must have
        // run first.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound view fields stay null until this call.
        unbinder = ButterKnife.bind(this, view);
    }

    //是否有经营许可证选择
    private void onBusiPermissionSelected(WalletInfo info, ItemSelectBean item) {
        // The option values are "0" (有) and "1" (无), so parseInt gives 0, which shows the date
        // fields and the license image, or 1, which hides them. A non-numeric value would throw
        // NumberFormatException.
        info.setIsImgBusiPermission(Integer.parseInt(item.getValue()));
        mBusiPermission.setText(item.getName());
        updateDateVisibility();
    }

    /**
     * Uses pickingBeginDate to decide where a picked date goes: the raw date into WalletInfo and
     * the display text into the matching view. That view's watcher then refreshes the submit
     * state.
     */
    private void applyPickedDate(WalletInfo info, String date, String text) {
        if (pickingBeginDate) {
            info.setBusiPermissionBeginDate(date);
            mBeginDate.setText(text);
        } else {
            info.setBusiPermissionEndDate(date);
            mEndDate.setText(text);
        }
    }

    /**
     * Select callback for the in-store image block; it only records which block the next upload
     * belongs to.
     */
    private void selectBusiEnvBlock(UploadImgBlock block) {
        currentImgBlock = mImgBusiEnv;
    }

    /**
     * title tells the picker whether it is picking the begin date (true) or the end date (false).
     * The current begin and end dates are passed along, and the presenter object must be a
     * BaseLoadActivity.
     */
    private void showDatePicker(boolean title) {
        WalletInfo info = presenter.getWalletInfo();

        DateHelper.showDatePickerWindow((BaseLoadActivity) presenter,
                imgUploadHelper,
                title,
                info.getBusiPermissionBeginDate(),
                info.getBusiPermissionEndDate(),
                (date, text) -> applyPickedDate(info, date, text));
    }

    /**
     * Clearing sets the field to an empty string, which isInputValid treats as missing, so submit
     * is disabled again.
     */
    private void clearBusiDoorImg(View view) {
        presenter.getWalletInfo().setImgBusiDoor("");
        refreshSubmitState();
    }

    //开始日期选择
    private void onBeginDateDialogResult(WalletInfo info, Dialog dialog, int which) {
        dialog.dismiss();
        // The end date is wiped first because a new begin date makes it stale. Choice 0 then sets
        // both dates to 99991231 and both texts to 长期有效; any other choice opens the begin-date
        // picker and leaves the end date empty until it is chosen.
        info.setBusiPermissionEndDate("");
        mEndDate.setText("");
        if (which == 0) {
            info.setBusiPermissionBeginDate("99991231");
            info.setBusiPermissionEndDate("99991231");
            mBeginDate.setText("长期有效");
            mEndDate.setText("长期有效");
        } else {
            pickingBeginDate = true;
            showDatePicker(true);
        }
    }

    //结束日期选择
    private void onEndDateDialogResult(WalletInfo info, Dialog dialog, int which) {
        dialog.dismiss();
        // Choice 0 sets only the end date to 99991231, and the begin date stays as it is.
        if (which == 0) {
            info.setBusiPermissionEndDate("99991231");
            mEndDate.setText("长期有效");
        } else {
            pickingBeginDate = false;
            showDatePicker(false);
        }
    }

    private void selectBusiDoorBlock(UploadImgBlock block) {
        currentImgBlock = mImgBusiDoor;
    }

    private void clearPermissionImg(View view) {
        presenter.getWalletInfo().setImgBusiPermission("");
        refreshSubmitState();
    }

    private void selectPermissionBlock(UploadImgBlock block) {
        currentImgBlock = mImgPermission;
    }

    private void bindImageClicks() {
        // Each block receives its hint text, a delete callback that clears its WalletInfo field,
        // and a select callback that marks it as the upload target.
        DateHelper.initImgBlock(mImgPermission,
                "点击上传许可证",
                this::clearPermissionImg,
                this::selectPermissionBlock);
        DateHelper.initImgBlock(mImgBusiDoor,
                "点击上传店铺门头图",
                this::clearBusiDoorImg,
                this::selectBusiDoorBlock);
        DateHelper.initImgBlock(mImgBusiEnv,
                "点击上传店内图",
                this::clearBusiEnvImg,
                this::selectBusiEnvBlock);
    }


    private void clearBusiEnvImg(View v) {
        presenter.getWalletInfo().setImgBusiEnv("");
        refreshSubmitState();
    }

    private void showWalletInfo() {

        WalletInfo info = presenter.getWalletInfo();

        // Value 0 shows 有 and any other value shows 无, the same mapping that permissionOptions
        // uses.
        mBusiPermission.setText(info.getIsImgBusiPermission() == 0 ? "有" : "无");
        // Dates pass through DateHelper.formatDate for display only; WalletInfo keeps the raw
        // string.
        mBeginDate.setText(DateHelper.formatDate(info.getBusiPermissionBeginDate()));
        mEndDate.setText(DateHelper.formatDate(info.getBusiPermissionEndDate()));

        mImgPermission.setImgUrl(info.getImgBusiPermission());
        mImgBusiDoor.setImgUrl(info.getImgBusiDoor());
        mImgBusiEnv.setImgUrl(info.getImgBusiEnv());

    }

    private void watchInputChanges() {
        // One watcher serves the permission text and both date texts. Only afterTextChanged acts,
        // so every setText call, including those from pickers and dialogs, triggers a new submit
        // check.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        };
        mBusiPermission.addTextChangedListener(textWatcher);
        mBeginDate.addTextChangedListener(textWatcher);
        mEndDate.addTextChangedListener(textWatcher);
    }

    private void refreshSubmitState() {
        presenter.setSubmitEnabled(isInputValid());
    }

    private boolean isInputValid() {
        WalletInfo info = presenter.getWalletInfo();
        // The door and in-store images are always required. When the flag is 1 (无) no dates are
        // needed; otherwise both dates must be non-empty. For example, flag 0 with begin 99991231
        // and an empty end date gives false.
        return !TextUtils.isEmpty(info.getImgBusiDoor())
                && !TextUtils.isEmpty(info.getImgBusiEnv())
                && (info.getIsImgBusiPermission() == 1
                || (!TextUtils.isEmpty(info.getBusiPermissionBeginDate())
                && !TextUtils.isEmpty(info.getBusiPermissionEndDate())));
    }

    private List<ItemSelectBean> permissionOptions() {
        // 有无许可证
        return Arrays.asList(new ItemSelectBean("有", "0"), new ItemSelectBean("无", "1"));
    }

    private void updateDateVisibility() {

        WalletInfo info = presenter.getWalletInfo();

        // Flag 0 (有) shows both date titles, both date texts and the license-image row; any other
        // value hides them with GONE, so they take up no space.
        mTitleBeginDate.setVisibility(info.getIsImgBusiPermission() == 0 ? View.VISIBLE : View.GONE);
        mTitleEndDate.setVisibility(info.getIsImgBusiPermission() == 0 ? View.VISIBLE : View.GONE);
        mBeginDate.setVisibility(info.getIsImgBusiPermission() == 0 ? View.VISIBLE : View.GONE);
        mEndDate.setVisibility(info.getIsImgBusiPermission() == 0 ? View.VISIBLE : View.GONE);
        mLLImgPermission.setVisibility(info.getIsImgBusiPermission() == 0 ? View.VISIBLE : View.GONE);
    }
}
