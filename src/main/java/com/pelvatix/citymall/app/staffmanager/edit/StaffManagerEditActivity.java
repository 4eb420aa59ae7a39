/*
 * Screen for adding a staff member or editing an existing one. When launched with an employee id,
 * it asks the presenter to load the record, hides the password row and locks the phone field.
 * Otherwise it starts from an empty StaffInfoResp. Role and shop choices come back through
 * onActivityResult and are written into the shared staffInfo object. A picked image is uploaded by
 * the presenter, which calls showEmployeeImage with the result. On save, the form is validated and
 * copied into staffInfo, then sent as an add or an update; onSaveSuccess posts a
 * RefreshStaffManager event and closes the screen.
 */
package com.pelvatix.citymall.app.staffmanager.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.event.RefreshStaffManager;
import com.pelvatix.citymall.bean.shop.SelectShopResp;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.image.picker.ImagePickerUtils;
import lib.common.base.utils.CollectionUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/user/staff/edit", extras = 1)
public class StaffManagerEditActivity extends BaseLoadActivity implements StaffManagerEditView {

    /**
     * Empty or null means add mode and non-empty means edit mode; the same test is repeated in
     * onCreate, checkAndSave and onSaveSuccess.
     */
    @Autowired(name = "object")
    String employeeId;

    private StaffManagerEditPresenter presenter;

    /**
     * Request code for the role picker, matched against requestCode in onActivityResult.
     */
    private static int roleRequestCode = 103;

    public static boolean isValidEmail(String email) {
        boolean isValid = false;
        try {
            String expression = "^[A-Za-z0-9\\u4e00-\\u9fa5_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
            CharSequence inputStr = email;
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        } catch (Exception ignore) {
        }
        return isValid;
    }

    /**
     * Holds the form state that is sent on save. In add mode it is created in onCreate. In edit
     * mode it stays null until showStaffInfo delivers the loaded record, so picker results that
     * arrive earlier are dropped.
     */
    private StaffInfoResp staffInfo;

    @BindView(R.id.img_employeeImg)
    GlideImageView mImgImagePath;

    @BindView(R.id.txt_roles)
    TextView mTxtRoles;
    @BindView(R.id.txt_shopAccount)
    TextView mTxtShopAccount;

    @BindView(R.id.txt_employeeName)
    EditText mTxtEmployeeName;

    @BindView(R.id.txt_employeeCode)
    EditText mTxtEmployeeCode;

    @BindView(R.id.txt_loginPhone)
    EditText mTxtLoginPhone;

    @BindView(R.id.rl_loginPWD)
    RelativeLayout mRlPWD;

    @BindView(R.id.txt_loginPWD)
    EditText mTxtLoginPWD;

    @BindView(R.id.txt_email)
    EditText mTxtEmail;

    @BindView(R.id.txt_title)
    TextView mTxtTitle;

    /**
     * Labels of the required fields, each of which gets a coloured asterisk appended in onCreate.
     */
    @BindViews({R.id.txt_employeeNameTitle, R.id.txt_loginPhoneTitle, R.id.txt_loginPWDTitle, R.id.txt_rolesTitle, R.id.txt_shopAccountTitle})
    List<TextView> mRequestLabels;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_manager_edit);
        // Must run before employeeId is read below; without it employeeId stays null and the
        // screen always opens in add mode.
        ARouter.getInstance().inject(this);
        // Binds the view fields, so it has to come before any view is touched.
        ButterKnife.bind(this);
        presenter = StaffManagerEditPresenter.create();
        // Must precede loadStaffInfo, because every presenter request calls back into the attached
        // view.
        presenter.attachView(this);

        ViewCollections.run(mRequestLabels, (view, index) -> {
            SpannableString star = new SpannableString("*");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
            // The span runs from 0 to 1, so it covers the single asterisk character and nothing of
            // the label text.
            star.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.append(star);
        });

        if (!TextUtils.isEmpty(employeeId)) {
            presenter.loadStaffInfo(employeeId);
            // The password row is hidden in edit mode because checkAndSave only reads and sends
            // the password when adding.
            mRlPWD.setVisibility(View.GONE);
            mTxtLoginPhone.setEnabled(false);
            mTxtLoginPhone.setTextColor(ContextCompat.getColor(this, R.color.text_999));
            mTxtTitle.setText("编辑员工信息");
        } else {
            staffInfo = new StaffInfoResp();
        }
    }

    @OnClick({R.id.img_back, R.id.img_employeeImg, R.id.txt_roles, R.id.txt_shopAccount, R.id.txt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_employeeImg:
                DensityUtils.openImagePicker(StaffManagerEditActivity.this);
                break;
            case R.id.txt_roles:
                // Sends the current staffInfo to the role picker; the result comes back under the
                // "REMARK" extra with roleRequestCode.
                RouterUtils.navigateWithParcelableForResult("/activity/user/staff/edit/role", this, roleRequestCode, staffInfo);
                break;
            case R.id.txt_shopAccount:
                // The shop picker uses the literal code 101, which onActivityResult checks for.
                RouterUtils.navigateWithParcelableForResult("/activity/user/staff/edit/shop", this, 101, staffInfo);
                break;
            case R.id.txt_save:
                checkAndSave();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 101) {
                StaffInfoResp shopList = data.getParcelableExtra("REMARK");
                if (shopList == null || staffInfo == null) {
                    return;
                }
                staffInfo.setShops(shopList.getShops());
                // Keeps both the list and its JSON copy in employeeShop, because showStaffInfo
                // rebuilds the list from that JSON. For example, 3 shops label the field with a
                // count of 3; an empty list clears the label, which checkAndSave then rejects.
                staffInfo.setEmployeeShop(JsonUtils.toJson(shopList.getShops()));
                if (!CollectionUtils.isEmpty(shopList.getShops())) {
                    mTxtShopAccount.setText(String.format(Locale.getDefault(), "已负责%d个门店", shopList.getShops().size()));
                } else {
                    mTxtShopAccount.setText("");
                }
            } else if (requestCode == 258) {
                // result of the image picker
                List<String> images = ImagePickerUtils.getSelectedImages(data);
                if (!CollectionUtils.isEmpty(images)) {
                    // Only the first selected image is uploaded; the uploaded path comes back
                    // through showEmployeeImage.
                    presenter.uploadImage(images.get(0));
                }
            } else if (requestCode == roleRequestCode) {
                StaffInfoResp roleData = data.getParcelableExtra("REMARK");
                if (roleData == null || staffInfo == null) {
                    return;
                }
                staffInfo.setRoles(roleData.getRoles());
                if (!CollectionUtils.isEmpty(roleData.getRoles())) {
                    // One role shows its name and several show a count; for example, 2 roles
                    // produce the count text with 2. No roles clears the label.
                    if (roleData.getRoles().size() == 1) {
                        mTxtRoles.setText(roleData.getRoles().get(0).getRoleName());
                    } else {
                        mTxtRoles.setText(String.format(Locale.getDefault(), "已选择%d个岗位", roleData.getRoles().size()));
                    }
                } else {
                    mTxtRoles.setText("");
                }
            }
        }
    }

    @Override
    public void showStaffInfo(StaffInfoResp data) {
        // Replaces staffInfo with the loaded record, so later picker results and the save edit
        // this object.
        staffInfo = data;
        mImgImagePath.setImageURL(data.getEmployeeImg());
        mTxtEmployeeCode.setText(data.getEmployeeCode());
        mTxtEmployeeName.setText(data.getEmployeeName());
        mTxtLoginPhone.setText(data.getLoginPhone());
        mTxtEmail.setText(data.getEmail());
        if (!CollectionUtils.isEmpty(data.getRoles())) {
            if (data.getRoles().size() == 1) {
                mTxtRoles.setText(data.getRoles().get(0).getRoleName());
            } else {
                mTxtRoles.setText(String.format(Locale.getDefault(), "已选择%d个岗位", data.getRoles().size()));
            }
        }
        // The shop list is parsed from the employeeShop JSON string and attached to staffInfo, so
        // the shop picker receives it.
        List<SelectShopResp> shopList = JsonUtils.parseArray(data.getEmployeeShop(), SelectShopResp.class);
        staffInfo.setShops(shopList);
        if (!CollectionUtils.isEmpty(shopList)) {
            mTxtShopAccount.setText(String.format(Locale.getDefault(), "已负责%d个门店", shopList.size()));
        } else {
            mTxtShopAccount.setText("");
        }
    }

    @Override
    public void showEmployeeImage(String imagePath) {
        staffInfo.setEmployeeImg(imagePath);
        mImgImagePath.setImageURL(imagePath);
    }

    private void checkAndSave() {
        // The checks run in order and only the first failure is reported; msg stays empty only if
        // every check passes.
        String msg = "";
        if (TextUtils.isEmpty(mTxtEmployeeName.getText().toString().trim())) {
            msg = "员工姓名不能为空";
        } else if (TextUtils.isEmpty(mTxtLoginPhone.getText().toString().trim())) {
            msg = "手机号码不能为空";
        } else if (!CollectionUtils.isValidPhone(mTxtLoginPhone.getText().toString().trim())) {
            msg = "手机号码格式不正确";
        } else if (TextUtils.isEmpty(employeeId) && TextUtils.isEmpty(mTxtLoginPWD.getText().toString().trim())) {
            msg = "登录密码不能为空";
        } else if (TextUtils.isEmpty(mTxtRoles.getText().toString().trim())) {
            msg = "员工岗位不能为空";
        } else if (TextUtils.isEmpty(mTxtShopAccount.getText().toString().trim())) {
            msg = "负责门店不能为空";
        }

        if (TextUtils.isEmpty(msg)) {
            if (TextUtils.isEmpty(employeeId)) {
                staffInfo.setLoginPWD(mTxtLoginPWD.getText().toString().trim());
            }
            // Trimmed form values are copied into staffInfo just before sending; the employee code
            // and email may be empty.
            staffInfo.setEmployeeCode(mTxtEmployeeCode.getText().toString().trim());
            staffInfo.setEmployeeName(mTxtEmployeeName.getText().toString().trim());
            staffInfo.setLoginPhone(mTxtLoginPhone.getText().toString().trim());
            staffInfo.setEmail(mTxtEmail.getText().toString().trim());
            if (TextUtils.isEmpty(employeeId)) {
                presenter.addStaff(staffInfo);
            } else {
                presenter.updateStaff(staffInfo);
            }
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onSaveSuccess() {
        showToast(TextUtils.isEmpty(employeeId) ? "新增员工信息成功" : "更新员工信息成功");
        // Subscribers to RefreshStaffManager are notified before the screen closes.
        EventBus.getDefault().post(new RefreshStaffManager());
        finish();
    }
}
