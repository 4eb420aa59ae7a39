/*
 * Screen for uploading an inspection record, where the user picks one cooperating supplier,
 * attaches up to five photos and may add a remark before submitting. The presenter loads the
 * supplier list when the screen is created and fills the picker through showCooperations. Each
 * photo returned by the picker is uploaded by the presenter, and the resulting URL comes back
 * through showError, which adds a thumbnail. updateOkEnabled enables submit only when there is at
 * least one photo and a supplier, and a successful submit ends the screen with RESULT_OK.
 */
package com.pelvatix.citymall.app.order.inspection.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.t.CooperationPresenter;
import com.pelvatix.citymall.app.order.t.CooperationView;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.supplier.CooperationResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.image.picker.ImagePickerUtils;
import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the same path that launch and launchForResult navigate to.
 */
@Route(path = "/activity/order/upload/inspection", extras = 1)
public class InspectionUploadActivity extends BaseLoadActivity implements CooperationView {

    @BindView(R.id.aiu_select_supplier)
    TextView mSelectSupplier;
    @BindView(R.id.aiu_upload_group)
    LinearLayout mUploadGroup;
    @BindView(R.id.aiu_length)
    TextView mRemarkLength;
    @BindView(R.id.aiu_ok)
    TextView mOk;
    @BindView(R.id.aiu_upload_img)
    UploadImgBlock mUploadImg;
    @BindView(R.id.aiu_remark)
    TextView mRemark;

    private CooperationPresenter presenter;
    /**
     * Built once, from the first non-empty supplier list; it stays null until then, and select
     * uses that to decide whether to reload.
     */
    private SelectTypePopup<ItemSelectBean> supplierPicker;
    /**
     * Supplier that ok submits: set to the first list entry when the picker is built, then
     * replaced by each later choice in the picker.
     */
    private ItemSelectBean selectedSupplier;
    /**
     * Uploaded photo URLs, kept in the same order as the thumbnails at the start of mUploadGroup;
     * removeImage depends on these positions matching.
     */
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_upload);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, so the bound views exist when presenter callbacks write to
        // them.
        initPresenter();
    }

    private void initPresenter() {
        presenter = InspectionUploadPresenterImpl.create();
        // attachView must come before start, because the observer created in start reads the
        // attached view.
        presenter.attachView(this);
        presenter.start();
    }

    @OnClick(R.id.aiu_select_supplier)
    public void select() {
        // With no picker, the supplier list was empty or has not loaded yet, so the tap requests
        // it again instead of showing anything.
        if (null != supplierPicker) {
            supplierPicker.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
        } else {
            presenter.start();
        }
    }

    @OnTextChanged(R.id.aiu_remark)
    public void textChanged(CharSequence sequence) {
        // Shows how many characters remain out of 200: a 35-character remark gives 165, and an
        // empty one gives 200.
        mRemarkLength.setText(String.valueOf(TextUtils.isEmpty(sequence) ? 200 : 200 - sequence.length()));
    }

    @Override
    public void showError(String url) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
        params.setMargins(0, 0, DensityUtils.dp2px(10), 0);
        ImgShowDelBlock child = new ImgShowDelBlock(this, url, params);
        // The index is imageUrls.size() taken before the URL is appended, so the thumbnail goes
        // right after the existing ones and its view index equals its list index.
        mUploadGroup.addView(child, imageUrls.size());
        // The delete listener captures the URL rather than a position, so removal still finds the
        // right entry after earlier photos are removed.
        child.setDeleteListener(view -> removeImage(url, view));
        imageUrls.add(url);
        mUploadImg.setSubTitle(imageUrls.size() + "/5");
        // At five photos the upload block is hidden, which stops further picking until removeImage
        // shows it again.
        if (5 == imageUrls.size()) {
            mUploadImg.setVisibility(View.GONE);
        }
        updateOkEnabled();
        child.setUrls(imageUrls);
    }

    @OnClick(R.id.aiu_ok)
    public void ok() {
        // Sends the selected supplier's value as the organisation id, its name, the photo URLs
        // joined by commas (two photos give "a,b") and the remark text.
        presenter.submitInspection(selectedSupplier.getValue(), selectedSupplier.getName(),
                TextUtils.join(",", imageUrls), mRemark.getText().toString());
    }

    @Override
    public void hideLoading4() {
        showToast("验货单上传成功");
        Intent intent = new Intent();
        intent.putExtra("result", "success");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only the first path of a picker result with request code 258; cancelled or empty
        // results are ignored.
        if (RESULT_OK == resultCode && null != data) {
            if (258 == requestCode) {
                List<String> result = ImagePickerUtils.obtainResult(data);
                if (!CollectionUtils.isEmpty(result)) {
                    presenter.queryCooperation(result.get(0));
                }
            }
        }
    }

    @Override
    public void showCooperations(List<CooperationResp> savedCooperations) {
        // Only the first non-empty list builds the picker; later calls and empty lists change
        // nothing.
        if (null == supplierPicker && !CollectionUtils.isEmpty(savedCooperations)) {
            List<ItemSelectBean> items = new ArrayList<>();
            for (CooperationResp resp : savedCooperations) {
                // Each item carries the group name for display and the group ID as its value,
                // which ok later submits.
                items.add(new ItemSelectBean(resp.getGroupName(), resp.getGroupID()));
            }
            supplierPicker = new SelectTypePopup<>(this);
            supplierPicker.setTitle("合作供应商");
            supplierPicker.setItems(items);
            supplierPicker.setSelectListener(this::onSupplierSelected);
            // The first supplier is preselected, so a choice exists without opening the picker.
            ItemSelectBean item = items.get(0);
            selectedSupplier = item;
            supplierPicker.setSelectedItem(item);
            mSelectSupplier.setText(item.getName());
        }
    }

    private void onSupplierSelected(ItemSelectBean item) {
        selectedSupplier = item;
        mSelectSupplier.setText(item.getName());
        updateOkEnabled();
    }

    private void removeImage(String url, View view) {
        // indexOf finds the first matching URL, and because thumbnails and URLs share positions,
        // that one index removes both.
        int index = imageUrls.indexOf(url);
        mUploadGroup.removeViewAt(index);
        imageUrls.remove(index);
        // Once below five photos, the upload block is shown again.
        mUploadImg.setVisibility(View.VISIBLE);
        mUploadImg.setSubTitle(imageUrls.size() + "/5");
        updateOkEnabled();
    }

    private void updateOkEnabled() {
        mOk.setEnabled(!CollectionUtils.isEmpty(imageUrls) && null != selectedSupplier);
    }

    public static void launch() {
        RouterUtils.navigate("/activity/order/upload/inspection");
    }

    public static void launchForResult(Activity activity, int requestCode) {
        RouterUtils.navigateForResult("/activity/order/upload/inspection", activity, requestCode);
    }


}
