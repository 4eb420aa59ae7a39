/*
 * Creates a new shop, or shows an existing one for viewing or editing, depending on whether the
 * injected bundle carries a shop id. onCreate injects route extras, binds views, registers with
 * EventBus and attaches the presenter, all before initShopInfo, which either asks the presenter to
 * load the shop or seeds defaults. One ShopInfoResp in shopInfo collects the chosen values:
 * pickers, returned employee and map results, images and sticky stall lists write into it, and
 * showShopInfo swaps in loaded data. saveShop validates the form, copies the text fields into
 * shopInfo and hands it to the presenter, whose onSaveSuccess posts a refresh event and closes the
 * screen.
 */
package com.pelvatix.citymall.app.shopmanager.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.shopmanager.stall.StallManageActivity;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshShopManager;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.select.ItemSelectBean;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.common.PhotoUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.AreaSelectPopup2;
import com.pelvatix.citymall.wigdet.SelectTypePopup;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;
import lib.image.picker.ImagePickerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/user/shop/edit", extras = 1)
public class ShopManagerEditActivity extends BaseLoadActivity implements ShopManagerEditView {

    @BindView(R.id.txt_shopName)
    EditText mTxtShopName;
    @BindView(R.id.txt_shopPhone)
    EditText mTxtShopPhone;
    @BindView(R.id.txt_shopAdmin)
    EditText mTxtShopAdmin;
    @BindView(R.id.txt_shopAreaDto)
    TextView mTxtShopAreaDto;
    @BindView(R.id.txt_shopAddress)
    EditText mTxtShopAddress;
    @BindView(R.id.txt_gaoDe)
    TextView mTxtGaoDe;
    @BindView(R.id.txt_orgType)
    TextView mTxtOrgType;
    @BindView(R.id.txt_employee)
    TextView mTxtEmployee;
    @BindView(R.id.txt_isActive)
    TextView mTxtIsActive;
    @BindView(R.id.img_imagePath)
    GlideImageView mImgImagePath;

    /**
     * Set from the route's "bundle" extra during ARouter injection in onCreate. It is null when
     * the extra is absent, and initShopInfo treats that as add mode.
     */
    @Autowired(name = "bundle")
    Bundle bundle;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_save)
    TextView mTxtSave;
    @BindView(R.id.txt_stall)
    TextView mTxtStall;
    /**
     * Title labels of the six required fields. onCreate appends a coloured asterisk to each, and
     * they match the six inputs that saveShop checks.
     */
    @BindViews({R.id.txt_shopNameTitle,
            R.id.txt_shopPhoneTitle,
            R.id.txt_shopAdminTitle,
            R.id.txt_shopAreaDtoTitle,
            R.id.txt_shopAddressTitle,
            R.id.txt_gaoDeTitle})
    List<TextView> mRequestLabels;

    private AreaSelectPopup2 areaPopup;
    private SelectTypePopup<ItemSelectBean> orgTypePopup;
    private SelectTypePopup<ItemSelectBean> isActivePopup;
    /**
     * Working copy of the shop that is submitted on save. It starts empty, is recreated in add
     * mode and is replaced by the loaded object in showShopInfo.
     */
    private ShopInfoResp shopInfo = new ShopInfoResp();
    private ShopEditPresenter presenter;
    private Unbinder unbinder;

    /**
     * Empty or null means add mode. saveShop and onSaveSuccess test it with TextUtils.isEmpty,
     * which treats both cases alike.
     */
    String shopId;
    String source;
    /**
     * Request code for the map screen; onActivityResult matches results against it.
     */
    private static int mapRequestCode = 103;

    /**
     * Maps an org type code to its label. Only 1, 4, 15 and 16 have labels, and any other code
     * shows empty text. The picker offers only 15, 16 and 4, so 1 appears only on loaded shops.
     */
    private String getOrgTypeName(int orgType) {
        switch (orgType) {
            case 1:
                return "门店";
            case 4:
                return "配送中心";
            case 15:
                return "直营门店";
            case 16:
                return "加盟门店";
            default:
                return "";
        }
    }

    /**
     * Picks edit or add mode from the bundle. presenter must already be attached, because the edit
     * branch calls it.
     */
    private void initShopInfo() {
        // A null bundle gives "", and a bundle without "shopID" gives null. Both lead to add mode.
        shopId = (bundle == null) ? "" : bundle.getString("shopID");
        if (!TextUtils.isEmpty(shopId)) {
            source = bundle.getString("source");
            // The shop name becomes read-only and greyed out once the shop exists.
            mTxtShopName.setEnabled(false);
            mTxtShopName.setTextColor(ContextCompat.getColor(ShopManagerEditActivity.this, R.color.text_999));
            presenter.loadShopInfo(shopId);
            // source "2" opens the shop read-only
            if (TextUtils.equals(source, "2")) {
                mTxtTitle.setText("门店详情");
                mTxtSave.setVisibility(View.GONE);
                mTxtShopPhone.setEnabled(false);
                mTxtShopAdmin.setEnabled(false);
                // Passing null replaces the click listeners set at bind time, so these pickers no
                // longer open.
                mTxtShopAreaDto.setOnClickListener(null);
                mTxtShopAddress.setEnabled(false);
                mTxtGaoDe.setOnClickListener(null);
                mTxtOrgType.setOnClickListener(null);
                mTxtEmployee.setOnClickListener(null);
                mTxtIsActive.setOnClickListener(null);
            }
        } else {
            // New shops default to active (1) and org type 15. The org-type text is set to the
            // matching label, so the screen and shopInfo agree.
            shopInfo = new ShopInfoResp();
            shopInfo.setIsActive(1);
            mTxtTitle.setText("新增门店");
            mTxtOrgType.setText("直营门店");
            shopInfo.setOrgType(15);
        }
    }

    /**
     * Picker values are the strings "1" or "0", turned back into the int the shop object stores.
     */
    private void onIsActiveSelected(ItemSelectBean item) {
        mTxtIsActive.setText(item.getName());
        shopInfo.setIsActive(CollectionUtils.toInt(item.getValue()));
    }

    /**
     * Shows the area as province-city-district, for example "P-C-D". The bean is stored so that
     * saveShop's area check passes.
     */
    private void onAreaSelected(ShopInfoResp.ShopAreaDtoBean areaDto) {
        mTxtShopAreaDto.setText(String.format("%s-%s-%s",
                areaDto.getShopProvince(),
                areaDto.getShopCity(),
                areaDto.getShopDistrict()));
        shopInfo.setShopAreaDto(areaDto);
    }

    /**
     * Item values come from showOrgTypePicker as "15", "16" or "4" and are stored as ints.
     */
    private void onOrgTypeSelected(ItemSelectBean item) {
        mTxtOrgType.setText(item.getName());
        shopInfo.setOrgType(CollectionUtils.toInt(item.getValue()));
    }

    /**
     * Shows a toast for the first failed check, going top to bottom, or submits when every check
     * passes.
     */
    private void saveShop() {
        String message;
        // Text is trimmed before each check, so a name made only of spaces counts as empty. The
        // address must have at least 5 characters after trimming: "  ab  " trims to length 2 and
        // is rejected. The location needs both coordinates in shopInfo and non-empty location text
        // on screen.
        if (TextUtils.isEmpty(mTxtShopName.getText().toString().trim()))
            message = "请填写门店名称,20字以内";
        else if (TextUtils.isEmpty(mTxtShopPhone.getText().toString().trim()))
            message = "门店电话不能为空";
        else if (TextUtils.isEmpty(mTxtShopAdmin.getText().toString().trim()))
            message = "负责人不能为空";
        else if (shopInfo.getShopAreaDto() == null) message = "请选择所在地区";
        else if (TextUtils.isEmpty(mTxtShopAddress.getText().toString().trim()))
            message = "请填写详细地址,100符以内";
        else if (mTxtShopAddress.getText().toString().trim().length() < 5)
            message = "详细地址仅支持5-100个字符";
        else if (TextUtils.isEmpty(shopInfo.getLatGaoDe())
                ||
                TextUtils.isEmpty(mTxtGaoDe.getText().toString().trim())
                || TextUtils.isEmpty(shopInfo.getLonGaoDe()))
            message = "请选择门店定位信息";
        else {
            // Typed values reach shopInfo only here, after validation. Picker-backed values were
            // already written by their callbacks.
            shopInfo.setShopName(mTxtShopName.getText().toString().trim());
            shopInfo.setShopPhone(mTxtShopPhone.getText().toString().trim());
            shopInfo.setShopAdmin(mTxtShopAdmin.getText().toString().trim());
            shopInfo.setShopAddress(mTxtShopAddress.getText().toString().trim());
            // The location text on screen overwrites the address that the map result stored.
            shopInfo.setAddressGaoDe(mTxtGaoDe.getText().toString().trim());
            // With no shop id a new shop is saved; otherwise the existing shop goes through
            // switchShop.
            if (TextUtils.isEmpty(shopId)) {
                presenter.saveShop(shopInfo);
            } else {
                presenter.switchShop(shopInfo);
            }
            // Returns before the toast, because message is only assigned when a check fails.
            return;
        }
        showToast(message);
    }

    /**
     * The popup is built on first use and then reused, so its items and listener are set only
     * once.
     */
    private void showIsActivePicker() {
        if (isActivePopup == null) {
            isActivePopup = new SelectTypePopup<>(this);
            isActivePopup.setTitle("选择营业状态");
            List<ItemSelectBean> areaList = new ArrayList<>();
            // onIsActiveSelected reads these values "1" and "0" back as active and paused.
            areaList.add(new ItemSelectBean("正常营业", String.valueOf(1)));
            areaList.add(new ItemSelectBean("暂停营业", String.valueOf(0)));
            isActivePopup.setItems(areaList);
            isActivePopup.setSelectListener(this::onIsActiveSelected);
        }
        isActivePopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Lazily built and reused like the other pickers; the chosen area arrives in onAreaSelected.
     */
    private void showAreaPicker() {
        if (areaPopup == null) {
            areaPopup = new AreaSelectPopup2(this);
            areaPopup.setAreaChosenListener(this::onAreaSelected);
        }
        areaPopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    private void showOrgTypePicker() {
        if (orgTypePopup == null) {
            orgTypePopup = new SelectTypePopup<>(this);
            orgTypePopup.setTitle("选择门店属性");
            List<ItemSelectBean> areaList = new ArrayList<>();
            areaList.add(new ItemSelectBean("直营门店", String.valueOf(15)));
            areaList.add(new ItemSelectBean("加盟门店", String.valueOf(16)));
            areaList.add(new ItemSelectBean("配送中心", String.valueOf(4)));
            orgTypePopup.setItems(areaList);
            // Preselects the first item, org type 15, matching the add-mode default. This happens
            // only when the popup is first built, not from shopInfo.
            orgTypePopup.setSelectedItem(areaList.get(0));
            orgTypePopup.setSelectListener(this::onOrgTypeSelected);
        }
        orgTypePopup.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Opens employee selection with request code 101 and the current shopInfo. The chosen list
     * comes back through onActivityResult.
     */
    private void goToEmployeeSelect() {
        RouterUtils.navigateWithParcelableForResult("/activity/user/shop/edit/employee", this, 101, shopInfo);
    }

    /**
     * Called by the presenter with an image URL. It stores the URL in shopInfo so the next save
     * sends it, and shows the image.
     */
    @Override
    public void onImagePicked(String url) {
        shopInfo.setImagePath(url);
        mImgImagePath.setImageURL(url);
    }

    @Override
    public void onSaveSuccess() {
        // The toast wording depends on add or edit mode.
        showToast(TextUtils.isEmpty(shopId) ? "新增门店信息成功" : "更新门店信息成功");
        // Notifies RefreshShopManager subscribers before this screen finishes.
        EventBus.getDefault().post(new RefreshShopManager());
        finish();
    }

    /**
     * Handles three request codes. Each one needs RESULT_OK and a non-null Intent, so a cancelled
     * screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                // The employee and map screens return a ShopInfoResp under "REMARK". Only the
                // fields that screen owns are copied in.
                ShopInfoResp resp = data.getParcelableExtra("REMARK");
                if (resp == null) return;
                shopInfo.setEmployeeIdList(resp.getEmployeeIdList());
                // A null list counts as zero; for example, 3 ids show the selected-count text with
                // 3.
                int count = shopInfo.getEmployeeIdList() != null ? shopInfo.getEmployeeIdList().size() : 0;
                mTxtEmployee.setText(String.format(Locale.getDefault(), "已选%d位", count));
            } else if (requestCode == 258) {
                // picked image, upload the first one
                List<String> list = ImagePickerUtils.getResultPaths(data);
                if (CollectionUtils.isEmpty(list)) return;
                // Only the first picked path is handed to the presenter.
                presenter.uploadImage(list.get(0));
            } else if (requestCode == mapRequestCode) {
                ShopInfoResp resp = data.getParcelableExtra("REMARK");
                if (resp == null) return;
                // Copies the address text and both coordinates, which saveShop's location check
                // requires.
                shopInfo.setAddressGaoDe(resp.getAddressGaoDe());
                shopInfo.setLatGaoDe(resp.getLatGaoDe());
                shopInfo.setLonGaoDe(resp.getLonGaoDe());
                mTxtGaoDe.setText(resp.getAddressGaoDe());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager_edit);
        // Must come before initShopInfo, which reads bundle.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        // Views are bound first because registering delivers any stored sticky stall list to
        // onSubscribe straight away, and that method writes to mTxtStall.
        EventBus.getDefault().register(this);
        // Attached before initShopInfo, whose edit branch calls loadShopInfo.
        presenter = ShopEditPresenter.create();
        presenter.attachView(this);

        ViewCollections.run(mRequestLabels, (view, index) -> {
            // A one-character "*" span, coloured colorPrimary over range 0 to 1, is appended to
            // each required label.
            SpannableString span = new SpannableString("*");
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.colorPrimary)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.append(span);
        });
        initShopInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings and the EventBus registration taken in onCreate.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a stall list posted before this screen registered is still delivered on register.
     * Matching is by the List type alone, because element types are erased.
     */
    @Subscribe(sticky = true)
    public void onSubscribe(List<StallsBean> list) {
        shopInfo.setStallsList(list);
        // An empty or null list clears the text; otherwise the count is shown, for example 2.
        if (CollectionUtils.isEmpty(list)) {
            mTxtStall.setText("");
        } else {
            mTxtStall.setText(String.format("已设置 %s 个档口", list.size()));
        }
    }

    @OnClick({R.id.txt_shopAreaDto, R.id.txt_orgType, R.id.txt_employee,
            R.id.txt_isActive, R.id.img_imagePath, R.id.txt_save, R.id.txt_stall,
            R.id.img_back, R.id.txt_shopOpenTime, R.id.txt_gaoDe})
    public void onViewClicked(View view) {
        DensityUtils.handleClick(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_gaoDe:
                // The map picker opens only when the device's location setting is on; otherwise a
                // toast asks the user to enable it.
                if (CollectionUtils.isLocationEnabled(getContentResolver()))
                    RouterUtils.navigateWithParcelableForResult("/activity/user/shop/edit/map", this, mapRequestCode, shopInfo);
                else showToast("检测未开启定位功能，请先开启");
                break;
            case R.id.txt_stall:
                // Passes a new ArrayList copy of the stall list, or null when there is none.
                StallManageActivity.openStallList(CollectionUtils.isEmpty(shopInfo.getStallsList()) ? null : new ArrayList<>(shopInfo.getStallsList()));
                break;
            case R.id.img_imagePath:
                PhotoUtils.selectPhoto(this);
                break;
            case R.id.txt_save:
                saveShop();
                break;
            case R.id.txt_shopAreaDto:
                showAreaPicker();
                break;
            case R.id.txt_orgType:
                showOrgTypePicker();
                break;
            case R.id.txt_employee:
                goToEmployeeSelect();
                break;
            case R.id.txt_isActive:
                showIsActivePicker();
                break;
            default:
                break;
        }
    }

    @Override
    public void showShopInfo(ShopInfoResp shopInfoResp) {
        // Replaces shopInfo entirely, so later callbacks and saves work on the loaded object.
        shopInfo = shopInfoResp;

        mImgImagePath.setImageURL(shopInfoResp.getImagePath());
        mTxtShopName.setText(shopInfoResp.getShopName());
        mTxtShopPhone.setText(shopInfoResp.getShopPhone());
        mTxtShopAdmin.setText(shopInfoResp.getShopAdmin());
        ShopInfoResp.ShopAreaDtoBean areaDto = shopInfoResp.getShopAreaDto();
        // The area text stays unchanged when the loaded shop has no area.
        if (areaDto != null) {
            mTxtShopAreaDto.setText(String.format("%s-%s-%s",
                    areaDto.getShopProvince(),
                    areaDto.getShopCity(),
                    areaDto.getShopDistrict()));
        }
        mTxtShopAddress.setText(shopInfoResp.getShopAddress());
        mTxtGaoDe.setText(shopInfoResp.getAddressGaoDe());
        mTxtOrgType.setText(getOrgTypeName(shopInfoResp.getOrgType()));
        int size = shopInfoResp.getEmployeeIdList() != null ? shopInfoResp.getEmployeeIdList().size() : 0;
        // With no employees the text is cleared rather than showing a zero count.
        mTxtEmployee.setText(size == 0 ? null : String.format(Locale.getDefault(), "已选%d位", size));
        // Only 1 shows as active; any other value shows the paused label.
        mTxtIsActive.setText(shopInfoResp.getIsActive() == 1 ? "正常营业" : "暂停营业");
        // An empty stall list leaves the current stall text unchanged.
        if (!CollectionUtils.isEmpty(shopInfoResp.getStallsList()))
            mTxtStall.setText(String.format("已设置 %s 个档口", shopInfoResp.getStallsList().size()));
    }
}
