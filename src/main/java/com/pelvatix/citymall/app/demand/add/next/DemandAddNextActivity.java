/*
 * Second step of a product-demand form: takes a partly filled DemandAddReq from the route extra,
 * lets the user add brand, price, producer, spec, pack method, place of origin, product images and
 * typed demand blocks, then submits it through DemandAddPresenter. An empty request id means a new
 * demand (createDemand); a non-empty id switches to edit mode, where fillForm copies stored values
 * into the views and the pickers preselect them. Picked images come back through onActivityResult,
 * the presenter uploads the file and calls addImage or setDemandContent, depending on whether
 * uploadImgBlock or currentIndex marks the target. On success a dialog posts a list-refresh event
 * and returns to the demand list.
 */
package com.pelvatix.citymall.app.demand.add.next;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.demand.DemandAddReq;
import com.pelvatix.citymall.bean.event.RefreshDemandList;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.wigdet.AreaSelectPopup2;
import com.pelvatix.citymall.wigdet.ImgShowDelBlock;
import com.pelvatix.citymall.wigdet.SelectTypePopup;
import com.pelvatix.citymall.wigdet.SuccessDialog;
import com.pelvatix.citymall.wigdet.UploadImgBlock;

import lib.common.base.utils.ClickUtils;
import lib.common.base.utils.CollectionUtils;
import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/demand/add/next", extras = 1)
public class DemandAddNextActivity extends BaseLoadActivity implements DemandAddView {
    @BindView(R.id.edt_productBrand)
    EditText mEdtProductBrand;
    @BindView(R.id.txt_placeCity)
    TextView mTxtPlaceCity;
    @BindView(R.id.edt_marketPrice)
    EditText mEdtMarketPrice;
    @BindView(R.id.txt_packMethod)
    TextView mTxtPackMethod;
    @BindView(R.id.edt_producer)
    EditText mEdtProducer;
    @BindView(R.id.img_upload)
    UploadImgBlock mImgUpload;
    /**
     * Holds the image thumbnails plus one trailing child that the counters leave out; addImage
     * inserts before that last child and subtracts one when counting images.
     */
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_new_need)
    LinearLayout mllNewNeed;
    @BindView(R.id.txt_commit)
    TextView mSubmit;
    @BindView(R.id.txt_add)
    TextView mAddNeed;
    @BindView(R.id.edt_market_spec)
    EditText mEdtSpec;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    /**
     * Each picker is built once on first use and reused on later opens.
     */
    private AreaSelectPopup2 cityPicker;
    private SelectTypePopup<ItemSelectBean> packMethodPicker;
    private SelectTypePopup<ItemSelectBean> demandTypePicker;
    /**
     * One bean is reused for every opening of the type picker; only its value matters, since the
     * matcher compares values.
     */
    private ItemSelectBean selectedDemandType;
    /**
     * The block at list index i was created with i captured in its listener, so list position and
     * getIndex agree as long as blocks are only appended.
     */
    private List<DemandExplainView> demandBlocks;

    private DemandAddPresenter presenter;
    /**
     * Non-null means the next uploaded image goes to the main image strip (target 1); onImgPick
     * clears it so the upload goes to the demand block at currentIndex (target 2).
     */
    private UploadImgBlock uploadImgBlock;
    /**
     * Index of the demand block that the type picker and block image uploads act on.
     */
    private int currentIndex;

    /**
     * Filled from the "parcelable" extra by ARouter.inject in onCreate; every form method reads or
     * writes it, so it must be set before fillForm runs.
     */
    @Autowired(name = "parcelable", required = true)
    DemandAddReq mReq;

    /**
     * The refresh event is posted before navigating so the list can reload; if the list screen is
     * already in the task, CLEAR_TOP with SINGLE_TOP reuses it and closes the screens above it.
     */
    private void navigateToDemandList(SuccessDialog dialog, int i) {
        EventBus.getDefault().post(new RefreshDemandList());
        ARouter.getInstance().build("/activity/user/demand/list").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        dialog.dismiss();
    }

    /**
     * In edit mode the city picker is seeded once, at creation, with the stored province, city and
     * their codes; later opens reuse the same popup.
     */
    private void showPlaceCityPicker() {
        if (this.cityPicker == null) {
            this.cityPicker = new AreaSelectPopup2(this);
            if (!TextUtils.isEmpty(this.mReq.getId())) {
                ShopInfoResp.ShopAreaDtoBean shopAreaDtoBean = new ShopInfoResp.ShopAreaDtoBean();
                shopAreaDtoBean.setShopProvince(this.mReq.getPlaceProvince());
                shopAreaDtoBean.setShopProvinceCode(this.mReq.getPlaceProvinceCode());
                shopAreaDtoBean.setShopCity(this.mReq.getPlaceCity());
                shopAreaDtoBean.setShopCityCode(this.mReq.getPlaceCityCode());
                this.cityPicker.restoreSelection(shopAreaDtoBean);
            }
            this.cityPicker.setAreaChosenListener(area -> onPlaceSelected(area));
        }
        this.cityPicker.showAtLocation(getWindow().getDecorView(), GravityCompat.END, 0, 0);
    }

    private void showPackMethodPicker() {
        if (this.packMethodPicker == null) {
            this.packMethodPicker = new SelectTypePopup<>(this);
            this.packMethodPicker.setTitle("选择包装方式");
            List<ItemSelectBean> items = new ArrayList<>();
            items.add(new ItemSelectBean("散装", String.valueOf(1)));
            items.add(new ItemSelectBean("包装", String.valueOf(0)));
            this.packMethodPicker.setItems(items);
            if (!TextUtils.isEmpty(this.mReq.getId())) {
                // Pack method is stored as its display name, so the preselection compares names:
                // "散装" selects position 0, and any other value, including an empty one, selects
                // position 1.
                this.packMethodPicker.setSelectedPosition(TextUtils.equals("散装", this.mReq.getPackMethod()) ? 0 : 1);
            }
            this.packMethodPicker.setSelectListener(itemSelectBean -> onPackMethodSelected(itemSelectBean));
        }
        this.packMethodPicker.showAtLocation(getWindow().getDecorView(), GravityCompat.END, 0, 0);
    }

    /**
     * str is the type value of the block that asked; it is written into the shared
     * selectedDemandType so the matcher, which compares only values, highlights that block's
     * current type, and refresh redraws the list before it is shown.
     */
    private void showDemandTypePicker(String str) {
        if (this.demandTypePicker == null) {
            this.demandTypePicker = new SelectTypePopup<>(this);
            this.demandTypePicker.setTitle("选择需求类型");
            List<ItemSelectBean> items = new ArrayList<>();
            items.add(new ItemSelectBean("商品外形", String.valueOf(1)));
            items.add(new ItemSelectBean("储存要求", String.valueOf(2)));
            items.add(new ItemSelectBean("分拣要求", String.valueOf(3)));
            items.add(new ItemSelectBean("配送要求", String.valueOf(4)));
            items.add(new ItemSelectBean("其他要求", String.valueOf(5)));
            this.demandTypePicker.setItems(items);
            this.demandTypePicker.setMatcher((itemSelectBean, itemSelectBean2) -> itemSelectBean != null && itemSelectBean2 != null && TextUtils.equals(itemSelectBean.getValue(), itemSelectBean2.getValue()));
            this.demandTypePicker.setSelectListener(itemSelectBean -> onDemandTypeSelected(itemSelectBean));
        }
        if (this.selectedDemandType == null) {
            this.selectedDemandType = new ItemSelectBean("", str);
        } else {
            this.selectedDemandType.setValue(str);
        }
        this.demandTypePicker.setSelectedItem(this.selectedDemandType);
        this.demandTypePicker.refresh();
        this.demandTypePicker.showAtLocation(getWindow().getDecorView(), GravityCompat.END, 0, 0);
    }

    /**
     * The dialog is not cancelable, so the only way out is its button, which runs
     * navigateToDemandList.
     */
    private void showSuccessDialog() {
        SuccessDialog.Builder builder = SuccessDialog.builder(this);
        builder.setTitleImage(R.drawable.ic_dialog_success);
        builder.setStateImage(R.drawable.ic_dialog_state_success);
        builder.setCancelable(false);
        builder.setMessageTitle("提交成功");
        builder.setMessage("您的商品需求已经提交给相应的供应商了\n请等待供应商回复");
        builder.setButton((dialog, i) -> navigateToDemandList(dialog, i), "好，我知道了");
        builder.create().show();
    }

    /**
     * Brand, price and producer are trimmed, while spec text is sent as typed; images go as one
     * comma-joined string, e.g. two thumbnails give "a.jpg,b.jpg". An empty id creates a new
     * demand, otherwise the existing one is updated.
     */
    private void commit() {
        this.mReq.setProductBrand(this.mEdtProductBrand.getText().toString().trim());
        this.mReq.setMarketPrice(this.mEdtMarketPrice.getText().toString().trim());
        this.mReq.setProducer(this.mEdtProducer.getText().toString().trim());
        this.mReq.setImgUrl(TextUtils.join(",", collectImgUrls()));
        this.mReq.setSpecContent(this.mEdtSpec.getText().toString());
        this.mReq.setDemandList(buildDemandList());
        if (TextUtils.isEmpty(this.mReq.getId())) {
            this.presenter.createDemand(this.mReq);
        } else {
            this.presenter.updateDemand(this.mReq);
        }
    }

    /**
     * Blocks whose type is empty are left out entirely, even if they have content or images; each
     * kept block's image URLs are comma-joined like the main image list.
     */
    private List<DemandAddReq.DemandBean> buildDemandList() {
        List<DemandAddReq.DemandBean> demands = new ArrayList<>();
        for (DemandExplainView demandExplainView : this.demandBlocks) {
            if (!TextUtils.isEmpty(demandExplainView.getType())) {
                DemandAddReq.DemandBean demandBean = new DemandAddReq.DemandBean();
                demandBean.setDemandContent(demandExplainView.getContent());
                demandBean.setDemandType(demandExplainView.getType());
                demandBean.setDemandUrl(TextUtils.join(",", demandExplainView.getImgUrls()));
                demands.add(demandBean);
            }
        }
        return demands;
    }

    /**
     * Reverse of the type picker's items: values "1" to "5" give the same names the picker shows,
     * and any other code gives an empty name.
     */
    private String getDemandTypeName(String str) {
        switch (str) {
            case "1":
                return "商品外形";
            case "2":
                return "储存要求";
            case "3":
                return "分拣要求";
            case "4":
                return "配送要求";
            case "5":
                return "其他要求";
            default:
                return "";
        }
    }

    /**
     * Only ImgShowDelBlock children with a non-empty URL are collected, in view order, so the
     * trailing child and empty thumbnails are skipped.
     */
    private List<String> collectImgUrls() {
        List<String> imgs = new ArrayList<>();
        if (this.mLlContent != null) {
            for (int i = 0; i < this.mLlContent.getChildCount(); i++) {
                View childAt = this.mLlContent.getChildAt(i);
                if (childAt instanceof ImgShowDelBlock) {
                    ImgShowDelBlock imgShowDelBlock = (ImgShowDelBlock) childAt;
                    if (!TextUtils.isEmpty(imgShowDelBlock.getImageUrl())) {
                        imgs.add(imgShowDelBlock.getImageUrl());
                    }
                }
            }
        }
        return imgs;
    }

    /**
     * Runs only in edit mode (non-empty id); stored images go through addImage so the counter and
     * the upload block's visibility update as they would for fresh uploads.
     */
    private void fillForm() {
        if (!TextUtils.isEmpty(this.mReq.getId())) {
            this.mTxtTitle.setText("编辑新品需求");
            this.mEdtProductBrand.setText(this.mReq.getProductBrand());
            this.mEdtMarketPrice.setText(this.mReq.getMarketPrice());
            this.mEdtProducer.setText(this.mReq.getProducer());
            this.mEdtSpec.setText(this.mReq.getSpecContent());
            this.mTxtPackMethod.setText(this.mReq.getPackMethod());
            if (!TextUtils.isEmpty(this.mReq.getPlaceProvince())) {
                // Shows province-city here, while a fresh pick in onPlaceSelected shows
                // province-city-district.
                this.mTxtPlaceCity.setText(String.format("%s-%s", this.mReq.getPlaceProvince(), this.mReq.getPlaceCity()));
            }
            if (!TextUtils.isEmpty(this.mReq.getImgUrl())) {
                for (String str : this.mReq.getImgUrl().split(",")) {
                    addImage(str);
                }
            }
            // Edit mode needs a non-null demand list. Block 0 already exists from initViews, so
            // addDemandBlock(0) reuses it and later indexes create new blocks; each gets its name
            // from getDemandTypeName, e.g. stored type "3" shows "分拣要求".
            for (int i = 0; i < this.mReq.getDemandList().size(); i++) {
                addDemandBlock(i);
                DemandExplainView demandExplainView = this.demandBlocks.get(i);
                DemandAddReq.DemandBean demandBean = this.mReq.getDemandList().get(i);
                ItemSelectBean itemSelectBean = new ItemSelectBean(getDemandTypeName(demandBean.getDemandType()), demandBean.getDemandType());
                demandExplainView.setSelectType(itemSelectBean.getValue(), itemSelectBean.getName(), itemSelectBean);
                demandExplainView.setContent(demandBean.getDemandContent());
                if (!TextUtils.isEmpty(demandBean.getDemandUrl())) {
                    demandExplainView.addImgs(Arrays.asList(demandBean.getDemandUrl().split(",")));
                }
            }
        }
    }

    private void addMarketPriceWatcher() {
        this.mEdtMarketPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Drops the last typed character when the text is no longer a valid price.
            @Override
            public void afterTextChanged(Editable editable) {
                // setText re-enters this watcher, so the check repeats on the shorter text until
                // it is valid or empty; the cursor is then moved to the end.
                if (editable.length() > 0 && !CollectionUtils.isValidPrice(editable.toString())) {
                    DemandAddNextActivity.this.mEdtMarketPrice.setText(editable.subSequence(0, editable.length() - 1));
                    DemandAddNextActivity.this.mEdtMarketPrice.setSelection(DemandAddNextActivity.this.mEdtMarketPrice.length());
                }
            }
        });
    }

    /**
     * Creates a block only when none exists at index i, so repeating an index does nothing; new
     * blocks are appended to both the layout and demandBlocks, so callers pass the next free
     * index.
     */
    private void addDemandBlock(final int i) {
        if (this.demandBlocks == null || this.demandBlocks.size() <= i || this.demandBlocks.get(i) == null) {
            DemandExplainView demandExplainView = new DemandExplainView(this, new DemandExplainView.ExplainListener() {
                @Override
                public void onImgPick(int i) {
                    // Clearing uploadImgBlock makes onActivityResult send the picked image to this
                    // block (target 2) rather than to the main strip.
                    DemandAddNextActivity.this.uploadImgBlock = null;
                    DemandAddNextActivity.this.currentIndex = i;
                }

                @Override
                public void onContentChanged(String content, String type) {
                    // Submit is enabled only when content and type are both empty or both set; it
                    // reflects the block that changed last, not all blocks.
                    DemandAddNextActivity.this.mSubmit.setEnabled(TextUtils.isEmpty(content) == TextUtils.isEmpty(type));
                }

                @Override
                public void onTypeChanged(String typeValue) {
                    DemandAddNextActivity.this.currentIndex = i;
                    DemandAddNextActivity.this.showDemandTypePicker(typeValue);
                }

                @Override
                public int getIndex() {
                    return i;
                }
            });
            if (this.demandBlocks == null) {
                this.demandBlocks = new ArrayList<>();
            }
            this.mllNewNeed.addView(demandExplainView);
            this.demandBlocks.add(demandExplainView);
        }
    }

    /**
     * Installs the upload listener, the first demand block and the price watcher; fillForm runs
     * after this, so stored prices also pass through the watcher.
     */
    private void initViews() {
        this.mImgUpload.setUploadImgListener(uploadImgBlock -> onUploadImgChanged(uploadImgBlock));
        addDemandBlock(0);
        addMarketPriceWatcher();
    }

    /**
     * Remembers the upload block so the next picked image is uploaded as a main product image
     * (target 1).
     */
    private boolean onUploadImgChanged(UploadImgBlock uploadImgBlock) {
        this.uploadImgBlock = uploadImgBlock;
        return false;
    }

    /**
     * The district is shown but not stored; only province and city names and codes go into the
     * request.
     */
    private void onPlaceSelected(ShopInfoResp.ShopAreaDtoBean shopAreaDtoBean) {
        this.mTxtPlaceCity.setText(String.format("%s-%s-%s", shopAreaDtoBean.getShopProvince(), shopAreaDtoBean.getShopCity(), shopAreaDtoBean.getShopDistrict()));
        this.mReq.setPlaceProvince(shopAreaDtoBean.getShopProvince());
        this.mReq.setPlaceProvinceCode(shopAreaDtoBean.getShopProvinceCode());
        this.mReq.setPlaceCity(shopAreaDtoBean.getShopCity());
        this.mReq.setPlaceCityCode(shopAreaDtoBean.getShopCityCode());
    }

    private void onPackMethodSelected(ItemSelectBean itemSelectBean) {
        this.mTxtPackMethod.setText(itemSelectBean.getName());
        this.mReq.setPackMethod(itemSelectBean.getName());
    }

    /**
     * Visibility and counter use the same rule as addImage: 5 children means 4 images and hides
     * the upload block (8 is View.GONE); after a deletion 4 children show it again (0 is
     * View.VISIBLE) with "3/4".
     */
    private void onImgDeleted(int i, View view) {
        this.mLlContent.removeViewAt(i);
        this.mImgUpload.setVisibility(this.mLlContent.getChildCount() == 5 ? 8 : 0);
        this.mImgUpload.setSubTitle(this.mLlContent.getChildCount() - 1 + "/4");
    }

    private void onDemandTypeSelected(ItemSelectBean itemSelectBean) {
        // Works on the block at currentIndex, which onImgPick and onTypeChanged set.
        ItemSelectBean itemSelectBean2 = (ItemSelectBean) this.demandBlocks.get(this.currentIndex).getSelectTypeBean();
        // The block's previous bean is re-enabled, then the chosen item is set on the block and
        // marked disabled.
        if (itemSelectBean2 != null) {
            itemSelectBean2.setEnable(true);
        }
        this.demandBlocks.get(this.currentIndex).setSelectType(itemSelectBean.getValue(), itemSelectBean.getName(), itemSelectBean);
        itemSelectBean.setEnable(false);
    }

    @Override
    public void showSubmitSuccess() {
        showSuccessDialog();
    }

    @Override
    public void addImage(String str) {
        // Inserts before the last child; e.g. with 3 images plus the trailing child (4 children)
        // the new thumbnail goes to index 3, then 5 children hide the upload block and the
        // subtitle reads "4/4".
        int childCount = this.mLlContent.getChildCount() - 1;
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(70), DensityUtils.dp2px(70));
        imgParams.setMargins(0, 0, DensityUtils.dp2px(10), 0);
        ImgShowDelBlock imgShowDelBlock = new ImgShowDelBlock(this, str, imgParams);
        // The index is looked up when delete is clicked rather than captured now, because earlier
        // deletions shift positions.
        imgShowDelBlock.setDeleteListener(view -> onImgDeleted(this.mLlContent.indexOfChild(imgShowDelBlock), view));
        this.mLlContent.addView(imgShowDelBlock, childCount);
        this.mImgUpload.setVisibility(this.mLlContent.getChildCount() == 5 ? 8 : 0);
        UploadImgBlock uploadImgBlock = this.mImgUpload;
        uploadImgBlock.setSubTitle((this.mLlContent.getChildCount() - 1) + "/4");
    }

    @Override
    public void setDemandContent(String str) {
        // Upload target 2: the URL is added to the demand block selected by currentIndex.
        this.demandBlocks.get(this.currentIndex).addImg(str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is RESULT_OK; only request code 258 is handled, and only the first returned path is
        // uploaded.
        if (resultCode == -1 && intent != null && requestCode == 258) {
            List<String> paths = ImagePickerUtils.getImagePaths(intent);
            if (!CollectionUtils.isEmpty(paths)) {
                // Target 1 (main strip) if an upload block registered itself last, else 2 (the
                // demand block at currentIndex).
                this.presenter.uploadImage(paths.get(0), this.uploadImgBlock != null ? 1 : 2);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Order matters: inject fills mReq, bind sets the views, attachView must come before any
        // presenter call, and initViews runs before fillForm.
        super.onCreate(bundle);
        setContentView(R.layout.activity_demand_add_next);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        this.presenter = DemandAddPresenter.newInstance();
        this.presenter.attachView(this);
        initViews();
        fillForm();
    }

    @OnClick({R.id.txt_placeCity, R.id.txt_packMethod, R.id.txt_commit, R.id.img_back, R.id.txt_add})
    public void onViewClicked(View view) {
        ClickUtils.onClick(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                return;
            case R.id.txt_add:
                // Appends at the next index; once 5 blocks exist the add button is hidden (8 is
                // View.GONE), e.g. the fourth click after the initial block makes the fifth and
                // hides it.
                addDemandBlock(this.demandBlocks.size());
                if (5 == this.demandBlocks.size()) {
                    this.mAddNeed.setVisibility(8);
                    return;
                }
                return;
            case R.id.txt_commit:
                commit();
                return;
            case R.id.txt_packMethod:
                showPackMethodPicker();
                return;
            case R.id.txt_placeCity:
                showPlaceCityPicker();
                return;
            default:
                return;
        }
    }
}
